/*
 * Shows an overlay that slides an AirpodsView in and out and forwards status, battery and name
 * updates to it. A tap on the overlay outside the inner view dismisses it, while the inner view
 * consumes its own taps. showWithAnimation and dismiss each run a 300 ms animation on a property
 * of airpodsView whose name comes from StringDecoder. Callers learn that the pop is gone through
 * onDismissListener, which fires when the dismiss animation ends or at once for an immediate
 * dismiss.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.blankj.utilcode.util.ClickUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2

import unnamed.StringDecoder

class AirpodsPopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()

    var onDismissListener: OnDismissListener? = null
    /**
     * Resolved on its first access in init, which comes after the inflate call. Without that
     * inflate first, the lookup would find nothing and the click-listener call would fail.
     */
    private val airpodsView by lazy { findViewById<AirpodsView>(R.id.airpodsView) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_airpods_pop, this)
        // This no-op listener consumes taps on the inner view, so they do not reach the overlay's
        // own dismiss listener.
        airpodsView.setOnClickListener {
            // 防止点击穿透
        }
        setOnClickListener { dismiss() }
    }

    fun setAirpodsViewClickListener(listener: OnClickListener) {
        // Installs a debounced listener on airpodsView, which still keeps taps from reaching the
        // overlay's dismiss.
        ClickUtils.applySingleDebouncing(airpodsView, listener)
    }

    fun setStatusText(text: String) {
        airpodsView.setStyle(text)
    }

    fun showWithAnimation() {
        playEnterAnimation()
    }

    private fun playDismissAnimation(immediately: Boolean) {
        // Immediate dismissal notifies the listener synchronously and leaves airpodsView where it
        // is.
        if (immediately) {
            onDismissListener?.onDismiss()
        } else {
            // Moves the animated property from 0 to the pixel size of pipi_dp_360. For example, if
            // that dimension resolves to 1080 px, the end value is 1080.
            ObjectAnimator.ofFloat(
                airpodsView,
                StringDecoder.decode("WUNUWUJYVUVYWF90"),
                0f,
                context.getDimensionPixelSize2(R.dimen.pipi_dp_360).toFloat(),
            ).apply {
                duration = 300.toLong()
                startDelay = 10
                interpolator = AccelerateDecelerateInterpolator()
                // Only onAnimationEnd reports the dismissal; the other callbacks do nothing.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit

                    override fun onAnimationEnd(animation: Animator) {
                        onDismissListener?.onDismiss()
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
                start()
            }
        }
    }

    private fun playEnterAnimation() {
        // Starts at twice the pipi_dp_360 pixel size and ends at 0. With 1080 px, the value runs
        // from 2160 to 0 over 300 ms after a 10 ms delay.
        ObjectAnimator.ofFloat(
            airpodsView,
            StringDecoder.decode("WUNUWUJYVUVYWF90"),
            context.getDimensionPixelSize2(R.dimen.pipi_dp_360).toFloat() * 2,
            0f,
        ).apply {
            duration = 300.toLong()
            startDelay = 10
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    fun setPodsState(state: Int, enabled: Boolean) {
        airpodsView.updateBattery(state, enabled)
    }

    fun setPodsName(name: String) {
        airpodsView.setDeviceName(name)
    }

    /**
     * Defaults to the animated path, so the listener fires about 310 ms after the call.
     */
    fun dismiss(immediately: Boolean = false) {
        playDismissAnimation(immediately)
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * 根据 ID 查找 View，若已缓存则直接返回，避免多次调用 findViewById 的性能开销。
     */
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * 清除缓存中的全部 View 引用。
     */
    fun clearCache() = viewCache.clear()

}
