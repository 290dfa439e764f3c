package com.dalritro.pipi.wallpaper.widget_new.test

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.Toast
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class StackWidgetProvider : AppWidgetProvider() {

    companion object {
        @JvmField
        val ACTION_ITEM_CLICK: String =
            StringDecoder.decode("")
        @JvmField
        val EXTRA_ITEM_INDEX: String =
            StringDecoder.decode("")
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        if (intent.action == ACTION_ITEM_CLICK) {
            val appWidgetId = intent.getIntExtra(StringDecoder.decode(""), 0)
            val itemIndex = intent.getIntExtra(EXTRA_ITEM_INDEX, 0)
            Toast.makeText(context, StringDecoder.decode("") + itemIndex, Toast.LENGTH_SHORT).show()
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, GirdWidgetService::class.java)
            intent.putExtra(StringDecoder.decode(""), appWidgetId)
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

            val views = RemoteViews(context.packageName, R.layout.test_widget_layout)
            views.setRemoteAdapter(appWidgetId, R.id.stack_view, intent)
            views.setEmptyView(R.id.stack_view, R.id.empty_view)

            // item点击的处理
            val clickIntent = Intent(context, StackWidgetProvider::class.java)
            clickIntent.action = ACTION_ITEM_CLICK
            clickIntent.putExtra(StringDecoder.decode(""), appWidgetId)
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            views.setPendingIntentTemplate(R.id.stack_view, pendingIntent)

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
