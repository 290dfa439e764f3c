package com.dalritro.pipi.wallpaper.widget

import android.content.Context
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.EventTracker
import unnamed.StringDecoder

class AppIconWidget : BaseAppWidget() {
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)

        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                pageName = StringDecoder.decode("")
                , position = StringDecoder.decode("")
                , funName = StringDecoder.decode("")
                , funParam = StringDecoder.decode("")
            )
        )
    }

    override fun createWidgetBean(widgetId: Int): WidgetBean {
        val bean = WidgetBean(widgetId)
        bean.code = StringDecoder.decode("")
        return bean
    }
}
