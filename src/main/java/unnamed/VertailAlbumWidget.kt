package unnamed

/**
 * 竖版相册 4x4 小组件
 */
class VertailAlbumWidget(widgetId: Int, widgetInfo: ItemRecord) : SimpleWidgetAdapter(widgetId, widgetInfo)
