/*
 * Edit-mode provider for the 2x2 and 4x2 vitality clock widget: it keeps one config object, edits
 * it through the setters and applies each change to the inflated rootView. Each setter writes the
 * new value into config first and then updates the matching views, so getConfigJson returns the
 * edited state. bindView replays the stored config through those setters, and it needs rootView to
 * be inflated already.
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
import java.util.Calendar
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper

/**
 * 活力时钟（2x2、4x2）编辑态实现
 */
class ClockVitalityEditProvider(
    appWidgetPo: ItemRecord,
) : BaseEditProvider(appWidgetPo) {


    /**
     * Parsed from the item record; if parsing returns null, defaults are built from the item code.
     * Every setter changes this same instance.
     */
    private val config by lazy {
        itemRecord.parseConfig(ClockCustomConfig::class.java)
            ?: ClockCustomConfig.fromItemCode(appWidgetPo.itemCode)
    }

    /** 按组件类型生成的默认配置，颜色回调中使用 */
    private val defaultConfig = ClockCustomConfig.fromItemCode(appWidgetPo.itemCode)
    /**
     * Filled only by bindView, so a text color set before binding is stored in config but reaches
     * no view.
     */
    private val textViews: MutableList<TextView> = ArrayList()

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    /**
     * 设置字体颜色
     */
    override fun setTextColor(color: ColorBean) {
        config.textColor = color
        for (textView in textViews) {
            // The lambda restores the default text color for this widget type; TextColorApplier
            // decides when it runs.
            TextColorApplier.applyTextColor(textView, color) {
                textView.setTextColor(defaultConfig.textColor.color)
            }
        }
    }

    /**
     * 设置透明度
     */
    override fun setAlpha(progress: Int) {
        super.setAlpha(progress)
        config.alpha = progress
        // A layout without ivBg skips the image alpha, but config still keeps the progress.
        rootView.findViewById<ImageView?>(com.seltarel.hhxq.R.id.ivBg)?.let {
            ViewAlphaHelper.applyAlpha(it, progress)
        }
    }

    /**
     * 获取编辑项
     */
    override fun getEditConfigs(): List<EditConfig> =
        listOf(
            EditConfig.TimeFormat(config.is24HourFormat),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )

    /**
     * 绑定View
     */
    override fun bindView(context: Context) {
        // Cleared before collecting so that binding again does not add the same views twice.
        textViews.clear()
        WidgetHelper.collectTextViews(rootView, textViews)
        // Each setter also writes its value back into config, which leaves the value as it was.
        setBackgroundColor(config.backgroundColor)
        setTextColor(config.textColor)
        setAlpha(config.alpha)
        setTimeFormat(config.is24HourFormat)
        // Field 7 is Calendar.DAY_OF_WEEK (1 for Sunday to 7 for Saturday), and it is appended to
        // the decoded resource-name prefix.
        val weekDay = Calendar.getInstance().get(7)
        val weekDayResId = context.resources.getIdentifier(
            StringDecoder.decode("RFxSaEZdUFZUQ25bWEFWXV1ASG5UXUJSXmhGUVFaVVZIcg==") + weekDay,
            StringDecoder.decode("QFhFWlBE"),
            context.packageName
        )
        // getIdentifier returns 0 when no resource matches, and then the layout's own image stays.
        if (weekDayResId != 0) {
            rootView.findViewById<ImageView>(R.id.ivWeekDay)
                .setImageResource(weekDayResId)
                }
    }

    /**
     * 设置时间格式
     */
    override fun setTimeFormat(is24Hour: Boolean) {
        super.setTimeFormat(is24Hour)
        config.is24HourFormat = is24Hour
        val textClock = rootView.findViewById<TextClock?>(R.id.textClock2)
        if (textClock != null) {
            val format =

                            if (itemRecord.itemCode == WidgetType.Clock_Vitality_22.code) {
                                StringDecoder.decode(if (is24Hour) "ZXk=" else "RVk=")
                            } else {
                                StringDecoder.decode(if (is24Hour) "ZXkPWlw=" else "RVkPWlw=")
                            }

            // Both fields get the same string, so the chosen format shows whatever the system
            // 24-hour setting is.
            textClock.format12Hour = format
            textClock.format24Hour = format
        }
    }

    /**
     * 设置背景颜色
     */
    override fun setBackgroundColor(color: BackgroundColorChoose) {
        config.backgroundColor = color
        val view = rootView
        val context = view.context
        // Without ivBg it returns early, after config has already been updated.
        val ivBg = view.findViewById<ImageView?>(com.seltarel.hhxq.R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(context, ivBg, color) {
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }

    /**
     * 获取布局id
     */
    override fun getLayoutId(code: String): Int {
        // Only the 4x2 code maps to the 42 layout, and any other code falls back to the 2x2
        // layout.
        return if (code == WidgetType.Clock_Vitality_42.code) {
            R.layout.layout_widget_clock_vitality_42_1
        } else {
            R.layout.layout_widget_clock_vitality_22_1
        }
    }

}
