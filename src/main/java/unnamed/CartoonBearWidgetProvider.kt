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

class CartoonBearWidgetProvider(widgetId: Int, itemRecord: ItemRecord) :
    BaseWidgetAdapter(widgetId, itemRecord) {

    private var context: Context? = null

    override fun loadContent(
        context: Context, appWidgetManager: AppWidgetManager,
        newOptions: AppWidgetOptions, oldItemRecord: ItemRecord
    ) {
        this.context = context
        updateWidgetView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent) {
        for (s in ps.events) {
            if (StringDecoder.decode("") == s || StringDecoder.decode("") == s) {
                updateWidgetView()
            }
        }
    }

    private fun updateWidgetView() {
        val ctx = context ?: return
        val writePageMake =
            LayoutInflater.from(ctx).inflate(R.layout.view_super_widget_cartoonbear_46_1, null)
        writePageMake.findViewById<TextView>(R.id.tvLeftDay).text =
            MyAppWidgetHelper.getDaysLeftInYear().toString()
        val remoteViews =
            createRemoteViews(ctx, R.layout.layout_super_widget_custom_temple)
        val invoke = WidgetHelper
        val widgetSize = invoke.getWidgetSizeFor(ctx, getWidgetInfo())
        val writePageToXml = widgetSize[0]
        val writePageXml = widgetSize[1]
        remoteViews.setImageViewBitmap(
            R.id.ivBg,
            invoke.measureAndDrawView(writePageMake, writePageToXml, writePageXml)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.rootView,
            PendingIntent.getActivity(
                ctx,
                getWidgetId() + 1000,
                invoke.createWidgetPickerIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        AppWidgetManager.getInstance(ctx).updateAppWidget(getWidgetId(), remoteViews)
    }
}
