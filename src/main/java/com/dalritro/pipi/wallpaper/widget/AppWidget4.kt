package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.seltarel.hhxq.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.StringDecoder

/**
 * 实现的Widget小组件样式: 时间 + 日期 + 电量 + 存储空间 + 开关状态 + 型号
 */
class AppWidget4 : AppWidgetProvider() {

    companion object {
        @JvmField
        val widgetKey = StringDecoder.decode("")

        private fun bindRootClick(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.bindClickIntent(
                context = context,
                widgetId = 4,
                sharePreferenceKey = StringDecoder.decode(""),
                requestCode = 10004,
                rv = views,
                layId = R.id.rootView
            )
        }


        fun updateWidget(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget4)
            //时间
            val date = Date()
            val timeSdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val timeStr = timeSdf.format(date)
            //日期+星期
            val dateRunSan = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            val dateStr = dateRunSan.format(date)
            val chineseWeek = TimeUtils.getChineseWeek(date)

            views.setTextViewText(R.id.tvTime, timeStr)
            views.setTextViewText(R.id.tvDate, "$dateStr $chineseWeek")
            //获取当前电量百分比
            val helper = MyAppWidgetHelper
            val batteryLevel = helper.getBatteryLevel()
            views.setTextViewText(R.id.tvChargeNum, StringDecoder.decode("") + batteryLevel + "%")
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, batteryLevel, false)

            //设置可用内存
            val storageSize = helper.getAvailableStorageSize()
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, StringDecoder.decode("") + storageSize)
            val useSize = helper.getStorageUsedPercent()
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, useSize, false)

            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvWifiSwitch, if (helper.isWifiEnabled()) StringDecoder.decode("") else StringDecoder.decode(""))
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvDataSwitch, if (helper.isMobileDataAvailable()) StringDecoder.decode("") else StringDecoder.decode(""))
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tv41, if (helper.isBluetoothEnabled()) StringDecoder.decode("") else  StringDecoder.decode(""))


            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvModel, "${DeviceUtils.getManufacturer()} ${helper.getDeviceModel()}")

            //点击事件
            bindRootClick(context, views)

            //最后更新一下
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(
                ComponentName(
                    context,
                    AppWidget4::class.java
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
        MyAppWidgetHelper.addWidgetId(4)
    }

    /**
     * 当删除最后一个Widget时, onEnabled的补充函数
     */
    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(4)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }
}
