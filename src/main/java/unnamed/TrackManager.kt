package unnamed

/** Hands tracked actions to the analytics. */
object TrackManager {
    /**
     * Every tracked action goes out under this one event name.
     */
    private const val EVENT = "content_track"

    @JvmStatic
    fun track(info: TrackInfo) {
        EventTracker2.send(EVENT, info.toJson())
    }
}
