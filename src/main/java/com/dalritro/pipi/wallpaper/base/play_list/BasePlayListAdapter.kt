/*
 * A base list adapter whose rows share one lazily built video player. convert stores a PlayItem
 * for each bound position, built by the subclass through createPlayItem. playVideo looks up the
 * item at findCurrentPosition and chooses a local file or a remote url, queuing a download in the
 * remote case. It then moves the player onto that row's StyledPlayerView and sets the media.
 * release2 frees the player, drops the view reference and clears the download queue.
 */
package com.dalritro.pipi.wallpaper.base.play_list

import androidx.core.net.toUri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.DownloadTask
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import java.lang.ref.WeakReference
import unnamed.DownloadQueue2
import com.google.android.exoplayer2.MediaItem
import unnamed.PlayItem
import unnamed.PlayItemRegistry
import com.google.android.exoplayer2.Player
import unnamed.VideoPlayer

abstract class BasePlayListAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId),
    PlayItemRegistry {

    var currentWallpaper: WallPaperBean? = null
        private set
    val downloadQueue = DownloadQueue2()

    /**
     * Keyed by layout position, so rebinding a position replaces its entry.
     */
    override val playItems: HashMap<Int, PlayItem> = HashMap()
    var currentUrl: String? = ""

    /**
     * Created on first access with the adapter's context.
     */
    val exoPlayer: VideoPlayer by lazy {
        VideoPlayer.ExoPlayerBuilder(context).build().apply {
            this.repeatMode = 1
            addListener(object : Player.Listener {})
        }
    }

    fun unmute() {
        exoPlayer.setVolume(1.0f)
    }

    fun mute() {
        exoPlayer.setVolume(0.0f)
    }

    fun play2() {
        exoPlayer.play()
    }

    fun pause2() {
        exoPlayer.pause()
    }

    /**
     * Points to the view currently holding the player; it is weak so a recycled row is not kept
     * alive.
     */
    private var playerViewRef: WeakReference<StyledPlayerView>? = null

    override fun convert(
        holder: BaseViewHolder,
        item: T
    ) {
        playItems[holder.layoutPosition] = createPlayItem(holder, item)
    }

    abstract fun createPlayItem(
        holder: BaseViewHolder,
        item: T
    ): PlayItem

    /**
     * A local file at url plays directly. Otherwise the file is queued for download into localPath
     * and the remote url is played meanwhile. Null or empty url returns without playing.
     */
    fun playVideo() {
        exoPlayer.pause()
        resetPlayer()
        val pos = findCurrentPosition()
        // No item recorded for the current position means nothing is played.
        val item = playItems[pos] ?: return
        val url = item.url
        val localPath = item.localPath
        val holder = item.holder
        // The url is first tried as a local path; only when no file exists there is it treated as
        // remote.
        val localFile = File(url)
        val uri = if (localFile.exists()) {
            localFile.toUri()
        } else if (!url.isNullOrEmpty()) {
            // The remote url plays while its copy downloads to localPath.
            downloadQueue.enqueue(DownloadTask(localPath, url))
            url.toUri()
        } else {
            return
        }

        exoPlayer.prepare()
        val playView = holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)
        // Detaching the previous view first leaves a single view attached to the shared player.
        playerViewRef?.get()?.player = null
        playerViewRef = WeakReference(playView)
        playView.player = exoPlayer

        val mediaItem = MediaItem.fromUri(uri)
        exoPlayer.setMediaItem(mediaItem)
    }

    fun clearCurrentWallpaper() {
        currentWallpaper = null
    }

    fun release2() {
        // Failures during release are printed and swallowed rather than thrown to the caller.
        try {
            exoPlayer.release()
            playerViewRef = null
            downloadQueue.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
