package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import unnamed.PetController
import java.io.FileInputStream

/**
 * 宠物详情页上的宠物预览：下载好的宠物面向用户（向下）的 lottie 动画，循环播放
 */
class PetPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val lottieView = LottieAnimationView(context)

    init {
        addView(lottieView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** 显示 [pet]；动画文件还没下载好时不显示 */
    fun setPetBean(pet: PetBean) {
        val file = PetController.getAnimFile(pet, PetAnimLottie.DOWN_ANIM)
        // Cancelled first, so the previous pet's animation stops even when the new file is
        // missing.
        lottieView.cancelAnimation()
        if (!file.exists()) return
        // The file path is the cache key, so each pet's file is cached separately.
        lottieView.setAnimation(FileInputStream(file), file.absolutePath)
        lottieView.playAnimation()
    }
}
