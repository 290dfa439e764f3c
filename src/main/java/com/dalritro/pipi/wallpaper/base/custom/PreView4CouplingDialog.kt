/*
 * Shows a full-screen popup that plays a wallpaper video preview, and pauses the
 * WallPaperVideoController passed in for as long as the popup is shown. The preview player is
 * built lazily and prepared but paused. It stays silent until the LockView reports dismissal,
 * which clears isLock and starts playback. After that, lifecycle start and stop events resume and
 * pause it. Tapping the set area dismisses the popup and reports 1 to the completion callback, and
 * a companion flag tracks whether a preview is currently showing.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.io.File

import unnamed.Callback2
import unnamed.EventTracker2
import com.google.android.exoplayer2.MediaItem
import unnamed.StringDecoder
import unnamed.VideoPlayer
import unnamed.WallPaperVideoController

class PreView4CouplingDialog(
    var mContext: Context,
    var wallPaperBean: WallPaperBean,
    var mediaPlayerHelper: WallPaperVideoController
) : BaseFullScreenPopupView(mContext) {
    /**
     * Set through setCompleteCallback and only invoked from the clSetCp click, after dismiss().
     * The close button never calls it.
     */
    private var onCompleteCallback: Callback2<Int>? = null

    /**
     * Built on first access, which is normally the posted attachPlayer call. onDestroy also
     * touches it, so a popup whose player was never used still builds one before releasing it.
     */
    private val exoPlayer: VideoPlayer by lazy {
        val expoPlayer = VideoPlayer.ExoPlayerBuilder(context)
            .build()
        expoPlayer.setRepeatMode(1)
        // 如果缓存了则使用缓存文件进行播放
        val videoPath = WallPaperModuleHelper
            .getWallpaperFilePath(mContext, wallPaperBean)
        val videoFile = File(videoPath)
        // Source priority is a saved local file first, then videoUrl if it is non-empty, then
        // downloadUrl. For example, with no saved file and an empty videoUrl, playback comes from
        // downloadUrl.
        val videoUri: Uri = if (videoFile.exists()) {
            Uri.fromFile(videoFile)
        } else {
            val videoUrl = wallPaperBean.videoUrl
            if (!TextUtils.isEmpty(videoUrl)) {
                Uri.parse(videoUrl)
            } else {
                Uri.parse(wallPaperBean.downloadUrl)
            }
        }
        // Build the media item.
        val mediaItem: MediaItem = MediaItem.fromUri(videoUri)
        // Set the media item to be played.
        expoPlayer.setMediaItem(mediaItem)
        // Preparing and then pausing lets the media load without playing before the lock view is
        // dismissed.
        expoPlayer.prepare()
        expoPlayer.pause()
        return@lazy expoPlayer
    }

    // While locked, the preview video is not resumed on start
    var isLock = true

    /**
     * Returns this so the callback can be set in a chain right after construction.
     */
    fun setCompleteCallback(
        callback2: Callback2<Int>?
    ): PreView4CouplingDialog {
        onCompleteCallback = callback2
        return this
    }

    override fun onCreate() {
        super.onCreate()
        // The safe call skips attaching when the view is absent. Posting defers the attach until
        // the view's message queue runs.
        findViewById<FrameLayout>(R.id.playerView)?.post { attachPlayer() }
        findViewById<LockView>(R.id.lockView).setWallPaperBean(wallPaperBean)
        findViewById<LockView>(R.id.lockView).setDismissListener(object : Callback2<Int> {
            override fun call(t: Int) {
                onLockDismiss(t)
            }

            // Clearing isLock here is what lets later ON_START events resume playback. Until then,
            // onStartEvent leaves the player paused.
            private fun onLockDismiss(id: Int) {
                EventTracker2.track(
                    StringDecoder.decode("WlBZW0FVRFRD"),
                    EventTracker2.buildParams(
                        StringDecoder.decode("yJK00IuMBR8B"),
                        StringDecoder.decode("yJK00IuMd2HYlbXFlr3ekIE="),
                        StringDecoder.decode("y4qk0ruc0q6U0K2m"),
                        StringDecoder.decode("y4qk0ruc")
                    )
                )
                isLock = false
                exoPlayer.play()
            }

        })
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("yJK00IuMd2HYlbXFlr3ekIE="),
                    action = StringDecoder.decode("yLSG3qaZ")
                )
            )
            // Only dismisses, so onDismiss resumes the controller and no completion callback
            // fires.
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.clSetCp).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("yJK00IuMd2HYlbXFlr3ekIE="),
                    StringDecoder.decode("xZ+L0Iya0ZKw0IuV"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            // Dismissing first resumes the controller and clears isPlayerActive before the
            // callback receives 1.
            dismiss()
            onCompleteCallback?.call(1)
        }
    }

    private fun attachPlayer() {

        findViewById<StyledPlayerView>(R.id.playerView)?.apply {
            // Clears any previous player on the view before configuring it, then attaches the
            // preview player with its on-screen controls disabled.
            player = null
            resizeMode = 4
            useController = false
            player = exoPlayer
        }
    }

    override fun onShow() {
        super.onShow()
        // The controller stays paused while the preview plays, and onDismiss resumes it.
        // isPlayerActive is what isShown() reports.
        mediaPlayerHelper.pause()
        isPlayerActive = true

        EventTracker2.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildParams(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("yJK00IuMd2HYlbXFlr3ekIE="),
                action = StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the preview player, then detaches it from the view so the view no
        // longer refers to a released player.
        exoPlayer.stop()
        exoPlayer.release()
        findViewById<StyledPlayerView>(R.id.playerView).player = null
    }

    override fun onDismiss() {
        super.onDismiss()
        // Resumes the controller paused in onShow and clears the shared shown flag.
        mediaPlayerHelper.play()
        isPlayerActive = false
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_preview_for_cp
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {
        // Pauses the controller again each time the lifecycle owner resumes while this popup is
        // registered.
        mediaPlayerHelper.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartEvent() {
        // Playback resumes only once the lock view has been dismissed.
        if (!isLock) {
            exoPlayer.play()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopEvent() {
        // Pauses regardless of lock state. Playback resumes on the next start only if isLock is
        // false.
        exoPlayer.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseEvent() {
    }

    companion object {
        /**
         * Shared by all instances. It is set in onShow and cleared in onDismiss, so it reflects
         * the most recent show or dismiss call.
         */
        var isPlayerActive = false

        /** 预览弹窗是否正显示着 */
        fun isShown(): Boolean = isPlayerActive
    }
}
