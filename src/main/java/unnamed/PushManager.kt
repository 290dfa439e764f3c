package unnamed

/** Stand-in for the push service: accepts the start call and sends nothing anywhere. */
object PushManager {

    var isStarted: Boolean = false
        private set

    @JvmStatic
    fun start() {
        // Only records the call; nothing else happens.
        isStarted = true
    }
}
