package unnamed

/** Makes pairs, as Kotlin's `to`. */
object Pair2 {
    /**
     * For Java callers, which can't use Kotlin's infix to.
     */
    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
}
