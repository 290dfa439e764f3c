package unnamed

/**
 * 机器人超级组件
 */
class RobotWidgetProvider(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
