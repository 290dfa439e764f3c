package com.dalritro.pipi.wallpaper.base

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/***
 *  列表条目上的特效：条目带特效编号（effectCode，即特效动画文件名）时循环播放该动画，否则隐藏。
 */
object ListShowEffectHelper {

    @JvmStatic
    fun showEffect(view: LottieAnimationView?, bean: BaseBean) {
        // A null view is ignored.
        view ?: return
        val code = bean.effectCode
        // The animation is cancelled before hiding, so a reused view does not keep playing the
        // previous effect.
        if (code.isNullOrEmpty()) {
            view.cancelAnimation()
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // The code is used as the animation's asset name.
        view.setAnimation(code)
        view.playAnimation()
    }

    @JvmStatic
    fun bindEffect(view: LottieAnimationView?, bean: BaseBean) = showEffect(view, bean)
}
