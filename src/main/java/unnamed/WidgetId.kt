package unnamed

data class WidgetId(val appWidgetId: Int)
