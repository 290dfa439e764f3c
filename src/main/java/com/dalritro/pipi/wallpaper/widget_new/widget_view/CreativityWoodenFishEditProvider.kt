/*
 * Runs the edit screen for wooden-fish widgets across four layout variants chosen by layout code.
 * The config is parsed lazily from the record or built from the item code, and the preview view is
 * looked up lazily from rootView, so neither is read before first use. Each edit writes to the
 * config and forwards the new value to WoodenFishPreview, together with the matching value from a
 * default config built from the item code for fallback. toJson persists the config, and
 * reportEvent sends an event that summarizes the current effect, sound and auto-click choices.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish.WoodenFishPreview
import unnamed.BaseEditProvider
import unnamed.EditListener
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.StringDecoder

/**
 * WoodenFish Widget 编辑 Provider
 *
 * @param record Widget 数据
 */
class CreativityWoodenFishEditProvider(record: ItemRecord) : BaseEditProvider(record) {
    private val configLazy = lazy {
        itemRecord.parseConfig(WoodenFishConfig::class.java) ?: WoodenFishConfig.fromItemCode(itemRecord.itemCode)
    }

    /**
     * The lookup runs once, on first use, and must happen after rootView holds the layout; the
     * view found then is cached for later calls.
     */
    private val previewLazy = lazy {
        rootView.findViewById<WoodenFishPreview>(R.id.woodenFishPreview)
    }

    private val config by configLazy
    private val woodenFishPreview: WoodenFishPreview by previewLazy

    /**
     * Example: the code for Creativity_WoodenFish2_42 selects view_widget_woodenfish2_preview_42,
     * while any unlisted code falls back to the 2x2 wooden-fish layout.
     */
    override fun getLayoutRes(layoutCode: String): Int = when (layoutCode) {
        WidgetType.Creativity_WoodenFish2_22.code -> R.layout.view_widget_woodenfish2_preview_22
        WidgetType.Creativity_WoodenFish2_42.code -> R.layout.view_widget_woodenfish2_preview_42
        WidgetType.Creativity_WoodenFish_42.code -> R.layout.view_widget_woodenfish_preview_42
        else -> R.layout.view_widget_woodenfish_preview_22 // 2x2 木鱼
    }

    /**
     * The first four entries are the config's own objects, and the last two wrap the current color
     * values.
     */
    override fun getEditConfigs(): List<EditConfig> = listOf(
        config.clickText,
        config.specialEffects,
        config.sound,
        config.autoClick,
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.TextColor(config.textColor),
    )

    override fun setupViews(context: Context) {
        // The default config is rebuilt from the item code and passed in so the preview can fall
        // back to its values.
        val default = WoodenFishConfig.fromItemCode(itemRecord.itemCode)
        woodenFishPreview.onStartApply(config, default)
    }

    /**
     * The config is updated before the preview, so toJson already includes the new color.
     */
    override fun applyTextColor(bean: ColorBean) {
        config.textColor = bean
        val default = WoodenFishConfig.fromItemCode(itemRecord.itemCode)
        woodenFishPreview.applyTextColors(bean, default.textColor)
    }

    /**
     * The same pattern as applyTextColor: store the choice, then pass the default background for
     * fallback.
     */
    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        val default = WoodenFishConfig.fromItemCode(itemRecord.itemCode)
        woodenFishPreview.applyBackgroundColors(choose, default.backgroundColor)
    }


    override fun applyAutoClick(open: Boolean) {
        // 仅应用配置中的自动点击状态
        woodenFishPreview.setAutoClick(config.autoClick.auto)
    }

    override fun refreshText() {
        // Reads the text from config, which setClickText does not change.
        woodenFishPreview.setText(config.clickText.text)
    }

    override fun toJson(): String = GsonUtils.toJson(config)

    override fun updateAlpha(alpha: Int) {
        // Wooden Fish does not support alpha
    }

    /**
     * Updates only the preview; config.clickText keeps its previous text.
     */
    override fun setClickText(text: String) {
        woodenFishPreview.setText(text)
    }

    override fun setListener(listener: EditListener) {
        // Wooden Fish has no listener bindings
    }

    /**
     * Parameters are fixed decoded strings plus the current effect name and sound name. The
     * auto-click flag picks one of two encoded constants, and param_265 becomes an empty string
     * when the holder, its reference or the referenced object is null.
     */
    override fun reportEvent() {
        EventTracker2.track(
            name = StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
            parameters = EventTracker2.buildEvent(
                StringDecoder.decode("xYew0IuT04q104qb"),
                StringDecoder.decode("yoqx04qC3ZCE3qyP"),
                StringDecoder.decode("y62d3oCI0I6s0py1172n1L6r"),
                config.specialEffects.effectName,
                config.sound.soundName,
                StringDecoder.decode(if (config.autoClick.auto) "xbaf0ruc" else "y7i+0ruc"),
                param_265 = WidgetDetailAct.holder?.reference?.get()?.wallpaperTypeRecentlyClicked() ?: "",
                param_385 = itemRecord.itemCode
            )
        )
    }
}
