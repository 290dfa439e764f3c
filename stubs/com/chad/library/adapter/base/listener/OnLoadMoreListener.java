// Stand-in for BaseRecyclerViewAdapterHelper's load-more listener.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
