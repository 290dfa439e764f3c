// Stand-in for Lottie's LottieDrawable: holds which animation is set; draws nothing (no Lottie renderer here).
package com.airbnb.lottie;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class LottieDrawable extends Drawable {
    private String composition;

    void setComposition(String key) { composition = key; invalidateSelf(); }

    public String getComposition() { return composition; }

    public void clearComposition() { composition = null; invalidateSelf(); }

    /**
     * Draws nothing, unlike Lottie, which renders frames.
     */
    @Override public void draw(Canvas canvas) {}
    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(ColorFilter colorFilter) {}
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
