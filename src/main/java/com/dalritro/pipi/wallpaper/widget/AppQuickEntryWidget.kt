package com.dalritro.pipi.wallpaper.widget

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

/**
 * 快捷入口小组件：专题、录制、搜索、收藏、换一换与图片区的入口
 */
class AppQuickEntryWidget : BaseAppWidget() {

    /** 点击小组件各入口时随 Intent 带上的事件 */
    enum class EventType(val code: Int) {
        CLICK_SUBJECT(1),
        CLICK_RECORDING(2),
        CLICK_SEARCH(3),
        CLICK_COLLECTION(4),
        CLICK_CHANGE(5),
        CLICK_IMG_LAYOUT(6)
    }

    override fun createWidgetBean(appWidgetId: Int): WidgetBean {
        val bean = WidgetBean(appWidgetId)
        bean.code = "quick_entry"
        return bean
    }
}
