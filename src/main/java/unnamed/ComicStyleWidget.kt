package unnamed

/**
 * 漫画风超级组件
 */
class ComicStyleWidget(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
