/*
 * Centered confirm/cancel permission popup, built only through show(), which wraps it in
 * DialogFactory and displays it. Buttons just set the confirmed flag and dismiss. onDismiss then
 * calls exactly one PermissionCallback method, so every dismissal not caused by tvSet reports
 * onCancel.
 */
package com.dalritro.pipi.wallpaper.base.utils.permission

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.DialogFactory

class RequestPermissionDialog private constructor(
    context: Context,
    var title: String,
    var info: String,
    var callback: PermissionCallback
) : BaseCenterPopupView(context) {
    companion object {
        fun show(context: Context, title: String, info: String, callback: PermissionCallback) {
            DialogFactory.DialogBuilder(context)
                .asCustom(
                    RequestPermissionDialog(
                        context,
                        title,
                        info,
                        callback
                    )
                )
                .show()
        }
    }

    interface PermissionCallback {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Stays false unless tvSet was clicked; read once in onDismiss to pick the callback.
     */
    private var confirmed = false

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvSet).setOnClickListener {
            confirmed = true
            dismiss()
        }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMessage).text = info
    }

    override fun onDismiss() {
        super.onDismiss()
        // The choice is made at dismissal, after super.onDismiss(), so a callback always runs once
        // the popup is gone.
        if (confirmed) {
            callback.onConfirm()
        } else {
            callback.onCancel()
        }
    }

    override fun getMaxWidth(): Int {
        // Leaves 64 dp of total horizontal room, e.g. 1080 px at 3x density gives 1080 − 192 = 888
        // px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun getImplLayoutId(): Int = R.layout.layout_permission_dialog
}
