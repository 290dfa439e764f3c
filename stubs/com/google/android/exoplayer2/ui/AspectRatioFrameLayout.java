// Stand-in for ExoPlayer's AspectRatioFrameLayout: sizes itself to the video's aspect ratio by a resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;

    private float videoAspectRatio;
    private int resizeMode = RESIZE_MODE_FIT;

    public AspectRatioFrameLayout(Context context) { this(context, null); }
    public AspectRatioFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAspectRatio(float widthHeightRatio) {
        if (videoAspectRatio == widthHeightRatio) return;
        videoAspectRatio = widthHeightRatio;
        requestLayout();
    }

    public int getResizeMode() { return resizeMode; }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode == resizeMode) return;
        this.resizeMode = resizeMode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (videoAspectRatio <= 0 || width == 0 || height == 0 || resizeMode == RESIZE_MODE_FILL) return;
        float difference = videoAspectRatio / ((float) width / height) - 1;
        if (Math.abs(difference) <= 0.01f) return;
        boolean videoWider = difference > 0;
        switch (resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH: height = (int) (width / videoAspectRatio); break;
            case RESIZE_MODE_FIXED_HEIGHT: width = (int) (height * videoAspectRatio); break;
            case RESIZE_MODE_ZOOM:
                if (videoWider) width = (int) (height * videoAspectRatio); else height = (int) (width / videoAspectRatio);
                break;
            default:
                if (videoWider) height = (int) (width / videoAspectRatio); else width = (int) (height * videoAspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
