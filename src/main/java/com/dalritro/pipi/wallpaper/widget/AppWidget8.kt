package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.seltarel.hhxq.R

import unnamed.StringDecoder

class AppWidget8 : AppWidgetProvider() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("")

        /**
         * 绑定根布局的点击事件
         */
        private fun bindClick(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(
                context,
                widgetId = 8,
                sharePreferenceKey = StringDecoder.decode(""),
                requestCode = 10008,
                views,
                R.id.rootView
            )
        }

        fun updateWidget(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget8)
            val date = java.util.Date()
            val dateFormat = java.text.SimpleDateFormat(StringDecoder.decode(""), java.util.Locale.CHINA)
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvDay, MyAppWidgetHelper.getDaysLeftInYear().toString())
            views.setTextViewText(R.id.tvDate, dateFormat.format(date))
            bindClick(context, views)

            // 窗口管理器进行页面更新
            AppWidgetManager.getInstance(context)
                .updateAppWidget(ComponentName(context, AppWidget8::class.java), views)
        }
    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(8)
    }

    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(8)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {

        }
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }
}
