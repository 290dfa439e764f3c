/*
 * Shows a full-screen preview of a theme over its wallpaper. parseIntent reads an optional
 * wallpaper bean and an optional theme bean from the intent extras. updateViews then shows the
 * wallpaper either as a looping muted video when wpType is 0 or as a still image when it is 1, and
 * draws the theme's first carousel image on top. The player is built lazily and released in
 * onDestroy, and the close button finishes the activity.
 */
package com.dalritro.pipi.wallpaper.theme

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import unnamed.ImageLoader3
import com.google.android.exoplayer2.MediaItem
import unnamed.StringDecoder
import unnamed.VideoPlayer

class ThemePreViewAct : BaseActivity() {
    val exoPlayer: VideoPlayer by lazy {
        VideoPlayer.Builder(this).build().also {
            // loop the muted preview and start it as soon as it is ready
            it.setRepeatMode(1)
            it.setPlayWhenReady(true)
            it.setVolume(0f)
        }
    }

    var wallpaperBean: ThemeWallpaperBean? = null
    var themeBean: ThemeBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_pre_view
    }

    override fun parseIntent() {
        super.parseIntent()
        (intent.getSerializableExtra(EXTRA_WALLPAPER) as? ThemeWallpaperBean)?.let {
            wallpaperBean = it
        }
        (intent.getSerializableExtra(ThemeDetailAct.idExtraKey) as? ThemeBean)?.let {
            themeBean = it
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this::onCloseClicked)
    }

    override fun updateViews() {
        super.updateViews()
        wallpaperBean?.apply {
            // Any wpType other than 0 or 1 leaves both views as the layout defines them.
            if (wpType == 0) {
                findViewById<StyledPlayerView>(R.id.playerView)?.apply {
                    visibility = View.VISIBLE
                    useController = false
                    // zoom the video to fill the view
                    resizeMode = 4
                    // When wpType is 0, this is the first access to exoPlayer and so the point
                    // where the player is built.
                    player = exoPlayer
                }
                findViewById<ImageView>(R.id.imgThemeBg).apply {
                    visibility = View.GONE
                }
                prepareVideo(this)
            } else if (wpType == 1) {
                findViewById<ImageView>(R.id.imgThemeBg).apply {
                    visibility = View.VISIBLE
                }
                findViewById<StyledPlayerView>(R.id.playerView)?.apply {
                    visibility = View.GONE
                }
                showWallpaperBackground(this)
            }
        }
        themeBean?.apply {
            carousels?.run {
                // Only the first carousel entry is shown; a null or empty list leaves imgThemePre
                // without an image.
                if (size > 0) {
                    get(0).url.run {
                        ImageLoader3
                            .with(this@ThemePreViewAct)
                            .load(this)
                            .into(findViewById<ImageView>(R.id.imgThemePre))
                    }
                }
            }
        }
    }

    private fun showWallpaperBackground(bean: ThemeWallpaperBean) {
        // Custom wallpapers load from a parsed Uri, and the others load from the URL string as it
        // is.
        if (bean.isCustom) {
            ImageLoader3.with(this)
                .load(Uri.parse(bean.wpUrl))
                .into(findViewById<ImageView>(R.id.imgThemeBg))
        } else {
            ImageLoader3.with(this)
                .load(bean.wpUrl)
                .into(findViewById<ImageView>(R.id.imgThemeBg))
        }
    }

    private fun prepareVideo(bean: ThemeWallpaperBean) {
        // Play-when-ready is already set, so playback begins on its own once prepare has finished
        // buffering.
        MediaItem.fromUri(bean.wpUrl).also {
            exoPlayer.setMediaItem(it)
            exoPlayer.prepare()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // exoPlayer is lazy, so if no video was shown this call first builds the player and then
        // releases it.
        exoPlayer.release()
    }

    private fun onCloseClicked(v: View) {
        finish()
    }

    companion object {
        /**
         * Exposes the key as a static field, so Java callers can use it when putting the wallpaper
         * extra.
         */
        @JvmField
        val EXTRA_WALLPAPER: String = StringDecoder.decode("eXlwenRrY3B9e2FsYXBlbnZxcH8=")
    }
}
