/*
 * Fills and recolours the views of two XPanel widget layouts, chosen by WidgetData.itemCode: the
 * Color_42 grid with text labels, and the dial variant with sector progress bars. updateAll reads
 * device status from NewAppWidgetManager once and passes it to the per-field update methods. Each
 * of those methods checks the item code again and does nothing for other layouts, so any one can
 * also be called on its own. collectTextViews must run on the same root before updateTextColor,
 * because colour changes only reach text views stored in the shared textViews list. Background
 * colour, alpha and image all target the ivBg image view.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelAppleWatchConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleSectorProgressBar
import com.dalritro.pipi.wallpaper.widget_new.utils.AppWatchEnum

import kotlin.math.ceil

import unnamed.StringDecoder
import unnamed.StepCounter
import unnamed.WidgetData
import unnamed.WidgetHelper
import unnamed.WallpaperSettings
import unnamed.ViewAlphaHelper
import unnamed.BackgroundColorHelper
import unnamed.TextColorApplier

class XPanelIOSStyleLogic {
    /**
     * Text views found under the last root given to collectTextViews; updateTextColor walks this
     * list rather than searching the layout again.
     */
    private val textViews: MutableList<TextView> = ArrayList()

    /**
     * Gathers into a temporary list and then replaces the contents, so calling it again for a new
     * root leaves no stale or duplicate views.
     */
    fun collectTextViews(root: View) {
        textViews.clear()
        val list = ArrayList<TextView>()
        WidgetHelper.collectTextViews(root, list)
        textViews.addAll(list)
    }

    /**
     * Only Color_42 has this label; it shows status.columnCount followed by a percent sign, so 70
     * appears as 70%.
     */
    fun updateBrightnessText(root: View, widgetData: WidgetData, status: WallpaperSettings) {
        if (widgetData.itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            val  tvBrightness = root.findViewById<TextView>(R.id.tvBrightness)
            tvBrightness.setText("${status.columnCount}%")
        }
    }

    /**
     * Dial only: the battery bar and its label both take usedRowCountValue directly, while storage
     * is derived from used and total.
     */
    fun updateDialProgress(root: View, widgetData: WidgetData, status: WallpaperSettings) {
        if (widgetData.itemCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            val pbBattery = root.findViewById<SimpleSectorProgressBar>(com.seltarel.hhxq.R.id.pbBattery)
            val tvBattery = root.findViewById<TextView>(com.seltarel.hhxq.R.id.tvBattery)
            val pbStorage = root.findViewById<SimpleSectorProgressBar>(R.id.pbStorage)
            val tvStorage = root.findViewById<TextView>(R.id.tvStorage)
            pbBattery.setProgress(status.usedRowCountValue)
            tvBattery.setText(status.usedRowCountValue.toString() + "%")
            // Used storage as a whole-number percentage of the total
            val pro = status.internalStorageValue.used * 100 / status.internalStorageValue.total
            // The same value feeds bar and label, e.g. used 30 and total 120 give 25, shown as
            // 25%; toInt drops any fraction in the text.
            pbStorage.setProgress(pro.toFloat())
            tvStorage.setText(pro.toInt().toString() + "%")
        }
    }

    /**
     * Dial only, and only when the config is an XPanelAppleWatchConfig. itemType -1 shows the
     * default enum image, 0 loads the avatar from a file path, and any other value looks the image
     * up by resource name.
     */
    fun updateDialAvatar(root: View, xPanelConfig: XPanelConfig, widgetData: WidgetData) {
        if (widgetData.itemCode != WidgetType.XPanel_Dial_AppleWatch.code) {
            return
        }
        if (xPanelConfig !is XPanelAppleWatchConfig) {
            return
        }
        val customAvatarBean = xPanelConfig.avatar.customAvatarBean
        val ivDial = root.findViewById<ImageView>(R.id.ivDial)
        // Clearing first stops an earlier avatar from staying visible when the new one comes from
        // a different source or cannot be found.
        ivDial.setBackground(null)
        ivDial.setImageDrawable(null)
        when (customAvatarBean.itemType) {
            -1 -> {
                ivDial.setImageResource(AppWatchEnum.Default.getResId())
            }
            0 -> {
                val filePath = customAvatarBean.filePath
                WidgetHelper.setImageFromPath(filePath, ivDial)
            }
            else -> {
                // If no enum entry has a resource name equal to resName, the method returns and
                // the dial stays blank after the clearing above.
                val e = AppWatchEnum.values().find { it.getResName() == customAvatarBean.resName }
                if (e == null) {
                    return
                }
                ivDial.setImageResource(e.getResId())
            }
        }
    }

    /**
     * Applies the chosen ColorBean to labels, icons and bars for the two layouts; other item codes
     * are left untouched.
     */
    fun updateTextColor(root: View, colorBean: ColorBean, widgetData: WidgetData) {
        if (widgetData.itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            val defaultWhiteText = listOf<Int>(
                R.id.tvCellular,
                R.id.tvWifi,
                R.id.tvBluetooth,
                R.id.tvBrightness,
                R.id.tvStep,
            )
            val defaultBlackText = listOf<Int>(
                com.seltarel.hhxq.R.id.tvMonday,
                R.id.tvWeekDay1,
                com.seltarel.hhxq.R.id.tvTuesday,
                R.id.tvWeekDay2,
                com.seltarel.hhxq.R.id.tvWednesday,
                R.id.tvWeekDay3,
                com.seltarel.hhxq.R.id.tvThursday,
                R.id.tvWeekDay4,
                com.seltarel.hhxq.R.id.tvFirday,
                R.id.tvWeekDay5,
                com.seltarel.hhxq.R.id.tvSaturday,
                R.id.tvWeekDay6,
                com.seltarel.hhxq.R.id.tvSunday,
                R.id.tvWeekDay7,
            )
            val strings3 = listOf<Int>(
                R.id.ivCellular,
                R.id.ivWifi,
                R.id.ivBluetooth,
                R.id.ivBrightness,
                R.id.ivStep,
            )
            // Gives the colour for any collected label that is in neither fixed list.
            val defaultConfig = XPanelConfig.fromCode(widgetData.itemCode)
            // Only views gathered by collectTextViews are visited, so without that call no label
            // changes here.
            textViews.forEach {

                TextColorApplier.applyTextColor( it,colorBean,  {
                    // Listed labels keep a fixed white or black colour; the rest follow the config
                    val textColor = if (defaultWhiteText.contains(it.getId())) {
                        Color.WHITE
                    } else if (defaultBlackText.contains(it.getId())) {
                        Color.BLACK
                    } else {
                        defaultConfig.textColor.color
                    }
                    it.setTextColor(textColor)
                })

            }
            // Icons take the chosen colour as a tint; when colorBean.disable is set the tint is
            // removed so the drawable's own colours show.
            strings3.forEach { 
                val ivStep = root.findViewById<ImageView>(it)
                if (!colorBean.disable) {
                    ivStep.imageTintList = ColorStateList.valueOf(colorBean.color)
                } else {
                    ivStep.imageTintList = null
                }
            }
        }else if (widgetData.itemCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            val strings = listOf<Int>(
                R.id.pbStep,
                com.seltarel.hhxq.R.id.pbBattery,
                R.id.pbStorage,
            )
            val strings2 = listOf<Int>(
                R.id.ivStep,
                R.id.ivBattery,
                R.id.ivStorage,
            )
            // On the dial layout, the block passed to applyTextColor sets every collected label to
            // white, whatever colour was chosen.
            textViews.forEach {
                TextColorApplier.applyTextColor( it,colorBean,  {
                    it.setTextColor(Color.WHITE)
                })

            }
            // Each ring draws its filled part in the chosen colour and its track in that colour
            // with a 0.6 alpha factor; when disabled, the filled part falls back to white over a
            // fixed parsed track colour.
            strings.forEach {
                val pbStep = root.findViewById<SimpleSectorProgressBar>(it)
                if (!colorBean.disable) {
                    pbStep?.setProgressBarColor(colorBean.color)
                    pbStep.setBackgroundProgressBarColor(WidgetHelper.applyAlpha(0.6f,colorBean.color))
                } else {
                    pbStep?.setProgressBarColor(Color.WHITE)
                    pbStep?.setBackgroundProgressBarColor(Color.parseColor(StringDecoder.decode("DgcDcXdycnd3")))
                }
            }
            // Dial icons follow the same tint-or-clear rule as the grid icons above.
            strings2.forEach {
                val pbStep = root.findViewById<ImageView>(it)
                if (!colorBean.disable) {
                    pbStep?.imageTintList = ColorStateList.valueOf(colorBean.color)
                } else {
                    pbStep?.imageTintList = null
                }

            }
        }
    }

    /**
     * The label shows one of two decoded strings picked by isAutoPlayValue; the cellular and
     * Bluetooth methods below follow the same pattern with isLoop and isMutedValue.
     */
    fun updateWifiText(
        root: View,
        widgetData: WidgetData,
        status: WallpaperSettings
    ) {
        if (widgetData.itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            val  tvWifi = root.findViewById<TextView>(R.id.tvWifi)
            tvWifi.setText(if(status.isAutoPlayValue)StringDecoder.decode("Yn8=") else StringDecoder.decode("Yndz"))
        }
    }

    /**
     * Returns at once when the layout has no ivBg; otherwise BackgroundColorHelper applies the
     * choice to that image view.
     */
    fun updateBackgroundColor(
        root: View,
        colorBean: BackgroundColorChoose,
        appWidgetPo: WidgetData
    ) {
        val context = root.context
        val imgBgView = root.findViewById<ImageView?>(com.seltarel.hhxq.R.id.ivBg) ?: return
        XPanelConfig.fromCode(appWidgetPo.itemCode)
        // The block given to the helper sets a layout-specific bitmap only for Color_42; other
        // codes get nothing from it.
        BackgroundColorHelper.applyBackgroundColor(context, imgBgView, colorBean, {
            if (appWidgetPo.itemCode == WidgetType.XPanel_Apple_Color_42.code) {
                imgBgView.setImageResource(R.mipmap.bg_widget_xpanel_color_42_1)
            }
        })
    }

    fun updateStepText(
        root: View,
        widgetData: WidgetData,
        status: WallpaperSettings
    ) {
        if (widgetData.itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            val  tvStep = root.findViewById<TextView>(R.id.tvStep)
            // Color_42 shows the raw step count, with no goal or percentage.
            tvStep.setText(StepCounter.getStepCount().toString())
        }else if (widgetData.itemCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            val pbStep = root.findViewById<SimpleSectorProgressBar>(R.id.pbStep)
            val tvStep = root.findViewById<TextView>(R.id.tvStep)
            // Steps as a percentage of a 10000-step goal
            val pro = ceil((StepCounter.getStepCount().toFloat() / 10000 * 100)).toFloat()

            // The value is already rounded up, so bar and text agree: 4321 steps give 43.21, ceil
            // 44, bar 44 and text 44%; 12000 steps give 120, as nothing here caps it at 100.
            pbStep.setProgress(pro)
            tvStep.setText(pro.toInt().toString() + "%")
        }
    }

    fun updateCellularText(
        root: View,
        widgetData: WidgetData,
        status: WallpaperSettings
    ) {
        if (widgetData.itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            val  tvCellular = root.findViewById<TextView>(R.id.tvCellular)
            tvCellular.setText(if(status.isLoop)StringDecoder.decode("Yn8=") else StringDecoder.decode("Yndz"))
        }
    }

    /** 背景透明度，0~100 */
    fun applyAlpha(root: View, alpha: Int) {
        val bg = root.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg) ?: return
        ViewAlphaHelper.applyAlpha(bg, alpha)
    }

    /**
     * Passes id to applyImageAlpha for ivBg; if the layout has no ivBg, nothing happens.
     */
    fun setBackgroundImage(root: View, id: Int) {
        val ivBg = root.findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg)
        ivBg?.let {
            ViewAlphaHelper.applyImageAlpha(it, id)
        }
    }

    fun updateBluetoothText(
        root: View,
        widgetData: WidgetData,
        status: WallpaperSettings
    ) {
        if (widgetData.itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            val  tvBluetooth = root.findViewById<TextView>(R.id.tvBluetooth)
            tvBluetooth.setText(if(status.isMutedValue)StringDecoder.decode("Yn8=") else StringDecoder.decode("Yndz"))
        }
    }

    /**
     * Reads device status once per refresh and runs only the updates that match the item code, so
     * the grid refreshes five labels and the dial its bars and step ring; other codes do nothing.
     */
    fun updateAll(root: View, widgetData: WidgetData) {
        val status = NewAppWidgetManager.getDeviceStatus()
        if (widgetData.itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            updateWifiText(root, widgetData, status)
            updateCellularText(root, widgetData, status)
            updateBrightnessText(root, widgetData, status)
            updateBluetoothText(root, widgetData, status)
            updateStepText(root, widgetData, status)
        }else if (widgetData.itemCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            updateDialProgress(root, widgetData, status)
            updateStepText(root, widgetData, status)
        }
    }
}
