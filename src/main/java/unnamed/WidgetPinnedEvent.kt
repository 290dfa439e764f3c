package unnamed

/** Posted on the event bus once a requested widget is pinned to the home screen: its widget type and app widget id. */
data class WidgetPinnedEvent(val type: Int, val appWidgetId: Int)

/** The screens' name for the pinned-widget event. */
typealias WidgetEvent = WidgetPinnedEvent
