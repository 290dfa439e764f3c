package com.dalritro.pipi.wallpaper.core

/**
 * 多图壁纸自动切换方式：双击切换，或每隔1/6/10小时切换
 */
enum class AutoMode(val des: String, val intervalMillis: Long) {
    /**
     * DOUBLE_CLICK has no timer, hence 0. ONE_HOUR is 60 × 60 × 1000 = 3,600,000 ms.
     */
    DOUBLE_CLICK("Double tap", 0L),
    ONE_HOUR("Every hour", 60 * 60 * 1000L),
    SIX_HOUR("Every 6 hours", 6 * 60 * 60 * 1000L),
    TEN_HOUR("Every 10 hours", 10 * 60 * 60 * 1000L)
}
