/*
 * Shows a red package in a centered popup as wide as the screen. It fills the amount and
 * description from the given RedPackage, starts in a closed state, and switches to an opened state
 * when the open image is tapped. Creating the popup and each button tap are recorded through
 * EventTracker with encoded strings. The call2CloseDialog flag links the buttons to onDismiss: a
 * dismissal reports close() to the callback only while the flag is still true, so the use button
 * closes the popup without calling close().
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.main.bean.RedPackage

import kotlinx.android.synthetic.main.layout_dialog_red_package.view.*

import unnamed.StringDecoder
import unnamed.EventTracker

class RedPackageDialog(
    var mContext: Context,
    var callback: RedPackageDialogCallback? = null,
    var redPackage: RedPackage?
) : BaseCenterPopupView(mContext) {

    /**
     * Stays true unless the use button is tapped. onDismiss reads it to decide whether
     * callback.close() fires.
     */
    var call2CloseDialog = true

    override fun onCreate() {
        super.onCreate()
        EventTracker.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker.buildParams(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("ypq+0ra704uT0r2o"),
                actionType = StringDecoder.decode("y6qo0rS9")
            )
        )
        // If redPackage or either of its fields is null, the text is set to empty instead of
        // failing.
        tvPrice.text = redPackage?.amount ?: ""
        tvHint.text = redPackage?.redPackageDes ?: ""

        imgOpen.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("ypq+0ra704uT0r2o"),
                    StringDecoder.decode("yI21"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            showOpenedState()
        }
        tvUse.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("ypq+0ra704uT0r2o"),
                    StringDecoder.decode("yL+O04yL06WZ"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            // This must be cleared before dismiss(), because onDismiss checks it. If it were
            // cleared later, this path would also report close().
            call2CloseDialog = false
            dismiss()
        }
        imgClose.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("ypq+0ra704uT0r2o"),
                    StringDecoder.decode("yLSG3qaZ"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            dismiss()
        }
    }

    /**
     * Hides the closed-state views, shows the title, price row and use button, and then changes
     * the background image. It works one way only, because no code here switches the views back.
     */
    private fun showOpenedState() {
        imgCloseStateTitle.visibility = View.GONE
        imgOpen.visibility = View.GONE
        tvHint.visibility = View.GONE

        tvOpenStateTitle.visibility = View.VISIBLE
        llPrice.visibility = View.VISIBLE
        tvUse.visibility = View.VISIBLE

        rlRootView.setBackgroundResource(R.mipmap.open_state_red_package)
    }

    override fun onDismiss() {
        super.onDismiss()
        if (call2CloseDialog) {
            callback?.close()
        }
    }

    override fun getImplLayoutId() = R.layout.layout_dialog_red_package

    /**
     * The maximum width and the popup width both use the screen width, so the dialog spans the
     * full width of the display.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    interface RedPackageDialogCallback {
        fun close()
        fun onConfirm()
        fun onCancel()
    }
}
