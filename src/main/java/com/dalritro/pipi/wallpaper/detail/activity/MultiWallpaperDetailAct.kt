/*
 * Shows one wallpaper passed in through the intent as JSON, loops its video full-screen, and lets
 * the user add it. readIntentExtras fills currentWallPaper and postType, and initPlayerView then
 * uses them to attach the lazily built player and start playback. onStart and onStop resume and
 * pause that player, and onDestroy releases it. Back taps, add taps and each start log a tracking
 * event. When MulticlassWallpaperAct.canAdd(1) allows it, the add path posts a RefreshEvent
 * carrying the wallpaper over EventBus and closes the screen one second later.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.activity_multi_wallpaper_detail.*
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.RefreshEvent
import com.google.android.exoplayer2.MediaItem
import unnamed.StringDecoder
import unnamed.VideoPlayer

class MultiWallpaperDetailAct : BaseActivity() {
    /**
     * Stays null if the extra is missing or its JSON fails to parse, and then no video is bound,
     * played or paused.
     */
    var currentWallPaper: WallPaperBean? = null
    /**
     * Holds an Int code that postType2Str turns into the text sent with the tracking events.
     */
    var postType: Int = MulticlassWallpaperListAct.PostType.COL.code

    /**
     * Created on first access; REPEAT_MODE_ONE restarts the single media item whenever it ends, so
     * the video loops until paused or released.
     */
    val exoPlayer: VideoPlayer by lazy {
        val player = VideoPlayer.Builder(this).build()
        player.setRepeatMode(Player.REPEAT_MODE_ONE)
        player.setVolume(1.0f)
        player
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_multi_wallpaper_detail
    }

    override fun initListeners() {
        super.initListeners()
        imgBack.setOnClickListener { onBackClick() }
        tvAdd.setOnClickListener { onAddClick() }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        // Any exception from reading or parsing is printed and swallowed, so the fields keep their
        // defaults.
        try {
            val wallPaperString = intent.getStringExtra(extraKey)
            currentWallPaper = GsonUtils.fromJson(wallPaperString, WallPaperBean::class.java)
            // Falls back to 1 when the intent carries no such extra.
            postType = intent.getIntExtra(MulticlassWallpaperListAct.STR_POST_TYPE, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initPlayerView() {
        super.initPlayerView()
        currentWallPaper?.let { wallPaper ->
            findViewById<StyledPlayerView?>(R.id.playerView)?.apply {
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                player = exoPlayer
            }
            playVideo(wallPaper)
        }
    }

    private fun playVideo(model: WallPaperBean) {
        // Without a video URL no media item is set, which is why onStart and onStop also check
        // videoUrl before touching playback.
        model.videoUrl?.let { videoUrl ->
            val mediaItem = MediaItem.fromUri(videoUrl)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources; no playback call may follow this.
        exoPlayer.release()
    }

    private fun onBackClick() {
        EventTracker.eventCostBehavior(
            StringDecoder.decode("TERBWG5XXFBfUFQ="), EventTracker.createParams(
                StringDecoder.decode("xbaf0ruc0ryT0pKs1o+PABoE"),
                StringDecoder.decode("xZaz3pOl0qOc0aWT2JSC2KmW16qq1Ki4"),
                StringDecoder.decode("xY6h0qqq"),
                StringDecoder.decode("yrOM0raP")
            )
        )
        finish()
    }

    private fun onAddClick() {
        // Logged before any check, so a tap is recorded even when nothing is added.
        EventTracker.eventCostBehavior(
            StringDecoder.decode("TERBWG5XXFBfUFQ="),
            EventTracker.createParams(
                StringDecoder.decode("xbaf0ruc0ryT0pKs1o+PABoE"),
                StringDecoder.decode("xZaz3pOl0qOc0aWT2JSC2KmW16qq1Ki4"),
                StringDecoder.decode("yJ6J0rSR0ZKw0IuV1puW1JqC"),
                StringDecoder.decode("yrOM0raP"),
                opObject = currentWallPaper?.id?.toString() ?: "",
                opType = MulticlassWallpaperListAct.postType2Str(postType)
            )
        )
        currentWallPaper?.let { wallpaper ->
            if (!MulticlassWallpaperAct.canAdd(1)) {
                return
            }
            EventBus.getDefault().post(
                RefreshEvent(false, arrayListOf(wallpaper), 0)
            )
            AppManager.collectSource(StringDecoder.decode("yJ6J0rSR0Imc"), activity = this)
            // After one second on the main looper, the dialog is dismissed, a toast is shown and
            // the screen closes; the posted block holds a reference to this activity until it
            // runs.
            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                AppManager.dismissProgressDialog(this)
                ToastUtils.showShort(StringDecoder.decode("yJ6J0rSR0rmh0ruy"))
                finish()
            }, 1000)
        }
    }

    override fun onStart() {
        super.onStart()
        EventTracker.eventCostBehavior(
            StringDecoder.decode("TERBWG5XXFBfUFQ="), EventTracker.createParams(
                StringDecoder.decode("xbaf0ruc0ryT0pKs1o+PABoE"),
                StringDecoder.decode("xZaz3pOl0qOc0aWT2JSC2KmW16qq1Ki4"),
                pageBehavior = StringDecoder.decode("y6qo0rS9"),
                opObject = currentWallPaper?.id?.toString() ?: "",
                opType = MulticlassWallpaperListAct.postType2Str(postType)
            )
        )
        // Resumes the video that onStop paused.
        if (currentWallPaper?.videoUrl != null) {
            exoPlayer.play()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses the looping video while the screen is hidden; onStart plays it again.
        if (currentWallPaper?.videoUrl != null) {
            exoPlayer.pause()
        }
    }

    companion object {
        // Intent extra key under which the wallpaper is passed as JSON
        private var extraKey = StringDecoder.decode("enB5e2F1ZHRjaHNocHs=")
        fun getExtraKey(): String {
            return extraKey
        }

        /**
         * The key is shared by every instance in the process, so whoever builds the intent and
         * this screen must agree on it before the extra is read.
         */
        fun setExtraKey(key: String) {
            extraKey = key
        }
    }
}
