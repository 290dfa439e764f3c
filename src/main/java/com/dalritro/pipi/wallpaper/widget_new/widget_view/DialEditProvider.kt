/*
 * Provides editing for dial clock widgets. It keeps one lazily parsed config object per provider.
 * It picks the config type, the edit options, the preview layout and the view refreshes by the
 * item code. Each apply method writes into that shared config and then redraws the root view
 * through DialViewLogic, so getConfigJson serializes whatever edits were applied. The Vintage and
 * Broken_Screen codes also feed weather data into the view and report a tracking event built from
 * the weather area's location.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DialViewLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.StringDecoder

/**
 * 表盘控件编辑 Provider。
 *
 * 处理 [WidgetType] 中的各类表盘控件；Vintage 与 Broken_Screen 两种表盘使用带天气区域的
 * [ClockWeatherConfig]，其余表盘使用 [ClockCustomConfig]。
 *
 * 外部依赖通过以下方式获取：
 *  - [ItemRecord]：控件基础信息容器（通过 [getItemRecord] 访问）
 *  - [android.view.View]：布局根节点（通过 [getRootView] 访问）
 */
class DialEditProvider(
    itemRecord: ItemRecord
) : BaseEditProvider(itemRecord) {

    /**
     * Holds no per-widget state here; every call passes in the root view, context, item record and
     * config.
     */
    private val viewLogic = DialViewLogic()

    // 懒加载：按控件类型解析配置，解析不到时使用默认配置
    private val configLazy: Lazy<ClockCustomConfig> = lazy {
        // The code is read once, on first access; for Vintage and Broken_Screen the result is a
        // ClockWeatherConfig, which the declared type shows is a ClockCustomConfig subtype.
        when (getItemRecord().getItemCode()) {
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                // Falls back to an empty ClockWeatherConfig instead of a per-code default when
                // parsing returns null.
                itemRecord.parseConfig(ClockWeatherConfig::class.java)
                    ?: ClockWeatherConfig()
            }
            else -> {
                itemRecord.parseConfig(ClockCustomConfig::class.java)
                    ?: ClockCustomConfig.createDefault(getItemRecord().getItemCode())
            }
        }
    }

    /**
     * Returns the same cached instance each time, so edits made by the apply methods stay visible
     * to later reads and serialization.
     */
    private fun getConfig(): ClockCustomConfig = configLazy.value

    /**
     * True only for Taikongren, Macaron and Simple; Vintage and Broken_Screen return false.
     */
    override fun isSupportedStyle(code: String): Boolean {
        return code == WidgetType.XPanel_Dial_Taikongren.code ||
            code == WidgetType.XPanel_Dial_Macaron.code ||
            code == WidgetType.Clock_Dial_Simple.code
    }

    /**
     * Serializes the live config, including unsaved apply edits, for Vintage, Broken_Screen and
     * Simple; any other code gets a fixed decoded string.
     */
    override fun getConfigJson(): String {
        return when (getItemRecord().getItemCode()) {
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code,
            WidgetType.Clock_Dial_Simple.code -> GsonUtils.toJson(getConfig())
            else -> StringDecoder.decode("Vkw=")
        }
    }

    override fun applyTextColor(bean: ColorBean) {
        super.applyTextColor(bean)
        // The config must be updated before the view refresh below, because updateTextColor reads
        // the colour from the config.
        getConfig().textColor = bean
        viewLogic.updateTextColor(getRootView(), getRootView().context, getItemRecord(), getConfig())
    }

    override fun applyAlpha(alpha: Int) {
        super.applyAlpha(alpha)
        // Stored before updateAlpha runs, so the redraw uses the new value.
        getConfig().alpha = alpha
        viewLogic.updateAlpha(getRootView(), getRootView().context, getItemRecord(), getConfig())
    }

    override fun getDailyNum2(): Int {
        return when (getItemRecord().getItemCode()) {
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                val config = getConfig()
                // The type check guards the smart cast; for other config types, or any other code,
                // the base class value is used.
                if (config is ClockWeatherConfig) config.customArea.dailyNum
                else super.getDailyNum2()
            }
            else -> super.getDailyNum2()
        }
    }

    /**
     * Returns three options for Simple, up to three for Vintage and Broken_Screen, and an empty
     * list otherwise.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return when (getItemRecord().getItemCode()) {
            WidgetType.Clock_Dial_Simple.code -> {
                listOf(
                    EditConfig.TextColor(getConfig().textColor),
                    EditConfig.BackgroundColor(getConfig().backgroundColor),
                    EditConfig.Alpha(getConfig().alpha)
                )
            }
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                val config = getConfig()
                if (config is ClockWeatherConfig) {
                    // customArea is placed straight into the list, so its own type is an
                    // EditConfig; it comes first, ahead of background and alpha.
                    listOf(
                        config.customArea,
                        EditConfig.BackgroundColor(config.backgroundColor),
                        EditConfig.Alpha(config.alpha)
                    )
                } else {
                    // 复古 / 碎屏 通用配置
                    listOf(
                        EditConfig.BackgroundColor(getConfig().backgroundColor),
                        EditConfig.Alpha(getConfig().alpha)
                    )
                }
            }
            else -> {
                // 太空人 / 马卡龙：无参数
                emptyList()
            }
        }
    }

    override fun setupWidget(context: Context) {
        // Runs for every code, before any style-specific colour, background or alpha refresh.
        viewLogic.updateDial(getRootView(), context, getItemRecord())
        when (getItemRecord().getItemCode()) {
            // The Simple branch applies text colour, background and alpha, in the same order as
            // the three edit options.
            WidgetType.Clock_Dial_Simple.code -> {
                // 时间表盘：文本颜色 + 背景色 + 透明度
                viewLogic.updateTextColor(getRootView(), context, getItemRecord(), getConfig())
                viewLogic.updateBackground(getRootView(), context, getItemRecord(), getConfig())
                viewLogic.updateAlpha(getRootView(), context, getItemRecord(), getConfig())
            }
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                // 复古 / 碎屏：背景色 + 透明度
                viewLogic.updateBackground(getRootView(), context, getItemRecord(), getConfig())
                viewLogic.updateAlpha(getRootView(), context, getItemRecord(), getConfig())
            }
            else -> {
                // 太空人 / 马卡龙：无配置
            }
        }
    }

    /**
     * Any code not matched below, Macaron included, falls back to the Macaron preview layout.
     */
    override fun getPreviewLayout(code: String): Int {
        return when (code) {
            WidgetType.XPanel_Dial_Taikongren.code -> R.layout.layout_widget_dial_taikongren_22_1_preview
            WidgetType.Clock_Dial_Simple.code -> R.layout.layout_widget_dial_simple_22_1_preview
            WidgetType.XPanel_Dial_Vintage.code -> R.layout.layout_widget_xpanel_vintage_clock_44_1_preview
            WidgetType.XPanel_Dial_Broken_Screen.code -> R.layout.layout_widget_xpanel_broken_screen_clock_22_1_preview
            else -> R.layout.layout_widget_dial_macaron_22_1_preview
        }
    }

    /**
     * Passes weather data, which may be null, on to updateTemperature for every code; the config
     * goes with it so the view can use the stored settings.
     */
    override fun onWeatherUpdated(weatherData: WeatherFetcher.LocationWeather?) {
        viewLogic.updateTemperature(getRootView(), getRootView().context, getItemRecord(), getConfig(), weatherData)
    }

    override fun reportWeatherEvent() {
        // The base event is always reported first; the extra event below is only sent for Vintage
        // and Broken_Screen with a ClockWeatherConfig.
        super.reportWeatherEvent()
        when (getItemRecord().getItemCode()) {
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                val config = getConfig()
                if (config is ClockWeatherConfig) {
                    // Source values 1, 2 and 3 each map to their own label; any other value, 0 or
                    // negative included, gets the fallback label.
                    val locationSource = when (config.customArea.locationBean.source) {
                        1 -> StringDecoder.decode("yJ+v04y5")
                        2 -> StringDecoder.decode("yrKY3qac0a6/0omv")
                        3 -> StringDecoder.decode("y6Gp0IWW")
                        else -> StringDecoder.decode("xIqt35+Q")
                    }
                    val city = config.customArea.locationBean.city
                    // The pending-state fields are optional: unlockWay becomes "" when there is no
                    // pending state, and styleId becomes "" when the state or its weakly held
                    // activity is gone.
                    EventTracker2.track(
                        StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
                        EventTracker2.buildParams(
                            StringDecoder.decode("xYew0IuT04q104qb"),
                            StringDecoder.decode("yoqx04qC3ZCE3qyP"),
                            StringDecoder.decode("yJWc0YGg04q104qbHNGIrNGZqQ=="),
                            StringDecoder.decode("xbaf0ruc3JaX0r68"),
                            city,
                            WidgetDetailAct.getPendingState()?.unlockWay ?: "",
                            styleId = WidgetDetailAct.getPendingState()?.weakActRef?.get()
                                ?.let { act -> act.resolveWidgetCode() }
                                ?: "",
                            favorite = locationSource,
                            widgetTag = getItemRecord().getItemCode()
                        )
                    )
                }
            }
        }
    }

    override fun applyBackgroundColor(choose: BackgroundColorChoose) {
        super.applyBackgroundColor(choose)
        // Unlike the other apply methods, the background is set from the whole
        // BackgroundColorChoose object, and then updateBackground redraws it from the config.
        getConfig().backgroundColor = choose
        viewLogic.updateBackground(getRootView(), getRootView().context, getItemRecord(), getConfig())
    }

    /**
     * Simple, and any code not listed, schedules no animation.
     */
    override fun scheduleLayoutAnimations() {
        when (getItemRecord().getItemCode()) {
            WidgetType.XPanel_Dial_Macaron.code,
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code -> {
                // The safe call skips a layout that has no flSecond container, so there is no
                // crash.
                getRootView().findViewById<FrameLayout>(R.id.flSecond)?.scheduleLayoutAnimation()
            }
            WidgetType.XPanel_Dial_Taikongren.code -> {
                // Taikongren animates four containers, each looked up separately and skipped if
                // absent.
                getRootView().findViewById<FrameLayout>(R.id.flSecond)?.scheduleLayoutAnimation()
                getRootView().findViewById<FrameLayout>(R.id.flTranslate1)?.scheduleLayoutAnimation()
                getRootView().findViewById<FrameLayout>(R.id.flTranslate2)?.scheduleLayoutAnimation()
                getRootView().findViewById<FrameLayout>(R.id.flTranslateLight)?.scheduleLayoutAnimation()
            }
        }
    }
}
