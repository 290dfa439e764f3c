package unnamed

/**
 * 其余类型小组件
 */
class FallbackWidgetAdapter(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
