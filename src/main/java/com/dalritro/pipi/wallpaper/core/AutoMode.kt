package com.dalritro.pipi.wallpaper.core

import unnamed.StringDecoder

/**
 * 多图壁纸自动切换方式：双击切换，或每隔1/6/10小时切换
 */
enum class AutoMode(val des: String, val intervalMillis: Long) {
    DOUBLE_CLICK(StringDecoder.decode(""), 0L),
    ONE_HOUR(StringDecoder.decode(""), 60 * 60 * 1000L),
    SIX_HOUR(StringDecoder.decode(""), 6 * 60 * 60 * 1000L),
    TEN_HOUR(StringDecoder.decode(""), 10 * 60 * 60 * 1000L)
}
