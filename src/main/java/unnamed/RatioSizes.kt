package unnamed

/** The callers' name for the widget ratio helpers ([WidgetSizeUtils]). */
typealias RatioSizes = WidgetSizeUtils
