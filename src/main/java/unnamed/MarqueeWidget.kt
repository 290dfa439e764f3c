package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.seltarel.hhxq.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 跑马灯超级组件：把绑定好的布局画成图放进小组件，点击打开详情；设备状态（如时间）变化时重画
 */
class MarqueeWidget(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo) {
    private var context: Context? = null
    private val binder = MarqueeBinder()

    override fun loadContent(context: Context, awm: AppWidgetManager, options: WidgetOptions, widgetInfo: ItemRecord) {
        this.context = context
        redraw()
    }

    private fun redraw() {
        val context = context ?: return
        val view = LayoutInflater.from(context).inflate(R.layout.view_super_widget_marquee_46_1, null)
        binder.bind(view)
        val views = createRemoteViews(context, R.layout.layout_super_widget_marquee_46_1)
        views.setImageViewBitmap(R.id.ivBg, WidgetHelper.captureRoundedView(view, widgetInfo))
        views.setOnClickPendingIntent(R.id.rootView, createDetailIntent(context, widgetId))
        updateWidget(context, views)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        redraw()
    }
}
