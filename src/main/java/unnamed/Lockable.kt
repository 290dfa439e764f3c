package unnamed

/** Something that can be locked and unlocked. */
interface Lockable {
    /**
     * Neither lock nor unlock reports back whether it succeeded.
     */
    fun lock()

    fun unlock()
}
