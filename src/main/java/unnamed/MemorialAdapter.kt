package unnamed

/**
 * 纪念日小组件
 */
class MemorialAdapter(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
