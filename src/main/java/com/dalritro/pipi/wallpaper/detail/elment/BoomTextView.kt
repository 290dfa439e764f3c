/*
 * A TextView with an endless pulse that scales the text view to 105% and back once every 1.5
 * seconds. Calling startPulse cancels the previous animator first, and detaching from the window
 * cancels it.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BoomTextView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Stores the running animator so it can be cancelled on the next startPulse call or on detach.
     */
    var anim: ValueAnimator? = null // 保存动画实例

    // 重写 onDetachedFromWindow，在视图从窗口分离时取消动画
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        anim?.cancel() // 取消动画
    }

    fun startPulse() {
        // 如果已经有动画，先取消
        anim?.let {
            it.cancel()
        }
        // Dividing the 100–105 range by 100 gives a scale between 1.0 and 1.05, and scaleX and
        // scaleY are set to the same value so the shape holds.
        anim = ValueAnimator.ofFloat(100f, 105f, 100f).apply {
            addUpdateListener { animator1 ->
                val scale = animator1?.animatedValue as Float / 100f
                scaleX = scale
                scaleY = scale
            }
            duration = 1500 // 控制一次脉搏的动画时长
            repeatCount = ValueAnimator.INFINITE // 无限重复动画
        }
        anim?.start() // 启动动画
    }
}
