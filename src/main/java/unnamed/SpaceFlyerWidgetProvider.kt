package unnamed

/**
 * 太空人超级组件
 */
class SpaceFlyerWidgetProvider(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
