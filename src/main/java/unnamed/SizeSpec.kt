package unnamed

/** Event bus message: the widgets of one size ratio have changed. */
data class SizeSpec(val ratio: String)
