package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.dalritro.pipi.wallpaper.widget.AppWeekWidget
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.QuickEntryRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.WeekRemoteViews

/** Makes the RemoteViews holder of a home-screen widget, by the provider the widget was placed from. */
object RemoteViewsFactory {
    fun create(context: Context, widgetBean: WidgetBean): BaseRemoteViews {
        val provider = AppWidgetManager.getInstance(context)?.getAppWidgetInfo(widgetBean.appWidgetId)?.provider
        return if (provider?.className == AppWeekWidget::class.java.name) {
            WeekRemoteViews(context, widgetBean)
        } else {
            QuickEntryRemoteViews(context, widgetBean)
        }
    }
}
