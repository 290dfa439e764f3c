package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.ItemRecord
import unnamed.WidgetHelper
import unnamed.WidgetOptions

/**
 * 敲木鱼小组件：按配置显示背景（含透明度）与文字颜色；点击进入敲木鱼页（小组件详情）。
 */
class WoodenFishAdapter(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo, false) {

    override fun loadContent(context: Context, awm: AppWidgetManager, options: WidgetOptions, widgetInfo: ItemRecord) {
        val defaultConfig = WoodenFishConfig.createForCode(widgetInfo.itemCode)
        val config = widgetInfo.parseConfig(WoodenFishConfig::class.java) ?: defaultConfig

        // large covers both 42 codes and second covers both WoodenFish2 codes. Together they pick
        // one of four layouts, and any other code gets the plain 22 layout.
        val large = widgetInfo.itemCode == WidgetType.Creativity_WoodenFish_42.code ||
            widgetInfo.itemCode == WidgetType.Creativity_WoodenFish2_42.code
        val second = widgetInfo.itemCode == WidgetType.Creativity_WoodenFish2_22.code ||
            widgetInfo.itemCode == WidgetType.Creativity_WoodenFish2_42.code
        val layoutId = when {
            second && large -> R.layout.layout_widget_wooden_fish2_42_1
            second -> R.layout.layout_widget_wooden_fish2_22_1
            large -> R.layout.layout_widget_wooden_fish_42_1
            else -> R.layout.layout_widget_wooden_fish_22_1
        }
        val remoteViews = createRemoteViews(context, layoutId)

        val textColor = (if (config.textColor.disable) defaultConfig.textColor else config.textColor).color
        remoteViews.setTextColor(R.id.tvTodayClick, textColor)

        val params = WidgetHelper.createWidgetLayoutParams(context, widgetInfo)
        // The background is drawn off-screen in an ImageView at the widget's layout size. It is
        // then captured as a rounded bitmap with config.alpha as opacity percent, because
        // RemoteViews only takes the bitmap.
        val background = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = params
        }
        BackgroundColorHelper.setBackground(context, background, config.backgroundColor) {
            background.setImageResource(defaultConfig.backgroundColor.resId)
        }
        remoteViews.setImageViewBitmap(
            R.id.ivBg,
            WidgetHelper.captureRoundedBitmap(background, params.width, params.height, opacityPercent = config.alpha)
        )
        // Only ivEnlarge opens the detail page. No other view gets a click intent here.
        remoteViews.setOnClickPendingIntent(R.id.ivEnlarge, createDetailIntent(context, widgetId))
        awm.updateAppWidget(widgetId, remoteViews)
    }
}
