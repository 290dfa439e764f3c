/*
 * Draws a daily calendar widget. loadContent stores the Context it receives, then refreshWidget
 * builds RemoteViews from one of two layouts chosen by item code. It fills in weekday and lunar
 * date text, applies one text colour, renders a background bitmap and pushes the views to
 * AppWidgetManager. A main-thread EventBus handler calls refreshWidget again when a device status
 * event matches, so redraws can also happen outside loadContent. Until loadContent has run, each
 * refresh returns without doing anything.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CalendarCustomConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppWidgetOptions
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.DeviceStatusEvent
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.WidgetHelper

/**
 * 日常日历
 */
class CalendarRegularAdapter(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo, false) {

    /**
     * Assigned only in loadContent. While it is null, refreshWidget returns early, so status
     * events that arrive before the first load are dropped.
     */
    private var context: Context? = null

    /**
     * Redraws only when the event's status contains the decoded key. Any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent) {
        if (ps.status.contains(
                StringDecoder.decode("aXBhcm53fHB/cHQ=")
            )) {
            refreshWidget()
        }
    }

    override fun loadContent(context: Context, mAppWidgetManager: AppWidgetManager, appWidgetOptions: AppWidgetOptions, widgetInfo: ItemRecord) {
        // This must be stored before refreshWidget runs, because refreshWidget reads the context
        // from this field and takes no parameter.
        this.context = context
        refreshWidget()
    }

    private fun refreshWidget(){
        val widgetInfo= widgetInfo
        val localContext = context?:return
        // If parsing yields null, the item's default config is used instead. A separate default
        // copy supplies values for options the user has disabled.
        var config = widgetInfo.parseConfig(CalendarCustomConfig::class.java)
        config = config ?: CalendarCustomConfig.createDefault(widgetInfo.itemCode)
        val defaultConfig = CalendarCustomConfig.createDefault(widgetInfo.itemCode)

        // Calendar_Regular_1 gets the red layout. Every other item code gets the clouds layout.
        val remoteViews = createRemoteViews(
            localContext,
            if (widgetInfo.itemCode == WidgetType.Calendar_Regular_1.code) {
                R.layout.layout_widget_non_mainstream_red_22
            } else {
                R.layout.layout_widget_cute_clouds_22
            })

        remoteViews.run {
            setTextViewText(R.id.textClock2, WidgetHelper.getWeekdayName())
            setTextViewText(R.id.textClock4, MyAppWidgetHelper.getLunarDateText())

            // If the user's text colour is disabled, the default config's colour is used instead
            // of it. The chosen colour goes to all four textClock views.
            val textColor = if (config.textColor.disable) {
                defaultConfig.textColor
            } else {
                config.textColor
            }.color
            setTextColor(R.id.textClock1, textColor)
            setTextColor(R.id.textClock2, textColor)
            setTextColor(R.id.textClock3, textColor)
            setTextColor(R.id.textClock4, textColor)

            val widgetLayoutParams = WidgetHelper.createWidgetLayoutParams(localContext, widgetInfo)
            // This view is sized to the widget's layout params and scales FIT_XY. It is used only
            // as a surface to draw on, captured into the background bitmap below.
            val widgetContainer = AppCompatImageView(localContext).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = widgetLayoutParams
            }
            // The trailing lambda puts the default config's background resource on the view.
            BackgroundColorHelper.setBackground(localContext, widgetContainer, config.backgroundColor){
                widgetContainer.setImageResource(defaultConfig.backgroundColor.resId)
            }
            // The bitmap is captured at the layout params' width and height, with the config's
            // alpha passed as an opacity percent.
            setImageViewBitmap(com.seltarel.hhxq.R.id.ivBg, WidgetHelper.captureRoundedBitmap(
                widgetContainer, widgetLayoutParams.width, widgetLayoutParams.height, opacityPercent = config.alpha))
            setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView, createDetailIntent(localContext, widgetId))
        }
        // The manager is looked up here because this method can also run from the event handler,
        // which has no manager to pass in.
        val appWidgetManager = AppWidgetManager.getInstance(localContext)
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

}
