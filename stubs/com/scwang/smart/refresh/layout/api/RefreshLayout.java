// Stand-in for SmartRefreshLayout's RefreshLayout: what listeners and components get handed.
package com.scwang.smart.refresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();
    RefreshLayout finishRefresh();
    RefreshLayout finishRefresh(boolean success);
    RefreshLayout finishLoadMore();
    RefreshLayout finishLoadMore(boolean success);
    RefreshLayout setNoMoreData(boolean noMoreData);
    boolean autoRefresh();
    boolean autoLoadMore();
}
