/*
 * Shows the guide_set_charge_anim layout as a full-screen popup and reports its outcome through a
 * ChargeAnimCallback. Tapping the background only dismisses it. Tapping ivCharge reports an event,
 * sets closeState to 1, calls onFinished and then dismisses. onShow reports its own event.
 * onDismiss reports a further event only when closeState is not 1, then passes closeState to
 * onStateChanged, so after a button tap onFinished fires before onStateChanged(1).
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.widget.ImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

import unnamed.EventTracker2
import unnamed.StringDecoder

class GuideSetChargeAnimDialog(
    var mContext: Context,
    var callback: ChargeAnimCallback? = null
) : BaseFullScreenPopupView(mContext) {

    // set to 1 once the enable button was tapped
    var closeState = 0


    override fun getImplLayoutId(): Int = R.layout.guide_set_charge_anim

    override fun onCreate() {
        super.onCreate()
        // A background tap leaves closeState at 0, so onDismiss reports the dismissal event and
        // passes 0 to the callback.
        contentView.setOnClickListener { dismiss() }
        contentView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            EventTracker2.onEvent(
                StringDecoder.getDecodeString("WlBZW0FVRFRD"),
                EventTracker2.createExtInfo(
                    StringDecoder.getDecodeString("yJK00IuMBR8B"),
                    StringDecoder.getDecodeString("xZ+L0Iya0bS00KWY1L+f1qCP1I2i1IKN"),
                    StringDecoder.getDecodeString("xZ+L0Iya0bS00KWY"),
                    StringDecoder.getDecodeString("yrOM0raP")
                )
            )
            // This must be set before dismiss() below, so that onDismiss skips its event and
            // passes 1 to onStateChanged.
            closeState = 1
            callback?.onFinished()
            dismiss()
        }

    }

    override fun onShow() {
        super.onShow()
        EventTracker2.onEvent(
            StringDecoder.getDecodeString("WlBZW0FVRFRD"),
            EventTracker2.createExtInfo(
                StringDecoder.getDecodeString("yJK00IuMBR8B"),
                StringDecoder.getDecodeString("xZ+L0Iya0bS00KWY1L+f1qCP1I2i1IKN"),
                module = StringDecoder.getDecodeString("y6qo0rS9")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // Only dismissals that did not come through the ivCharge tap reach this event.
        if (closeState != 1){
            EventTracker2.onEvent(
                StringDecoder.getDecodeString("WlBZW0FVRFRD"),
                EventTracker2.createExtInfo(
                    StringDecoder.getDecodeString("yJK00IuMBR8B"),
                    StringDecoder.getDecodeString("xZ+L0Iya0bS00KWY1L+f1qCP1I2i1IKN"),
                    StringDecoder.getDecodeString("yLSG3qaZ"),
                    StringDecoder.getDecodeString("yrOM0raP")
                )
            )
        }
        // This runs on every dismissal, with 0 or 1.
        callback?.onStateChanged(closeState)
    }

    interface ChargeAnimCallback {
        fun onStateChanged(state: Int)

        fun onFinished()
    }

}
