package unnamed

/** What a callback returns when it has nothing to give back: its one value is [INSTANCE]. */
object VoidResult {
    /**
     * INSTANCE returns this same object; there is no other value.
     */
    val INSTANCE: VoidResult
        get() = this
}
