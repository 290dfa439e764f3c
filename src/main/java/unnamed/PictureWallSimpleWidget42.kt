package unnamed

/**
 * 简约照片墙 4x2 小组件
 */
class PictureWallSimpleWidget42(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
