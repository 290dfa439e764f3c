package unnamed

/** The widget adapters' name for a placed widget's record ([AppWidgetOptions]). */
typealias WidgetOptions = AppWidgetOptions
