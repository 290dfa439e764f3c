package unnamed

/** The widget adapters' base under the name that some widgets extend. */
typealias BaseWidgetProvider = BaseWidgetAdapter
