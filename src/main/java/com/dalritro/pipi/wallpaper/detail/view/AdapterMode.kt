package com.dalritro.pipi.wallpaper.detail.view

/**
 * 详情页适配器的模式：普通、文字锁屏、装饰
 */
enum class AdapterMode {
    /**
     * Changing the mode through setAdapterModeAlt rebinds every page.
     */
    COMMON,
    TEXT_LOCK,
    DECORATE
}
