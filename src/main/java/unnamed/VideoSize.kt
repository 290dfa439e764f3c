package unnamed

/** A video's size as the player reports it: ExoPlayer's VideoSize. */
typealias VideoSize = com.google.android.exoplayer2.video.VideoSize
