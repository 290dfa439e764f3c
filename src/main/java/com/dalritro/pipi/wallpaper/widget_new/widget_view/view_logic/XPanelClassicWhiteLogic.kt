/*
 * Drives a home-screen panel widget's views from one device-status snapshot. bindView must run
 * first: it stores the root view, collects the TextViews under it and swaps in the current record;
 * until then rootView is null and the view-reading methods return without effect. refreshAll
 * fetches one status object, passes it to each per-section update, then fills the system and model
 * labels for the 42 and 44 layouts. Colour and alpha changes go through helper objects, and their
 * fallbacks read colours from config, which is derived once from the constructor's record code.
 */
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
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar
import unnamed.BackgroundColorHelper
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper
import unnamed.WallpaperSettings
import unnamed.WidgetHelper

class XPanelClassicWhiteLogic(itemRecord: ItemRecord) {


    var rootView: View? = null
    private var widgetInfo = itemRecord
    /**
     * Filled by bindView and cleared on each rebind, so text colour changes reach only TextViews
     * found under the most recently bound root.
     */
    private val textViews = mutableListOf<TextView>()
    /**
     * Computed from the constructor record only; bindView replaces widgetInfo but does not
     * recompute config, so fallback colours keep following the original item code.
     */
    var config = XPanelConfig.fromCode(widgetInfo.itemCode)


    fun bindView(view: View, widgetInfoInner: ItemRecord) {
        rootView = view
        textViews.clear()
        val jj = mutableListOf<TextView>()
        WidgetHelper.collectTextViews(view, jj)
        textViews.addAll(jj)
        this.widgetInfo = widgetInfoInner
    }


