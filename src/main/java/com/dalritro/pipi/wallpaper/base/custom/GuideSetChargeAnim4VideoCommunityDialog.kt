/*
 * Shows a full-screen guide with an animated finger over a charge button. A background tap closes
 * it. A tap on the button calls onConfirm and then closes it. A timer started with the listeners
 * closes it after three seconds if it is still open.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

class GuideSetChargeAnim4VideoCommunityDialog(context: Context, var callback: ChargeCallback? = null) : BaseFullScreenPopupView(context) {

    var mContext: Context = context

    interface ChargeCallback {
        fun onStep(step: Int)

        fun onConfirm()
    }


    override fun initListeners() {
        super.initListeners()
        findViewById<ImageView>(R.id.imgChargeGuideFinger)?.visibility = View.VISIBLE
        // The finger is made visible before the animation starts so that the animation can be
        // seen.
        val anim = android.view.animation.AnimationUtils.loadAnimation(mContext, R.anim.charge_detail_guide)
        findViewById<ImageView>(R.id.imgChargeGuideFinger).startAnimation(anim)
        popupContentView.setOnClickListener {
            dismissDialog()
        }
        popupContentView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            callback?.onConfirm()
            dismissDialog()
        }
        // The 3000 ms timer checks isShowing first, so a guide the user already closed is not
        // dismissed a second time.
        findViewById<ImageView>(R.id.imgChargeGuideFinger)?.postDelayed({
            if (isShowing()) {
                dismissDialog()
            }
        }, 3000)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.guide_set_charge_anim_for_video_community
    }


}
