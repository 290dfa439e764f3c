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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppWidget1 : AppWidgetProvider() {
    companion object {

        @JvmField
        val EXTRA_KEY = StringDecoder.decode("")

        private fun bindClickIntent(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(
                context,
                1,
                StringDecoder.decode(""),
                10001,
                views,
                R.id.rootView
            )
        }



        fun updateWidget(context: Context) {
            val views = RemoteViews(
                context.packageName,
                com.dalritro.pipi.wallpaper.R.layout.app_widget1
            )

            // 获取当前时间
            val now = Date()
            val timeFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(now)
            val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(now)
            val weekDay = TimeUtils.getChineseWeek(now)
            val lunarDateText = MyAppWidgetHelper.getLunarDateText() // 添加农历

            views.setTextViewText(R.id.tvTime, timeFormat)
            views.setTextViewText(R.id.tvDate, "$dateFormat $weekDay ${lunarDateText}")

            // 获取电量百分比
            val batteryPercent = MyAppWidgetHelper.getBatteryLevel()
            views.setTextViewText(R.id.tvChargeNum, "$batteryPercent%")
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, batteryPercent, false)


            val availableStorage = MyAppWidgetHelper.getAvailableStorageSize()
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, availableStorage.toString())
            val storagePercent = MyAppWidgetHelper.getStorageUsedPercent()
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, storagePercent, false)

            bindClickIntent(context, views)

            AppWidgetManager.getInstance(context).updateAppWidget(
                ComponentName(context, AppWidget1::class.java),
                views
            )

        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (widgetId in appWidgetIds) {
            updateWidget(context)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(1)
    }

    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(1)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
        }
    }
}
