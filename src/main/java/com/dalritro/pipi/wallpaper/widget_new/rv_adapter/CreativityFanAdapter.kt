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
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig

/**
 * 创意风扇
 */
class CreativityFanAdapter(widgetId: Int, data: WidgetData)
    : BaseWidgetAdapter(widgetId, data, false) {

    override fun loadContent(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetProviderInfo: WidgetProviderInfo,
        widgetData: WidgetData
    ) {
            val baseView = LayoutInflater.from(context).inflate(R.layout.view_widget_creativity_fan_22_1, null)
            val ivFanBase = baseView.findViewById<ImageView>(R.id.ivFanBase)

            // 根据配置切换风扇基础图片
            ivFanBase?.setImageResource(
                when (widgetData.itemCode) {
                    WidgetType.Creativity_Fan3_22.code -> R.mipmap.img_widget_creativity_fan3_22_4
                    WidgetType.Creativity_Fan2_22.code -> R.mipmap.img_widget_creativity_fan2_22_4
                    else -> R.mipmap.img_widget_creativity_fan1_22_4
                }
            )

            val diyConfig = widgetData.parseConfig(CreativityConfig::class.java)
                ?: CreativityConfig.create(widgetData.itemCode)
            val defaultConfig = CreativityConfig.create(widgetData.itemCode)
            val ivBg = baseView.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)
            BackgroundColorHelper.applyBackground(context, ivBg, diyConfig.backgroundColor) {
                ivBg.setImageResource(defaultConfig.backgroundColor.resId)
            }
            ViewAlphaHelper.applyAlpha(ivBg, diyConfig.alpha)
            val widgetSize = WidgetHelper.getWidgetSizeFor(context, widgetData)
            val bitmap = WidgetHelper.measureAndDrawView(baseView, widgetSize[0], widgetSize[1])

            val layoutId =
                if (widgetData.itemCode == WidgetType.Creativity_Fan3_22.code) R.layout.layout_widget_creativity_fan_22_2
                else R.layout.layout_widget_creativity_fan_22_1
            val remoteViews = createRemoteViews(context,layoutId)
            remoteViews.setImageViewBitmap(com.seltarel.hhxq.R.id.bg, bitmap)
        when (widgetData.itemCode) {
            WidgetType.Creativity_Fan3_22.code -> {
                remoteViews.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan3_22_3)
                remoteViews.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan3_22_2)
            }
            WidgetType.Creativity_Fan2_22.code -> {
                remoteViews.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan2_22_3)
                remoteViews.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan2_22_2)
            }
            else -> {
                remoteViews.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan1_22_3)
                remoteViews.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan1_22_2)
            }
        }
            val animLayout = createRemoteViews(context,R.layout.layout_widget_anim_container_22)
            animLayout.removeAllViews(R.id.flAnimationContainer)
            animLayout.addView(R.id.flAnimationContainer, remoteViews)
            remoteViews.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView,
                createDetailIntent(context,widgetId))
            appWidgetManager.updateAppWidget(widgetId, animLayout)
    }
}
