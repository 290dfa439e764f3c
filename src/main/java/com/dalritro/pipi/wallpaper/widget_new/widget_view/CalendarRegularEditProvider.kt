/*
 * Drives an editable preview of a regular calendar widget. It keeps one CalendarCustomConfig,
 * loaded once from the item record or built from the defaults for the item code, and each
 * background color, text color or alpha edit changes both that config and the inflated views.
 * render collects the TextViews under rootView, replays the stored background, text color and
 * alpha through the same setters used for edits, and then fills the weekday and lunar-date texts.
 * serialize writes the same config object that the edits change, so the saved JSON holds every
 * change made since loading.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CalendarCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ItemRecord
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper

class CalendarRegularEditProvider(appWidgetPo: ItemRecord) : BaseEditProvider(appWidgetPo) {

    /**
     * Parsed the first time it is used; if the record holds no config that can be parsed, the
     * defaults for this item code are used instead.
     */
    private val configLazy = lazy {
        itemRecord.parseConfig(CalendarCustomConfig::class.java)
            ?: CalendarCustomConfig.fromJson(appWidgetPo.itemCode)
    }
    private val config by configLazy

    // Default config for this widget type, read by the color callbacks
    private val defaultConfig = CalendarCustomConfig.fromJson(appWidgetPo.itemCode)
    /**
     * Filled by render, and updateTextColor recolors only these views, so a call made before
     * render changes the config but no view.
     */
    private val textViews = ArrayList<TextView>()


    override fun serialize(): String {
        return GsonUtils.toJson(config)
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        // The config is set before the view lookup, so the choice is still kept and serialized
        // when the layout has no ivBg image.
        config.backgroundColor = choose
        val context = rootView.context
        val imgBgView = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg) ?: return
        // The trailing lambda sets the default config's background resource on the image.
        BackgroundColorHelper.applyBackgroundColor(
            context,
            imgBgView,
            choose
        ) { imgBgView.setImageResource(defaultConfig.backgroundColor.resId) }
    }

    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        for (textView in textViews) {
            TextColorApplier.applyTextColor(
                textView, bean, { textView.setTextColor(defaultConfig.textColor.color) })
        }
    }

    override fun setAlpha(alpha: Int) {
        super.setAlpha(alpha)
        config.alpha = alpha
        // Alpha is applied only to the background image, not to the texts.
        rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)?.let {
            ViewAlphaHelper.applyAlpha(it, alpha)
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun render(context: Context) {

        // Cleared first so that a repeated render does not keep views from an earlier inflation
        // alongside the new ones.
        textViews.clear()
        WidgetHelper.collectTextViews(rootView, textViews)

        // Each setter writes the config's current value back into the config, so replaying them
        // changes only the views.
        updateBackgroundColor(config.backgroundColor)
        updateTextColor(config.textColor)
        setAlpha(config.alpha)

        // Text content
        rootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.textClock2).text = WidgetHelper.getWeekdayName()
        rootView.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.textClock4).text = MyAppWidgetHelper.getLunarDateText()
    }

    override fun getLayoutRes(gender: String): Int {
        // Any unknown item code falls back to the same cute-clouds layout as Calendar_Regular_2,
        // and the gender argument is not used.
        return when (itemRecord.itemCode) {
            WidgetType.Calendar_Regular_1.code -> com.dalritro.pipi.wallpaper.R.layout.layout_widget_non_mainstream_red_22
            WidgetType.Calendar_Regular_2.code -> com.dalritro.pipi.wallpaper.R.layout.layout_widget_cute_clouds_22
            else                               -> com.dalritro.pipi.wallpaper.R.layout.layout_widget_cute_clouds_22
        }
    }
}
