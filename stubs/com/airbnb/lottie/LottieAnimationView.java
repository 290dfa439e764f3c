// Stand-in for Lottie's LottieAnimationView: an ImageView that runs a plain animator and tells its listeners; renders no frames.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import java.io.InputStream;

public class LottieAnimationView extends ImageView {
    private final LottieDrawable lottieDrawable = new LottieDrawable();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String imageAssetsFolder;
    private LottieComposition composition;
    private FontAssetDelegate fontAssetDelegate;
    private TextDelegate textDelegate;

    public LottieAnimationView(Context context) { this(context, null); }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(lottieDrawable);
    }

    public void setImageAssetsFolder(String folder) { imageAssetsFolder = folder; }

    public String getImageAssetsFolder() { return imageAssetsFolder; }

    /** An animation from the app's assets. */
    public void setAnimation(String assetName) {
        lottieDrawable.setComposition(assetName);
        if (getDrawable() != lottieDrawable) setImageDrawable(lottieDrawable);
    }

    /** An animation read from a stream, known by cacheKey. */
    public void setAnimation(InputStream stream, String cacheKey) {
        try {
            stream.close();
        } catch (java.io.IOException ignored) {
        }
        setAnimation(cacheKey);
    }

    /** An animation already parsed. */
    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        if (getDrawable() != lottieDrawable) setImageDrawable(lottieDrawable);
    }

    public LottieComposition getComposition() { return composition; }

    public void setFontAssetDelegate(FontAssetDelegate delegate) { fontAssetDelegate = delegate; }

    public void setTextDelegate(TextDelegate delegate) { textDelegate = delegate; invalidate(); }

    public void playAnimation() { animator.start(); }

    public void pauseAnimation() { animator.pause(); }

    public void cancelAnimation() { animator.cancel(); }

    public boolean isAnimating() { return animator.isRunning(); }

    public void addAnimatorListener(Animator.AnimatorListener listener) { animator.addListener(listener); }
}
