/*
 * Shows a centered popup for a new-user free VIP offer, filling its texts from the
 * NewPeopleVipBean given to the constructor. onCreate first reports an impression through
 * EventTracker2, then binds the gift text, title and rule lines. It also wires the confirm and
 * close views so that each reports its own event and then dismisses. show runs
 * PopupPreparer.prepare before the base show, and onDismiss passes the dismissal on to the
 * optional CloseCallback after the base handling.
 */
package com.dalritro.pipi.wallpaper.act.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.BasePopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.NewPeopleVipBean
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker2
import unnamed.PopupPreparer
import unnamed.StringDecoder

/**
 * desc:新人免费vip
 */
class NewPeopleVipDialog(
    context: Context,
    var newPeopleVipBean: NewPeopleVipBean,
    var callback: CloseCallback? = null
) : BaseCenterPopupView(context) {

    var mContext: Context

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_new_people_vip
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker2.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildParams(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("y6eF04uO3ISR3rGsZ3xn"),
                actionType = StringDecoder.decode("y6qo0rS9")
            )
        )
        val giftDoc = newPeopleVipBean.freeVipContent?.giftDoc
        // A null or empty giftDoc falls back to a fixed decoded text, so tvDoc always gets a
        // value.
        findViewById<TextView>(R.id.tvDoc).text = if (TextUtils.isEmpty(giftDoc)) StringDecoder.decode("xLG0YXhk0I2r0qC1") else giftDoc

        findViewById<TextView>(R.id.tvDes)
            .setText(newPeopleVipBean.freeVipContent?.title ?: "")

        var stringBuilder = ""
        // Each rule is followed by a newline, so rules ["a", "b"] give "a\nb\n" with a trailing
        // newline. When freeVipContent or rulesDoc is null, tvHint keeps whatever text its layout
        // sets.
        newPeopleVipBean.freeVipContent?.rulesDoc?.let { rulesDoc ->
            rulesDoc.forEach { h ->
                stringBuilder += (h + "\n")
            }
            findViewById<TextView>(R.id.tvHint).text = stringBuilder
        }

        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // Uses the same event name as the impression, with two extra parameters that tell this
            // confirm tap apart from the close tap below.
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("y6eF04uO3ISR3rGsZ3xn"),
                    StringDecoder.decode("y7mk0K6R3bCi04ur"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            dismiss()
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("y6eF04uO3ISR3rGsZ3xn"),
                    StringDecoder.decode("yLSG3qaZ"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            dismiss()
        }
    }

    /**
     * The caller implements this to learn that the popup has gone away; onDismiss invokes it.
     */
    interface CloseCallback {
        fun close()
    }

    init {
        mContext = context
    }

    /**
     * Caps the popup width at 296dp, converted to pixels for the screen density.
     */
    override fun getMaxWidth(): Int {
        return ConvertUtils.dp2px(296f)
    }

    override fun onDismiss() {
        super.onDismiss()
        callback?.close()
    }

    /***
     * show 的时候调用
     */
    override fun show(): BasePopupView {
        // Called before the base show, so its preparation is done before the popup appears.
        PopupPreparer.prepare();
        return super.show()
    }
}
