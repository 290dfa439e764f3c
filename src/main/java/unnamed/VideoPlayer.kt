package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer

/** The app's video player: an ExoPlayer, made by either of its builders. */
interface VideoPlayer : ExoPlayer {

    /** Plays [mediaSource]'s media item. */
    fun setMediaSource(mediaSource: MediaSource)

    fun setVideoMode(videoScalingMode: Int)

    /**
     * Both builders make the same Player and take no other settings.
     */
    class ExoPlayerBuilder(private val context: Context) {
        fun build(): VideoPlayer = Player(context)
    }

    class Builder(private val context: Context) {
        fun build(): VideoPlayer = Player(context)
    }

    /** ExoPlayer's player under the app's name. */
    class Player internal constructor(context: Context) : SimpleExoPlayer(context), VideoPlayer {
        /**
         * Only the source's media item is used; the player builds its own source from it.
         */
        override fun setMediaSource(mediaSource: MediaSource) {
            setMediaItem(mediaSource.mediaItem)
        }

        override fun setVideoMode(videoScalingMode: Int) {
            setVideoScalingMode(videoScalingMode)
        }
    }
}
