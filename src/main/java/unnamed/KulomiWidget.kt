package unnamed

/**
 * 库洛米超级组件
 */
class KulomiWidget(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
