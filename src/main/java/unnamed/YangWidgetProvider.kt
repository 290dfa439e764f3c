package unnamed

/**
 * 羊羊羊超级组件
 */
class YangWidgetProvider(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
