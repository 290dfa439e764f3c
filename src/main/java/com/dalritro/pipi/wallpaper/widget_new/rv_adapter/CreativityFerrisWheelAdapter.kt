package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper
import unnamed.WidgetProviderInfo
import unnamed.WidgetData
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig

/**
 * 创意摩天轮
 */
class CreativityFerrisWheelAdapter(widgetId: Int, data: WidgetData)
    : BaseWidgetAdapter(widgetId, data, false) {

    override fun loadContent(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetProviderInfo: WidgetProviderInfo,
        widgetData: WidgetData
    ) {
        val baseView = LayoutInflater.from(context).inflate(R.layout.layout_widget_custom_remote_temple_22, null)
            val diyConfig = widgetData.parseConfig(CreativityConfig::class.java)
                ?: CreativityConfig.create(widgetData.itemCode)
            val defaultConfig = CreativityConfig.create(widgetData.itemCode)
            val ivBg = baseView.findViewById<ImageView>(com.seltarel.hhxq.R.id.bg)
            BackgroundColorHelper.applyBackground(context, ivBg, diyConfig.backgroundColor) {
                ivBg.setImageResource(defaultConfig.backgroundColor.resId)
            }
            ViewAlphaHelper.applyAlpha(ivBg, diyConfig.alpha)
            val remoteViews = createRemoteViews(context,R.layout.layout_widget_creativity_ferriswheel_22_1)
            val bitmap = WidgetHelper.captureRoundedView(
                baseView, widgetData
            )
            remoteViews.setImageViewBitmap(com.seltarel.hhxq.R.id.bg, bitmap)
            remoteViews.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView,
                createDetailIntent(context,widgetId))
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }
}
