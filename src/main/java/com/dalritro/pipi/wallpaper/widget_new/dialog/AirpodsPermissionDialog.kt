package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import unnamed.AutoStartHelper
import unnamed.Callback2
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.FullScreenAdLifecycle
import unnamed.StringDecoder

/**
 *  功能: 苹果Airpods权限弹窗
 */
@SuppressLint("ViewConstructor")
class AirpodsPermissionDialog(
    context: Context,
    private val title: String = "",
    private val subtitle: String = "",
    private val tip: String = "",
    private val callback: Callback2<Int>
) :
    BaseBottomPopupView(context) {

    // 回到前台时刷新权限状态
    private val observer = object : LifecycleObserver {


        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public fun onStart() {
            refreshBluetoothStatus()
            updateWindowStatus()
        }
    }

    private fun isAndroidBelow12(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    private fun onBluetoothOpenClick(tvBluetoothOpen: View) {
        if (isAndroidBelow12()) return
        trackDialogEvent(
            page = StringDecoder.decode(""),
            source = StringDecoder.decode(""),
            extra = if (isOverlayPermissionGranted()) StringDecoder.decode("") else ""
        )
        AutoStartHelper.openAutoStartSettings(context, 200)
    }

    private fun onBluetoothGuideClick(tvBluetoothGuide: View) {
        CourseDialogLauncher.showNewBluetooth(context)
    }

    private fun onCloseClick(close: View) {
        dismiss()
    }

    private fun setStatusStyle(isOpen: Boolean, textView: TextView) {
        if (isOpen) {
            textView.text = StringDecoder.decode("")
            textView.background = null
            textView.setTextColor(Color.WHITE)
        } else {
            textView.text = StringDecoder.decode("")
            textView.setBackgroundResource(R.drawable.bg_white_c14)
            textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    private fun refreshBluetoothStatus() {
        val isOpen = isAndroidBelow12()
        setStatusStyle(isOpen, findViewById(R.id.tvBluetoothOpen))
        findViewById<View>(R.id.tvBluetoothGuide).visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    private fun updateWindowStatus() {
        val isOpen = isOverlayPermissionGranted()
        setStatusStyle(isOpen, findViewById(R.id.tvWindowOpen))
        val ab = findViewById<AddWidgetButton>(R.id.abSetting)
        ab.visibility = if (isOpen) View.VISIBLE else View.GONE
    }

    private fun isOverlayPermissionGranted(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()
    }

    private fun onWindowOpenClick(tvWindowOpen: View) {
        if (isOverlayPermissionGranted()) return
        trackDialogEvent(
            page = StringDecoder.decode(""),
            source = StringDecoder.decode(""),
            extra = if (isOverlayPermissionGranted()) StringDecoder.decode("") else ""
        )
        FullScreenAdLifecycle.markAdShowing()
        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {

            }

            override fun onDenied() {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })
    }

    private fun reportEvent(
        page: String,
        position: String,
        source: String,
        extra: String,
        action: String
    ) {
        EventTracker2.trackEvent(
            nameSpace = StringDecoder.decode(""),
            data = EventTracker2.buildEvent(
                StringDecoder.decode(""), action,page, position, source, tip, title = title, extra = extra, subtitle = subtitle
            )

        )
    }

    private fun trackDialogEvent(
        page: String,
        position: String = StringDecoder.decode(""),
        source: String ="",
        extra: String = "",
        action: String = StringDecoder.decode("")
    ) {
        reportEvent(
            page = page,
            position = position,
            source = source,
            extra = extra,
            action = action
        )
    }

    private fun onSettingClick(abSetting: View) {
        if (isOverlayPermissionGranted()) {
            callback.call(0)
            dismiss()
        }
    }

    override fun onCreate() {
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycle.addObserver(observer)
        }
        findViewById<View>(R.id.close).setOnClickListener {
            onCloseClick(it)
        }
        findViewById<View>(R.id.tvBluetoothOpen).setOnClickListener {
            onBluetoothOpenClick(it)
        }
        findViewById<View>(R.id.tvWindowOpen).setOnClickListener {
            onWindowOpenClick(it)
        }
        findViewById<View>(R.id.tvBluetoothGuide).setOnClickListener {
            onBluetoothGuideClick(it)
        }
        findViewById<View>(R.id.abSetting).setOnClickListener {
            onSettingClick(it)
        }
    }

    override fun onShow() {
        super.onShow()

         trackDialogEvent(
             page = "",
             position = StringDecoder.decode(""),
             source = StringDecoder.decode(""),
             extra = if (isOverlayPermissionGranted()) StringDecoder.decode("") else ""
         )
    }

    override fun onDismiss() {
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycle.removeObserver(observer)
        }
        super.onDismiss()
        trackDialogEvent(
            page = StringDecoder.decode(""),
            position = StringDecoder.decode(""),
            source = StringDecoder.decode(""),
            extra = if (isOverlayPermissionGranted()) StringDecoder.decode("") else ""
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_airpods_permission
    }
}
