package unnamed

/** One row of the collection widget that WidgetItemFactory fills: the text it shows. */
data class WidgetItem(val label: String)
