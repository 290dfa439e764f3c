package com.dalritro.pipi.wallpaper.launcher

import android.content.Intent
import android.graphics.Color
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseOldActivity
import com.dalritro.pipi.wallpaper.guest.GuestModeWallpaperListAct
import com.dalritro.pipi.wallpaper.launcher.elment.LaunchProgressBar
import unnamed.ChannelInfo
import unnamed.EventTracker2
import unnamed.LoginCallback2
import unnamed.SdkFacade
import unnamed.StringDecoder

class MyLauncherActivity : BaseOldActivity() {

    companion object {
        @JvmField
        val launchKey = StringDecoder.decode("")
        @JvmField
        val isAirpodsBluetoothExtra = StringDecoder.decode("")
    }

    private val launcherPresenter by lazy {
        LauncherPresenter(this)
    }

    private val isAirpodsBluetooth: Boolean by lazy {
        intent.getBooleanExtra(isAirpodsBluetoothExtra, false)
    }

    private fun openGuestWallpaperList() {
        startActivity(Intent(this, GuestModeWallpaperListAct::class.java))
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_launcher
    }

    private fun registerLaunchCallback(callback: (Int) -> Unit) {
        SdkFacade.requestPermissions(this, object : LoginCallback2 {
            override fun onSuccess() {
                callback(200)
            }

            override fun onError(code: Int) {
                when (code) {
                    2 -> {
                        callback(500)
                    }
                }
            }
        })
    }

    override fun onBackPressed() {

        if (isAirpodsBluetooth) {
            return
        }

        super.onBackPressed()
    }

    override fun isTransparentStatusBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        findViewById<LaunchProgressBar>(R.id.progressLaunch).run {
            if (ChannelInfo.getChannel() == StringDecoder.decode("")) {
                setGradientColors(intArrayOf(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode(""))))
            }
            startProgress()
        }
    }

    fun startLaunchFlow() {
        EventTracker2.report(StringDecoder.decode(""), EventTracker2.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), actionType = StringDecoder.decode("")))
        AppManager.instance.recordLaunchCount()
        launcherPresenter.start()
    }

    override fun initData() {
        registerLaunchCallback {
            return@registerLaunchCallback when (it) {
                200 -> {
                    startLaunchFlow()
                }
                500 -> {
                    openGuestWallpaperList()
                }
                else -> {

                }
            }
        }


    }
}
