package unnamed

/** A video's size as the player reports it: ExoPlayer's VideoSize. */
typealias VideoSize = com.google.android.exoplayer2.video.VideoSize

/** What hears the player's events: ExoPlayer's Player.Listener. */
typealias PlayerListener = com.google.android.exoplayer2.Player.Listener
