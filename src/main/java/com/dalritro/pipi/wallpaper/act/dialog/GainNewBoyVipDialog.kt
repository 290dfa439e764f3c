/*
 * Center popup that shows the free-VIP completion message. On create it reports an event, fills
 * the title from the VIP bean with a decoded fallback, and marks the popup shown in VipManager.
 * Confirm and close each report a click event and then dismiss, and onDismiss then calls the
 * optional CloseCallback.
 */
package com.dalritro.pipi.wallpaper.act.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.VipManager

/**
 * callBack is a public var, so it can also be set after construction, as long as that happens
 * before dismissal.
 */
class GainNewBoyVipDialog(context: Context, var callBack: CloseCallback? = null) :
    BaseCenterPopupView(context) {
    var mContext: Context = context

    override fun onCreate() {
        super.onCreate()
        // Uses the same first two event arguments as the click events; only the click events pass
        // a non-null third argument.
        EventTracker2.reportEvent(
            StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.createEvent(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("yJ+50bmk0qeB04uX2YCX2LS1Z3hn1ZaK0L2Q"),
                null,
                StringDecoder.decode("y6qo0rS9")
            )
        )

        findViewById<TextView>(R.id.tvVipName).let {
            val text = VipManager.getPeopleVipBean()?.freeVipCompleteDoc
            // isEmpty covers both a missing bean and an empty completion text, and either one
            // falls back to the decoded default.
            it.text = if (TextUtils.isEmpty(text)) StringDecoder.decode("xLG0YXhk0I2r0qC1") else text
        }
        // Marked shown as soon as the content is built, before any tap.
        VipManager.markShown()

        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            EventTracker2.reportEvent(
                StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.createEvent(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("yJ+50bmk0qeB04uX2YCX2LS1Z3hn1ZaK0L2Q"),
                    StringDecoder.decode("ypq+0ryH3ZO30r67"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            dismiss()
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker2.reportEvent(
                StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.createEvent(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("yJ+50bmk0qeB04uX2YCX2LS1Z3hn1ZaK0L2Q"),
                    StringDecoder.decode("yLSG3qaZ"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            dismiss()
        }
    }

    /**
     * Both buttons reach this through dismiss(), so close() fires whichever button is used.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (callBack != null) {
            callBack!!.close()
        }
    }

    override fun getMaxWidth(): Int {
        // Caps the popup width at 296 dp, converted to pixels for the screen density.
        return ConvertUtils.dp2px(296f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_gain_new_people_vip
    }

    interface CloseCallback {
        fun close()
    }
}
