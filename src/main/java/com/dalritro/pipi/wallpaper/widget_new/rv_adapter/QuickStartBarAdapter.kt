package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartBarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.QuickStartAppBar
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.ItemRecord
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper
import unnamed.WidgetOptions

/**
 * 快捷启动条小组件：按配置排好应用、文字颜色、背景与透明度，画成图放到桌面上；点击打开小组件详情。
 */
class QuickStartBarAdapter(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo, false) {

    private val appBarIds = intArrayOf(R.id.appBar1, R.id.appBar2, R.id.appBar3, R.id.appBar4)

    override fun loadContent(context: Context, awm: AppWidgetManager, options: WidgetOptions, widgetInfo: ItemRecord) {
        val defaultConfig = QuickStartBarConfig.forWidgetType(widgetInfo.itemCode)
        val config = widgetInfo.parseConfig(QuickStartBarConfig::class.java) ?: defaultConfig

        // The layout is chosen by widget code. Any code not listed here, the 22 one included, uses
        // the 22 layout.
        val layoutId = when (widgetInfo.itemCode) {
            WidgetType.Quick_Start_Bar_12.code -> R.layout.view_widget_quick_start_bar_12_1_preview
            WidgetType.Quick_Start_Bar_21.code -> R.layout.view_widget_quick_start_bar_21_1_preview
            WidgetType.Quick_Start_Bar_42.code -> R.layout.view_widget_quick_start_bar_42_1
            WidgetType.Quick_Start_Bar_44.code -> R.layout.layout_widget_quick_start_bar_44_1_preview
            else -> R.layout.layout_widget_quick_start_bar_22_1_preview
        }
        val view = LayoutInflater.from(context).inflate(layoutId, null)

        // Slot i shows barItems[i], and slots past the end of the list are hidden; for example,
        // three apps hide appBar4. A layout lacking a slot id simply skips that slot.
        appBarIds.forEachIndexed { index, id ->
            val bar = view.findViewById<QuickStartAppBar>(id) ?: return@forEachIndexed
            val app = config.barItems.getOrNull(index)
            if (app == null) {
                bar.visibility = View.GONE
            } else {
                bar.visibility = View.VISIBLE
                bar.setQuickStartAppBean(app.toBean())
            }
        }

        // A disabled text color falls back to the default config's color for this type.
        val textColor = (if (config.textColor.disable) defaultConfig.textColor else config.textColor).color
        val texts = mutableListOf<TextView>()
        // Every TextView in the inflated tree gets this color, not only the app labels.
        WidgetHelper.collectTextViews(view, texts)
        texts.forEach { it.setTextColor(textColor) }

        view.findViewById<ImageView>(R.id.ivBg)?.let { bg ->
            BackgroundColorHelper.setBackground(context, bg, config.backgroundColor) {
                bg.setImageResource(defaultConfig.backgroundColor.resId)
            }
            ViewAlphaHelper.applyAlpha(bg, config.alpha)
        }

        val size = WidgetHelper.getWidgetSizeFor(context, widgetInfo)
        val remoteViews = createRemoteViews(context, R.layout.layout_widget_custom_remote_temple_22)
        // Only the rendered bitmap reaches the home screen, so the whole bar is one image under a
        // single click target.
        remoteViews.setImageViewBitmap(R.id.bg, WidgetHelper.measureAndDrawView(view, size[0], size[1]))
        remoteViews.setOnClickPendingIntent(R.id.rootView, createDetailIntent(context, widgetId))
        awm.updateAppWidget(widgetId, remoteViews)
    }
}
