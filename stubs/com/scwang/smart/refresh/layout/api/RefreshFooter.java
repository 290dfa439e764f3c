// Stand-in for SmartRefreshLayout's RefreshFooter.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
    /** Returns true when the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
