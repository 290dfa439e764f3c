/*
 * Shows a popup telling the user the service is already active. Its width is capped at the screen
 * width less 80dp. Both of its buttons only dismiss it, and every dismissal that reaches onDismiss
 * then calls closeCallback.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_ky_opened.view.*

/**
 * 已开通
 */
class KYOpenedDialog @JvmOverloads constructor(
    activity: Activity,
    var closeCallback: () -> Unit
) :
    BaseCenterPopupView(activity) {

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ky_opened
    }

    override fun onCreate() {
        super.onCreate()
        imgClose.setOnClickListener { dismiss() }
        tvSure.setOnClickListener { dismiss() }

    }

    // super.onDismiss() runs first, so the base class finishes its own teardown before the
    // caller's callback runs.
    override fun onDismiss() {
        super.onDismiss()
        closeCallback()
    }
}
