package unnamed

/** A video's size: ExoPlayer's [com.google.android.exoplayer2.video.VideoSize]. */
typealias VideoDimensions = com.google.android.exoplayer2.video.VideoSize
