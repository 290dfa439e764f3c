/*
 * Builds the edit panel for the simple weather widget. It picks a preview layout by item code and
 * loads the saved config, or a default built from the item code. Background colour, alpha and text
 * colour edits are written into that config and drawn on the preview through
 * XPanelSimpleWeatherLogic. setupViews first collects the preview's text views, then replays the
 * saved colours through the same apply methods a user edit uses. toJson serialises that same
 * mutable config, and reportWidgetEvent sends a tracking event with the chosen location's source
 * and city.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSimpleWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelSimpleWeatherLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.StringDecoder

/**
 * 简约天气小组件 编辑面板 Provider
 *
 * 编辑能力：自定义区域、背景色、透明度、文字色
 */
class XPanelSimpleWeatherEditProvider(
    itemRecord: ItemRecord
) : BaseEditProvider(itemRecord) {

    /**
     * Parsing is deferred until first access; if parseConfig returns null, a fresh config derived
     * from the item code is used instead.
     */
    private val configLazy = lazy {
        itemRecord.parseConfig(XPanelSimpleWeatherConfig::class.java)
            ?: XPanelSimpleWeatherConfig.fromItemCode(itemRecord.itemCode)
    }
    private val config: XPanelSimpleWeatherConfig by configLazy

    private val logic = XPanelSimpleWeatherLogic()

    override fun getLayoutId(itemCode: String): Int {
        // Only the 42 widget code gets the wide layout; every other code, including unknown ones,
        // falls back to the 22 layout.
        return if (itemCode == WidgetType.XPanel_Simple_Weather_42.code) {
            R.layout.layout_widget_simple_weather_42_1_preview
        } else {
            R.layout.layout_widget_simple_weather_22_1_preview
        }
    }

    override fun setupViews(context: Context) {
        // This must run before the apply calls below, because the logic later recolours the text
        // views it collects here.
        logic.collectTextViews(widgetView)

        // 初始化背景色
        applyBackgroundColor(config.backgroundColor)
        // 初始化透明度
        applyAlpha(config.alpha)
        // 初始化文字色
        applyTextColor(config.textColor)
    }

    override fun getEditConfigs(): List<EditConfig> {
        // The custom area entry is passed as stored, while the other three are wrapped from
        // current config values, so the panel opens showing the saved state.
        return listOf(
            config.customArea,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun applyBackgroundColor(choose: BackgroundColorChoose) {
        // Each apply override calls super first, then stores the value in config so toJson
        // persists it, and only then redraws the preview.
        super.applyBackgroundColor(choose)
        config.backgroundColor = choose
        logic.updateBackgroundColor(widgetView, choose, itemRecord)
    }

    override fun applyAlpha(alpha: Int) {
        super.applyAlpha(alpha)
        config.alpha = alpha
        logic.updateBackgroundAlpha(widgetView, alpha)
    }

    override fun applyTextColor(color: ColorBean) {
        super.applyTextColor(color)
        config.textColor = color
        logic.updateTextColor(color, itemRecord)
    }

    override fun getDailyNum3(): Int = config.customArea.dailyNum

    override fun applyWeather(weather: WeatherFetcher.LocationWeather?) {
        super.applyWeather(weather)
        // Weather may be null; it is handed unchanged to the logic, which decides what a missing
        // result shows.
        logic.updateWeather(widgetView, itemRecord, weather)
    }

    /**
     * Serialises the live config object, so whatever the apply methods stored last is what gets
     * saved.
     */
    override fun toJson(): String = GsonUtils.toJson(config)

    override fun reportWidgetEvent() {
        super.reportWidgetEvent()
        // Source codes 1, 2 and 3 each map to their own label; any other value, including 0, gets
        // the fallback label.
        val source = when(config.customArea.locationBean.source){
            1 -> StringDecoder.decode("yJ+v04y5")
            2 -> StringDecoder.decode("yrKY3qac0a6/0omv")
            3 -> StringDecoder.decode("y6Gp0IWW")
            else -> StringDecoder.decode("xIqt35+Q")
        }
        val eventName = StringDecoder.decode("XkRFUkNrQ1hVUFRZQg==")
        val city = config.customArea.locationBean.city
        // With no current session, or an activity reference that has been cleared, the source and
        // page names become empty strings instead of null.
        val sourceName = WidgetDetailAct.currentSession?.sourceName ?: ""
        val pageName = WidgetDetailAct.currentSession?.activityRef?.get()?.reportTag() ?: ""
        val properties = EventTracker2.genWidgetCommonProperties(
            StringDecoder.decode("xYew0IuT04q104qb"),
            StringDecoder.decode("yoqx04qC3ZCE3qyP"),
            StringDecoder.decode("yJWc0YGg04q104qbHNGIrNGZqQ=="),
            StringDecoder.decode("xbaf0ruc3JaX0r68"),
            city,
            sourceName,
            pageName = pageName,
            content = source,
            itemCode = itemRecord.itemCode
        )
        EventTracker2.trackEvent(
            eventName,
            properties
        )
    }
}
