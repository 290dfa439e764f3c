package com.dalritro.pipi.wallpaper.base

/** 设置成功后弹出推荐时，刚设置的是哪一类内容 */
enum class SetSuccessScene {
    /**
     * Only names and order carry data, so renaming changes name() results.
     */
    STATIC_WALLPAPER,
    DYNAMIC_WALLPAPER,
    COUPING_WALLPAPER,
    DECORATE_WALLPAPER,
    DESKTOP_THEME,
    GRAVITY_WALLPAPER,
    MULTICLASS_WALLPAPER,
    TEXT_LOCK,
    TOUCH_WALLPAPER,
    TRANSPARENT_WALLPAPER
}
