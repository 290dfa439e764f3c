package com.dalritro.pipi.wallpaper.widget_new.custom_enum

/** 小组件编辑视图所在的场景 */
enum class WidgetProviderScene {
    /** 小组件详情（编辑）页 */
    WIDGET_DETAIL
}
