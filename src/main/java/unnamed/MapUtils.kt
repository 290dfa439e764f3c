package unnamed

/** Map helpers. */
object MapUtils {
    /** A map of the given pairs, in their order. */
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)
}
