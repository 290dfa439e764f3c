package com.dalritro.pipi.wallpaper.widget

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.StringDecoder

class AppMoodWidget: BaseAppWidget() {

    override fun createWidgetBean(widgetId: Int): WidgetBean {
        val bean = WidgetBean(widgetId)
        bean.code = StringDecoder.decode("")
        return bean
    }
}
