/*
 * Shows the guide_set_text_lock layout as a full-screen popup. It reports closeState through a
 * TextLockCallback: onFinished and then onStateChanged(1) after the ivCharge tap, or
 * onStateChanged(0) after a background tap.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.widget.ImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

class GuideSetTextLockDialog(
    var mContext: Context,
    var callback: TextLockCallback? = null
) : BaseFullScreenPopupView(mContext) {

    // set to 1 once the confirm button was tapped
    var closeState = 0


    override fun getImplLayoutId(): Int = R.layout.guide_set_text_lock

    override fun onCreate() {
        super.onCreate()
        contentView.setOnClickListener { dismiss() }
        contentView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            // This is set before dismiss(), so onDismiss passes 1 to onStateChanged.
            closeState = 1
            callback?.onFinished()
            dismiss()
        }

    }

    override fun onShow() {
        super.onShow()

    }

    override fun onDismiss() {
        super.onDismiss()

        // This fires on every dismissal, with 0 unless the button was tapped.
        callback?.onStateChanged(closeState)
    }

    interface TextLockCallback {
        fun onStateChanged(state: Int)

        fun onFinished()
    }

}
