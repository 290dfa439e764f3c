package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * Plays the video wallpaper of the detail page: keeps the bound item of each list position, and plays
 * the one shown (looped, muted) in its player view; pauses for ads and drags, and lets go of the player.
 */
class WallPaperVideoController {
    /** The view holder and wallpaper bound at each list position. */
    val holderMap = HashMap<Int, BoundItem>()

    private val mainHandler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var adapter: BaseDetailAdapter? = null
    private var refer: String? = null
    private var player: VideoPlayer? = null
    private var current: BoundItem? = null
    private var pausedForAd = false

    @JvmName("holderMapOf")
    fun getHolderMap(): HashMap<Int, BoundItem> = holderMap

    fun setContext(context: Context) {
        this.context = context
    }

    fun bindAdapter(adapter: BaseDetailAdapter) {
        this.adapter = adapter
    }

    /** The page that opened the detail, as it is reported with the plays. */
    fun setRefer(refer: String?) {
        this.refer = refer
    }

    /** Plays the video of the item at [position] once its view is bound; an item without video stops the player. */
    fun scheduleShow(position: Int) {
        // Posted rather than run at once, so a holder added to holderMap later in the same
        // main-thread turn is found. release() drops any show still waiting.
        mainHandler.post { show(position) }
    }

    private fun show(position: Int) {
        // A position with nothing bound is skipped and leaves the player untouched.
        val bound = holderMap[position] ?: return
        val url = bound.bean.videoUrl
        val textureView = bound.holder.itemView.findViewById<TextureView>(R.id.playerView)
        if (url.isNullOrEmpty() || textureView == null) {
            player?.pause()
            return
        }
        val ctx = context ?: bound.holder.itemView.context
        // One player is created on first use and reused for every position.
        val p = player ?: VideoPlayer.ExoPlayerBuilder(ctx).build().also {
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.volume = 0f
            player = it
        }
        // The player is detached from the previous item's view first, so it never draws into two
        // views.
        current?.let { if (it !== bound) p.clearVideoTextureView(it.holder.itemView.findViewById(R.id.playerView)) }
        current = bound
        p.setVideoTextureView(textureView)
        p.setMediaItem(MediaItem.fromUri(url))
        p.prepare()
        // During an ad the video is prepared but only started by resumeAfterAd.
        if (!pausedForAd) p.play()
    }

    fun play() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun onDragStart() = pause()

    fun pauseForAd() {
        pausedForAd = true
        pause()
    }

    fun resumeAfterAd() {
        // Only undoes pauseForAd; a pause from a drag or from pause() stays.
        if (!pausedForAd) return
        pausedForAd = false
        play()
    }

    fun release() {
        mainHandler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
        current = null
        holderMap.clear()
    }
}
