package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.DeviceUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.R as WallpaperR
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WallpaperSettings
import unnamed.WidgetData
import unnamed.WidgetHelper

/**
 * xpanel_cool 的动态小组件视图逻辑处理
 */
class XPanelCoolViewLogic(
    /** 当前小组件的数据 */
    private var host: WidgetData,
) {

    var rootView: View? = null

    private val textViews = mutableListOf<TextView>()

    fun bind(rootView: View, data: WidgetData) {
        this.rootView = rootView
        textViews.clear()
        val labels = mutableListOf<TextView>()
        WidgetHelper.collectTextViews(rootView, labels)
        textViews.addAll(labels)
        host = data
    }

     private val activeColor =Color.parseColor(StringDecoder.decode(""))
     private val inactiveColor =Color.parseColor(StringDecoder.decode(""))
    /**
     * 刷新状态信息
     */
    fun refresh() {
        val status = NewAppWidgetManager.getDeviceStatus()
        //电池
        updateBatteryAndStorage(status)
        //移动网络，就是流量数据
        updateCellular(status)
        //WiFi
        updateWifi(status)
        //蓝牙
        updateBluetooth(status)
        //亮度
        updateBrightness(status)

        val root = rootView ?: return

        if(host.itemCode==WidgetType.XPanel_Cool_42.code || host.itemCode== WidgetType.XPanel_Cool_44.code){
            root.findViewById<TextView>(WallpaperR.id.tvSystemType).text= WidgetHelper.getRomVersion()
            root.findViewById<TextView>(WallpaperR.id.tvDeviceType).text= DeviceUtils.getModel()
        }

    }

    fun updateBatteryAndStorage(status: WallpaperSettings) {
        val root = rootView ?: return

        // 电量
        val battery=root.findViewById<ImageView>(R.id.pbBattery)

        battery.setImageLevel(status.usedRowCountValue)
        root.findViewById<TextView>(R.id.tvBattery)
            .text = "${ status.usedRowCountValue}%"

        // 剩余存储
        root.findViewById<CircularProgressBar>(WallpaperR.id.pbStorage)
            .setProgress(100f - status.internalStorageValue.availableSize() * 100f / status.internalStorageValue.totalSize())
        root.findViewById<TextView>(WallpaperR.id.tvLastStorage)
            .text = formatSize(status.internalStorageValue.availableSize())
    }

    private fun formatSize(bytes: Long): String {
        val kb = 1024
        val mb = kb * 1024
        val gb = mb * 1024
        val tb = gb * 1024L
        return when {
            bytes >= tb -> String.format(StringDecoder.decode(""), bytes / tb, StringDecoder.decode(""))
            bytes >= gb -> String.format(StringDecoder.decode(""), bytes / gb, StringDecoder.decode(""))
            bytes >= mb -> String.format(StringDecoder.decode(""), bytes / mb, StringDecoder.decode(""))
            bytes >= kb -> String.format(StringDecoder.decode(""), bytes / kb, StringDecoder.decode(""))
            else -> String.format(StringDecoder.decode(""), bytes ,StringDecoder.decode(""))
        }
    }

    fun updateCellular(status: WallpaperSettings) {
        val root = rootView ?: return
        val iv = root.findViewById<ImageView>(WallpaperR.id.ivCellular)
        val tvTitle = root.findViewById<TextView>(WallpaperR.id.tvCellularTitle)

        iv.isSelected=status.isLoop
        tvTitle.setTextColor(if (status.isLoop) activeColor else inactiveColor)
        tvTitle.setTag(status.isLoop)

        val cellularDesc=root.findViewById<TextView>(WallpaperR.id.tvCellular)
        cellularDesc?.setTextColor(
            if (status.isLoop) activeColor else inactiveColor
        )

        cellularDesc?.text = if (status.isLoop) StringDecoder.decode("") else StringDecoder.decode("")
    }

    fun updateWifi(status: WallpaperSettings) {
        val root = rootView ?: return
        val iv = root.findViewById<ImageView>(WallpaperR.id.ivWifi)
        val tvTitle = root.findViewById<TextView>(WallpaperR.id.tvWifiTitle)

        iv.isSelected=status.isAutoPlayValue
        tvTitle.setTextColor(if (status.isAutoPlayValue) activeColor else inactiveColor)
        tvTitle.setTag(status.isAutoPlayValue)

        val wifiDesc=root.findViewById<TextView>(WallpaperR.id.tvWifi)
        wifiDesc?.setTextColor(
            if (status.isAutoPlayValue) activeColor else inactiveColor
        )

        wifiDesc?.text = if (status.isAutoPlayValue) StringDecoder.decode("") else StringDecoder.decode("")
    }

    fun updateBluetooth(status: WallpaperSettings) {
        if(host.itemCode == WidgetType.XPanel_Cool_22.code)return
        val root = rootView ?: return
        val iv = root.findViewById<ImageView>(WallpaperR.id.ivBluetooth)
        val tvTitle = root.findViewById<TextView>(WallpaperR.id.tvBluetoothTitle)

        iv.isSelected=status.isMutedValue
        tvTitle.setTextColor(if (status.isMutedValue) activeColor else inactiveColor)
        tvTitle.setTag(status.isMutedValue)

        val cellularDesc=root.findViewById<TextView>(WallpaperR.id.tvBluetooth)
        cellularDesc?.setTextColor(
            if (status.isMutedValue) activeColor else inactiveColor
        )
        cellularDesc?.text = if (status.isMutedValue) StringDecoder.decode("") else StringDecoder.decode("")
    }

    fun updateBrightness(status: WallpaperSettings) {
        if(host.itemCode == WidgetType.XPanel_Cool_22.code)return
        val root = rootView ?: return
        root.findViewById<TextView>(WallpaperR.id.tvBrightness)
            .text = "${status.columnCountValue}%"
    }

    fun resolveTextColor(color: ColorBean): Int {
        return if (color.disable) activeColor else color.color
    }

    fun updateTextColor(color: ColorBean) {
        textViews.forEach {
            // 状态标题在关闭状态下及剩余电量保持原有颜色
            if (arrayOf(WallpaperR.id.tvWifiTitle, WallpaperR.id.tvRemainingBattery, WallpaperR.id.tvCellularTitle, WallpaperR.id.tvBluetoothTitle).contains(it.id)
                && (it.id == WallpaperR.id.tvRemainingBattery || it.tag == false)) return@forEach
            TextColorApplier.applyTextColor(it,color) {
                it.setTextColor(activeColor)
            }
        }


    }


    fun updateBackgroundColor(color: BackgroundColorChoose) {
        val root = rootView ?: return
        val context = root.context
        val imageView = root.findViewById<ImageView>(R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackground(context, imageView, color) {
            imageView.setBackgroundResource(WallpaperR.mipmap.bg_widget_xpanel_cool_22_2)
        }
    }


    fun setBackgroundAlpha(alphaPercent: Int) {
        val root = rootView ?: return
        val imageView = root.findViewById<ImageView>(R.id.ivBg) ?: return
        ViewAlphaHelper.applyAlpha(imageView, alphaPercent)
    }


}
