package unnamed

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import java.util.Timer
import kotlin.concurrent.timerTask

/**
 * The widget data service's worker: while started, asks every home-screen widget of the app to
 * update once a minute, so the time, battery and storage they show stay current.
 */
class ServiceDataManager {
    private var timer: Timer? = null

    @Synchronized
    fun start() {
        // A second start() while running is ignored, so only one timer fires.
        if (timer != null) return
        // The first refresh runs at once (delay 0), then every 60_000 ms, on the timer's own
        // thread.
        timer = Timer().apply { schedule(timerTask { refreshWidgets() }, 0, 60_000) }
    }

    @Synchronized
    fun stop() {
        // A cancelled Timer cannot be scheduled again, so it is dropped and start() builds a new
        // one.
        timer?.cancel()
        timer = null
    }

    private fun refreshWidgets() {
        val context = Router.context ?: return
        // getInstalledProvidersForPackage needs API 26. Older devices get no periodic refresh.
        if (Build.VERSION.SDK_INT < 26) return
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (info in manager.getInstalledProvidersForPackage(context.packageName, null)) {
            val ids = manager.getAppWidgetIds(info.provider)
            // Providers with no placed widgets get no broadcast.
            if (ids.isEmpty()) continue
            context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
                component = info.provider
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            })
        }
    }
}
