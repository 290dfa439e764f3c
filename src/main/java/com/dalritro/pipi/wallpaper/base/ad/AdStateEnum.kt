package com.dalritro.pipi.wallpaper.base.ad

/** 一次广告请求所处的状态 */
enum class AdStateEnum {
    /**
     * Declaration order sets ordinal(), so reordering shifts any ordinal-based comparison.
     */
    INITIAL,
    LOADED,
    LOAD_FAILED,
    SHOWED,
    SHOW_FAILED,
    CLOSE,
    FINISH
}
