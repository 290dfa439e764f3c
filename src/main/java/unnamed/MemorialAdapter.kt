package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.dalritro.pipi.wallpaper.widget_new.widget_view.MemorialEditProvider
import com.seltarel.hhxq.R

/**
 * 纪念日小组件：按保存的配置画出与详情页预览相同的纪念日（名字、天数、日期、文字颜色、背景），
 * 放进按尺寸选用的容器布局，点击打开小组件详情
 */
class MemorialAdapter(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo, false) {

    override fun loadContent(context: Context, awm: AppWidgetManager, options: WidgetOptions, widgetInfo: ItemRecord) {
        // The preview is built and prepared as on the detail page, then captured as one picture
        // for the widget.
        val preview = MemorialEditProvider(widgetInfo).apply {
            attach(context, null)
            prepare(context)
        }
        // Only codes ending in 42 use the 42 container; every other code gets the 22 one.
        val layout = if (widgetInfo.code.endsWith("42")) R.layout.layout_widget_anim_container_42 else R.layout.layout_widget_anim_container_22
        val views = createRemoteViews(context, layout)
        // Captured with rounded corners, following the widget's record.
        views.setImageViewBitmap(R.id.ivBg, WidgetHelper.captureRoundedView(preview.rootView, widgetInfo))
        views.setOnClickPendingIntent(R.id.bg, createDetailIntent(context, widgetId))
        updateWidget(context, views)
    }
}
