package com.dalritro.pipi.wallpaper.desktop.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager

/**
 * 灵动岛悬浮窗服务：通过 DesktopIslandBinder 在桌面上显示、移除灵动岛
 */
class DesktopIslandServices : Service() {

    private val binder = DesktopIslandBinder()
    private val shownViews = ArrayList<View>()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // Runs before super so the overlay windows are removed while the service still exists.
        binder.reset()
        super.onDestroy()
    }

    inner class DesktopIslandBinder : Binder() {

        /** 显示背景层和可点击的悬浮层；没有悬浮窗权限或已显示时不做处理 */
        fun show() {
            // Any shown view means both were added, or a partial add was already rolled back. So
            // this guard stops double adding.
            if (shownViews.isNotEmpty()) return
            // Before API 23 the overlay permission is granted at install time, so it is only
            // checked from M on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this@DesktopIslandServices)) return
            val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            val background = DesktopIslandManager.inflateFloatBackground(this@DesktopIslandServices)
            val float = DesktopIslandManager.inflateFloatView(this@DesktopIslandServices)
            try {
                // The background is added first so the touchable float view is stacked above it.
                windowManager.addView(background, layoutParams(false))
                shownViews.add(background)
                windowManager.addView(float, layoutParams(true))
                shownViews.add(float)
            } catch (e: Exception) {
                // Removes whichever view was already added, leaving shownViews empty and show()
                // able to retry.
                reset()
            }
        }

        /** 移除悬浮窗 */
        fun reset() {
            val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            shownViews.forEach {
                // Failures are ignored per view, so one view that is already detached does not
                // stop the rest from being removed.
                try {
                    windowManager.removeView(it)
                } catch (e: Exception) {
                }
            }
            shownViews.clear()
        }
    }

    private fun layoutParams(touchable: Boolean): WindowManager.LayoutParams {
        // API 26+ rejects TYPE_PHONE for app overlays and requires TYPE_APPLICATION_OVERLAY.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath. The background layer also
        // gets FLAG_NOT_TOUCHABLE, so touches pass through it.
        var flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        if (!touchable) flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        // The background spans the full width. The touchable view wraps its content, so it blocks
        // touches only where it is drawn.
        val width = if (touchable) WindowManager.LayoutParams.WRAP_CONTENT else WindowManager.LayoutParams.MATCH_PARENT
        return WindowManager.LayoutParams(width, WindowManager.LayoutParams.WRAP_CONTENT, type, flags, PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
    }
}
