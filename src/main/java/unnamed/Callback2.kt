package unnamed

/** Hands one result back to the caller. */
fun interface Callback2<T> {
    /**
     * A fun interface, so Kotlin lambdas convert to it directly.
     */
    fun call(t: T)
}
