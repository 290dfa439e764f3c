package unnamed

/**
 * iOS 超级组件
 */
class IosColorfulWidget(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
