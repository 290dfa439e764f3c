package unnamed

/**
 * X 面板（胖鲨鱼）小组件
 */
class XPanelFatSharkAdapter(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
