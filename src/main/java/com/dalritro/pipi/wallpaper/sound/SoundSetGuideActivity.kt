package com.dalritro.pipi.wallpaper.sound

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.databinding.ActivitySoundSetGuideBinding
import com.dalritro.pipi.wallpaper.sound.wp.SoundWpService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppConfig2
import unnamed.DeviceChecker
import unnamed.EventTracker2
import unnamed.OnResultCallback
import unnamed.PictureSelectorBuilder
import unnamed.RequestCodes
import unnamed.StringDecoder
import unnamed.ToastUtils

/**
 * 音效设置引导页。
 */
class SoundSetGuideActivity : BaseVBActivity<ActivitySoundSetGuideBinding, androidx.lifecycle.ViewModel>() {

    lateinit var enabledBackground: Drawable
    lateinit var disabledBackground: Drawable

    // 标记已发起壁纸设置，回到页面后检测到设置完成再上报埋点
    var wallpaperRequested = false

    private val onCloseClick: (View) -> Unit = {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        finish()
    }

    private val onResetSoundClick: (View) -> Unit = {
        ChargeSoundMgr.clearAllSounds()
        NotificationSoundMgr.clearAllSounds()
        ToastUtils.show(StringDecoder.decode(""))
    }

    private val onWallpaperClick: (View) -> Unit = {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        wallpaperRequested = true
        pickSound()
    }

    private val onNotificationClick: (View) -> Unit = {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        notificationRequested = true
        NotificationSoundMgr.openNotificationSettings(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        trackEvent("", StringDecoder.decode(""))
        binding.btnClose.setOnClickListener(onCloseClick)
        binding.category.setOnClickListener(onResetSoundClick)

        enabledBackground = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor(StringDecoder.decode("")))
            .setCornersRadius(100f)
            .build()
        disabledBackground = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor(StringDecoder.decode("")))
            .setCornersRadius(100f)
            .build()

        // 生命周期监听，确保在页面可见时刷新壁纸/通知状态
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                updateStatus()
                handleVivo()
            }
        })
    }

    var notificationRequested = false

    private fun updateStatus() {
        val notificationOk = NotificationSoundMgr.isNotificationListenerEnabled(this)
        val wallpaperOk = isOurWallpaper(this)

        // 检测到壁纸设置完成后，发送埋点
        if (wallpaperRequested && wallpaperOk) {
            wallpaperRequested = false
            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        // 检测到通知监听开启后，发送埋点
        if (notificationRequested && notificationOk) {
            notificationRequested = false
            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        }

        if (notificationOk && wallpaperOk) {
            binding.ivGuide.setImageResource(R.mipmap.img_activity_sound_set_guide_success)
            binding.presenter.visibility = View.GONE
            binding.guideTips.visibility = View.GONE
        }
        updateWallpaperButton(notificationOk)
        updateNotificationButton(wallpaperOk)
    }

    private fun updateWallpaperButton(enable: Boolean) {
        binding.btnNotification.background = if (enable) enabledBackground else disabledBackground
        binding.btnNotification.text = StringDecoder.decode(if (enable) "" else "")
        if (!enable) binding.btnNotification.setOnClickListener(onNotificationClick)
    }

    private fun updateNotificationButton(enable: Boolean) {
        binding.adapter.background = if (enable) enabledBackground else disabledBackground
        binding.adapter.text = StringDecoder.decode(if (enable) "" else "")
        if (!enable) binding.adapter.setOnClickListener(onWallpaperClick)
    }

    private fun pickSound() {
        PictureSelectorBuilder.create(this)
            .openGallery(RequestCodes.audioType())
            .maxSelectNum(1)
            .showCamera(false)
            .singleMode(true)
            .maxFileSize(20 * 1024L)
            .selectionMode(1)
            .setEngine(AppConfig2.getEngine())
            .forResult(object : OnResultCallback<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    val media = result.first()
                    val path = media.cutPath ?: media.realPath ?: media.path
                    if (path.isNullOrEmpty()) {
                        ToastUtils.show(StringDecoder.decode(""))
                        return
                    }
                    SoundWpService.cacheImageAndSetWallpaper(this@SoundSetGuideActivity, path)
                }

                override fun onCancel() {}
            })
    }

    private fun handleVivo() {
        if (!DeviceChecker.isVivoDevice()) return
        lifecycleScope.launch {
            delay(1500)
            updateStatus()
        }
    }

    companion object WallpaperGuideHelper {

        fun launchGuide(context: Context) {
            val intent = Intent(context, SoundSetGuideActivity::class.java)
            context.startActivity(intent)
        }

        fun isSoundSetupComplete(context: Context): Boolean {
            return NotificationSoundMgr.isNotificationListenerEnabled(context) && isOurWallpaper(context)
        }

        private fun isOurWallpaper(context: Context): Boolean {
            val wallpaperManager = WallpaperManager.getInstance(context)
            val wallpaperInfo = wallpaperManager?.wallpaperInfo
            return wallpaperInfo != null && wallpaperInfo.packageName == context.packageName
        }
    }

    fun trackEvent(actionValue: String, strategyGroupNameValue: String) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                utilViewSource = StringDecoder.decode(""),
                exmotionTypeSource = StringDecoder.decode(""),
                actionValue = actionValue,
                strategyGroupNameValue = strategyGroupNameValue
            )
        )
    }
}
