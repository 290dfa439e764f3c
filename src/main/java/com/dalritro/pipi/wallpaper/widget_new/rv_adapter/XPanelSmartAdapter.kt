package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSmartConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.XPanelSmartView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppWidgetOptions
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.DeviceStatusEvent
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper

class XPanelSmartAdapter(widgetId: Int, item: ItemRecord) : BaseWidgetAdapter(widgetId, item) {

    private var context: Context? = null

    private fun refresh() {
        val context = context ?: return
        val widgetView = LayoutInflater.from(context).inflate(R.layout.view_widget_xpanel_smart_42_1, null)

        val widgetConfig = widgetInfo.parseConfig(XPanelSmartConfig::class.java) ?: XPanelSmartConfig.createDefault()
        val defaultConfig = XPanelSmartConfig.createDefault()

        val bg = widgetView.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
        BackgroundColorHelper.applyBackground(context, bg, widgetConfig.backgroundColor) {
            bg.setImageResource(defaultConfig.backgroundColor.resId)
        }
        ViewAlphaHelper.applyAlpha(bg, widgetConfig.alpha)

        val widgetFakePanel = widgetView.findViewById<XPanelSmartView>(R.id.smartView)
        val deviceStatus = NewAppWidgetManager.getDeviceStatus()
        widgetFakePanel.setAvatar(widgetConfig.avatar.customAvatarBean)
        widgetFakePanel.setBattery(deviceStatus.usedRowCountValue)
        widgetFakePanel.setText(widgetConfig.text.text)
        if (widgetConfig.textColor.disable) {
            widgetFakePanel.setTextColor(defaultConfig.textColor.color)
        } else {
            widgetFakePanel.setTextColor(widgetConfig.textColor.color)
        }

        val remoteView = createRemoteViews(context, R.layout.layout_widget_custom_remote_temple_42)
        remoteView.setImageViewBitmap(com.seltarel.hhxq.R.id.bg, WidgetHelper.captureRoundedView(widgetView, widgetInfo))
        remoteView.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView, createDetailIntent(context, widgetId))

        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, remoteView)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        for (msg in event.statuses) {
            when (msg) {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("") -> refresh()
                else -> continue
            }
        }
    }

    override fun loadContent(
        context: Context,
        appWidgetManager: AppWidgetManager,
        options: AppWidgetOptions,
        widgetInfo: ItemRecord
    ) {
        this.context = context
        refresh()
    }
}
