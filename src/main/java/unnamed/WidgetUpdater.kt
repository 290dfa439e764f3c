package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.widget.AppHotListWidget
import com.dalritro.pipi.wallpaper.widget.AppIconWidget
import com.dalritro.pipi.wallpaper.widget.AppQuickEntryWidget
import com.dalritro.pipi.wallpaper.widget.AppWeekWidget

/**
 * Redraws the home-screen widgets of one operations entry (the notification's ids in
 * OperationType): every placed widget of that provider gets an update broadcast.
 */
object WidgetUpdater {

    /** Newest wallpapers: the quick-entry widget, which shows them. */
    @JvmStatic
    fun refreshBrandNewWallpapers() = refresh(AppQuickEntryWidget::class.java)

    /** Daily recommendation: the hot-list widget. */
    @JvmStatic
    fun refreshDailyRecommendation() = refresh(AppHotListWidget::class.java)

    /** Time widgets: the week widget (date, week and copy). */
    @JvmStatic
    fun refreshTimeWidgets() = refresh(AppWeekWidget::class.java)

    /** Icon time widgets. */
    @JvmStatic
    fun refreshIconTimeWidgets() = refresh(AppIconWidget::class.java)

    private fun refresh(provider: Class<out AppWidgetProvider>) {
        // Uses the application context, so this can run with no activity open.
        val context = Utils.getApp()
        // Sends no broadcast if there is no widget manager or no placed widget of this provider.
        val ids = AppWidgetManager.getInstance(context)?.getAppWidgetIds(ComponentName(context, provider)) ?: return
        if (ids.isEmpty()) return
        // The explicit class makes only this provider receive the broadcast. Its
        // AppWidgetProvider.onReceive passes the ids to onUpdate.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        )
    }
}
