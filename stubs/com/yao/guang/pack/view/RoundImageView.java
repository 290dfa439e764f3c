// Stand-in for the maker SDK's com.yao.guang.pack.view.RoundImageView: an ImageView clipped to a circle or to rounded corners.
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private boolean autoCircle;
    private final float[] radii = new float[8];

    public RoundImageView(Context context) { super(context); }

    public RoundImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) { setCusCorner(radius, radius, radius, radius); }

    /** Corner radii in pixels, clockwise from the top left. */
    public void setCusCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        int[] r = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) radii[2 * i] = radii[2 * i + 1] = r[i];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        if (autoCircle) {
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
