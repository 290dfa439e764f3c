package com.dalritro.pipi.wallpaper.main.ad

/**
 * 首页插屏广告保存的时间：当日时间、广告开始时间
 */
enum class TimeType {
    /**
     * The entry name is the preference key. Renaming an entry loses the times already saved.
     */
    todayTime,
    adStartTime;

    /** The preference key the time is stored under. */
    val typeName: String
        get() = name
}
