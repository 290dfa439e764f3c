package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.RemoteViews
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelAppleWatchConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelIOSStyleLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XPanelAppleWidget(myWidgetId: Int, itemRecord: ItemRecord) : BaseWidgetAdapter(myWidgetId, itemRecord) {
    private var context: Context? = null
    private val styleLogic: XPanelIOSStyleLogic = XPanelIOSStyleLogic()
    override fun loadContent(context: Context, appWidgetManager: AppWidgetManager, widgetInfo: AppWidgetOptions, itemRecord: ItemRecord) {
        this.context = context
        refreshView()
    }
    private fun refreshView() {
        if(context == null) return
        val layoutInflater = LayoutInflater.from(this.context)
        val refreshView = if (getWidgetInfo().itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            layoutInflater.inflate(R.layout.view_widget_xpanel_color_42_1, null)
        } else if (getWidgetInfo().itemCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            layoutInflater.inflate(R.layout.view_widget_xpanel_applewatch_22_1, null)
        } else {
            layoutInflater.inflate(R.layout.view_widget_xpanel_color_42_1, null)
        }
        val xPanelConfig = if (getWidgetInfo().itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            getWidgetInfo().parseConfig(XPanelConfig::class.java) ?: XPanelConfig.createDefault(getWidgetInfo().itemCode)
        } else {
            getWidgetInfo().parseConfig(XPanelAppleWatchConfig::class.java) ?: XPanelAppleWatchConfig()
        }
        styleLogic.collectTextViews(refreshView)
        styleLogic.updateAll(refreshView, getWidgetInfo())
        styleLogic.updateBackgroundColor(refreshView, xPanelConfig.backgroundColor, getWidgetInfo())
        styleLogic.setBackgroundImage(refreshView,xPanelConfig.alpha)
        styleLogic.updateTextColor(refreshView, xPanelConfig.textColor, getWidgetInfo())
        if (getWidgetInfo().itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            val rc = createRemoteViews(this.context!!, R.layout.layout_widget_xpanel_color_42_1)
            rc.setImageViewBitmap(R.id.bg, WidgetHelper.createScaledRoundedBitmap(refreshView, getWidgetInfo()))
            WidgetHelper.setPendingActivityClick(rc, context!!, R.id.click1, getWidgetId(), WidgetHelper.createViewUriIntent())
            WidgetHelper.setPendingActivityClick(rc, context!!, R.id.click2, getWidgetId(), WidgetHelper.createAlternateViewUriIntent())
            WidgetHelper.setPendingActivityClick(rc, context!!, R.id.click3, getWidgetId(), WidgetHelper.createShortcutLaunchIntent(AppEnum.WANG_YI_YUN_YIN_YUE.appPackage))
            WidgetHelper.setPendingActivityClick(rc, context!!, R.id.click4, getWidgetId(), WidgetHelper.createShortcutLaunchIntent(AppEnum.DOU_YIN.appPackage))
            rc.setOnClickPendingIntent(R.id.rootView, createDetailIntent(this.context!!, getWidgetId()))
            AppWidgetManager.getInstance(context).updateAppWidget(getWidgetId(), rc)
        } else if (getWidgetInfo().itemCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            styleLogic.updateDialAvatar(refreshView, xPanelConfig, getWidgetInfo())
            val rc = createRemoteViews(this.context!!, R.layout.layout_widget_xpanel_applewatch_22_1)
            rc.setImageViewBitmap(R.id.bg, WidgetHelper.createScaledRoundedBitmap(refreshView, getWidgetInfo()))
            // 获取文字颜色，如果disable为true则使用默认白色
            val textColor = if (!xPanelConfig.textColor.disable) xPanelConfig.textColor.color else Color.WHITE
            rc.setTextColor(R.id.textClock1, textColor)
            rc.setTextColor(R.id.textClock2, textColor)
            rc.setTextColor(R.id.textClock3, textColor)
            rc.setOnClickPendingIntent(R.id.rootView, createDetailIntent(this.context!!, getWidgetId()))
            AppWidgetManager.getInstance(context).updateAppWidget(getWidgetId(), rc)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent) {
        if (getWidgetInfo().itemCode == WidgetType.XPanel_Apple_Color_42.code) {
            for (item in ps.getStatusKeys()) {
                when(item){
                    ST.decode("") -> {
                        refreshView()
                    }
                    ST.decode("") -> {
                        refreshView()
                    }
                    ST.decode("") -> {
                        refreshView()
                    }
                    ST.decode("") -> {
                        refreshView()
                    }
                    ST.decode("") -> {
                        refreshView()
                    }
                    ST.decode("") -> {
                        refreshView()
                    }
                }
            }
        }else if(getWidgetInfo().itemCode == WidgetType.XPanel_Dial_AppleWatch.code){
            for (item in ps.getStatusKeys()) {
                when(item){
                    ST.decode("") -> {
                        refreshView()
                    }
                    ST.decode("") -> {
                        refreshView()
                    }
                }
            }
        }
    }
}
