package com.dalritro.pipi.wallpaper.decorate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.TextureView
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.io.File

import unnamed.AccessibilityPermission
import unnamed.ActivityProvider
import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener3
import unnamed.Callback2
import unnamed.ConfirmCallback
import unnamed.DownloadCallback
import unnamed.EventTracker2
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.VideoPlayer
import com.google.android.exoplayer2.MediaItem

class DecorateDetailActivity : BaseActivity() {
    private var wallPaper: WallPaperBean? = null

    private var player: VideoPlayer? = null

    private var progress = 100
    private var fromPreview: Boolean = false

    companion object launcher {
        fun launch(
            context: Context,
            bean: WallPaperBean,
            isFrom: Boolean = false,
            pageTag: PageTag = PageTag.UNKNOWN
        ) {
            val intent = Intent(context, DecorateDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), isFrom)
            intent.putExtra(StringDecoder.decode(""), bean)
            ActivityProvider.putPageTag(intent, pageTag)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.tvTitle).text =
            StringDecoder.decode("")
    }

    override fun initListeners() {
        findViewById<LinearLayout>(R.id.llBackTitle)?.setOnClickListener { onBackClick(this, it) }
        findViewById<DragProgressBar>(R.id.dragProgress)
            .setProgressCallBack(object : DragProgressBar.ProgressListener {
                override fun onProgressChanged(progress: Int) {
                    setAlphaProgress(progress)
                    val text = "$progress%"
                    runOnUiThread {
                        findViewById<TextView>(R.id.tvAlphaNum).text = text
                        // Maps a progress of 0..100 to an alpha of 0.1..0.5
                        findViewById<TextureView>(R.id.playerView).alpha =
                            0.1f + (progress.toFloat() / 100) * 0.4f
                    }
                }
            })
        findViewById<TextView>(R.id.tvSet).setOnClickListener { onSetClickStatic(this, it) }
        findViewById<ImageView>(R.id.imgSwitchDetail).setOnClickListener {
            openAppSwitch(this, it)
        }
        findViewById<RadioGroup>(R.id.rgDecorate)
            .setOnCheckedChangeListener { group, checkedId ->
                onPreviewTypeChecked(this, group, checkedId)
            }
    }

    fun getAlphaProgress(): Int {
        return progress
    }

    fun setAlphaProgress(progress: Int) {
        this.progress = progress
    }

    override fun parseIntent() {
        super.parseIntent()
        fromPreview = intent.getBooleanExtra(StringDecoder.decode(""), false)
        try {
            wallPaper =
                intent.getSerializableExtra(StringDecoder.decode("")) as WallPaperBean
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_decorate_detail

    override fun onDestroy() {
        super.onDestroy()
        player?.stop()
        player?.release()
    }

    override fun onStart() {
        super.onStart()
        player?.play()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                StringDecoder.decode("")
            )
        )
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun initPlayerView() {
        findViewById<TextureView>(R.id.playerView)?.post { initPlayer(this) }
    }

    private fun initPlayer(activity: DecorateDetailActivity) {
        activity.player = VideoPlayer.ExoPlayerBuilder(activity).build().also { player ->
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.playWhenReady = true
            player.prepare()
            player.setVideoTextureView(activity.findViewById<TextureView>(R.id.playerView))
        }
        activity.wallPaper?.let { bean ->
            val localFile = WallPaperModuleHelper.getWallpaperFilePath(activity, bean)
            val localMediaFile = File(localFile)
            val uri = if (localMediaFile.exists()) {
                Uri.fromFile(localMediaFile)
            } else {
                if (!TextUtils.isEmpty(bean.videoUrl)) Uri.parse(bean.videoUrl)
                else Uri.parse(bean.downloadUrl)
            }
            activity.player?.setMediaItem(MediaItem.fromUri(uri))
        }
    }

    private fun onSetClickStatic(activity: DecorateDetailActivity, it: View) {
        activity.onSetClick()
    }

    private fun openAppSwitch(activity: DecorateDetailActivity, it: View) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        activity.startActivity(Intent(activity, AppSwitchActivity::class.java))
    }

    private fun onPreviewTypeChecked(activity: DecorateDetailActivity, group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbWx -> activity.findViewById<ImageView>(R.id.imgPreView)
                .setImageResource(R.mipmap.bg_decorate_pre_wx)
            R.id.rbQq -> activity.findViewById<ImageView>(R.id.imgPreView)
                .setImageResource(R.mipmap.bg_decorate_pre_qq)
        }
    }

    private fun onBackClick(activity: DecorateDetailActivity, it: View) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        activity.finish()
    }

    private fun showDownloadProgress(status: Int = 0) {
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownLoadProgressHint).text =
            when (status) {
                0 ->
                    StringDecoder.decode("")

                1 ->
                    StringDecoder.decode("")

                else -> ""
            }
    }

    private fun hideDownloadProgress() {
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownLoadProgressHint).text = ""
    }

    private fun shouldShowRewardAd(): Boolean {
        return AdManager.canShowAd() && !AppManager.hasVipTypeOne() &&
                !AppManager.hasVipTypeTwo() && !AppManager.hasVipTypeThree() &&
                (AppManager.matchesPrimaryCode(288) || !WallPaperModuleHelper.shouldShowVipTip())
    }

    private fun showRewardAd() {
        WallPaperModuleHelper.showSupportAuthor(
            this,
            EventHelper().apply {
                bean = wallPaper
                actionType = 5
                fromPage = StringDecoder.decode("")
            },
            object : ConfirmCallback {
                override fun onConfirm() {
                    AppManager.recordAction(StringDecoder.decode(""), 1)
                    AdController.Builder(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        AdType.MOTIVATIONAL
                    ).withBypassChecks()
                        .withAdView(AdContainer().apply {
                            attachTo(findViewById<FrameLayout>(R.id.flDetailDecorateAd))
                        })
                        .withListener(object : AdListener3() {
                            private var rewarded = false

                            override fun onAdRewarded(v: AdController) {
                                EventTracker2.track(
                                    StringDecoder.decode(""),
                                    EventTracker2.buildEvent(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                    )
                                )
                                rewarded = true
                                applyWithChannelChoice()
                            }

                            override fun onAdLoaded(v: AdController) {
                                super.onAdLoaded(v)
                                EventTracker2.track(
                                    StringDecoder.decode(""),
                                    EventTracker2.buildEvent(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        null,
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                    )
                                )
                            }

                            override fun onAdFailed(v: AdController) {
                                applyWithChannelChoice()
                            }

                            override fun onAdShow(v: AdController) {
                                AppManager.refreshState()
                            }

                            override fun onAdClosed(v: AdController) {
                                AppManager.refreshState()
                                if (!rewarded) applyWithChannelChoice()
                            }
                        }).build()
                        .load(this@DecorateDetailActivity)
                }
            })
    }

    private fun onSetClick() {
        if (DebouncingUtils.isValid(findViewById<TextView>(R.id.tvSet), 1000)) {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            if (!findViewById<CheckBox>(R.id.cbWxChoose).isChecked &&
                !findViewById<CheckBox>(R.id.cbQqChoose).isChecked
            ) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return
            }
            if (shouldShowRewardAd() && !fromPreview) {
                WallPaperModuleHelper.checkSetPermission(
                    this,
                    EventHelper().apply {
                        bean = wallPaper?.apply { beanType = BeanType.WALLPAPER_DYNAMIC }
                        actionType = 5
                        beanType = StringDecoder.decode("")
                        fromPage = StringDecoder.decode("")
                    },
                    object : ResultCallback2<Any?, Any?> {
                        override fun onSuccess(result: Any?) {
                            applyWithChannelChoice()
                        }

                        override fun onError(error: Any?) {
                            showRewardAd()
                        }
                    }
                )
            } else {
                applyWithChannelChoice()
            }
        }
    }

    private fun setDecorateView(bean: WallPaperBean) {
        val config = WallPaperModuleHelper
        val localPath = config.getLocalWallpaperPath(this, bean)
        if (File(localPath).exists()) {
            AccessibilityPermission.recordSetBean(this, bean)
            config.setSuccessAction(
                this,
                SetSuccessScene.DECORATE_WALLPAPER,
                bean,
                pageTag()
            ) { finish() }
            return
        }
        downloadAndSet(bean)
    }

    private fun downloadAndSet(wallPaper: WallPaperBean) {
        showDownloadProgress(0)
        DownloadHelper.download(this, wallPaper, object : DownloadCallback<WallPaperBean> {
            override fun onProgress(progress: Int, total: Int) {
                val text = formatPercent(progress, total)
                findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress)
                    .findViewById<TextView>(R.id.tvDownloadProgress).text = text
            }

            override fun onFailed() {
                hideDownloadProgress()
            }

            override fun onComplete(bean: WallPaperBean) {
                hideDownloadProgress()
                if (!isDestroyed) {
                    val config = WallPaperModuleHelper
                    val localPath = config.getLocalWallpaperPath(this@DecorateDetailActivity, wallPaper)
                    if (File(localPath).exists()) {
                        AccessibilityPermission.recordSetBean(this@DecorateDetailActivity, wallPaper)
                        config.setSuccessAction(
                            this@DecorateDetailActivity,
                            SetSuccessScene.DECORATE_WALLPAPER,
                            wallPaper,
                            pageTag()
                        ) { finish() }
                    }
                }
            }
        })
    }

    private fun applyWithChannelChoice() {
        val permission = AccessibilityPermission
        permission.wxEnabled = findViewById<CheckBox>(R.id.cbWxChoose).isChecked
        permission.qqEnabled = findViewById<CheckBox>(R.id.cbQqChoose).isChecked
        permission.alphaValue = progress

        wallPaper?.let { bean ->
            if (Build.VERSION.SDK_INT >= 23 && PermissionUtils.isGrantedDrawOverlays() &&
                permission.hasPermission(this)
            ) {
                setDecorateView(bean)
            } else {
                permission.requestPermission(this, object : Callback2<Int> {
                    override fun call(result: Int) {
                        when (result) {
                            1 -> setDecorateView(bean)
                            else -> ToastUtils.showShort(StringDecoder.decode(""))
                        }
                    }
                })
            }
        }
    }

    private fun formatPercent(received: Int, total: Int): String {
        return try {
            val percent = NumberUtils.format(received.toFloat() / total.toFloat(), 2).toFloat() * 100
            "${percent.toInt()}%"
        } catch (e: Exception) {
            ""
        }
    }

}