    fun updateBackgroundColor(choose: BackgroundColorChoose) {
        val view = rootView ?: return
        val context = view.context
        // Returns quietly when the layout has no ivBg view, so no helper call is made.
        val ivBg = view.findViewById<ImageView>(R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(
            context, ivBg, choose
        ) {
            // Fallback handed to the helper; Color.parseColor throws IllegalArgumentException if
            // the configured background string is not a colour format it accepts.
            ivBg.setBackgroundColor(Color.parseColor(config.backgroundColor.color))
        }

    }


    fun updateTextColor(bean: ColorBean) {
        textViews.forEach {
            // A title label whose tag is exactly false keeps its current colour; a null tag or any
            // other value lets it be recoloured like the rest.
            if (it.id == WallpaperR.id.tvWifiTitle && it.tag == false) {
                return@forEach
            }
            if (it.id == WallpaperR.id.tvCellularTitle && it.tag == false) {
                return@forEach
            }
            if (it.id == WallpaperR.id.tvBluetoothTitle && it.tag == false) {
                return@forEach
            }

            // The lambda is the fallback that applies config.textColor when the helper does not
            // use the bean.
            TextColorApplier.applyTextColor(it, bean) {
                it.setTextColor(config.textColor.color)
            }
        }
    }

    fun updateWifi(settings: WallpaperSettings) {
        val view = rootView ?: return
        val ivWifi = view.findViewById<ImageView>(WallpaperR.id.ivWifi)
        val tvWifi = view.findViewById<TextView>(WallpaperR.id.tvWifi)
        // Icon and label both follow isAutoPlayValue: true gives the coloured icon and one decoded
        // label, false the gray icon and the other.
        if (settings.isAutoPlayValue) {
            ivWifi.setImageResource(WallpaperR.mipmap.ic_wifi_28d4cf_open)
            tvWifi.text = StringDecoder.decode("Yn8=")
        } else {
            ivWifi.setImageResource(WallpaperR.mipmap.ic_wifi_gray_open)
            tvWifi.text = StringDecoder.decode("Yndz")
        }
    }

    fun updateCellular(settings: WallpaperSettings) {
        val view = rootView ?: return
        val ivCellular = view.findViewById<ImageView>(WallpaperR.id.ivCellular)
        val tvCellular = view.findViewById<TextView>(WallpaperR.id.tvCellular)
        // Same pattern as updateWifi, keyed on isLoop and using the same two decoded labels.
        if (settings.isLoop) {
            ivCellular.setImageResource(WallpaperR.mipmap.ic_cellular_28d4cf_open)
            tvCellular.text = StringDecoder.decode("Yn8=")
        } else {
            ivCellular.setImageResource(WallpaperR.mipmap.ic_cellular_gray_open)
            tvCellular.text = StringDecoder.decode("Yndz")
        }
    }

    fun updateStorageInfo(settings: WallpaperSettings) {
        val view = rootView ?: return
        val pbBattery = view.findViewById<SimpleHorizontalProgressBar>(R.id.pbBattery)
        // One value feeds both the bar and the label, which prints it with a trailing percent
        // sign, e.g. 40 shows as the decoded prefix then 40%.
        pbBattery.progress = settings.usedRowCountValue
        val tvBattery = view.findViewById<TextView>(R.id.tvBattery)
        tvBattery.text = StringDecoder.decode("yqWA3ra7242r") + settings.usedRowCountValue + "%"

        val storage = view.findViewById<CircularProgressBar>(WallpaperR.id.pbStorage)
        // Displays the used share: 30 available of 120 total gives 100 - 30 * 100 / 120 = 75.
        storage.progress =
            (100f - settings.internalStorageValue.availableSize() * 100f / settings.internalStorageValue.totalSize())
        val tvLastStorage = view.findViewById<TextView>(WallpaperR.id.tvLastStorage)
        tvLastStorage.text =
            StringDecoder.decode("yLic2I2u") + WidgetHelper.formatFileSize(settings.internalStorageValue.availableSize())

        // Only the 44 layout has the memory ring and labels; other codes skip these lookups.
        if (widgetInfo.itemCode == WidgetType.XPanel_Classic_44.code) {
            val memory = view.findViewById<CircularProgressBar>(WallpaperR.id.pbMemory)
            memory.progress =
                (100f - settings.externalStorageValue.availableSize() * 100f / settings.externalStorageValue.totalSize())
            val tvLastMemory = view.findViewById<TextView>(WallpaperR.id.tvLastMemory)
            val tvTotalMemory = view.findViewById<TextView>(WallpaperR.id.tvTotalMemory)
            // Both memory labels share the same decoded prefix; only the size passed to
            // formatFileSize differs.
            tvLastMemory.text =
                StringDecoder.decode("yLic04yt242r") + WidgetHelper.formatFileSize(settings.externalStorageValue.availableSize())
            tvTotalMemory.text =
                StringDecoder.decode("yLic04yt242r") + WidgetHelper.formatFileSize(settings.externalStorageValue.totalSize())
        }

    }


    fun updateBrightness(settings: WallpaperSettings) {
        // The 22 layout returns before rootView is read, so no brightness view is looked up for
        // it.
        if (widgetInfo.itemCode == WidgetType.XPanel_Classic_22.code) {
            return
        }
        val view = rootView ?: return
        val ivBrightness = view.findViewById<ImageView>(WallpaperR.id.ivBrightness)
        when {
            // Any positive columnCount lights the icon; zero or negative shows gray, and the label
            // prints the raw number followed by a percent sign.
            settings.columnCount > 0 -> {
                ivBrightness.setImageResource(WallpaperR.mipmap.ic_brightness_28d4cf_open)
            }
            else -> {
                ivBrightness.setImageResource(WallpaperR.mipmap.ic_brightness_gray)
            }
        }
        val tvBrightness = view.findViewById<TextView>(WallpaperR.id.tvBrightness)
        // The ?. skips the label when the layout lacks tvBrightness, unlike the icon lookup above.
        tvBrightness?.text = "${settings.columnCount}%"
    }


    fun updateBluetooth(settings: WallpaperSettings) {
        if (widgetInfo.itemCode == WidgetType.XPanel_Classic_22.code) {
            return
        }
        val view = rootView ?: return
        val ivBluetooth = view.findViewById<ImageView>(WallpaperR.id.ivBluetooth)
        if (settings.isMutedValue) {
            ivBluetooth.setImageResource(WallpaperR.mipmap.ic_blueteeth_28d4cf_open)
        } else {
            ivBluetooth.setImageResource(WallpaperR.mipmap.ic_blueteeth_gray)
        }
        val tvBluetooth = view.findViewById<TextView>(WallpaperR.id.tvBluetooth)
        // The label text comes from isMutedValue, the same flag as the icon above.
        tvBluetooth?.text =
            if (settings.isMutedValue) StringDecoder.decode("Yn8=") else StringDecoder.decode("Yndz")
    }


    fun refreshAll() {
        // One snapshot is shared across every section so they show the same moment.
        val status = NewAppWidgetManager.getDeviceStatus()
        updateWifi(status)
        updateCellular(status)
        updateStorageInfo(status)
        updateBrightness(status)
        updateBluetooth(status)
        val code = widgetInfo.itemCode
        // The section updates above run even with no bound view, each returning early on its own;
        // this check guards only the label block below.
        val view = rootView ?: return
        if (code == WidgetType.XPanel_Classic_42.code ||
            code == WidgetType.XPanel_Classic_44.code
        ) {
            val tvSystemType = view.findViewById<TextView>(WallpaperR.id.tvSystemType)
            tvSystemType.text = WidgetHelper.getRomVersion()
            val tvDeviceType = view.findViewById<TextView>(WallpaperR.id.tvDeviceType)
            // The ROM version and device model are written on every refresh, not cached.
            tvDeviceType.text = DeviceUtils.getModel()
        }
    }

    fun setBackgroundAlpha(alpha: Int) {
        val view = rootView ?: return
        // A missing ivBg is skipped through ?.let, and the alpha passes to ViewAlphaHelper
        // unchanged.
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        ivBg?.let {
            ViewAlphaHelper.applyAlpha(it, alpha)
        }


    }


    /**
     * A disabled bean resolves to Color.BLACK whatever colour it stores; otherwise its stored int
     * is returned as is.
     */
    fun resolveColor(colorBean: ColorBean): Int {
        return if (colorBean.disable) {
            Color.BLACK
        } else colorBean.color
    }
}
