package com.dalritro.pipi.wallpaper.pet

/**
 * 桌面宠物的四个方向动画
 */
enum class PetAnimLottie {
    LEFT_ANIM,
    RIGHT_ANIM,
    UP_ANIM,
    /**
     * This is the direction facing the user, used for the detail preview.
     */
    DOWN_ANIM
}
