package unnamed

/**
 * X 面板小组件
 */
class XPanelAdapter(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
