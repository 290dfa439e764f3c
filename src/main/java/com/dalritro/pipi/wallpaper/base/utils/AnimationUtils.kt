package com.dalritro.pipi.wallpaper.base.utils

import android.view.View

/**
 * 视图的淡入淡出
 */
object AnimationUtils {

    enum class AnimationState {
        /** 淡入显示 */
        STATE_SHOW,
        /** 淡出隐藏 */
        STATE_HIDDEN
    }

    /** 在 duration 毫秒内把 view 淡入显示或淡出隐藏 */
    @JvmStatic
    fun animate(view: View?, state: AnimationState, duration: Long) {
        // A null view is ignored.
        view ?: return
        // Cancels any running fade, so a pending hide's end action cannot hide a view that is now
        // being shown.
        view.animate().cancel()
        if (state == AnimationState.STATE_SHOW) {
            // Starts from alpha 0 so the fade-in always covers the full range.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(duration).start()
        } else {
            view.animate().alpha(0f).setDuration(duration)
                .withEndAction { view.visibility = View.GONE }
                .start()
        }
    }
}
