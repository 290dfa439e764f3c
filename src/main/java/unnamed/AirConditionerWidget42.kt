package unnamed

/**
 * 创意空调 4x2 小组件
 */
class AirConditionerWidget42(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
