// Stand-in for SmartRefreshLayout's RefreshComponent: a header or footer view that the layout drives.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshComponent {
    View getView();
    /** The layout starts refreshing or loading. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);
    /** The layout is done; returns how long (ms) the component wants to stay shown. */
    int onFinish(RefreshLayout layout, boolean success);
}
