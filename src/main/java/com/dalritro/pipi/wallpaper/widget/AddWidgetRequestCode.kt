package com.dalritro.pipi.wallpaper.widget

/**
 * 请求把小组件添加到桌面时带上的请求码：code 随添加结果的广播带回，des 为上报时的说明
 */
enum class AddWidgetRequestCode(val code: Int, val des: String) {
    /**
     * code must stay unique, because it identifies the request in the result broadcast.
     */
    PUSH(1, "push"),
    QUICK_ENTRY(2, "quick_entry"),
    WEEK(3, "week"),
    ICON(4, "icon")
}
