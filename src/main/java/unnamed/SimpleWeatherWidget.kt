package unnamed

/**
 * X 面板（简单天气）小组件
 */
class SimpleWeatherWidget(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
