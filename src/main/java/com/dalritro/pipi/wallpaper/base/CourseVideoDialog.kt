/*
 * Full-screen popup that plays the video at type.url in a player view with a close button. The
 * player is built on first use in onCreate and is paused and released when the popup is dismissed.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.google.android.exoplayer2.MediaItem
import unnamed.VideoPlayer

class CourseVideoDialog(
    var mContext: Context,
    var type: CourseType
) : BaseFullScreenPopupView(mContext) {

    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    /**
     * The player is created lazily and starts playing at full volume as soon as it is prepared.
     */
    private val videoPlayer by lazy {
        VideoPlayer
            .ExoPlayerBuilder(mContext)
            .build()
            .apply {
                repeatMode = 1
                setPlayWhenReady(true)
                setMediaItem(MediaItem.fromUri(type.url))
                setVolume(1f)
                prepare()
            }
    }

    override fun onCreate() {
        super.onCreate()
        (findCachedView(R.id.imgClose) as ImageView).setOnClickListener {
            dismiss()
        }
        // Both casts throw if the layout lacks imgClose or playerView, because findCachedView
        // returns null for a missing id.
        val playView = findCachedView(R.id.playerView) as StyledPlayerView
        playView.useController = true
        playView.resizeMode = 0
        playView.player = videoPlayer
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_course_video
    }

    override fun onDismiss() {
        super.onDismiss()
        videoPlayer.pause()
        videoPlayer.release()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        var cached = viewCache[viewId]
        if (cached == null) {
            cached = findViewById(viewId) ?: return null
            viewCache[viewId] = cached
        }
        return cached
    }
}
