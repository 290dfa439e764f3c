package unnamed

/** Download progress (0-100) of a sound, or that it is already playing. */
data class AudioProgressEvent(val voiceId: String?, val progress: Int, val isPlaying: Boolean = false)
