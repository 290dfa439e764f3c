package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.ItemRecord
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper

/**
 * 胖鲨鱼面板小组件的视图逻辑：文字颜色、背景、透明度，以及移动网络与 WiFi 的开关状态
 */
class XPanelFatSharkLogic {

    private var rootView: View? = null
    /**
     * applyTextColor only reaches the TextViews collected by the last initView. Before any
     * initView call it changes nothing.
     */
    private val textViews = mutableListOf<TextView>()

    /** 记下预览视图并收集其中的文字 */
    fun initView(root: View) {
        rootView = root
        // The list is cleared so that a second initView on a new root drops the TextViews of the
        // old one.
        textViews.clear()
        WidgetHelper.collectTextViews(root, textViews)
    }

    fun bindView(root: View) = initView(root)

    /** 按设备状态显示移动网络与 WiFi 图标的开关 */
    fun bindRecord(root: View, record: ItemRecord) {
        val status = NewAppWidgetManager.getDeviceStatus()
        // The cellular icon follows status.loop and the WiFi icon follows status.autoPlay;
        // isSelected picks the icon's selected state.
        root.findViewById<ImageView>(R.id.ivCellular)?.isSelected = status.loop
        root.findViewById<ImageView>(R.id.ivWifi)?.isSelected = status.autoPlay
    }

    fun setupLayout(root: View, record: ItemRecord) = bindRecord(root, record)

    /** 文字颜色；不设颜色时用该小组件默认配置的颜色 */
    fun applyTextColor(bean: ColorBean, record: ItemRecord) {
        // The default config is rebuilt from itemCode on each call, so the colour comes from the
        // widget's own type.
        val color = if (bean.disable) XPanelConfig.createDefault(record.itemCode).textColor.color else bean.color
        textViews.forEach { it.setTextColor(color) }
    }

    /** 背景；所选背景用不上时用该小组件默认配置的背景 */
    fun applyBackgroundColor(root: View, choose: BackgroundColorChoose, record: ItemRecord) {
        val bg = root.findViewById<ImageView>(R.id.bg) ?: return
        BackgroundColorHelper.applyBackground(root.context, bg, choose) {
            // The fallback also takes the default background from the record's itemCode, not from
            // the current choice.
            bg.setImageResource(XPanelConfig.createDefault(record.itemCode).backgroundColor.resId)
        }
    }

    fun applyBackground(root: View, choose: BackgroundColorChoose, record: ItemRecord) =
        applyBackgroundColor(root, choose, record)

    /** 背景透明度，0~100 */
    fun applyAlpha(root: View, alpha: Int) {
        val bg = root.findViewById<ImageView>(R.id.bg) ?: return
        ViewAlphaHelper.applyAlpha(bg, alpha)
    }
}
