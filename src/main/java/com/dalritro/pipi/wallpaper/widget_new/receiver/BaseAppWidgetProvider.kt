package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import unnamed.Logger2
import unnamed.StringDecoder

abstract class BaseAppWidgetProvider : AppWidgetProvider() {

    private val logTag = StringDecoder.decode("") + javaClass

    abstract val layoutId: Int
    abstract val rootViewId: Int

    abstract fun createClickIntent(context: Context, appWidgetId: Int): PendingIntent

    private fun updateWidgets(
        context: Context?,
        mgr: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        if (context == null) return
        appWidgetIds?.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, layoutId)
            views.setOnClickPendingIntent(R.id.rootView, createClickIntent(context, appWidgetId))
            mgr?.updateAppWidget(appWidgetId, views)
        }

        Logger2.log(
            logTag,StringDecoder.decode("") + appWidgetIds?.joinToString(StringDecoder.decode("")) + StringDecoder.decode("") + mgr
        )
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Logger2.log(logTag,StringDecoder.decode(""))
        Logger2.log(
            logTag,StringDecoder.decode("") +
                    appWidgetIds.joinToString(StringDecoder.decode(""))
        )

        NewAppWidgetManager.removeWidgets(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        Logger2.log(logTag,StringDecoder.decode(""))
        Logger2.log(logTag,StringDecoder.decode(""))
        NewAppWidgetManager.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        Logger2.log(logTag,StringDecoder.decode(""))
        Logger2.log(logTag,StringDecoder.decode(""))
        NewAppWidgetManager.onAppLaunch(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) {
            return
        }
        if (intent == null) {
            return
        }
        NewAppWidgetManager.onReceive(context, intent)
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        Logger2.log(logTag,StringDecoder.decode(""))
        Logger2.log(
            logTag,StringDecoder.decode("")
                    + oldWidgetIds?.joinToString(StringDecoder.decode(""))
                    + StringDecoder.decode("")
                    + newWidgetIds?.joinToString(StringDecoder.decode(""))
        )

        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        Logger2.log(logTag,StringDecoder.decode(""))
        Logger2.log(
            logTag, StringDecoder.decode("") + appWidgetIds?.joinToString(
                StringDecoder.decode("")
            )
        )
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        updateWidgets(context, appWidgetManager, appWidgetIds)
        if (context == null) {
            return
        }
        NewAppWidgetManager.onUpdateWidgets(
            context, appWidgetManager, appWidgetIds
        )
    }
}
