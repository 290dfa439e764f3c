package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import com.blankj.utilcode.util.DeviceUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.DeviceStatusEvent
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.WallpaperSettings
import unnamed.WidgetData
import unnamed.WidgetHelper
import unnamed.WidgetProviderInfo

class XPanelAstronautAdapter(widgetId: Int, appWidgetSetting: WidgetData) : BaseWidgetAdapter(widgetId, appWidgetSetting) {

    private var contentView: View? = null

    private val defaultConfig = XPanelConfig.create(appWidgetSetting.itemCode)

    private lateinit var context: Context

    private fun updateWifi(deviceStatus: WallpaperSettings) {
        contentView?.let { view ->
            val ivWifi = view.findViewById<ImageView>(R.id.ivWifi)
            val tvWifi = view.findViewById<TextView>(R.id.tvWifi)
            if(deviceStatus.isAutoPlayValue) {
                ivWifi?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_3)
                tvWifi?.text = StringDecoder.decode("")
            } else {
                ivWifi?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_7)
                tvWifi?.text = StringDecoder.decode("")
            }
        }
    }

    private fun updateCellular(deviceStatus: WallpaperSettings) {
        contentView?.let { view ->
            val ivCellular = view.findViewById<ImageView>(R.id.ivCellular)
            val tvCellular = view.findViewById<TextView>(R.id.tvCellular)
            if(deviceStatus.isLoop) {
                ivCellular?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_1)
                tvCellular?.text = StringDecoder.decode("")
            } else {
                ivCellular?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_5)
                tvCellular?.text = StringDecoder.decode("")
            }
        }
    }

    private fun updateBattery(settings: WallpaperSettings) {
        contentView?.let { view ->
            view.findViewById<ProgressBar>(com.seltarel.hhxq.R.id.pbBattery)?.run {
                progress = settings.usedRowCountValue
            }

            view.findViewById<TextView>(com.seltarel.hhxq.R.id.tvBattery)?.run {
                text = "${settings.usedRowCountValue}%"
            }


            view.findViewById<CircularProgressBar>(R.id.pbStorage)?.run {
                progress =
                    settings.internalStorageValue.used.toFloat() * 100f / settings.internalStorageValue.total.toFloat()
            }

            view.findViewById<TextView>(R.id.tvLastStorage)?.run {
                text = StringDecoder.decode("") + WidgetHelper.formatFileSize(settings.internalStorageValue.used)
            }

            view.findViewById<TextView>(R.id.tvTotalStorage)?.run {
                text = StringDecoder.decode("") + WidgetHelper.formatFileSize(settings.internalStorageValue.total)
            }

        }
    }

    private fun updateBrightness(settings: WallpaperSettings) {
        contentView?.let { view ->
            val ivBrightness = view.findViewById<ImageView>(R.id.ivBrightness)
            val tvBrightness = view.findViewById<TextView>(R.id.tvBrightness)

            if(settings.brightness > 0) {
                ivBrightness?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_4)
                tvBrightness?.text = StringDecoder.decode("")
            } else {
                ivBrightness?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_8)
                tvBrightness?.text = StringDecoder.decode("")
            }
        }
    }

    private fun updateBluetooth(settings: WallpaperSettings) {
        contentView?.let { view ->
            val ivBluetooth = view.findViewById<ImageView>(R.id.ivBluetooth)
            val tvBluetooth = view.findViewById<TextView>(R.id.tvBluetooth)
            if(settings.isMutedValue) {
                ivBluetooth?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_2)
                tvBluetooth?.text = StringDecoder.decode("")
            } else {
                ivBluetooth?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_6)
                
                tvBluetooth?.text = StringDecoder.decode("")
            }
        }
    }

    // Renders the content view into a bitmap and pushes it to the widget through RemoteViews.
    private fun refreshAppWidget() {
        val view = contentView ?: return
        val widgetConfig = widgetInfo.parseConfig(XPanelConfig::class.java) ?: defaultConfig
        var remoteViews: RemoteViews? = null
        if(widgetInfo.itemCode == WidgetType.XPanel_Astronaut_44.code) {
            remoteViews = createRemoteViews(context,R.layout.view_xpanel_astronaut_44_1_layer2)
            val width = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_305)
            val higth  = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_320)

            remoteViews.setImageViewBitmap(com.seltarel.hhxq.R.id.bg,WidgetHelper.measureAndDrawView(view,width,higth))
            remoteViews.setTextColor(R.id.tvDate2, widgetConfig.textColor.color)
        } else if(widgetInfo.itemCode == WidgetType.XPanel_Astronaut_42.code){
            remoteViews = createRemoteViews(context,R.layout.view_xpanel_astronaut_42_1_layer2)
            val width = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_305)
            val higth  = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_145)
            remoteViews.setImageViewBitmap(com.seltarel.hhxq.R.id.bg,WidgetHelper.measureAndDrawView(view,width,higth))
        } else {
            remoteViews = createRemoteViews(context,R.layout.view_xpanel_astronaut_22_1_layer2)
            val width = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_140)
            remoteViews.setImageViewBitmap(com.seltarel.hhxq.R.id.bg,WidgetHelper.measureAndDrawView(view,width,width))
        }
        remoteViews.setTextColor(com.seltarel.hhxq.R.id.tvTime, widgetConfig.textColor.color)
        remoteViews.setTextColor(R.id.tvWeek, widgetConfig.textColor.color)
        remoteViews.setTextColor(com.seltarel.hhxq.R.id.tvDate, widgetConfig.textColor.color)
        remoteViews.setTextColor(R.id.tvDate2, widgetConfig.textColor.color)
        remoteViews.setTextColor(R.id.tvAP, widgetConfig.textColor.color)

        remoteViews.setOnClickPendingIntent(R.id.clickCellular, PendingIntent.getActivity(context,100, WidgetHelper.createHomeIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        remoteViews.setOnClickPendingIntent(R.id.clickWifi, PendingIntent.getActivity(context,100, WidgetHelper.createNewTaskIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        val clickIntent = createDetailIntent(context,widgetId)
        remoteViews.setOnClickPendingIntent(com.seltarel.hhxq.R.id.rootView,clickIntent)
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId,remoteViews)
    }

    override fun loadContent(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetInfo: WidgetProviderInfo,
        widgetSetting: WidgetData
    ) {
        val contentView =  if(widgetSetting.itemCode == WidgetType.XPanel_Astronaut_44.code){
            View.inflate(context, R.layout.view_xpanel_astronaut_44_1_layer1,null)
        } else if(widgetSetting.itemCode == WidgetType.XPanel_Astronaut_42.code){
            View.inflate(context, R.layout.view_xpanel_astronaut_42_1_layer1, null)
        } else {
            View.inflate(context, R.layout.view_xpanel_astronaut_22_1_layer1,null)
        }
        val widgetConfig = this.widgetInfo.parseConfig(XPanelConfig::class.java)
            ?: defaultConfig
        this.context = context
        val textViewList = arrayListOf<TextView>()
        collectTextViews(contentView, textViewList)
        textViewList.forEach {textView ->
            TextColorApplier.applyTextColor(textView,widgetConfig.textColor){
                textView.setTextColor(defaultConfig.textColor.color)
            }
        }
        val imgBgView = contentView.findViewById<ImageView>(com.seltarel.hhxq.R.id.imgBg)
        BackgroundColorHelper.applyBackgroundColor(context,imgBgView,widgetConfig.backgroundColor){
            imgBgView.setBackgroundColor(Color.parseColor(defaultConfig.backgroundColor.color))
        }
        this.contentView = contentView
        updateSystemInfo()
        refreshAppWidget()
    }

    // Adds every TextView found under the given view to the list; returns the number of leaf views visited.
    private fun collectTextViews(view: View?,textViewList: ArrayList<TextView>):Int {

        if(view == null) {
            return 0
        }
        if(view !is ViewGroup) {
            if(view is TextView) {
                textViewList.add(view)
            }
            return 1
        } else {
            var count = 0
            for(i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                if(childView is ViewGroup) {
                    count += collectTextViews(view.getChildAt(i),textViewList)
                } else {
                    if (childView is TextView) {
                        textViewList.add(childView)
                    }
                    count++
                }
            }
            return count
        }
    }

    private fun updateSystemInfo() {
        val deviceStatus = NewAppWidgetManager.getDeviceStatus()

        updateWifi(deviceStatus)
        updateCellular(deviceStatus)
        updateBattery(deviceStatus)
        updateBrightness(deviceStatus)
        updateBluetooth(deviceStatus)
        val contentView = this@XPanelAstronautAdapter.contentView ?: return
        if(widgetInfo.itemCode == WidgetType.XPanel_Astronaut_42.code){
            contentView.findViewById<TextView>(R.id.tvSystemType)?.text = WidgetHelper.getRomVersion()
            contentView.findViewById<TextView>(R.id.tvDeviceType)?.text = DeviceUtils.getModel()
        } else if(widgetInfo.itemCode == WidgetType.XPanel_Astronaut_44.code) {
            contentView.findViewById<TextView>(R.id.tvSystemType)?.text = WidgetHelper.getRomVersion()
            contentView.findViewById<TextView>(R.id.tvDeviceType)?.text = DeviceUtils.getModel()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent){
        Tag.infoTag(StringDecoder.decode("")+event.changes.joinToString(StringDecoder.decode("")), StringDecoder.decode(""))
        val deviceStatus = NewAppWidgetManager.getDeviceStatus()
        event.changes.forEach { propertyName ->
            when(propertyName) {
                StringDecoder.decode("") -> updateBattery(deviceStatus)
                StringDecoder.decode("") -> updateWifi(deviceStatus)
                StringDecoder.decode("") -> updateBluetooth(deviceStatus)
                StringDecoder.decode("") -> updateBrightness(deviceStatus)
                StringDecoder.decode("") -> updateCellular(deviceStatus)
                else -> {}
            }
        }
        refreshAppWidget()
    }


}
