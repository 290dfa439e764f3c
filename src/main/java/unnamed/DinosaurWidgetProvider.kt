package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelDinosaurLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DinosaurWidgetProvider(
    widgetId: Int,
    widgetInfo: ItemRecord
) : BaseWidgetProvider(widgetId, widgetInfo) {

    private var context: Context? = null
    private val logic = XPanelDinosaurLogic()

    override fun loadContent(
        context: Context,
        appWidgetManager: AppWidgetManager,
        newOptions: AppWidgetOptions,
        widgetInfo: ItemRecord
    ) {
        this.context = context
        refreshWidget()
    }

    private fun refreshWidget() {
        val ctx = context ?: return

        val layoutId = when {
            widgetInfo.code == WidgetType.XPanel_Dinosaur_42.code -> R.layout.view_widget_xpanel_dinosaur_42_1
            widgetInfo.code == WidgetType.XPanel_Dinosaur_44.code -> R.layout.view_widget_xpanel_dinosaur_44_1
            else -> R.layout.view_widget_xpanel_dinosaur_22_1
        }

        val view: View = LayoutInflater.from(ctx).inflate(layoutId, null)
        val config = widgetInfo.parseConfig(XPanelConfig::class.java)
            ?: XPanelConfig.createDefault(widgetInfo.code)

        logic.apply {
            bindView(view)
            setupLayout(view, widgetInfo)
            applyTextColor(config.textColor, widgetInfo)
            applyBackground(view, config.backgroundColor, widgetInfo)
            applyAlpha(view, config.alpha)
        }

        val remoteLayoutId = when {
            widgetInfo.code == WidgetType.XPanel_Dinosaur_42.code -> R.layout.layout_widget_xpanel_dinosaur_42_1
            widgetInfo.code == WidgetType.XPanel_Dinosaur_44.code -> R.layout.layout_widget_xpanel_dinosaur_44_1
            else -> R.layout.layout_widget_custom_remote_temple_22
        }

        val remoteView: RemoteViews = createRemoteViews(ctx, remoteLayoutId)
        remoteView.setImageViewBitmap(R.id.bg, WidgetHelper.createScaledRoundedBitmap(view, widgetInfo))

        // 非 22 尺寸时才设置蜂窝与 WiFi 图标
        if (widgetInfo.code != WidgetType.XPanel_Dinosaur_22.code) {
            WidgetHelper.setPendingActivityClick(remoteView, ctx, R.id.ivCellular, widgetId, WidgetHelper.createHomeIntent())
            WidgetHelper.setPendingActivityClick(remoteView, ctx, R.id.ivWifi, widgetId, WidgetHelper.createNewTaskIntent())
        }

        remoteView.setOnClickPendingIntent(R.id.rootView, createDetailIntent(ctx, widgetId))
        AppWidgetManager.getInstance(ctx).updateAppWidget(widgetId, remoteView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        refreshWidget()
    }
}
