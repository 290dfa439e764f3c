/*
 * Plays one sound at a time for the wallpaper's sound list, streaming each SoundBean's resourceUrl
 * through a disk cache that all instances share. Each play builds a fresh player behind a
 * CacheDataSource and releases the previous one first. When playback ends or fails, a listener
 * reports it to SoundVM. As a lifecycle observer it pauses on the owner's pause and releases on
 * destroy.
 */
package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.dalritro.pipi.wallpaper.sound.list.SoundBean
import java.io.File
import unnamed.CacheDatabaseProvider
import unnamed.DefaultDataSource
import com.google.android.exoplayer2.MediaItem
import unnamed.ProgressiveMediaSource
import unnamed.SimpleCache
import unnamed.SizeEvictor
import unnamed.StringDecoder
import unnamed.VideoPlayer

class SoundMgr constructor(
    private val context: Context,
    private val viewModel: SoundVM
) : DefaultLifecycleObserver {

    /**
     * Every SoundMgr uses the one companion cache, so the context that reaches getInstance first
     * decides its directory.
     */
    private val cacheLazy by lazy { getInstance(context) }

    private var currentBean: SoundBean? = null
    private var player: VideoPlayer? = null

    companion object {
        /**
         * Volatile lets the unlocked first check see an instance that another thread has already
         * published.
         */
        @Volatile
        private var INSTANCE: SimpleCache? = null

        fun getInstance(context: Context): SimpleCache {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: createCache(context).also {
                    INSTANCE = it
                }
            }
        }

        private fun createCache(context: Context): SimpleCache {
            val cacheDir = File(context.cacheDir, StringDecoder.decode("Xl5AWVVrV1BSX1Q="))
            val databaseProvider = CacheDatabaseProvider(context)
            val cacheSize = 10 * 1024 * 1024L // 10MB
            val evictor = SizeEvictor(cacheSize)

            return SimpleCache(cacheDir, evictor, databaseProvider)
        }
    }

    private fun getCache(): SimpleCache {
        return cacheLazy
    }

    private fun release() {
        player?.release()
        player = null
        currentBean = null
    }

    fun play(bean: SoundBean) {
        // Only a bean that is currently playing is skipped; a paused or finished bean that equals
        // the new one gets a new player.
        if (this.currentBean == bean && player?.isPlaying == true) {
            // 已经是同一个资源且正在播放中
            return
        }
        val playSource = bean.resourceUrl
        // 否则需要重新创建player播放
        release()
        this.currentBean = bean
        val exoPlayer = VideoPlayer.ExoPlayerBuilder(context).build()
        val mediaItem = MediaItem.fromUri(playSource)

        // 创建带有缓存功能的数据源Factory
        val upstreamFactory = DefaultDataSource.Factory(context)
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(getCache())
            .setUpstreamDataSourceFactory(upstreamFactory)

        // 创建媒体源并设置缓存
        val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(mediaItem)

        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        // 是否可以播放，准备完成后进入播放状态
        exoPlayer.setPlayWhenReady(true)
        // Both callbacks clear currentBean but keep the player, which is only freed by the next
        // play, stop or destroy.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                currentBean = null
                viewModel.onPlaybackFinished()
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    // 播放完成，重置播放状态
                    currentBean = null
                    viewModel.onPlaybackFinished()
                }
            }
        })
        player = exoPlayer
    }

    fun stop() {
        release()
        // Unlike the release on destroy, stop also tells the view model.
        viewModel.onStop()
    }

    fun pause() {
        player?.let { player ->
            if (player.isPlaying) {
                // currentBean stays set, but a later play of the same bean restarts, because
                // isPlaying is now false.
                player.pause()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pause()
    }
}
