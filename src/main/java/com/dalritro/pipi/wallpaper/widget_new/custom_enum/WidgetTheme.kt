package com.dalritro.pipi.wallpaper.widget_new.custom_enum

/** 小组件的主题样式 */
enum class WidgetTheme {
    /**
     * Declaration order fixes the ordinals: THEME1 is 0, THEME2 is 1.
     */
    THEME1,
    THEME2
}
