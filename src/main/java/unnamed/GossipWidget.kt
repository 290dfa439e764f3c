package unnamed

/**
 * 八卦超级组件
 */
class GossipWidget(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
