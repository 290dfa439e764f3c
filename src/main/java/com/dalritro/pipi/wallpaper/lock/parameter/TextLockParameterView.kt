package com.dalritro.pipi.wallpaper.lock.parameter

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.lock.TextLockResetAct
import com.dalritro.pipi.wallpaper.lock.dialog.TextLockSelectAppDialog

import unnamed.AccessibilityPermission
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.StringDecoder

class TextLockParameterView : RelativeLayout {

    private var activity: Activity? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        this.activity = context as Activity
        initViewText()
        initViewData()
        initViewEvent()
    }

    private fun initViewText() {
        val context = getContext()
        val layoutId = R.layout.layout_text_lock_parameter
        LayoutInflater.from(context).inflate(layoutId, this, true)
        findViewById<View>(R.id.screenLockSwitch).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.appLockSwitch).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.selectApp).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.lockSoundSwitch).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.unlockSetting).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.exemptDisturbTime).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.appUsePermission).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.appUsePermission).findViewById<TextView>(R.id.titleExplain).text = StringDecoder.decode("")
        findViewById<View>(R.id.windowPermission).findViewById<TextView>(R.id.title).text = StringDecoder.decode("")
        findViewById<View>(R.id.windowPermission).findViewById<TextView>(R.id.titleExplain).text = StringDecoder.decode("")
    }

    private fun initViewData() {
        findViewById<View>(R.id.appLockSwitch).findViewById<CheckBox>(R.id.checkBox).isChecked = TextLockManager.isNoticeShown()
        findViewById<View>(R.id.exemptDisturbTime).findViewById<TextView>(R.id.hint).text = TextLockManager.getTextLockContent()
        findViewById<View>(R.id.lockSoundSwitch).findViewById<CheckBox>(R.id.checkBox).isChecked = TextLockManager.isGuideShown()
        updatePermissionHints()
    }

    private fun initViewEvent() {
        findViewById<View>(R.id.appLockSwitch).findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, isChecked -> onAppLockChanged(isChecked) }
        findViewById<View>(R.id.selectApp).setOnClickListener { onSelectAppClick() }
        findViewById<View>(R.id.lockSoundSwitch).findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, isChecked -> onLockSoundChanged(isChecked) }
        findViewById<View>(R.id.appUsePermission).setOnClickListener { onAppUsePermissionClick() }
        findViewById<View>(R.id.windowPermission).setOnClickListener { onWindowPermissionClick() }
        findViewById<View>(R.id.unlockSetting).setOnClickListener { onUnlockSettingClick() }
        findViewById<View>(R.id.exemptDisturbTime).setOnClickListener { onExemptDisturbClick() }
    }

    fun setCloseEvent(listeners: () -> Unit) {
        findViewById<ImageView>(R.id.close)?.setOnClickListener { listeners() }
    }

    private fun onExemptDisturbClick() {
        trackEvent(StringDecoder.decode(""))
        val _mActivity = this.activity ?: ActivityUtils.getTopActivity()
        DialogFactory.DialogBuilder(context)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setDialog(
                TextLockExemptDisturbTimeDialog(_mActivity) { item ->
                    findViewById<View>(R.id.exemptDisturbTime).findViewById<TextView>(R.id.hint).text = item.enumName.toString()
                    TextLockManager.setMinIntervalMillis(item.time)
                    TextLockManager.saveLockContent(item.enumName)
                }
            ).show()
    }

    private fun onLockSoundChanged(isChecked: Boolean) {
        trackEvent(StringDecoder.decode(""))
        if (isChecked) {
            TextLockManager.markGuideShown()
        } else {
            TextLockManager.resetGuideShown()
        }
    }

    private fun onAppLockChanged(isChecked: Boolean) {
        trackEvent(StringDecoder.decode(""))
        if (isChecked) {
            TextLockManager.markNoticeShown()
        } else {
            TextLockManager.resetNoticeShown()
        }
    }

    private fun onSelectAppClick() {
        trackEvent(StringDecoder.decode(""))
        val _mActivity = this.activity ?: ActivityUtils.getTopActivity()
        DialogFactory.DialogBuilder(context)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setDialog(
                TextLockSelectAppDialog(_mActivity, PageTag.LOCK_SETTING_PARAMETER) { data ->
                    TextLockManager.saveLockedPackages(data)
                }
            ).show()
    }

    private fun onAppUsePermissionClick() {
        trackEvent(StringDecoder.decode(""))
        if (TextLockManager.isAccessibilityServiceEnabled(getContext()).not()) {
            AccessibilityPermission.requestPermission(getContext())
        }
    }

    private fun onWindowPermissionClick() {
        trackEvent(StringDecoder.decode(""))
        if (TextLockManager.canDrawOverlays().not()) {
            PermissionUtils.requestDrawOverlays(
                object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                }
            )
        }
    }

    private fun onUnlockSettingClick() {
        trackEvent(StringDecoder.decode(""))

        if (TextLockManager.isTextLockSet()) {
            TextLockResetAct.start(context)
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    private fun trackEvent(name: String, value: String = StringDecoder.decode("")) {
        EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), "$name", "$value"))
    }


    fun updatePermissionHints() {
        if (TextLockManager.isAccessibilityServiceEnabled(context)) {
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.setText(StringDecoder.decode(""))
        } else {
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.setText(StringDecoder.decode(""))
        }

        if (TextLockManager.canDrawOverlays()) {
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.setText(StringDecoder.decode(""))
        } else {
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.setText(StringDecoder.decode(""))
        }
        trackEvent(name = "", value = StringDecoder.decode(""))
    }
}
