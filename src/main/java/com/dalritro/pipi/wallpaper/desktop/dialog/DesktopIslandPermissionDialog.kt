package com.dalritro.pipi.wallpaper.desktop.dialog

import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.AccessibilityPermission
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.FullScreenAdLifecycle
import unnamed.StringDecoder

class DesktopIslandPermissionDialog(
    mContext: AppCompatActivity,
    private val activityEnter: String = "",
    private val orderId: String = "",
    private val objectState: String = "",
    val listener: () -> Unit
) : BaseBottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_desktop_island_permission
    }

    var mContext: AppCompatActivity = mContext

    private val observer = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            refreshAccessibleState()
            refreshFloatState()
        }
    }

    override fun onCreate() {
        reportEvent("", StringDecoder.decode(""), "")
        mContext.lifecycle.addObserver(observer)
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvFloat).setOnClickListener {
            reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), "")
            if (!hasOverlayPermission()) {
                FullScreenAdLifecycle.markAdShowing()
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                })
            }
        }

        findViewById<TextView>(R.id.tvFloatGuide).setOnClickListener {
            CourseDialogLauncher.showFloat(context)
        }

        findViewById<TextView>(R.id.tvAccessible).setOnClickListener {
            reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), "")
            if (!AccessibilityPermission.isAccessibilityEnabled(mContext)) {
                FullScreenAdLifecycle.markAdShowing()
                AccessibilityPermission.requestAccessibility(mContext)
            }
        }
        findViewById<TextView>(R.id.tvAccessibleGuide).setOnClickListener {
            CourseDialogLauncher.showAccessible(context)
        }

        findViewById<TextView>(R.id.next).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            if (AccessibilityPermission.isAccessibilityEnabled(mContext) && hasOverlayPermission()) {
                listener.invoke()
                dismiss()
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
    }

    override fun onDestroy() {
        showPermissionStatus()
        mContext.lifecycle.removeObserver(observer)
        super.onDestroy()
    }

    private fun hasOverlayPermission(): Boolean {
        return Build.VERSION.SDK_INT < 23 || PermissionUtils.isGrantedDrawOverlays()
    }

    private fun reportEvent(
        event: String,
        section: String = StringDecoder.decode(""),
        itemId: String = ""
    ) {
        EventTracker2.trackEvent(
            StringDecoder.decode(""), EventTracker2.createEvent(
            section = StringDecoder.decode(""),
            module = StringDecoder.decode(""),
            event = event,
            type = section,
            objectId = itemId,
            state = objectState,
            activityEnter = activityEnter,
            orderId = orderId,
        ))
    }

    private fun showPermissionStatus() {
        val accessible = AccessibilityPermission.isAccessibilityEnabled(mContext)
        val overlay = hasOverlayPermission()
        if (accessible && overlay) {
            reportEvent(StringDecoder.decode(""), itemId = StringDecoder.decode(""))
        } else if (overlay) {
            reportEvent(StringDecoder.decode(""), itemId = StringDecoder.decode(""))
        } else if (accessible) {
            reportEvent(StringDecoder.decode(""), itemId = StringDecoder.decode(""))
        } else {
            reportEvent(StringDecoder.decode(""), itemId = StringDecoder.decode(""))
        }
    }

    private fun refreshFloatState(): Boolean {
        //是否开启悬浮窗
        return if (hasOverlayPermission()) {
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
            findViewById<TextView>(R.id.tvFloat).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<TextView>(R.id.tvFloat).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvFloat).isClickable = false
            true
        } else {
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
            findViewById<TextView>(R.id.tvFloat).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<TextView>(R.id.tvFloat).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvFloat).isClickable = true
            false
        }
    }

    private fun refreshAccessibleState(): Boolean {
        //是否开启无障碍运行
        return if (AccessibilityPermission.isAccessibilityEnabled(context)) {
            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
            findViewById<TextView>(R.id.tvAccessible).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<TextView>(R.id.tvAccessible).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvAccessible).isClickable = false
            true
        } else {
            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
            findViewById<TextView>(R.id.tvAccessible).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<TextView>(R.id.tvAccessible).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvAccessible).isClickable = true
            false
        }
    }
}
