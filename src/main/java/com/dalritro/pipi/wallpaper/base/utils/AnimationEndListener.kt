/*
 * Clears the animation from the given view once it ends, so the finished animation is not left
 * attached; start and repeat do nothing.
 */
package com.dalritro.pipi.wallpaper.base.utils

import android.view.View
import android.view.animation.Animation

class AnimationEndListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        view.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
