package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 剩余天数小部件
 */
class CountdownWidget(widgetId: Int, record: ItemRecord) : BaseWidgetAdapter(widgetId, record) {
    private var appContext: Context? = null

    private fun updateLeftDays() {
        val context = appContext ?: return
        val viewInflater = LayoutInflater.from(context)
        val displayView = viewInflater.inflate(R.layout.view_super_widget_mianchaodahai_46_1, null)
        val tvDayOfYear = displayView.findViewById<TextView>(R.id.tvLeftDay)
        tvDayOfYear.text = StringBuilder().apply {
            append(StringDecoder.decode(""))
            append(MyAppWidgetHelper.daysLeftInYear)
            append("天")
        }
        val views = createRemoteViews(context, R.layout.layout_super_widget_mianchaodahai_46_1)
        val size = WidgetHelper.getWidgetSizeFor(context, widgetInfo)
        val inputImage = WidgetHelper.measureAndDrawView(displayView, size[0], size[1])
        views.setImageViewBitmap(R.id.ivBg, inputImage)
        val pendingIntent = PendingIntent.getActivity(
            context,
            widgetId + 1000,
            WidgetHelper.createWidgetPickerIntent(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.rootView, pendingIntent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent) {
        ps.statuses.forEach {
            if (it == StringDecoder.decode("")) {
                updateLeftDays()
            }
        }
    }

    /**
     * 设置数据
     */
    override fun loadContent(context: Context, appWidgetManager: AppWidgetManager, newOptions: AppWidgetOptions, itemRecord: ItemRecord) {
        appContext = context
        updateLeftDays()
    }
}
