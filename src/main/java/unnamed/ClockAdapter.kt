package unnamed

/**
 * 时钟小组件
 */
class ClockAdapter(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
