package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.TimeUtils
import com.seltarel.hhxq.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.StringDecoder

/**
 * 实现的Widget小组件样式: 时间 + 日期 + 农历 + 电量 + 存储空间
 */
class AppWidget3 : AppWidgetProvider() {

    companion object {
        @JvmField
        val widgetKey = StringDecoder.decode("")

        private fun bindRootClick(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(
                context = context,
                widgetId = 3,
                sharePreferenceKey = StringDecoder.decode(""),
                requestCode = 10003,
                rv = views,
                layId = R.id.rootView
            )
        }

        fun updateWidget(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget3)
            //时间
            val date = Date()
            val timeSdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val timeStr = timeSdf.format(date)
            //日期+星期
            val dateSdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val dateStr = dateSdf.format(date)
            val chineseWeek = TimeUtils.getChineseWeek(date)

            //设置时间
            views.setTextViewText(R.id.tvTime, timeStr)

            val helper = MyAppWidgetHelper
            
            views.setTextViewText(R.id.tvDate, "$dateStr $chineseWeek ${helper.getLunarDateText()}")

            //电池
            val batteryLevel = helper.getBatteryLevel()
            views.setTextViewText(R.id.tvChargeNum, batteryLevel.toString() + "%")
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, batteryLevel, false)

            //存储空间
            val availableStorage = helper.getAvailableStorageSize()
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, availableStorage.toString())
            val storageUseZipPercent = helper.getStorageUsedPercent()
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, storageUseZipPercent, false)


            bindRootClick(context, views)

            //最后更新一下
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(
                ComponentName(
                    context,
                    AppWidget3::class.java
                ),
                views
            )
        }

    }

    /**
     * 刷新Widget内容
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context)
        }
    }

    /**
     * 每次从Launcher界面删除Widget时
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
        }
    }

    /**
     * 添加第一个Widget时，请注意此方法为添加的所有Widget实例化时调用的方法, 而不是每一个Widget实例化时都调用
     */
    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(3)
    }

    /**
     * 当删除最后一个Widget时, onEnabled的补充函数
     */
    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(3)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }
}
