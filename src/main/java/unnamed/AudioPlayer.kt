package unnamed

import android.content.Context
import android.media.MediaPlayer
import com.google.android.exoplayer2.Player

/** Plays one sound file or url at a time; the listener hears STATE_ENDED when it finishes or fails. */
class AudioPlayer {
    private var player: MediaPlayer? = null

    fun play(context: Context, url: String, listener: Player.Listener?) {
        // Any earlier sound is released first, so only one plays.
        stop()
        val mp = MediaPlayer()
        player = mp
        val end = {
            if (player === mp) stop()
            listener?.onPlaybackStateChanged(Player.STATE_ENDED)
        }
        try {
            mp.setDataSource(url)
            mp.setOnPreparedListener { it.start() }
            mp.setOnCompletionListener { end() }
            // Returning true marks the error as handled, so the completion callback doesn't fire
            // as well.
            mp.setOnErrorListener { _, _, _ -> end(); true }
            mp.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            end()
        }
    }

    fun stop() {
        player?.release()
        player = null
    }
}
