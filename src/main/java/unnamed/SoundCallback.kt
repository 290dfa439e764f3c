package unnamed

/** The outcome of setting a sound: whether it worked, and the message to show. */
interface SoundCallback {
    /**
     * message is meant to be shown whether or not success is true.
     */
    fun onResult(success: Boolean, message: String)
}
