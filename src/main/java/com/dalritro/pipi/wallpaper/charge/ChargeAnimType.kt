package com.dalritro.pipi.wallpaper.charge

/**
 * 充电动画类型，code 为保存到本地的值
 */
enum class ChargeAnimType(val code: Int) {
    /**
     * code is what is saved locally, so existing numbers must never change.
     */
    LOTTIE(0),
    VIDEO(1)
}
