package unnamed

/** A picture of the theme download preview. */
data class PreviewItem(val url: String?)
