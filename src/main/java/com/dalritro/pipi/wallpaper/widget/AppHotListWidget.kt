package com.dalritro.pipi.wallpaper.widget

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.StringDecoder

class AppHotListWidget: BaseAppWidget() {

    override fun createWidgetBean(widgetId: Int): WidgetBean {
        val bean = WidgetBean(widgetId)
        bean.code = StringDecoder.decode("")
        return bean
    }
}
