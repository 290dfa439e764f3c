package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.RemoteViewsFactory
import unnamed.Router

abstract class BaseAppWidget : AppWidgetProvider() {
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            RemoteViewsFactory.remove(appWidgetId)
        }
    }

    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
        Router.init(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        appWidgetIds.forEach { appWidgetId ->
            val widgetBean = createWidgetBean(appWidgetId)
            RemoteViewsFactory.create(context, widgetBean).refreshAll()
        }
    }

    abstract fun createWidgetBean(appWidgetId: Int): WidgetBean
}
