package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.StudentCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarStudentViewLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 学生日历小部件
 * 负责管理和展示学生日历时钟的UI与交互逻辑
 *
 * @param widgetId 小部件ID
 * @param widgetInfo 小部件配置信息
 */
class CalendarStudentWidget(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo) {

    // 日历视图逻辑管理器
    private val calendarLogic = CalendarStudentViewLogic()

    /**
     * 小部件视图实例
     * 存储已加载的小部件视图，用于后续更新
     */
    private var widgetView: View? = null

    /**
     * 解析颜色，如果禁用则返回黑色
     */
    private fun resolveColor(colorBean: ColorBean): Int {
        return if (colorBean.disable) Color.BLACK else colorBean.color
    }

    /**
     * 刷新小部件
     * 从配置中获取背景和字体颜色，应用到小部件视图并更新到桌面
     */
    private fun refreshWidget() {
        val view = widgetView ?: return
        val context = view.context

        // 获取配置
        var config = widgetInfo.parseConfig(StudentCalendarConfig::class.java)
        if (config == null) {
            config = StudentCalendarConfig.defaultConfig()
        }

        // 根据尺寸选择布局
        val layoutId = if (widgetInfo.itemCode == WidgetType.Calender_Student_42.code) {
            R.layout.layout_widget_student_calendar_42
        } else {
            R.layout.layout_widget_student_calendar_22
        }

        val remoteViews = createRemoteViews(context, layoutId)

        // 更新背景
        calendarLogic.updateBackground(context, view, config, widgetInfo)

        // 更新日历内容
        calendarLogic.updateTexts(view, widgetInfo)

        // 更新文字颜色
        calendarLogic.updateTextColor(view, config.textColor, StudentCalendarConfig.defaultConfig().textColor)

        // 生成圆角 Bitmap
        val widgetSize = WidgetHelper.getWidgetSizeFor(context, widgetInfo)
        val bitmap = WidgetHelper.captureRoundedBitmap(view, widgetSize[0], widgetSize[1])

        // 应用颜色
        val textColor = resolveColor(config.textColor)
        remoteViews.setTextColor(R.id.textClock1, textColor)
        remoteViews.setTextColor(R.id.textClock2, textColor)

        // 应用图片
        remoteViews.setImageViewBitmap(R.id.ivBg, bitmap)

        // 设置点击事件
        remoteViews.setOnClickPendingIntent(R.id.rootView, createDetailIntent(context, widgetId))

        // 更新小部件
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
    }

    /**
     * 接收设备状态变化事件
     * @param ps 设备状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ps: DeviceStatusEvent) {
        when {
            ps.tags.contains(StringDecoder.decode("")) -> {
                refreshWidget()
            }
        }
    }

    override fun loadContent(context: Context, appWidgetManager: AppWidgetManager, option: AppWidgetOptions, data: ItemRecord) {
        // 根据尺寸加载不同布局
        val layoutId = when (widgetInfo.itemCode) {
            WidgetType.Calender_Student_22.code -> R.layout.view_widget_student_calendar_22
            WidgetType.Calender_Student_42.code -> R.layout.view_widget_student_calendar_42
            else -> R.layout.view_widget_student_calendar_22
        }

        val view = LayoutInflater.from(context).inflate(layoutId, null)
        calendarLogic.collectTextViews(view)
        widgetView = view
        refreshWidget()
    }
}
