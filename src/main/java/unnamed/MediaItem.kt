package unnamed

/** What a player plays: ExoPlayer's media item. */
typealias MediaItem = com.google.android.exoplayer2.MediaItem

/** The same media item under the name that the charge overlay uses. */
typealias VideoMediaItem = com.google.android.exoplayer2.MediaItem
