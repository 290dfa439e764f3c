package com.dalritro.pipi.wallpaper.lock

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import unnamed.EventTracker2
import unnamed.StringDecoder
import com.google.android.exoplayer2.MediaItem
import unnamed.VideoPlayer

class TextLockService : Service() {
    private var lockBinder: TextLockBinder? = null
    override fun onBind(intent: Intent): IBinder? {
        lockBinder = TextLockBinder()
        return lockBinder
    }

    override fun onCreate() {
        super.onCreate()
        MyForegroundService.controller.attachService(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        lockBinder?.destroy()
    }

    /** 锁屏浮层的窗口参数：铺满屏幕，显示在其他应用之上 */
    private fun wmParams(): WindowManager.LayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_FULLSCREEN,
        PixelFormat.TRANSLUCENT
    )

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    inner class TextLockBinder : Binder() {
        private val windowManagerLazy =
            lazy { getSystemService(StringDecoder.decode("")) as WindowManager }
        private val layoutParamsLazy = lazy { wmParams() }

        // 0 = hidden, 1 = shown
        private var lockState = 0
        private var lockView: ViewGroup? = null
        private val exoPlayerLazy = lazy {
            VideoPlayer.ExoPlayerBuilder(this@TextLockService).build().also {
                // repeat all
                it.setRepeatMode(1)
                it.setVolume(0f)
                it.setPlayWhenReady(true)
                it.prepare()
            }
        }
        var clockTimer: Timer? = null

        private fun isLocked(): Boolean {
            return lockState == 1
        }

        fun isHidden(): Boolean {
            return lockState == 0
        }

        fun destroy() {
            clockTimer?.cancel()
            hide()
        }

        private fun onForgetPwdClick(view: View) {
            EventTracker2.track(
                StringDecoder.decode(""), EventTracker2.createEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            ToastUtils.showShort(StringDecoder.decode(""))
        }


        fun playWallpaper(context: Context) {
            val wallPaperBean = TextLockManager.getWallPaperBean() ?: return
            val localWallpaperPath = WallPaperModuleHelper.instance.getLocalWallpaperPath(
                context, wallPaperBean
            )
            val file = File(localWallpaperPath)
            if (file.exists()) {
                val fromFile = Uri.fromFile(file)
                val mediaItem = MediaItem.fromUri(fromFile)
                exoPlayerLazy.value.setMediaItem(mediaItem)
                exoPlayerLazy.value.setVolume(if (TextLockManager.isGuideShown()) 1f else 0f)
                exoPlayerLazy.value.play()
            }
        }

        fun hide() {
            if (isHidden()) return
            exoPlayerLazy.value.pause()
            lockView?.visibility = View.GONE
            lockView?.let {
                windowManagerLazy.value.removeView(it)
            }
            lockView = null
            lockState = 0
        }

        fun show() {
            try {
                if (isLocked()) return
                lockState = 1
                lockView = createLockView(this@TextLockService)
                startTimer()
                try {
                    windowManagerLazy.value.addView(lockView, layoutParamsLazy.value)
                } catch (e: Exception) {
                    clockTimer?.cancel()
                    clockTimer = null
                    lockView = null
                    lockState = 0
                    return
                }
                EventTracker2.track(
                    StringDecoder.decode(""), EventTracker2.createEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        action = StringDecoder.decode("")
                    )
                )
                playWallpaper(this@TextLockService)
            } catch (e: Exception) {
            }
        }


        // refreshes the clock every 10 seconds
        private fun startTimer() {
            clockTimer?.cancel()
            clockTimer = Timer()
            clockTimer?.schedule(object : TimerTask() {
                override fun run() {
                    postToMain {
                        updateTime()
                    }
                }
            }, 10_000, 10_000)
        }

        private fun updateTime() {
            val unlockView = lockView ?: return
            val date = Date()
            val timeText = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(date)
            val dayText = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(date)
            unlockView.findViewById<TextView>(R.id.tvTime).text = timeText
            unlockView.findViewById<TextView>(R.id.tvDate).text = dayText
        }

        fun createLockView(context: Context): ViewGroup {
            val lockView = (LayoutInflater.from(context).inflate(
                R.layout.layout_text_un_lock_view, null
            )) as ViewGroup
            lockView.findViewById<TextLockerView>(R.id.textLockView)
                .setMode(LockViewMode.UNLOCK)
            lockView.findViewById<TextLockerView>(R.id.textLockView)
                .setLockViewStateChangeListener { lockViewState ->
                    if (lockViewState == LockViewState.FINISH_UNLOCK) {
                        EventTracker2.track(
                            StringDecoder.decode(""), EventTracker2.createEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                        TextLockManager.updateLastCheckTime()
                        hide()
                    } else if (lockViewState == LockViewState.ERROR_UNLOCK) {
                        EventTracker2.track(
                            StringDecoder.decode(""), EventTracker2.createEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                        lockView.findViewById<TextView>(R.id.tvHintInfo)
                            .setTextColor(Color.parseColor(StringDecoder.decode("")))
                        lockView.findViewById<TextView>(R.id.tvHintInfo).text =
                            StringDecoder.decode("")
                    }
                }
            lockView.findViewById<TextView>(R.id.tvForgetPwd).setOnClickListener(::onForgetPwdClick)
            lockView.findViewById<TextLockSecretProtectionView>(R.id.pwdProtectView)
                .setSecretProtectionListener(object : TextLockSecretProtectionView.SecretProtectionListener {
                    override fun onClose() {
                        lockView.findViewById<TextLockSecretProtectionView>(R.id.pwdProtectView)
                            .visibility = View.GONE
                    }

                    override fun onVerified() {
                        hide()
                    }

                })
            val textureView: TextureView = lockView.findViewById<TextureView>(R.id.player)
            exoPlayerLazy.value.setVideoTextureView(textureView)
            return lockView
        }
    }
}
