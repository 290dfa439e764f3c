package com.dalritro.pipi.wallpaper.make.video

import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import java.io.File
import java.io.IOException
import unnamed.DialogFactory
import com.google.android.exoplayer2.MediaItem
import unnamed.MediaUtils
import unnamed.StringDecoder
import unnamed.VideoPlayer

open class MakeVideoActivity : MakeBaseActivity() {

    private val exoPlayerLazy = lazy {
        VideoPlayer.Builder(this).build()
    }
    private var usePlayerView = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 500) {
            // 检查视频壁纸是否设置成功
            if (WallPaperModuleHelper.isVideoWallpaperActive(this)) {
                Log.e(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                DialogFactory.Builder(this)
                    .setCancelable(false)
                    .setDialog(MakeWallpaperSetUpDialog(this, SetUpDialogType.success,
                        null, getExtraParam()))
                    .show()

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.stop()
        player.release()
    }

    override fun onStart() {
        super.onStart()
        player.play()
    }

    override fun onStop() {
        super.onStop()
        player.pause()
    }

    override fun getUploadPath(): String {

        return StringDecoder.decode("")
    }

    override fun initPlayer() {
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_READY -> {
                        if (isUsePlayerView()) {
                            playerView.setUseController(false)
                            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                            playerView.setPlayer(player)
                        }
                        player.play()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Toast.makeText(applicationContext,
                    StringDecoder.decode(""),
                    Toast.LENGTH_SHORT).show()
            }
        })
        val path = getWallpaperParams()?.path
        val item = MediaItem.fromUri(path!!)
        player.setMediaItem(item)
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        player.prepare()
    }

    override fun getEventLabel(): String {
        return StringDecoder.decode("")
    }

    @Throws(IOException::class)
    override fun onUploadStart() {
        val dirVideo = StringBuilder().append(getExternalFilesDir(
            StringDecoder.decode(""))?.absolutePath).append(File.separator)
            .append(buildFileName()).toString()
        if (!MediaUtils.copyTo(getWallpaperParams()?.path, dirVideo)) {
            onUploadError()
        } else {
            Tag.logWithTag(StringDecoder.decode("") + dirVideo)
            super.onUploadStart()
        }
    }

    fun buildFileName(): String {
        val extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(
            getWallpaperParams()
            ?.mimeType)
        val videoFileName = StringBuffer(getWallpaperParams()?.id)
            .append(StringDecoder.decode(""))
            .append(StringDecoder.decode(""))
            .append(StringDecoder.decode("")).append(extensionFromMimeType).toString()
        return videoFileName
    }

    override fun doUpload() {

        if (WallPaperModuleHelper.isVideoWallpaperActive(this)) {
            DialogFactory.Builder(this)
                .setCancelable(false)
                .setDialog(MakeWallpaperSetUpDialog(this, SetUpDialogType.success,
                    null, getExtraParam()))
                .show()
        }
        WallPaperModuleHelper.setLocalMakeWallpaper(this, buildFileName(),
            500)
    }

    override fun getSourceName(): String {
        return StringDecoder.decode("")
    }

    override fun getWallpaperType(): Int {

        return 0
    }

    override fun getMaxSizeBytes(): Long {
        return 50 * 1024 * 1024L
    }
    val viewCache = mutableMapOf<Int, View>()
    val player: VideoPlayer
        get() = exoPlayerLazy.value

    open val playerView: StyledPlayerView
        get() = findCachedView(R.id.makeVideoPlayer) as StyledPlayerView

    open fun isUsePlayerView(): Boolean {
        return usePlayerView
    }

    open fun setUsePlayerView(usePlayerView: Boolean) {
        this.usePlayerView = usePlayerView
    }

    override fun getDirPrefix(): String {
        return StringDecoder.decode("")
    }

    override fun getExtraParam(): String {
        return StringDecoder.decode("")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_make_video
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        // 先从缓存Map中找,找到了就用
        var result: View? = viewCache[viewId]
        // 缓存没有才去findViewById
        if (result == null) {
            result = findViewById(viewId)
            if (result == null){
                return null
            }else{
                // 缓存以便下次使用
                viewCache[viewId] = result
            }
        }
        return result
    }
}
