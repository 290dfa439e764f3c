// Stand-in for SmartRefreshLayout's ClassicsFooter: a progress footer that hides its spinner once there is no more data.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class ClassicsFooter extends SimpleComponent implements RefreshFooter {
    private boolean noMoreData;

    public ClassicsFooter(Context context) { this(context, null); }
    public ClassicsFooter(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (!noMoreData) super.onStartAnimator(layout, height, maxDragHeight);
    }

    @Override public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // This only hides the spinner; the real footer also shows a no-more-data text.
        if (noMoreData) progress.setVisibility(GONE);
        return true;
    }
}
