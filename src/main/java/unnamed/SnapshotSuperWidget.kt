package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.seltarel.hhxq.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 超级组件（iOS、拟物、跑马灯）：把绑定好的布局画成图放进小组件，点击打开详情；设备状态（如时间）变化时重画
 */
abstract class SnapshotSuperWidget(
    widgetId: Int,
    widgetInfo: ItemRecord,
    private val viewLayout: Int,
    private val widgetLayout: Int
) : BaseWidgetAdapter(widgetId, widgetInfo) {
    private var context: Context? = null

    /** Fills the inflated [viewLayout] with the widget's current content */
    abstract fun bindView(view: View)

    override fun loadContent(context: Context, awm: AppWidgetManager, options: WidgetOptions, widgetInfo: ItemRecord) {
        // The context is kept so that bus-driven redraws can rebuild the widget later.
        this.context = context
        redraw()
    }

    private fun redraw() {
        // Until the first loadContent there is no context, so nothing is drawn.
        val context = context ?: return
        // The view is inflated with no parent, so the root's layout_* attributes are not applied
        // before capture.
        val view = LayoutInflater.from(context).inflate(viewLayout, null)
        bindView(view)
        val views = createRemoteViews(context, widgetLayout)
        views.setImageViewBitmap(R.id.ivBg, WidgetHelper.captureRoundedView(view, widgetInfo))
        views.setOnClickPendingIntent(R.id.rootView, createDetailIntent(context, widgetId))
        updateWidget(context, views)
    }

    /**
     * This runs on the main thread. It fires only while this object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        redraw()
    }
}
