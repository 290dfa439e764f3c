package unnamed

/**
 * 彩绘超级组件
 */
class ColorBallWidgetProvider(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
