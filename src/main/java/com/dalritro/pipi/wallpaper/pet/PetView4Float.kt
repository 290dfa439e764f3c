package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.view.WindowManager
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import unnamed.PetController
import unnamed.PetMover
import unnamed.PetView2

/**
 * 桌面上悬浮的一只宠物：显示宠物的 lottie 动画，位置由悬浮窗参数决定；放到桌面后由 PetMover 带着四处走动
 */
class PetView4Float(
    context: Context,
    val petBean: PetBean,
    private val windowManager: WindowManager,
    val layoutParams: WindowManager.LayoutParams
) : FrameLayout(context), PetView2 {

    override val lottieView: LottieAnimationView = LottieAnimationView(context)

    /**
     * Read on every access, not cached.
     */
    override val borderWidth: Int
        get() = resources.displayMetrics.widthPixels

    override val borderHeight: Int
        get() = resources.displayMetrics.heightPixels

    /**
     * Position comes from the overlay window params, not from view translation.
     */
    override val curX: Int
        get() = layoutParams.x

    override val curY: Int
        get() = layoutParams.y

    override val petWidth: Int
        get() = layoutParams.width

    override val petHeight: Int
        get() = layoutParams.height

    val mover = PetMover(this)

    init {
        addView(lottieView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Movement starts only once the window has been added.
        mover.moveRandomly()
    }

    override fun onDetachedFromWindow() {
        // Stops the animator so it no longer moves a window that has been removed.
        mover.animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun setPosition(x: Int, y: Int) {
        layoutParams.x = x
        layoutParams.y = y
        // Before attach, the values are only stored, and addView applies them.
        if (isAttachedToWindow) windowManager.updateViewLayout(this, layoutParams)
    }

    /** 动画文件的路径 */
    override fun toAnimationName(animation: PetAnimLottie): String =
        PetController.getAnimFile(petBean, animation).absolutePath
}
