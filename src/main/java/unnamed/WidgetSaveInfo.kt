package unnamed

/** A widget that was just saved: the code and the name that the save dialog and its events report. */
data class WidgetSaveInfo(val widgetCode: String, val widgetName: String)
