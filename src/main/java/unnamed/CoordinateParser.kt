package unnamed

/** Reads a latitude or longitude given as text. */
object CoordinateParser {
    /**
     * Null, blank or non-numeric text gives null. Surrounding spaces are allowed: " 31.2 " gives
     * 31.2.
     */
    @JvmStatic
    fun toDoubleOrNull(value: String?): Double? = value?.trim()?.toDoubleOrNull()
}
