package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.seltarel.hhxq.R

/**
 * 没有专门绘制逻辑的小组件：按尺寸选用容器布局，点击打开小组件详情
 */
open class SimpleWidgetAdapter(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo, false) {

    override fun loadContent(context: Context, awm: AppWidgetManager, options: WidgetOptions, widgetInfo: ItemRecord) {
        // The layout is chosen by the code's size suffix: "...44" and "...42" have their own
        // containers, and any other code uses the 22 one.
        val layout = when {
            widgetInfo.code.endsWith("44") -> R.layout.layout_widget_anim_container_44
            widgetInfo.code.endsWith("42") -> R.layout.layout_widget_anim_container_42
            else -> R.layout.layout_widget_anim_container_22
        }
        val views = createRemoteViews(context, layout)
        // Tapping the background opens this widget's detail page.
        views.setOnClickPendingIntent(R.id.bg, createDetailIntent(context, widgetId))
        updateWidget(context, views)
    }
}
