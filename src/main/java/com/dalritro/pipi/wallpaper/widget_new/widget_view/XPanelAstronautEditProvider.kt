/*
 * Drives the edit preview of the XPanel astronaut widget. It holds an XPanelConfig, applies text
 * color to every TextView found under rootView, and applies background color and alpha to the
 * imgBg image. It also fills the status rows from one NewAppWidgetManager.getDeviceStatus()
 * snapshot. config starts as the defaults for the item code and is replaced in bindView when the
 * record holds a saved config; toJson serializes the current config.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WallpaperSettings
import unnamed.WidgetHelper

/**
 * XPanel 宇航员编辑 provider
 */
class XPanelAstronautEditProvider(itemRecord: ItemRecord) :
    BaseEditProvider(itemRecord) {

    /**
     * Filled by bindView; setTextColor recolors only the views collected here, so a call before
     * binding changes config but no view.
     */
    private val textViews: MutableList<TextView> = mutableListOf<TextView>()
    /**
     * Defaults, used only as the fallback colors handed to the text and background helpers.
     */
    private val initialConfig: XPanelConfig =
        XPanelConfig.createForCode(itemRecord.itemCode)
    private var config: XPanelConfig =
        XPanelConfig.createForCode(itemRecord.itemCode)

    override fun toJson(): String {
        return GsonUtils.toJson(config)
    }

    /** 设置文字颜色 */
    override fun setTextColor(bean: ColorBean) {
        config.textColor = bean
        for (textView in textViews) {
            // The lambda resets this view to the default text color from initialConfig.
            TextColorApplier.applyTextColor(textView, bean) {
                textView.setTextColor(initialConfig.textColor.color)
            }
        }
    }

    /** 设置背景颜色 */
    override fun setBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        val bg = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.imgBg)
        BackgroundColorHelper.applyBackgroundColor(rootView.context, bg, choose) {
            bg.setBackgroundColor(Color.parseColor(initialConfig.backgroundColor.color))
        }
    }

    /** 设置透明度 */
    override fun setAlpha(i: Int) {
        super.setAlpha(i)
        config.alpha = i
        val bg = rootView.findViewById<ImageView>(com.seltarel.hhxq.R.id.imgBg)
        // Alpha is applied only when the layout has an imgBg view.
        if (bg != null) {
            ViewAlphaHelper.applyAlpha(bg, i)
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TextColor(config.textColor),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    /**
     * Order matters: text views are collected and the saved config loaded before the colors are
     * applied, so the colors reach the collected views and come from the record rather than the
     * defaults.
     */
    override fun bindView(context: Context) {
        // 收集文字
        WidgetHelper.collectTextViews(rootView, textViews)
        itemRecord.parseConfig(XPanelConfig::class.java)?.let {
            this.config = it
        }
        setTextColor(config.textColor)
        setBackgroundColor(config.backgroundColor)
        // One status snapshot feeds all five updaters.
        NewAppWidgetManager.getDeviceStatus().let { status ->
            updateWifi(status)
            updateCellular(status)
            updateBattery(status)
            updateBluetooth(status)
            updateStorage(status)
        }
    }

    /**
     * Any code other than the 42 and 44 ones falls back to the 22 preview layout.
     */
    override fun getLayoutRes(code: String): Int {
        return when (code) {
            WidgetType.XPanel_Astronaut_42.code -> {
                R.layout.view_xpanel_astronaut_42_1_layer_preview
            }

            WidgetType.XPanel_Astronaut_44.code -> {
                R.layout.view_xpanel_astronaut_44_1_layer_preview
            }

            else -> R.layout.view_xpanel_astronaut_22_1_layer_preview
        }
    }

    // 递归收集 TextView 到 textViews，返回非 ViewGroup 子 View 的数量
    private fun collectTextViews(view: View?): Int {
        if (view == null) {
            return 0
        }
        if (view !is ViewGroup) {
            if (view is TextView) {
                textViews.add(view)
            }
            return 1
        }
        var count = 0
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is ViewGroup) {
                count += collectTextViews(view.getChildAt(i))
            } else {
                if (child is TextView) {
                    textViews.add(child)
                }
                count++
            }
        }
        return count
    }

    /**
     * Each toggle row picks one of two icons and one of two encoded labels from a single status
     * flag; safe calls skip views the layout lacks.
     */
    private fun updateWifi(status: WallpaperSettings) {
        val tvWifiImg = rootView.findViewById<ImageView>(R.id.ivWifi)
        val tvWifi = rootView.findViewById<TextView>(R.id.tvWifi)
        // The Wi-Fi row is chosen by status.isAutoPlayValue.
        if (status.isAutoPlayValue) {
            tvWifiImg?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_3)
            tvWifi?.text = StringDecoder.decode("Yn8=")
        } else {
            tvWifiImg?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_7)
            tvWifi?.text = StringDecoder.decode("Yndz")
        }
    }

    private fun updateCellular(status: WallpaperSettings) {
        val tvCellularImg = rootView.findViewById<ImageView>(R.id.ivCellular)
        val tvCellular = rootView.findViewById<TextView>(R.id.tvCellular)
        // The cellular row is chosen by status.isLoop.
        if (status.isLoop) {
            tvCellularImg?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_1)
            tvCellular?.text = StringDecoder.decode("Yn8=")
        } else {
            tvCellularImg?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_5)
            tvCellular?.text = StringDecoder.decode("Yndz")
        }
    }

    private fun updateBattery(status: WallpaperSettings) {
        // The value goes unchanged to the bar and the label; for example, 57 sets progress 57 and
        // text 57%.
        val power = status.usedRowCountValue
        val batteryView = rootView.findViewById<ProgressBar>(com.seltarel.hhxq.R.id.pbBattery)
        batteryView?.progress = power
        val tvBattery = rootView.findViewById<TextView>(com.seltarel.hhxq.R.id.tvBattery)
        tvBattery?.text = "${power}%"
    }

    private fun updateBluetooth(status: WallpaperSettings) {
        val bluetoothImg = rootView.findViewById<ImageView>(R.id.ivBluetooth)
        val tvBluetooth = rootView.findViewById<TextView>(R.id.tvBluetooth)
        // The Bluetooth row is chosen by status.isMutedValue.
        if (status.isMutedValue) {
            bluetoothImg?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_2)
            tvBluetooth?.text = StringDecoder.decode("Yn8=")
        } else {
            bluetoothImg?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_6)
            tvBluetooth?.text = StringDecoder.decode("Yndz")
        }
    }

    private fun updateStorage(status: WallpaperSettings) {
        val tvLastStorage = rootView.findViewById<TextView>(R.id.tvLastStorage)
        // Each storage label is an encoded prefix followed by the formatted byte count.
        tvLastStorage?.text = StringDecoder.decode("yLic04yt242r") + WidgetHelper.formatFileSize(status.internalStorageValue.used)

        val tvTotalStorage = rootView.findViewById<TextView>(R.id.tvTotalStorage)

        tvTotalStorage?.text = StringDecoder.decode("y7GO3ra7242r") + WidgetHelper.formatFileSize(status.internalStorageValue.total)

        val pbStorage = rootView.findViewById<CircularProgressBar>(R.id.pbStorage)
        // Share used as a float percentage; for example, used 32 and total 128 give 25f.
        pbStorage?.progress =
            (status.internalStorageValue.used) * 100f / status.internalStorageValue.total

    }


    /**
     * Accepts every code, leaving the layout choice to getLayoutRes.
     */
    override fun isSupported(code: String): Boolean {
        return true
    }
}
