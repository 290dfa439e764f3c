package com.dalritro.pipi.wallpaper.widget_new.custom_view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度条：先画整圈底色，再从顶部顺时针画出 progress（0~100）对应的弧。
 */
public class SimpleSectorProgressBar extends View {

    private float progress;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SimpleSectorProgressBar(Context context) {
        this(context, null);
    }

    public SimpleSectorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4dp in pixels, for example 12 px at density 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{backgroundPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        // 153 / 255 gives 60% alpha white for the unfilled track.
        backgroundPaint.setColor(Color.argb(153, 255, 255, 255));
        progressPaint.setColor(Color.WHITE);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgressBarColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundProgressBarColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the ring stays inside the padded area and is not clipped at
        // the edges. It uses the progress paint's width, and both paints start with the same
        // width.
        float inset = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // -90 starts at 12 o'clock and the sweep runs clockwise. For example, progress 25 sweeps
        // 90 degrees to 3 o'clock.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, progressPaint);
    }
}
