/*
 * Edits a memorial-day widget. It holds one lazily built MemorialDayConfig for the item, changes
 * it as the user picks text colour, alpha, background or settings, and pushes each change to the
 * content view through a single MemorialDayViewLogic. The config is parsed from the item record
 * once, or built from the defaults for its item code. getConfigJson serializes that same object,
 * so it includes every edit applied before the call. sendCycleEvent reports the chosen cycle and,
 * for cycle 0, whether any days remain.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.MemorialDayViewLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.StringDecoder

/**
 * 纪念日组件编辑提供者
 */
class MemorialEditProvider(
    item: ItemRecord
) : BaseEditProvider(item) {
    /**
     * One instance serves every view update and also the days-remaining query in sendCycleEvent.
     */
    private val viewLogic = MemorialDayViewLogic()

    /**
     * Built on first access only. If parsing returns null, the defaults for the item code are
     * used. All later edits change this cached object, not the item record.
     */
    private val config: MemorialDayConfig by lazy {
        getItemRecord().parseConfig(MemorialDayConfig::class.java)
            ?: MemorialDayConfig.createDefault(getItemRecord().itemCode)
    }

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun applyTextColor(bean: ColorBean) {
        config.textColor = bean
        viewLogic.updateTextColor(getContentView(), getContentView().context, config)
    }

    override fun applyAlpha(i: Int) {
        config.alpha = i
        viewLogic.updateBackgroundAlpha(getContentView(), getContentView().context, config)
    }


    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            config.text,
            config.memorialSetting,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun refreshViews(context: Context) {
        // A new default config is built on each call and passed to updateBackground next to the
        // edited config.
        val defaultConfig = MemorialDayConfig.createDefault(getItemRecord().itemCode)

        // 更新所有UI元素
        viewLogic.updateTexts(getContentView(), context, config)
        viewLogic.updateBackground(getContentView(), context, config, defaultConfig)
        viewLogic.updateTextColor(getContentView(), context, config)
        viewLogic.updateBackgroundAlpha(getContentView(), context, config)
    }

    override fun refreshDisplay() {
        viewLogic.updateTexts(getContentView(), getContentView().context, config)
    }

    /**
     * The two 22 codes pick the small layout and the three 42 codes pick the medium one. Any other
     * code, including an unknown one, also gets the small layout.
     */
    override fun getLayoutRes(code: String): Int {
        val isSmall = code == WidgetType.Memorial_Cute_Rabbit_22.code ||
            code == WidgetType.Memorial_Love_22.code
        val isMedium = code == WidgetType.Memorial_Cute_Rabbit_42.code ||
            code == WidgetType.Memorial_Love_42.code ||
            code == WidgetType.Memorial_Birthday_42.code
        return when {
            isSmall -> R.layout.view_widget_memorial_day_custom_22_1
            isMedium -> R.layout.view_widget_memorial_day_custom_42_1
            else -> R.layout.view_widget_memorial_day_custom_22_1
        }
    }


    override fun sendCycleEvent() {
        // cycleTime values 1, 2 and 3 each map to their own label. Every other value, including 0,
        // falls to the last branch.
        val cycleText = when (config.memorialSetting.cycleTime) {
            1 -> StringDecoder.decode(
                "y5660oiA"
            )

            2 -> StringDecoder.decode(
                "y5660a28"
            )

            3 -> StringDecoder.decode("y5660qCc")
            else -> StringDecoder.decode(
                "yYm43ra50ZW8"
            )
        }
        // ext2 is filled only when cycleTime is 0. It picks between two labels by whether
        // getDaysRemaining is positive: 3 days gives the first label, while 0 or a negative count
        // gives the second. For any other cycle it stays empty.
        val canUseText = if (config.memorialSetting.cycleTime == 0) {
            if (viewLogic.getDaysRemaining() > 0) StringDecoder.decode(
                "y62f0ayR0qaH3qaZ"
            ) else StringDecoder.decode(
                "xY6y0r+P0qaH3qaZ"
            )
        } else ""

        // page_style becomes an empty string if there is no holder or activity reference, or if
        // the referenced activity is gone.
        EventTracker2.track(
            StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
            EventTracker2.buildParams(
                page = StringDecoder.decode(
                    "xYew0IuT04q104qb"
                ),
                action = StringDecoder.decode(
                    "yoqx04qC3ZCE3qyP"
                ),
                label = StringDecoder.decode(
                    "youf0o6B0qaU046w1Jiv17yk1Luo"
                ),
                ext = cycleText,
                ext2 = canUseText,
                page_style = WidgetDetailAct.getHolder()?.activityRef?.get()?.getPageStyle() ?: "",
                content = getItemRecord().itemCode
            )
        )
    }

    override fun applyBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        // As in refreshViews, the background update gets defaults rebuilt from the item code.
        val defaultConfig = MemorialDayConfig.createDefault(getItemRecord().itemCode)
        viewLogic.updateBackground(getContentView(), getContentView().context, config, defaultConfig)
    }

    /**
     * Only the texts are redrawn here. Colours and alpha keep whatever was last applied.
     */
    override fun refreshPreview() {
        viewLogic.updateTexts(getContentView(), getContentView().context, config)


    }
}
