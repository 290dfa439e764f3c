package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.StringDecoder
import unnamed.WidgetHelper
import unnamed.WidgetProviderInfo
import unnamed.WidgetData
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import java.util.Calendar

class ClockVitalityAdapter(widgetId: Int, data: WidgetData)
    : BaseWidgetAdapter(widgetId, data, false) {

    override fun loadContent(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetProviderInfo: WidgetProviderInfo, widgetData: WidgetData
    ) {
        val diyConfig = widgetData.parseConfig(ClockCustomConfig::class.java)
            ?: ClockCustomConfig.create(widgetData.itemCode)
        val defaultConfig = ClockCustomConfig.create(widgetData.itemCode)
        val layout1 = if(widgetData.itemCode == WidgetType.Clock_Vitality_42.code){
            R.layout.layout_widget_clock_vitality_42_1
        }else{
            R.layout.layout_widget_clock_vitality_22_1
        }
        val remoteViews = createRemoteViews(context,layout1)
            val textColor =
                if (diyConfig.textColor.disable) defaultConfig.textColor.color else diyConfig.textColor.color
            remoteViews.setTextColor(R.id.textClock1, textColor)
            remoteViews.setTextColor(R.id.textClock2, textColor)
            remoteViews.setTextColor(R.id.textClock3, textColor)
            if (widgetData.itemCode == WidgetType.Clock_Vitality_22.code) {
                remoteViews.setTextColor(R.id.textClock3, textColor)
            }
            val dayOfWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
            val weekPicId = context.resources.getIdentifier(
                StringDecoder.decode("") + dayOfWeek,
                StringDecoder.decode(""), context.packageName
            )
            if (weekPicId != 0) {
                remoteViews.setImageViewResource(R.id.ivWeekDay, weekPicId)
            }
            val widgetCode = getWidgetInfo().itemCode
            val format = if (widgetCode == WidgetType.Clock_Vitality_22.code) {
                if (diyConfig.is24HourFormat) StringDecoder.decode("") else StringDecoder.decode("")
            } else {
                if (diyConfig.is24HourFormat) StringDecoder.decode("") else StringDecoder.decode("")
            }
            remoteViews.setCharSequence(
                R.id.textClock2,
                StringDecoder.decode(""),
                format
            )
            remoteViews.setCharSequence(
                R.id.textClock2,
                StringDecoder.decode(""),
                format
            )
            //背景
            val layoutParams = WidgetHelper.createWidgetLayoutParams(context,widgetData)
            val ivBg = AppCompatImageView(context)
            ivBg.scaleType = ImageView.ScaleType.CENTER_CROP
            ivBg.layoutParams = layoutParams
            BackgroundColorHelper.applyBackground(context, ivBg, diyConfig.backgroundColor) {
                ivBg.setImageResource(defaultConfig.backgroundColor.resId)
            }
            val bitmap =
                WidgetHelper.captureRoundedBitmap(ivBg, layoutParams.width, layoutParams.height, opacityPercent = diyConfig.alpha)
            remoteViews.setImageViewBitmap(com.seltarel.hhxq.R.id.ivBg, bitmap)
            //点击
            remoteViews.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView,
                createDetailIntent(context,widgetId))
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }
}
