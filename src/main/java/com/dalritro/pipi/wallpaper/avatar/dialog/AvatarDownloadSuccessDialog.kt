/*
 * Shows a centered popup after a download that has two controls, close and confirm, and both only
 * dismiss it. The confirm button's background follows the natural-status switch. Each time the
 * popup appears, `onShow` records a tracking event using the helper's object id, exec id and VIP
 * flag.
 */
package com.dalritro.pipi.wallpaper.avatar.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import unnamed.EventTracker2
import unnamed.StringDecoder

class AvatarDownloadSuccessDialog constructor(
    context: Context,
    private val eventHelper: EventHelper
) : BaseCenterPopupView(context) {

    /**
     * Neither button reports anything back, so this dialog has no callback and dismissing is its
     * only effect.
     */
    override fun onCreate() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }

        // With natural status on, confirm uses the nature variant of the shared button background.
        findViewById<TextView>(R.id.tvConfirm)
            .setBackgroundResource(
                if (AppManager.instance.isNaturalStatusOn()) {
                    R.drawable.bg_common_button_c35_nature
                } else {
                    R.drawable.bg_common_button_c35
                }
            )
    }

    override fun onShow() {
        super.onShow()
        // `execId` becomes an empty string when `eventHelper.bean` is null, and `vipType` is
        // chosen by whether `execVipFeatures` equals 1.
        EventTracker2.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(
                StringDecoder.decode("yJWB0rK70buu37KQ"),
                StringDecoder.decode("yY6o0pys0rmh0ruy1ImO1p6j"),
                action = StringDecoder.decode("y6qo0rS9"),
                objectId = this@AvatarDownloadSuccessDialog.eventHelper.objectId,
                execId = this@AvatarDownloadSuccessDialog.eventHelper.bean?.execId ?: "",
                vipType = if (this@AvatarDownloadSuccessDialog.eventHelper.bean?.execVipFeatures == 1)
                    StringDecoder.decode("e3hl") else StringDecoder.decode("yLS434WN0YiO0qCn")
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_avatar_download_success
    }
}
