/*
 * Shows a full-screen charging animation in an overlay window, driven through a bound service. A
 * client binds, receives a ChargeBinder from onBind, calls show to attach the animation view that
 * ChargeManager picks to the WindowManager, and calls dismiss to remove it. The binder's state
 * field records whether a view is attached, so a second show while one is up returns at once. On
 * create the service attaches itself to MyForegroundService.controller, and on destroy it releases
 * the binder it handed out last, which removes any overlay still showing.
 */
package com.dalritro.pipi.wallpaper.charge

import android.app.Service
import android.content.Intent
import android.os.BatteryManager
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import unnamed.EventTracker2
import unnamed.StringDecoder

class ChargeAnimServices : Service() {

    /**
     * Replaced on every bind, so only the most recently created binder is released in onDestroy.
     */
    var currentBinder: ChargeBinder? = null

    inner class ChargeBinder : Binder() {
        private var state = 0 // 等于1时，表示当前有视图正在显示，0为静止

        /**
         * Built lazily on the first show and then reused for every later overlay.
         */
        private val wmParams: WindowManager.LayoutParams by lazy {
            createWmParams()
        }

        /**
         * Resolved from the application context on first use and force-cast, so a failed lookup
         * throws inside show, where the catch swallows it.
         */
        private val winManager by lazy {
            application.getSystemService(
                StringDecoder.decode("WlhbU15D")
            ) as WindowManager
        }

        private var container: ViewGroup? = null

        /**
         * 开始展示
         */
        fun show() {
            // Any exception below is only printed; if one happens after state is set to 1, state
            // stays 1 until dismiss runs, and show keeps returning early.
            try {
                EventTracker2.track(
                    StringDecoder.decode("WlBZW0FVRFRD"),
                    EventTracker2.buildEvent(
                        StringDecoder.decode("yJK00IuMBR8B"),
                        StringDecoder.decode("yLSw0KWB0buZ0KWW16C/16qo2JCC"),
                        action = StringDecoder.decode("y6qo0rS9")
                    )
                )
                // Keeps a second overlay from being stacked on one already attached.
                if (isActive()) {
                    return
                }
                state = 1
                val animType = ChargeManager.getAnimType()
                // Both branches ask ChargeManager for a view of the chosen type; the when has no
                // else, so it covers every ChargeAnimType and container is always reassigned.
                container = when (animType) {
                    ChargeAnimType.VIDEO -> {
                        val context = applicationContext

                        val videoView =
                            ChargeManager.attachAnimView(context, ChargeAnimType.VIDEO)
                        videoView
                    }

                    ChargeAnimType.LOTTIE -> {
                        val context = applicationContext

                        val lottieView =
                            ChargeManager.attachAnimView(context, ChargeAnimType.LOTTIE)

                        lottieView
                    }
                }

                //构建窗口，需要用到
                winManager.addView(container, wmParams)

                // Focus is needed for the window to receive key events; the back key closes the
                // overlay on release, not press, and only that event is consumed.
                container?.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    setOnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                            dismiss()
                            true
                        } else false
                    }
                }

                // Only the Lottie animation can also be closed by a tap anywhere on it.
                if (animType == ChargeAnimType.LOTTIE) {
                    container?.setOnClickListener {
                        dismiss()
                    }
                }

                // The safe cast yields null if the service is not a BatteryManager, and the level
                // then falls back to 50.
                val batteryManager =
                    applicationContext.getSystemService(
                        StringDecoder.decode("T1BBQ1RGTVxQWVBKVEc=")
                    ) as? BatteryManager
                //获取对应的电量，用于展示
                val batteryLevel: Int =
                    batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                        ?: 50

                ChargeManager.saveBatteryPercent(batteryLevel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 开始隐藏
         */
        fun dismiss() {
            // Removes the view only when one is attached, so calling dismiss while idle just
            // resets state to 0.
            container?.visibility = View.GONE
            container?.let {
                winManager.removeView(it)
            }
            container = null
            state = 0
        }

        /**
         * 销毁
         */
        fun release() {
            dismiss()
        }

        /**
         * 是否是静止状态
         */
        fun isIdle(): Boolean {
            return state == 0
        }

        fun getService() = this@ChargeAnimServices

        private fun isActive(): Boolean {
            return state == 1
        }

        /**
         * API O and later require TYPE_APPLICATION_OVERLAY for app overlays, older versions use
         * TYPE_PHONE; the window fills the screen, can appear over the lock screen and is
         * translucent.
         */
        private fun createWmParams(): WindowManager.LayoutParams {
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            return WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                PixelFormat.TRANSLUCENT
            )
        }

    }

    override fun onBind(intent: Intent): IBinder? = ChargeBinder().also {
        currentBinder = it
    }

    override fun onCreate() {
        super.onCreate()
        MyForegroundService.controller.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the overlay if the last bound binder still shows one.
        currentBinder?.release()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int = super.onStartCommand(intent, flags, startId)

}
