package com.dalritro.pipi.wallpaper.widget_new.custom_view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条：按 progress（0~100）从左到右画出进度图，图由 setProgressBarDrawable 给出。
 */
public class SimpleHorizontalProgressBar extends View {

    private int progress;
    private Drawable progressDrawable;

    public SimpleHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public SimpleHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressBarDrawable(Drawable drawable) {
        progressDrawable = drawable;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At 0 nothing is drawn, so zero-width bounds are never set.
        if (progressDrawable == null || progress == 0) return;
        // Integer math multiplies before dividing to keep precision. For example, a content width
        // of 300 at progress 33 gives 9900 / 100 = 99 px right of the left padding.
        int right = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * progress / 100;
        progressDrawable.setBounds(getPaddingLeft(), getPaddingTop(), right, getHeight() - getPaddingBottom());
        progressDrawable.draw(canvas);
    }
}
