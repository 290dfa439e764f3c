// Stand-in for SmartRefreshLayout's SimpleComponent: a header/footer view with a progress indicator shown while busy.
package com.scwang.smart.refresh.layout.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class SimpleComponent extends FrameLayout implements RefreshComponent {
    protected final ProgressBar progress;

    protected SimpleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every component gets this spinner here; the library's SimpleComponent draws nothing of
        // its own.
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override public View getView() { return this; }

    @Override public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) { progress.setVisibility(VISIBLE); }

    @Override public int onFinish(RefreshLayout layout, boolean success) {
        progress.setVisibility(GONE);
        return 0;
    }
}
