/*
 * Draws a simple clock widget in three sizes. loadContent stores the Context and calls
 * refreshWidget, which does all the drawing. refreshWidget picks a layout by item code, colours
 * the text and adds a lunar month and day line except on the 42 size. It also sets the clock
 * pattern, renders the background bitmap and updates the widget. An EventBus handler on the main
 * thread runs refreshWidget again when a device status event matches. The handler does nothing
 * until loadContent has set the context.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppWidgetOptions
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.DeviceStatusEvent
import unnamed.ItemRecord
import unnamed.LunarCalendar
import unnamed.StringDecoder
import unnamed.WidgetHelper
import java.util.Calendar

/**
 * 简约风格时钟
 */
class ClockSimpleAdapter(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo, false) {

    /**
     * Stays null until loadContent runs. refreshWidget returns early while it is null.
     */
    private var context: Context? = null

    /**
     * Redraws only when the status contains the decoded key, which also refreshes the lunar date
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent) {
        if (ps.status.contains(
                StringDecoder.decode("aXBhcm53fHB/cHQ=")
            )) {
            refreshWidget()
        }
    }

    override fun loadContent(
        localContext: Context, mAppWidgetManager: AppWidgetManager,
        appWidgetOptions: AppWidgetOptions, widgetInfo: ItemRecord
    ) {
        // This must be set before refreshWidget is called, because refreshWidget reads the field.
        this.context = localContext
        refreshWidget()

    }

    private fun refreshWidget() {
        val widgetInfo= widgetInfo
        val localContext = context?:return
        // A null parse result becomes the item's default config. The extra default copy is used
        // for fallback colour and background.
        var config = widgetInfo.parseConfig(ClockCustomConfig::class.java)
        config = config ?: ClockCustomConfig.createDefault(widgetInfo.itemCode)
        val defaultConfig = ClockCustomConfig.createDefault(widgetInfo.itemCode)

        // Clock_Simple_42 and Clock_Simple_44 have their own layouts. Any other code, including
        // unknown ones, uses the 22 layout.
        val layoutResId1 = when (widgetInfo.itemCode) {
            WidgetType.Clock_Simple_42.code -> R.layout.layout_widget_clock_simple_42_1
            WidgetType.Clock_Simple_44.code -> R.layout.layout_widget_clock_simple_44_1
            else -> R.layout.layout_widget_clock_simple_22_1
        }
        val remoteViews = createRemoteViews(localContext,layoutResId1)

        remoteViews.run {
            // A disabled text colour falls back to the default config's colour for all views
            // coloured here.
            val textColor = if (config.textColor.disable) {
                defaultConfig.textColor
            } else {
                config.textColor
            }.color
            setTextColor(R.id.textClock1, textColor)
            setTextColor(R.id.textClock2, textColor)
            setTextColor(R.id.textClock3, textColor)
            setTextColor(R.id.textClock4, textColor)

            // The 42 layout skips the text2 lunar line. Every other size colours text2 and fills
            // it.
            if (widgetInfo.itemCode != WidgetType.Clock_Simple_42.code){
                setTextColor(R.id.text2, textColor)
                // Calendar.MONTH counts from zero, so March gives 2, and adding 1 gives 3 before
                // formatting.
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
                val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                // The text is the formatted month, then a decoded separator, then the formatted
                // day, then '日'. For March 5 that is format(3), then the separator, then
                // format(5), then '日'.
                val text = LunarCalendar.format(currentMonth) + StringDecoder.decode("y629Fw==") + LunarCalendar.format(currentDay) + '日'
                setTextViewText(R.id.text2, text)
            }

            // These patterns are shorter than the ones the Kulomi clock uses. is24HourFormat
            // chooses between them.
            val clockFormat = if (config.is24HourFormat) { StringDecoder.decode("ZXk=") } else { StringDecoder.decode("RVk=") }
            // The same pattern is set on textClock3 under two decoded property names, so it
            // applies under either key.
            setCharSequence(R.id.textClock3, StringDecoder.decode("XlRBcV5GWVBFBgNlXkBF"), clockFormat)
            setCharSequence(R.id.textClock3, StringDecoder.decode("XlRBcV5GWVBFBQVlXkBF"), clockFormat)

            val widgetLayoutParams = WidgetHelper.createWidgetLayoutParams(localContext, widgetInfo)
            // This view is only a sized drawing surface. Its contents are captured into the ivBg
            // bitmap.
            val widgetContainer = AppCompatImageView(localContext).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = widgetLayoutParams
            }
            // The lambda puts the default background resource on the view.
            BackgroundColorHelper.setBackground(localContext, widgetContainer, config.backgroundColor){
                widgetContainer.setImageResource(defaultConfig.backgroundColor.resId)
            }
            // The bitmap size comes from the layout params, and config.alpha is passed as the
            // opacity percent.
            setImageViewBitmap(com.seltarel.hhxq.R.id.ivBg, WidgetHelper.captureRoundedBitmap(
                widgetContainer,
                widgetLayoutParams.width, widgetLayoutParams.height, opacityPercent = config.alpha))
            setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView, createDetailIntent(localContext, widgetId))
        }

        // The manager is fetched here because the event-driven path has no manager argument.
        val appWidgetManager = AppWidgetManager.getInstance(localContext)
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

}
