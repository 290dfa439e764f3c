package unnamed

/**
 * X 面板（酷炫）小组件
 */
class XPanelCoolAdapter(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
