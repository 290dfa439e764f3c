package unnamed

/** The given texts as a list. */
fun asStringList(vararg items: String): List<String> = listOf(*items)

/** A list that holds only [item]. */
fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)

/** Whether this text holds [text]; false for no text. */
fun CharSequence?.containsText(text: CharSequence): Boolean = this?.contains(text) == true

/** Whether this name ends with [suffix]. */
fun String.matchesSuffix(suffix: String): Boolean = endsWith(suffix)
