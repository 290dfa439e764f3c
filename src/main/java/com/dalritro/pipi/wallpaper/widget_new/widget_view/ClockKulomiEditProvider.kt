/*
 * Builds and edits the Kulomi clock widget in its 22 and 42 layouts, keeping the user's choices in
 * a ClockCustomConfig. The config is read from the item record on first use, or made from the item
 * code if none is stored, and getConfigJson serializes it so edits can be saved. Each update
 * method first writes its value into the config and then applies it to views under rootView.
 * refresh collects the text views and replays all four settings, so text colour reaches views only
 * after refresh has filled the list.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper

/**
 * 酷洛米模板时钟编辑Provider
 * 统一处理 22 和 42 两种布局
 */
class ClockKulomiEditProvider(appWidgetPo: ItemRecord) : BaseEditProvider(appWidgetPo) {

    /**
     * Parsing waits until the config is first read; a null result from parseConfig falls back to
     * the defaults for this item code.
     */
    private val lazyConfig = lazy {
        itemRecord.parseConfig(ClockCustomConfig::class.java)
            ?: ClockCustomConfig.fromCode(appWidgetPo.itemCode)
    }

    /**
     * Every getter and update method reads and writes this one delegated instance, so changes made
     * here are what getConfigJson serializes.
     */
    private val config: ClockCustomConfig by lazyConfig

    // 默认配置，供颜色设置的回调使用
    private val defaultConfig: ClockCustomConfig = ClockCustomConfig.fromCode(appWidgetPo.itemCode)

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    /**
     * Filled only by refresh; until then updateTextColor stores the colour but has no views to
     * paint.
     */
    private val textViews = mutableListOf<TextView>()

    override fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) {
        config.backgroundColor = backgroundColor
        val bgImageView = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)
        val context = rootView.context
        bgImageView?.let {
            // Passes a lambda that sets the item code's default background resource; the helper
            // decides when to call it.
            BackgroundColorHelper.applyBackgroundColor(context, it, backgroundColor) {
                it.setImageResource(defaultConfig.backgroundColor.resId)
            }
        }
    }

    override fun updateTextColor(textColor: ColorBean) {
        config.textColor = textColor
        for (textView in textViews) {
            // Passes a fallback lambda that paints this view in the default text colour; the
            // helper decides when to call it.
            TextColorApplier.applyTextColor(textView, textColor) {
                textView.setTextColor(defaultConfig.textColor.color)
            }
        }
    }

    override fun updateAlpha(alpha: Int) {
        // The base class handles the value first; the local config and the ivBg image are updated
        // after it.
        super.updateAlpha(alpha)
        config.alpha = alpha
        val bgImageView = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)
        bgImageView?.let {
            ViewAlphaHelper.applyAlpha(it, alpha)
        }
    }

    override fun setTimeFormat(is24HourFormat: Boolean) {
        super.setTimeFormat(is24HourFormat)
        config.is24HourFormat = is24HourFormat
        val textClock = rootView.findViewById<TextClock>(R.id.textClock1)
        textClock?.let {
            // The same pattern goes into format12Hour and format24Hour, so the TextClock shows it
            // whatever the system 24-hour setting is.
            val format = if (is24HourFormat) {
                StringDecoder.decode("ZXkPWlw=")
            } else {
                StringDecoder.decode("RVkPWlw=")
            }
            it.format12Hour = format
            it.format24Hour = format
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TimeFormat(config.is24HourFormat),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun getLayoutRes(itemCode: String): Int {
        // Any code other than the 42 type, including an unknown one, gets the 22 layout.
        return if (itemCode == WidgetType.Clock_Kulomi_42.code) {
            R.layout.layout_widget_clock_kulomi_42_1
        } else {
            R.layout.layout_widget_clock_kulomi_22_1
        }
    }

    override fun refresh(context: Context) {
        // Clearing first keeps repeated refreshes from adding the same views twice.
        textViews.clear()
        WidgetHelper.collectTextViews(rootView, textViews)

        // Replaying through the update methods writes the same values back into the config and
        // applies them to the current views.
        updateBackgroundColor(config.backgroundColor)
        updateTextColor(config.textColor)
        updateAlpha(config.alpha)
        setTimeFormat(config.is24HourFormat)

        // Only the 42 layout fills textClock3, and the result is not null-checked, so that layout
        // must contain the view.
        if (itemRecord.itemCode == WidgetType.Clock_Kulomi_42.code) {
            val textClock3 = rootView.findViewById<TextView>(R.id.textClock3)
            textClock3.text = WidgetHelper.getWeekdayName()
        }
    }
}
