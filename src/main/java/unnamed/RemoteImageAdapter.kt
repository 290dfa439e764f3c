package unnamed

/**
 * 网络图片小组件
 */
class RemoteImageAdapter(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
