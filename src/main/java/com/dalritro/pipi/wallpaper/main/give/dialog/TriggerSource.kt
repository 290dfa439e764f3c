package com.dalritro.pipi.wallpaper.main.give.dialog

/**
 * 新人礼包弹框的触发来源
 */
enum class TriggerSource {
    /**
     * sourceName is the entry name, so renaming an entry changes the reported source.
     */
    NewUserHome,
    FloatView,
    FirstSetUpWallpaper;

    /** 上报时用的来源名 */
    val sourceName: String get() = name
}
