// Stand-in for mikhaellopez's CircularProgressBar: draws a background ring and an arc for progress out of progressMax.
package com.mikhaellopez.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private float progressMax = 100f;

    public CircularProgressBar(Context context) { this(context, null); }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 4 * context.getResources().getDisplayMetrics().density;
        background.setStyle(Paint.Style.STROKE);
        background.setStrokeWidth(width);
        background.setColor(Color.LTGRAY);
        foreground.setStyle(Paint.Style.STROKE);
        foreground.setStrokeWidth(width);
        foreground.setStrokeCap(Paint.Cap.ROUND);
        foreground.setColor(Color.BLACK);
    }

    public float getProgress() { return progress; }

    public void setProgress(float value) {
        progress = Math.max(0f, Math.min(value, progressMax));
        invalidate();
    }

    public float getProgressMax() { return progressMax; }

    public void setProgressMax(float value) {
        progressMax = value > 0 ? value : 100f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = foreground.getStrokeWidth() / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, background);
        canvas.drawArc(bounds, -90f, 360f * progress / progressMax, false, foreground);
    }
}
