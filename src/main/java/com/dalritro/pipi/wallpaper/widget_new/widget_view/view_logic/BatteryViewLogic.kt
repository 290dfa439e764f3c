/*
 * Builds and refreshes a preview view for battery widgets, choosing the layout and behaviour by
 * the record's item code. createView must run first, because it inflates and sizes the view and
 * stores the root view and record that every update method reads. The update methods find children
 * by id in that stored root and do nothing while it is null. Each level refresh reads the current
 * value from NewAppWidgetManager.getDeviceStatus. Colour and alpha changes go through helper
 * objects, which are given a lambda that sets each widget type's default look.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.BatteryCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar

import unnamed.BackgroundColorHelper
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper

/**
 * 小组件视图逻辑类
 * 负责处理组件的显示和更新逻辑，包括：
 * 1. 电池电量显示
 * 2. 背景颜色更新
 * 3. 文字颜色更新
 * 4. 进度条显示
 * 5. 图标显示
 *
 * @property widgetData 组件数据记录
 */
class BatteryViewLogic(
    private var widgetData: ItemRecord
) {
    // 根视图
    var rootView: View? = null


    /**
     * Only four codes have an ivBg image that takes a colour, and other codes are left unchanged.
     * The lambda gives the helper a default per type: the pill and tea bear codes get their own
     * mipmap, and the two expression codes get a transparent background.
     */
    fun updateBackgroundColor(colorBean: BackgroundColorChoose) {
        // 更新背景颜色
        if (listOf(
                WidgetType.XPanel_Pill.code,
                WidgetType.XPanel_Expression_12.code,
                WidgetType.XPanel_Expression_21.code,
                WidgetType.XPanel_Mlik_TEA_BEAR_22.code
            ).contains(widgetData.itemCode)
        ) {
            // Returns quietly if createView has not yet stored a root view.
            val view = rootView ?: return
            val context = view.context
            // Uses a nullable lookup, so a layout without ivBg is skipped rather than crashing.
            val circle = view.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg) ?: return
            BackgroundColorHelper.loadAndApplyColor(context, circle, colorBean){
                if (widgetData.itemCode == WidgetType.XPanel_Pill.code){
                    circle.setBackgroundResource(R.mipmap.bg_widget_power_pill_22_3)
                } else if (widgetData.itemCode == WidgetType.XPanel_Mlik_TEA_BEAR_22.code){
                    circle.setBackgroundResource(R.mipmap.bg_widget_milk_tea_bear_22_1)
                } else {
                    circle.setBackgroundResource(android.R.color.transparent)
                }
            }
        }
    }

    /**
     * 更新文字颜色
     * 根据所选颜色设置电量文字和百分号文字的颜色
     *
     * @param colorBean 所选颜色
     */
    fun updateTextColor(colorBean: ColorBean) {
        // Either view is null when there is no root yet or the layout lacks that id, and each
        // found view is coloured on its own.
        val textBattery = rootView?.findViewById<TextView>(com.seltarel.hhxq.R.id.tvBattery)
        val textPre = rootView?.findViewById<TextView>(R.id.tvPre)
        // The config for this code supplies the battery text's default colour, which is used in
        // the lambda below.
        val deviceCustomConfig = BatteryCustomConfig.getByCode(widgetData.itemCode)

        textBattery?.let {
            TextColorApplier.applyTextColor(it, colorBean){
                textBattery?.setTextColor(deviceCustomConfig.textColor.getColor())
            }
        }

        textPre?.let {
            TextColorApplier.applyTextColor(it, colorBean){
                // The tea bear layout gets a different default colour for the percent sign than
                // every other code.
                if (widgetData.itemCode == WidgetType.XPanel_Mlik_TEA_BEAR_22.code){
                    textPre.setTextColor(Color.parseColor(StringDecoder.decode("DgYMDwEMBA==")))
                } else {
                    textPre.setTextColor(Color.parseColor(StringDecoder.decode("DgEFBwEEBA==")))
                }
            }
        }
    }

    /**
     * 更新电池电量显示
     */
    fun updateBatteryLevel() {
        val view = rootView ?: return
        val deviceStatus = NewAppWidgetManager.getDeviceStatus()
        // The level is shown in three ways: percent text plus a status icon, a bare number plus a
        // progress bar, or only an icon level. Codes outside these branches are not touched.
        when (widgetData.itemCode) {
            WidgetType.XPanel_Strange_Face.code,
            WidgetType.XPanel_Panda.code,
            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> {
                // The lookups are used without null checks, so the layouts for these codes must
                // contain tvBattery and ivStatus.
                view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvBattery).text = "${deviceStatus.batteryLevelValue}%"
                // setImageLevel passes the raw value, for example 45, so the status drawable
                // chooses its image from that level.
                view.findViewById<ImageView>(R.id.ivStatus).setImageLevel(deviceStatus.batteryLevelValue)
            }

            WidgetType.XPanel_Pill.code -> {
                view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvBattery).text = "${deviceStatus.batteryLevelValue}"
                view.findViewById<SimpleHorizontalProgressBar>(com.seltarel.hhxq.R.id.pbBattery).apply {
                    // The cutoff is strict: a level of 19 uses progress2, and a level of 20 uses
                    // progress1.
                    setProgressBarDrawable(if (deviceStatus.batteryLevelValue < 20) ContextCompat.getDrawable(view.context, R.drawable.bg_widget_power_pill_progress2) else ContextCompat.getDrawable(view.context, R.drawable.bg_widget_power_pill_progress1))
                    setProgress(deviceStatus.batteryLevelValue)
                }
            }

            WidgetType.XPanel_Expression_21.code,
            WidgetType.XPanel_Expression_12.code -> {
                // The expression layouts show the battery only through the level of the appBar1
                // image.
                view.findViewById<ImageView>(R.id.appBar1).setImageLevel(deviceStatus.batteryLevelValue)
            }
        }
    }

    /**
     * 创建视图
     * 根据组件代码创建对应的视图布局
     * @param context 上下文
     * @param data 组件数据
     * @return 创建好的视图
     */
    fun createView(context: Context, data: ItemRecord): View {
        // 根据不同类型创建对应的视图布局
        val view = when (data.itemCode) {
            // Inflating with a null parent drops the root's XML layout params, which is why params
            // are set explicitly below.
            WidgetType.XPanel_Strange_Face.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_strange_face_power_22_1, null)

            WidgetType.XPanel_Panda.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_panda_power_22_1, null)

            WidgetType.XPanel_Pill.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_power_pill_22, null)

            WidgetType.XPanel_Expression_12.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_expression_battery_12_1, null)

            WidgetType.XPanel_Expression_21.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_expression_battery_21_1, null)

            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> LayoutInflater.from(context)
                .inflate(R.layout.view_widget_mlik_tea_bear_battery_22, null)

            else -> FrameLayout(context)
        }

        // 设置布局参数
        val size = context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_140)
        // The view is made square on both sides from a single dimension resource, and unknown
        // codes get an empty FrameLayout of the same size.
        val layoutParams = ViewGroup.LayoutParams(size, size)
        view.layoutParams = layoutParams

        // 保存视图和数据
        rootView = view
        // This replaces the constructor's record, so later updates follow the code of the view
        // just created.
        widgetData = data

        return view
    }


    /**
     * Only the expression and tea bear codes adjust ivBg, and the width value is passed unchanged
     * to ViewAlphaHelper.
     */
    fun updateBackgroundLevel(width: Int) {
        // 仅表情和奶茶熊类型需要调整背景图
        if (listOf(
                WidgetType.XPanel_Expression_12.code,
                WidgetType.XPanel_Expression_21.code,
                WidgetType.XPanel_Mlik_TEA_BEAR_22.code
            ).contains(widgetData.itemCode)
        ) {
            val view = rootView ?: return
            val circle = view.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg) ?: return
            ViewAlphaHelper.applyAlpha(circle, width)
        }
    }
}
