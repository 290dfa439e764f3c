package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.seltarel.hhxq.R
import unnamed.StringDecoder

class AppWidget9 : AppWidgetProvider() {

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // Do Nothing
        }
    }


    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(9)
    }


    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(9)
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        appWidgetIds.forEach {
            updateWidget(context)
        }
    }

    companion object {
        @JvmField
        val CLICK_ACTION =
            StringDecoder.decode("")

        private fun setClickIntent(context: Context, views: RemoteViews) {
            val pkgName = StringDecoder.decode("")
            val clazzName = StringDecoder.decode("")
            val key = StringDecoder.decode("")
            val intent = Intent(StringDecoder.decode(""))
            intent.action = CLICK_ACTION
            intent.component = ComponentName(pkgName, clazzName)
            intent.putExtra(key, true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val pendingIntent = PendingIntent.getActivity(
                context,
                10009,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.rootView, pendingIntent)
        }

        fun updateWidget(context: Context) {
            val views =
                RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget9)
            setClickIntent(context, views)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val thisWidget = ComponentName(context, AppWidget9::class.java)
            appWidgetManager.updateAppWidget(thisWidget, views)
        }
    }
}
