package com.dalritro.pipi.wallpaper.base.bean

/** 可解锁内容的种类，code 为上报与记录解锁时用的编号 */
enum class BeanType(val code: Int) {
    /**
     * code is the recorded value, so existing numbers must stay fixed.
     */
    NONE(0),
    WALLPAPER_STATIC(1),
    WALLPAPER_DYNAMIC(2),
    THEME(3)
}
