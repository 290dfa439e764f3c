package unnamed

/**
 * 跑马灯超级组件
 */
class MarqueeWidget(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
