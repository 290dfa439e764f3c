package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.blankj.utilcode.util.TimeUtils
import com.seltarel.hhxq.R

import unnamed.StringDecoder

class AppWidget7 : AppWidgetProvider() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("")

        /**
         * 绑定根布局的点击事件
         */
        private fun bindClick(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(
                context,
                widgetId = 7,
                sharePreferenceKey = StringDecoder.decode(""),
                requestCode = 10007,
                views,
                R.id.rootView
            )
        }

        fun updateWidget(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget7)
            val date = java.util.Date()
            val timeFormat = java.text.SimpleDateFormat(StringDecoder.decode(""), java.util.Locale.CHINA)

            val dateFormat = java.text.SimpleDateFormat(StringDecoder.decode(""), java.util.Locale.CHINA)
            val text = TimeUtils.getChineseWeek(date)
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightTime, timeFormat.format(date))
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightDate, dateFormat.format(date))
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightWeek, text)
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightCalendar, MyAppWidgetHelper.getLunarDateText())
            bindClick(context, views)

            // 窗口管理器进行页面更新
            AppWidgetManager.getInstance(context)
                .updateAppWidget(ComponentName(context, AppWidget7::class.java), views)
        }
    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(7)
    }

    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(7)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }
}
