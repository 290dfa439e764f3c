package com.dalritro.pipi.wallpaper.widget_new.utils

/** 桌面特效：effectName 为特效名，resId 为特效图 */
enum class SpecialEffects(val effectName: String, val resId: Int) {
    /** 制冷 */
    Cold("cold", 0),
    /** 制热 */
    Hot("hot", 0)
}
