package unnamed

/** A sound's playback state changed (3: playing, 4: stopped). */
data class AudioStateEvent(val voiceId: String?, val state: Int)
