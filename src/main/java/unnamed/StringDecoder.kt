package unnamed

/**
 * The project's hidden strings pass through here. It decodes nothing: each call gives its argument back unchanged.
 */
object StringDecoder {
    /**
     * Each variant returns its argument as is and cannot fail.
     */
    @JvmStatic
    fun decode(s: String): String = s

    @JvmStatic
    fun decodeString(s: String): String = s

    @JvmStatic
    fun sStr(s: String): String = s

    @JvmStatic
    fun dc(s: String): String = s

    @JvmStatic
    fun deDefault(s: String): String = s

    @JvmStatic
    fun getDecodeString(s: String): String = s

    @JvmStatic
    fun sentryInfo(s: String): String = s
}
