package unnamed

import android.content.Context
import android.view.TextureView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer

/** The app's video player: an ExoPlayer, made by either of its builders. */
interface VideoPlayer : ExoPlayer {

    /** Plays [mediaSource]'s media item. */
    fun setMediaSource(mediaSource: MediaSource)

    /** Detaches [textureView] if the player renders into it. */
    fun clearVideoTextureView(textureView: TextureView?)

    fun setVideoMode(videoScalingMode: Int)

    class ExoPlayerBuilder(private val context: Context) {
        fun build(): VideoPlayer = Player(context)
    }

    class Builder(private val context: Context) {
        fun build(): VideoPlayer = Player(context)
    }

    /** ExoPlayer's player under the app's name. */
    class Player internal constructor(context: Context) : SimpleExoPlayer(context), VideoPlayer {
        private var currentTextureView: TextureView? = null

        override fun setVideoTextureView(textureView: TextureView?) {
            currentTextureView = textureView
            super.setVideoTextureView(textureView)
        }

        override fun clearVideoTextureView(textureView: TextureView?) {
            if (textureView != null && textureView === currentTextureView) setVideoTextureView(null)
        }

        override fun setMediaSource(mediaSource: MediaSource) {
            setMediaItem(mediaSource.mediaItem)
        }

        override fun setVideoMode(videoScalingMode: Int) {
            setVideoScalingMode(videoScalingMode)
        }
    }
}
