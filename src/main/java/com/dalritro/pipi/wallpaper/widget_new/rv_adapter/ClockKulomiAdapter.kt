/*
 * Draws a clock widget in two sizes. All the work happens in a single loadContent call that uses
 * the context and manager passed in, and no state is kept between calls. The config falls back to
 * defaults, the item code picks the layout, and text colour and clock format go onto the text
 * views. A background bitmap and a click intent are then added before the widget is updated. The
 * widget changes only when loadContent is called again.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import unnamed.AppWidgetOptions
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.WidgetHelper

/**
 * 库洛米（小）（中）
 */
class ClockKulomiAdapter(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo, false) {

    override fun loadContent(
        localContext: Context, mAppWidgetManager: AppWidgetManager,
        appWidgetOptions: AppWidgetOptions, widgetInfo: ItemRecord
    ) {
        // A null parse result falls back to the item's default config. A second default copy
        // supplies the text colour and background when the user's values are disabled or unusable.
        var config = widgetInfo.parseConfig(ClockCustomConfig::class.java)
        config = config ?: ClockCustomConfig.createDefault(widgetInfo.itemCode)
        val defaultConfig = ClockCustomConfig.createDefault(widgetInfo.itemCode)

        // Clock_Kulomi_42 uses the 42 layout. Every other code uses the 22 layout, whatever it is.
        val remoteViews = createRemoteViews(localContext,
            if (widgetInfo.itemCode == WidgetType.Clock_Kulomi_42.code) {
            R.layout.layout_widget_clock_kulomi_42_1
        } else {
            R.layout.layout_widget_clock_kulomi_22_1
        })

        // A disabled text colour falls back to the default colour, and the result is shared by
        // every coloured view below.
        val textColor = if (config.textColor.disable) {
            defaultConfig.textColor
        } else {
            config.textColor
        }.color
        remoteViews.run {
            setTextColor(R.id.textClock1, textColor)
            setTextColor(R.id.text1, textColor)
            setTextColor(R.id.text2, textColor)
            // Only the 42 layout is coloured through these three extra views, so they are skipped
            // for the 22 layout.
            if (widgetInfo.itemCode == WidgetType.Clock_Kulomi_42.code) {
                setTextColor(R.id.textClock2, textColor)
                setTextColor(R.id.textClock3, textColor)
                setTextColor(R.id.text3, textColor)
            }

            // is24HourFormat selects one of two decoded patterns, which this widget applies to
            // textClock1.
            val clockFormat = if (config.is24HourFormat) { StringDecoder.decode("ZXkPWlw=") } else { StringDecoder.decode("RVkPWlw=") }
            // The same pattern is set under two decoded property names, so textClock1 shows it
            // under either key.
            setCharSequence(R.id.textClock1, StringDecoder.decode("XlRBcV5GWVBFBgNlXkBF"), clockFormat)
            setCharSequence(R.id.textClock1, StringDecoder.decode("XlRBcV5GWVBFBQVlXkBF"), clockFormat)

            val widgetLayoutParams = WidgetHelper.createWidgetLayoutParams(localContext, widgetInfo)
            // This view is used only as a drawing surface at the widget's size, to be captured
            // into the ivBg bitmap.
            val widgetContainer = AppCompatImageView(localContext).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = widgetLayoutParams
            }
            // If the lambda runs, it applies the default background resource.
            BackgroundColorHelper.setBackground(localContext, widgetContainer, config.backgroundColor){
                widgetContainer.setImageResource(defaultConfig.backgroundColor.resId)
            }
            setImageViewBitmap(com.seltarel.hhxq.R.id.ivBg, WidgetHelper.captureRoundedBitmap(
                widgetContainer, widgetLayoutParams.width, widgetLayoutParams.height, opacityPercent = config.alpha))
            // Tapping anywhere on rootView fires the detail intent built for this widget id.
            setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView, createDetailIntent(localContext, widgetId))
        }

        // Nothing is shown until this call. Every setting above only fills the local RemoteViews.
        mAppWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

}
