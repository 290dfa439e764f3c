package unnamed

/** String helpers. */
object StringUtilsKt {
    /** [text] with every [oldValue] replaced by [newValue]. */
    @JvmStatic
    fun replaceChars(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        text.replace(oldValue, newValue, ignoreCase)
}
