package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherQueryManager
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DialViewLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppWidgetOptions
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.DeviceStatusEvent
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.WidgetHelper

class DialViewAdapter(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo) {

    private val dialViewLogic = DialViewLogic()

    private var context: Context? = null

    private fun refreshSimpleClockDial() {
        val context = context ?: return
        val mView = LayoutInflater.from(context).inflate(R.layout.view_widget_dial_simple_22_1, null)
        var config = widgetInfo.parseConfig(ClockCustomConfig::class.java)
        if (config == null) {
            config = ClockCustomConfig.fromItemCode(widgetInfo.itemCode)
        }
        dialViewLogic.updateDial(mView, context, widgetInfo)
        dialViewLogic.updateTextColor(mView, context, widgetInfo, config)
        dialViewLogic.updateBackground(mView, context, widgetInfo, config)
        dialViewLogic.updateAlpha(mView, context, widgetInfo, config)
        val rv = createRemoteViews(context,R.layout.layout_widget_dial_simple_22_1)
        rv.setImageViewBitmap(com.seltarel.hhxq.R.id.ivBg, WidgetHelper.captureRoundedView(mView,widgetInfo))
        rv.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView, createDetailIntent(context, widgetId))
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, rv)
    }

    private fun refreshBrokenScreenDial() {
        val context = context ?: return
        val mView = LayoutInflater.from(context).inflate(R.layout.view_widget_xpanel_broken_screen_clock_22_1, null)
        val config = widgetInfo.parseConfig(ClockWeatherConfig::class.java) ?: ClockWeatherConfig()
        dialViewLogic.updateDial(mView, context, widgetInfo)
        val data = WeatherQueryManager.getInstance().getWeather(widgetId)
        dialViewLogic.updateTemperature(mView, context, widgetInfo, config, data)
        val rv = createRemoteViews(context,R.layout.layout_widget_xpanel_broken_screen_clock_22_1)
        rv.setImageViewBitmap(com.seltarel.hhxq.R.id.bg, WidgetHelper.captureRoundedView(mView,widgetInfo))

        val viewRemote = LayoutInflater.from(context).inflate(R.layout.layout_widget_custom_remote_temple_22, null)
        val backView = viewRemote.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
        BackgroundColorHelper.applyBackgroundColor(context, backView,  config.backgroundColor) { }
        rv.setImageViewBitmap(com.seltarel.hhxq.R.id.ivBg, WidgetHelper.createScaledRoundedBitmap(backView, widgetInfo, opacityPercent = config.alpha))
        rv.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView, createDetailIntent(context, widgetId))

        val layoutRv = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        layoutRv.removeAllViews(R.id.flAnimationContainer)
        layoutRv.addView(R.id.flAnimationContainer, rv)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, layoutRv)
    }


    private fun refreshTaikongrenDial() {
        val context = context ?: return
        val mView = LayoutInflater.from(context).inflate(R.layout.view_widget_dial_taikongren_22_1, null)
        dialViewLogic.updateDial(mView, context, widgetInfo)
        val rv = createRemoteViews(context,R.layout.layout_widget_dial_taikongren_22_1)
        rv.setImageViewBitmap(com.seltarel.hhxq.R.id.ivBg, WidgetHelper.captureRoundedView(mView,widgetInfo))
        rv.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView, createDetailIntent(context, widgetId))
        val layoutRv = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        layoutRv.removeAllViews(R.id.flAnimationContainer)
        layoutRv.addView(R.id.flAnimationContainer, rv)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, layoutRv)
    }

    private fun refreshVintageDial() {
        val context = context ?: return
        val mView = LayoutInflater.from(context).inflate(R.layout.view_widget_xpanel_vintage_clock_44_1, null)
        val config = widgetInfo.parseConfig(ClockWeatherConfig::class.java) ?: ClockWeatherConfig()
        dialViewLogic.updateDial(mView, context, widgetInfo)
        dialViewLogic.updateBackground(mView, context, widgetInfo, config)
        dialViewLogic.updateAlpha(mView, context, widgetInfo, config)
        val data = WeatherQueryManager.getInstance().getWeather(widgetId)
        dialViewLogic.updateTemperature(mView, context, widgetInfo, config, data)
        val rv = createRemoteViews(context,R.layout.layout_widget_xpanel_vintage_clock_44_1)
        rv.setImageViewBitmap(com.seltarel.hhxq.R.id.bg, WidgetHelper.captureRoundedView(mView,widgetInfo))
        rv.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView, createDetailIntent(context, widgetId))

        val layoutRv = createRemoteViews(context, R.layout.layout_widget_anim_container_44)
        layoutRv.removeAllViews(R.id.flAnimationContainer)
        layoutRv.addView(R.id.flAnimationContainer, rv)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, layoutRv)
    }

    private fun refreshMacaronDial() {
        val context = context ?: return
        val mView = LayoutInflater.from(context).inflate(R.layout.view_widget_dial_macaron_22_1, null)
        dialViewLogic.updateDial(mView, context, widgetInfo)
        val rv = createRemoteViews(context,R.layout.layout_widget_dial_macaron_22_1)
        rv.setImageViewBitmap(com.seltarel.hhxq.R.id.ivBg, WidgetHelper.captureRoundedView(mView,widgetInfo))
        rv.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView, createDetailIntent(context, widgetId))

        val layoutRv = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        layoutRv.removeAllViews(R.id.flAnimationContainer)
        layoutRv.addView(R.id.flAnimationContainer, rv)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, layoutRv)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent){
        // Refresh the dial once the statuses it depends on have changed
        if (widgetInfo.itemCode==WidgetType.XPanel_Dial_Macaron.code){
            if (ps.statusList.contains(StringDecoder.decode(""))){
                refreshMacaronDial()
            }
        }else if (widgetInfo.itemCode==WidgetType.XPanel_Dial_Taikongren.code){
            if (ps.statusList.contains(StringDecoder.decode(""))){
                refreshTaikongrenDial()
            }
        }else if (widgetInfo.itemCode==WidgetType.XPanel_Dial_Vintage.code){
            val requiredStatusList = listOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
            if (ps.statusList.containsAll(requiredStatusList)){
                refreshVintageDial()
            }
        }else if (widgetInfo.itemCode == WidgetType.XPanel_Dial_Broken_Screen.code) {
            refreshBrokenScreenDial()
        }
    }

    override fun onDetached() {
        super.onDetached()
        if (widgetInfo.itemCode == WidgetType.XPanel_Dial_Vintage.code ||
            widgetInfo.itemCode == WidgetType.XPanel_Dial_Broken_Screen.code) {

            WeatherQueryManager.getInstance().cancelQuery(widgetId)
        }
    }

    override fun loadContent(context: Context,manager: AppWidgetManager, options: AppWidgetOptions, item: ItemRecord) {
        this.context = context
        if (widgetInfo.itemCode==WidgetType.XPanel_Dial_Macaron.code){
            refreshMacaronDial()
        }else if (widgetInfo.itemCode==WidgetType.XPanel_Dial_Taikongren.code){
            refreshTaikongrenDial()
        }else if (widgetInfo.itemCode==WidgetType.Clock_Dial_Simple.code){
            refreshSimpleClockDial()
        }else if (widgetInfo.itemCode==WidgetType.XPanel_Dial_Vintage.code){
            refreshVintageDial()
        }else if (widgetInfo.itemCode == WidgetType.XPanel_Dial_Broken_Screen.code) {
            refreshBrokenScreenDial()
        }
        // Vintage and broken-screen dials request weather data
        if (widgetInfo.itemCode == WidgetType.XPanel_Dial_Vintage.code ||
            widgetInfo.itemCode == WidgetType.XPanel_Dial_Broken_Screen.code) {
            val config = widgetInfo.parseConfig(ClockWeatherConfig::class.java) ?: ClockWeatherConfig()
            WeatherQueryManager.getInstance().queryWeather(
                widgetId,
                config.customArea.locationBean,
                config.customArea.dailyNum,
                weatherListener
            )
        }
    }


    private val weatherListener = object : WeatherQueryManager.WeatherCallback {
        override fun onWeatherResult(targetWidgetId: Int, data: WeatherFetcher.LocationWeather) {
            if (this@DialViewAdapter.widgetId != targetWidgetId) {
                return
            }
            when (widgetInfo.itemCode) {
                WidgetType.XPanel_Dial_Vintage.code -> {
                    refreshVintageDial()
                }
                WidgetType.XPanel_Dial_Broken_Screen.code -> {
                    refreshBrokenScreenDial()
                }
            }
        }
    }
}
