package unnamed

/** A saved widget: its record, under the name that the widget views use. */
typealias WidgetData = ItemRecord

/** The same record under the name that the widget list adapters use. */
typealias WidgetProviderInfo = ItemRecord
