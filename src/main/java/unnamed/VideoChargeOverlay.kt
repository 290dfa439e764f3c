package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge.ChargeAnimType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.google.android.exoplayer2.video.VideoSize
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VideoChargeOverlay : ChargeOverlay {
    private var rootViewRef: WeakReference<ViewGroup>? = null
    private var contextRef: WeakReference<Context>? = null
    private var playerView: StyledPlayerView? = null
    private var player: VideoPlayer? = null

    override fun getStyleType() = ChargeAnimType.VIDEO

    override fun createView(context: Context): ViewGroup {
        contextRef = WeakReference(context)
        initPlayer(context)
        val view = LayoutInflater.from(context).inflate(com.seltarel.hhxq.R.layout.layout_float_window, null)
                ?: throw NullPointerException(StringDecoder.decode(""))
        val root = view as ViewGroup
        SpanUtils.with(root.findViewById<TextView>(R.id.tvHint))
                .append(StringDecoder.decode("")).setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode("")).setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode("")).setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .create()
        root.findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClicked(it) }
        root.findViewById<TextView>(R.id.tvHint).setOnClickListener { openAppSwitch(context, it) }
        root.findViewById<ImageView>(R.id.imgSet).setOnClickListener { toggleSettingsPanel(root, it) }
        if (ChargeManager.isVideoEnabled()) {
            root.findViewById<CheckBox>(R.id.cbVoice).isChecked = true
        } else {
            root.findViewById<CheckBox>(R.id.cbVoice).isChecked = false
        }

        root.findViewById<CheckBox>(R.id.cbVoice).setOnCheckedChangeListener { buttonView, isChecked ->
            onVoiceToggled(buttonView, isChecked)
        }

        root.findViewById<CheckBox>(R.id.cbSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchToggled(buttonView, isChecked)
        }

        root.findViewById<TextView>(R.id.tvChange).setOnClickListener {
            onChangeClicked(context, it)
        }
        bindPlayerView(root)
        rootViewRef = WeakReference(root)
        updateBattery(getBatteryLevel(context))
        playWallpaperVideo(context)
        return root
    }

    override fun onContextAttached(context: Context) {
        playWallpaperVideo(context)
    }

    override fun onPause() {
        pausePlayer()
    }

    override fun updateBattery(level: Int) {
        val root = rootViewRef?.get() ?: return
        val now = Date()
        val time = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(now)
        val date = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(now)
        root.findViewById<TextView>(R.id.tvTime).text = time
        root.findViewById<TextView>(R.id.tvDate).text = date
        root.findViewById<TextView>(R.id.tvChargeNum).text = StringDecoder.decode("") + "$level%"
    }

    private fun bindPlayerView(root: ViewGroup) {
        playerView?.player = null
        playerView = root.findViewById(com.seltarel.hhxq.R.id.player)
        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView?.useController = false
        playerView?.player = player
    }

    private fun initPlayer(context: Context) {
        if (player != null) return

        // 构建播放器
        player = VideoPlayer.ExoPlayerBuilder(context).build()

        // 循环播放
        player?.repeatMode = Player.REPEAT_MODE_ONE

        // 添加监听
        player?.addListener(object : Player.Listener {

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Tag.printLog(StringDecoder.decode(""))
            }

            // 视频尺寸改变
            override fun onVideoSizeChanged(size: VideoSize) {
                super.onVideoSizeChanged(size)
                Tag.printLog(StringDecoder.decode("") + size.width + StringDecoder.decode("") + size.height)
            }

            /**
             * 播发器错误
             */
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Tag.printLog(StringDecoder.decode("") + error.errorCodeName)
            }

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_IDLE -> {
                        // 空闲状态
                        Tag.printLog(StringDecoder.decode(""))
                    }

                    Player.STATE_BUFFERING -> {
                        // 缓冲状态
                        Tag.printLog(StringDecoder.decode(""))
                    }

                    Player.STATE_READY -> {
                        // 准备好播放
                        Tag.printLog(StringDecoder.decode(""))
                    }

                    Player.STATE_ENDED -> {
                        // 已播放完毕
                        Tag.printLog(StringDecoder.decode(""))
                    }
                }
            }
        })

        // 启动播放器
        player?.playWhenReady = true

        player?.volume = if (ChargeManager.isVideoEnabled()) 1f else 0f

        // 准备播放器
        player?.prepare()

    }

    private fun playWallpaperVideo(context: Context) {
        val data = ChargeManager.loadWallPaper() ?: return
        val path = WallPaperModuleHelper.getLocalWallpaperPath(context, data)
        val file = File(path)
        if (file.exists()) {
            val uri = Uri.fromFile(file)
            val mediaItem = MediaItem.fromUri(uri)
            player?.setMediaItem(mediaItem)
            player?.play()
        }
    }

    private fun pausePlayer() {
        player?.pause()
    }

    private fun resumePlayer() {
        player?.play()
    }

    fun setVolume(volume: Float) {
        player?.volume = volume
    }

    private fun getBatteryLevel(context: Context): Int {
        val mgr = context.getSystemService(StringDecoder.decode("")) as BatteryManager?
        return mgr?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 50
    }

    private fun onVoiceToggled(buttonView: CompoundButton, isChecked: Boolean) {
        EventTracker2.trackEvent(StringDecoder.decode(""),
                EventTracker2.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
        if (isChecked) {
            ChargeManager.enableChargeAnim()
            setVolume(1f)
            EventBus.getDefault().post(ChargeEvent(true))
        } else {
            ChargeManager.disableVideoCharge()
            setVolume(0f)
            EventBus.getDefault().post(ChargeEvent(false))
        }
    }

    private fun onSwitchToggled(buttonView: CompoundButton, isChecked: Boolean) {
        EventTracker2.trackEvent(StringDecoder.decode(""),
                EventTracker2.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
        ChargeManager.setVideoEnabled(isChecked)
        if (!isChecked) {
            ChargeManager.resetCharge()
        }
    }

    private fun onChangeClicked(context: Context, view: View?) {
        EventTracker2.trackEvent(StringDecoder.decode(""),
                EventTracker2.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
        if (AppUtils.isAppForeground()) {
            ChargeManager.resetCharge()
        } else {
            val intent = Intent(context, MyLauncherActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            ChargeManager.resetCharge()
        }
    }

    private fun openAppSwitch(context: Context, view: View?) {
        val intent = Intent(context, AppSwitchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        ChargeManager.resetCharge()
    }

    private fun toggleSettingsPanel(root: ViewGroup, view: View?) {
        val panel = root.findViewById<LinearLayout>(R.id.llSwitchRoot)
        if (panel.visibility == View.VISIBLE) {
            panel.visibility = View.GONE
        } else {
            panel.visibility = View.VISIBLE
        }
    }

    private fun onCloseClicked(view: View?) {
        EventTracker2.trackEvent(StringDecoder.decode(""),
                EventTracker2.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
        ChargeManager.resetCharge()
    }

    override fun getRootView(): ViewGroup? {
        return rootViewRef?.get()
    }

    override fun release() {
        player?.release()
        player = null
        playerView = null
        rootViewRef?.clear()
        rootViewRef = null
        contextRef?.clear()
        contextRef = null
    }
}
