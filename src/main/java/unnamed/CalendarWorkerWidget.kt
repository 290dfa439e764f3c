package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WorkerCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarWorkerViewLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarWorkerWidget(
    widgetId: Int,
    itemRecord: ItemRecord
) : BaseWidgetAdapter(widgetId,itemRecord) {
    private val viewLogic = CalendarWorkerViewLogic()
    private var cachedView: View? = null  // 保存请求的 View

    private fun ColorBean.resolveTextColor(): Int =
        if (disable) Color.BLACK else color

    // 42的月历
    private fun updateCalendar42(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetInfoBean: ItemRecord
    ) {

        val inflater = LayoutInflater.from(context)
        // 加载布局模板
        val view = inflater.inflate(R.layout.view_widget_worker_calendar_42, null)
        // 重置视图
        viewLogic.resetViews(view)
        // 解析配置
        val config = this.widgetInfo.parseConfig<WorkerCalendarConfig>(WorkerCalendarConfig::class.java)
        val textColor = config ?: WorkerCalendarConfig.defaultConfig()
        // 设置布局
        viewLogic.updateWeekView(
            context,
            view
        )
        viewLogic.updateTextColor(view, this.widgetInfo,textColor.textColor, WorkerCalendarConfig.defaultConfig().textColor)

        // 将 view 赋值给 cachedView
        cachedView = view
        val rv = createRemoteViews(context,R.layout.layout_widget_worker_calendar_42)
        // 获取Widget尺寸
        val widgetSize = WidgetHelper.getWidgetSizeFor(context, widgetInfoBean)
        // 渲染成Bitmap
        val bitmap = WidgetHelper.captureRoundedBitmap(
            view,
            width = widgetSize[0],
            height = widgetSize[1]
        )
        rv.setImageViewBitmap(R.id.ivBg,bitmap)
        // 设置点击跳转
        rv.setOnClickPendingIntent(R.id.rootView, createDetailIntent(context,getWidgetId()))
        // 向系统发起请求更新视图
        appWidgetManager.updateAppWidget(getWidgetId(), rv)
    }

    // 22的月历
    private fun updateCalendar22(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetInfoBean: ItemRecord
    ) {
        //创建Widget布局视图
        val inflater = LayoutInflater.from(context)
        // 加载布局模板
        val view = inflater.inflate(R.layout.view_widget_worker_calendar_22, null)
        // 重置视图
        viewLogic.resetViews(view)
        // 解析配置
        val config = this.widgetInfo.parseConfig<WorkerCalendarConfig>(WorkerCalendarConfig::class.java)
        val textColor = config ?: WorkerCalendarConfig.defaultConfig()
        // 设置布局
        viewLogic.updateViewLayout(
            context,
            view
        )
        viewLogic.updateTextColor(view, this.widgetInfo,textColor.textColor, WorkerCalendarConfig.defaultConfig().textColor)

        // 将 view 赋值给 cachedView
        cachedView = view
        val rv = createRemoteViews(context,R.layout.layout_widget_worker_calendar_22)
        // 获取Widget尺寸
        val widgetSize = WidgetHelper.getWidgetSizeFor(context, widgetInfoBean)
        // 渲染成Bitmap
        val bitmap = WidgetHelper.captureRoundedBitmap(
            view,
            width = widgetSize[0],
            height = widgetSize[1]
        )
        val Colorceshi = textColor.textColor.resolveTextColor()

        rv.setTextColor(R.id.textClock1, Colorceshi)
        rv.setTextColor(R.id.textClock2, Colorceshi)

        rv.setImageViewBitmap(R.id.ivBg,bitmap)
        // 设置点击跳转
        rv.setOnClickPendingIntent(R.id.rootView, createDetailIntent(context,getWidgetId()))
        // 向系统发起请求更新视图
        appWidgetManager.updateAppWidget(getWidgetId(), rv)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent) {
        // 检查是否包含指定的状态
        if (ps.getInstalledPackages().contains(StringDecoder.decode(""))) {
            // 检查 cachedView 是否为 null
            val context = cachedView?.context ?: return

            // 获取 AppWidgetManager
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // 重新执行更新内容
            if (widgetInfo.itemCode == WidgetType.Calendar_Worker_42.code){
                updateCalendar42(context, appWidgetManager, widgetInfo)
            } else {
                updateCalendar22(context, appWidgetManager, widgetInfo)
            }
        }
    }

    override fun loadContent(
        context: Context,
        appWidgetManager: AppWidgetManager,
        newOptions: AppWidgetOptions,
        gr: ItemRecord
    ) {
        if (gr.itemCode == WidgetType.Calendar_Worker_42.code){
            updateCalendar42(context, appWidgetManager, gr)
        } else {
            updateCalendar22(context, appWidgetManager, gr)
        }
    }
}
