package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * Implementation of App Widget functionality.
 */
class AppWidgetDynamicWallpaper : AppWidgetProvider() {
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Tag.infoTag(StringDecoder.decode(""))
        var widgetName: String? = ""
        appWidgetIds.forEach { appWidgetId ->
            Widget4DynamicWallpaperManager.let {
                widgetName = it.getWidgetName(appWidgetId)
                it.removeWidget(appWidgetId)
            }

        }
        EventTracker2.track(
            eventCode = StringDecoder.decode(""),
            event = EventTracker2.buildEvent(
                page_name = StringDecoder.decode(""),
                ck_module = StringDecoder.decode(""),
                click_id = StringDecoder.decode(""),
                click_name = widgetName.toString(),
            ),
        )
    }

    override fun onDisabled(context: Context) {
        Tag.infoTag(StringDecoder.decode(""))
    }

    override fun onEnabled(context: Context) {
        Tag.infoTag(StringDecoder.decode(""))
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        Tag.infoTag(StringDecoder.decode(""))
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        Tag.infoTag(StringDecoder.decode(""))
        appWidgetIds.forEach {
            Tag.infoTag(StringDecoder.decode("") + it)
            Widget4DynamicWallpaperManager.addWidget(context, it)
        }
    }
}
