/*
 * Shows a centred popup, at most 312dp wide, with a close icon and a look button. Both buttons log
 * a click event, call the caller's onConfirm and then dismiss the popup. onShow logs a separate
 * event every time the popup appears. The Callback is fixed at construction, so it must be
 * supplied before the dialog is shown.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.StringDecoder

class RetainVipDialog(var activity: Activity, var callback: Callback) :
    BaseCenterPopupView(activity) {
    /**
     * The caller implements this, and it runs on either button tap before the popup is dismissed.
     */
    interface Callback {
        fun onConfirm()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_retain_vip
    }

    /**
     * Converts 312dp to pixels for the current screen density, for example 936 px at density 3.
     */
    override fun getMaxWidth(): Int {
        return ConvertUtils.dp2px(312f)
    }

    override fun onCreate() {
        super.onCreate()
        val imgClose = findViewById<ImageView>(R.id.imgClose)
        val tvLook = contentView.findViewById<TextView>(R.id.tvLook)
        imgClose.setOnClickListener {
            // Uses the same event name and parameters as the tvLook handler, except for the third
            // argument to buildParams.
            EventTracker.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"), EventTracker.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("yY2v0qCs0qWe04q12JSC17iJ1qSu1JGI0p2m"),
                    StringDecoder.decode("yLSG3qaZ"), StringDecoder.decode("yrOM0raP")
                )
            )
            callback.onConfirm()
            dismiss()
        }
        tvLook.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"), EventTracker.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("yY2v0qCs0qWe04q12JSC17iJ1qSu1JGI0p2m"),
                    StringDecoder.decode("yL+O0K2/0626"), StringDecoder.decode("yrOM0raP")
                )
            )
            // onConfirm takes no arguments, so the caller cannot tell which of the two buttons was
            // tapped.
            callback.onConfirm()
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // Passes recomType by name instead of the two trailing positional values that the click
        // events pass.
        EventTracker.trackEvent(
            StringDecoder.decode("WlBZW0FVRFRD"), EventTracker.buildParams(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("yY2v0qCs0qWe04q12JSC17iJ1qSu1JGI0p2m"),
                recomType = StringDecoder.decode("y6qo0rS9")
            )
        )
    }
}
