package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.dalritro.pipi.wallpaper.widget.AppWeekWidget
import com.dalritro.pipi.wallpaper.widget.AppWidgetDynamicWallpaper
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.DynamicWallpaperRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.QuickEntryRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.WeekRemoteViews
import java.util.Collections

/**
 * Makes the RemoteViews holder of a home-screen widget, by the provider the widget was placed from,
 * and keeps the latest holder of each widget until the widget is removed.
 */
object RemoteViewsFactory {
    private val holders: MutableMap<Int, BaseRemoteViews> = Collections.synchronizedMap(HashMap())

    fun create(context: Context, widgetBean: WidgetBean): BaseRemoteViews {
        val provider = AppWidgetManager.getInstance(context)?.getAppWidgetInfo(widgetBean.appWidgetId)?.provider
        // An unknown or missing provider, such as a widget id the manager no longer knows, gets
        // the quick entry holder.
        val holder = when (provider?.className) {
            AppWeekWidget::class.java.name -> WeekRemoteViews(context, widgetBean)
            AppWidgetDynamicWallpaper::class.java.name -> DynamicWallpaperRemoteViews(context, widgetBean)
            else -> QuickEntryRemoteViews(context, widgetBean)
        }
        // A new holder replaces the widget's earlier one; the synchronized map keeps concurrent
        // creates and removes from corrupting it.
        holders[widgetBean.appWidgetId] = holder
        return holder
    }

    fun remove(appWidgetId: Int) {
        holders.remove(appWidgetId)
    }
}
