package unnamed

/**
 * 拟物超级组件
 */
class QuasiObjectWidget(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
