package unnamed

/**
 * 多彩超级组件
 */
class ColorfulWidgetProvider(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
