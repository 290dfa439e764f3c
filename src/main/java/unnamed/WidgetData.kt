package unnamed

/** A saved widget: its record, under the name that the widget views use. */
typealias WidgetData = ItemRecord

/** A placed widget's options, under the name that the widget list adapters give the parameter. */
typealias WidgetProviderInfo = AppWidgetOptions
