package unnamed

/**
 * 拼图图标小组件
 */
class SpellIconAdapter(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
