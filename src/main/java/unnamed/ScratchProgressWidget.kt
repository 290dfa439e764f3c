package unnamed

/**
 * 维尼屋超级组件
 */
class ScratchProgressWidget(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
