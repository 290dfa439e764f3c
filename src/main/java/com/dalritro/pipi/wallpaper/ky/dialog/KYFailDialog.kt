/*
 * Shows a popup reporting a failed activation. The close icon and the confirm button both call
 * dismiss(), and onDismiss then runs the closeCallback given at construction, so the caller
 * handles either exit through that one hook.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_ky_fail.view.*

/**
 * 开通失败
 */
class KYFailDialog @JvmOverloads constructor(
    activity: Activity,
    var closeCallback: () -> Unit
) :
    BaseCenterPopupView(activity) {

    // The width cap is the screen width less 80dp; for example, a 1080px screen at density 3 gives
    // 1080 - 240 = 840px.
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ky_fail
    }

    override fun onCreate() {
        super.onCreate()
        imgClose.setOnClickListener { dismiss() }
        tvSure.setOnClickListener { dismiss() }

    }

    override fun onDismiss() {
        super.onDismiss()
        closeCallback()
    }
}
