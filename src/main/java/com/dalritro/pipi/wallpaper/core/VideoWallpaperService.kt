package com.dalritro.pipi.wallpaper.core

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import java.io.File

/**
 * 视频动态壁纸：循环播放保存的视频文件，静音跟随 WallPaperModuleHelper 的开关
 */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {

        private var player: MediaPlayer? = null
        private var surfaceHolder: SurfaceHolder? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            surfaceHolder = holder
            // engines is shared across all engine instances, so static calls reach every active
            // surface.
            engines.add(this)
            play()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // Leaves the set and releases the player before the holder is cleared, so no player
            // outlives its surface.
            engines.remove(this)
            release()
            surfaceHolder = null
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // While stopped, becoming visible releases the player instead of resuming.
            if (!running) {
                release()
                return
            }
            if (visible) {
                // A null player means playback was stopped or failed, so a new one is built.
                if (player == null) play() else player?.start()
            } else {
                player?.pause()
            }
        }

        override fun onDestroy() {
            engines.remove(this)
            release()
            super.onDestroy()
        }

        fun play() {
            // Releases first, so two players never draw to the same surface.
            release()
            val path = videoPath()
            val holder = surfaceHolder ?: return
            // Without a surface, a saved path, a file on disk or the running flag, nothing plays.
            if (!running || path.isEmpty() || !File(path).exists()) return
            try {
                player = MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(path)
                    isLooping = true
                    applyVolume(this)
                    // prepare blocks until the file is ready. Any failure in setup drops into the
                    // catch.
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                // After a failure player stays null, so the next visibility change retries.
                release()
            }
        }

        fun updateVolume() {
            player?.let { applyVolume(it) }
        }

        private fun applyVolume(player: MediaPlayer) {
            // Muted when WallPaperModuleHelper.isSetTipEnabled() is true, and full volume
            // otherwise.
            val volume = if (WallPaperModuleHelper.isSetTipEnabled()) 0f else 1f
            player.setVolume(volume, volume)
        }

        fun release() {
            player?.release()
            player = null
        }
    }

    companion object {

        /**
         * Changing this key loses the path already saved on the device.
         */
        private val videoPathKey = "video_wallpaper_path"

        /** 正在显示的壁纸 */
        private val engines = HashSet<VideoEngine>()

        /** 为 false 时壁纸不播放 */
        private var running = true

        private fun videoPath(): String = SPUtils.getInstance().getString(videoPathKey, "")

        /** 保存要播放的视频 */
        @JvmStatic
        fun setVideoPath(context: Context, path: String) {
            // Only stores the path. Playback changes after resume or startWallpaper, or when a
            // surface is next created.
            SPUtils.getInstance().put(videoPathKey, path)
        }

        /** 设置新视频前恢复播放状态 */
        @JvmStatic
        fun prepare() {
            running = true
        }

        /** 本应用已是当前壁纸时，直接换成新保存的视频 */
        @JvmStatic
        fun resume(activity: Activity) {
            running = true
            engines.forEach { it.play() }
            // Marks the calling activity RESULT_OK after all engines restart with the new video.
            activity.setResult(Activity.RESULT_OK)
        }

        @JvmStatic
        fun startWallpaper(context: Context) {
            running = true
            engines.forEach { it.play() }
        }

        @JvmStatic
        fun stopWallpaper(context: Context) {
            // Set before releasing, so a visibility change during the stop does not restart
            // playback.
            running = false
            engines.forEach { it.release() }
        }

        @JvmStatic
        fun updateVolume() {
            engines.forEach { it.updateVolume() }
        }
    }
}
