/*
 * Shows a centered popup that previews an avatar and offers a download button that reports a click
 * and hands `true` back to the caller. The companion object keeps a weak reference to the last
 * dialog it showed, so each `show()` call first dismisses the previous dialog. `onCreate` wires
 * the close and download buttons, loads the preview image, and chooses the card corner radius from
 * `cardStyle`. It also sets the button's icon and background from the avatar's VIP flag, the
 * natural-status switch and the channel id. `onShow` records a tracking event every time the
 * dialog appears.
 */
package com.dalritro.pipi.wallpaper.avatar.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ClickUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import java.lang.ref.WeakReference
import unnamed.AppHolder
import unnamed.Callback2
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.StringDecoder

/**
 * Instances are meant to come only from `show()`, which is why the standard View constructors are
 * not provided. `cardStyle` 0 gives rounded-rectangle corners, and any other value gives a much
 * larger radius.
 */
@SuppressLint("ViewConstructor")
class AvatarDownloadDialog(
    context: Context,
    private val avatarBean: AvatarBean,
    private val eventHelper: EventHelper,
    private val cardStyle: Int,
    private val callback: Callback2<Boolean>

) : BaseCenterPopupView(context) {

    companion object {

        // Only one download dialog is kept; showing a new one dismisses the previous one.
        private var currentDialog: WeakReference<AvatarDownloadDialog>? = null


        /**
         * If the referenced dialog has already been garbage-collected, `get()` returns null and
         * nothing is dismissed, but the reference is still cleared.
         */
        fun dismissCurrent() {
            currentDialog?.get()?.dismiss()
            currentDialog = null
        }

        fun show(
            context: Context,
            avatarBean: AvatarBean,
            eventHelper: EventHelper,
            cardStyle: Int,
            callback: Callback2<Boolean>
        ) {
            // Dismissing the old dialog before building the new one keeps two download dialogs
            // from stacking.
            if (currentDialog != null) {
                dismissCurrent()
            }

            val dialog = AvatarDownloadDialog(context, avatarBean, eventHelper, cardStyle, callback)
            // Because the dialog is not cancelable, back presses and outside taps do not close it.
            // Only `ivClose` or `dismissCurrent()` can.
            DialogFactory.DialogBuilder(context)
                .setCancelable(false)
                .asCustom(dialog)
                .show()
            // The reference is weak so that the companion object does not keep the view and its
            // context alive after dismissal.
            currentDialog = WeakReference(dialog)
        }

    }

    override fun onCreate() {
        super.onCreate()

        // Closing the dialog never invokes `callback`, so the caller hears nothing when the user
        // backs out.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // Taps within 800 ms of a previous tap are ignored, so a quick double tap produces one
        // event and one callback. The dialog stays open afterwards.
        ClickUtils.applySingleDebouncing(findViewById<AddWidgetButton>(R.id.btnDownload),
            800L
        ) {
            // `execId` falls back to an empty string when `eventHelper.bean` is null. `vipType`
            // depends only on whether `bean.execVipFeatures` equals 1.
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildEvent(
                    StringDecoder.decode("yJWB0rK70buu37KQ"),
                    StringDecoder.decode("yYm+34yJ0Y2I0Ju6"),
                    StringDecoder.decode("xJqt0Ymx0Im634yQ"),
                    StringDecoder.decode("yrOM0raP"),
                    this@AvatarDownloadDialog.eventHelper.objectId,
                    this@AvatarDownloadDialog.eventHelper.bean?.execId ?: "",
                    vipType = if (this@AvatarDownloadDialog.eventHelper.bean?.execVipFeatures == 1)
                        StringDecoder.decode("e3hl") else StringDecoder.decode("yLS434WN0YiO0qCn")
                )
            )
            this@AvatarDownloadDialog.callback.call(true)
        }

        // A null preview URL is passed to the loader as an empty string.
        ImageLoader3.with(context)
            .load(avatarBean.previewImage ?: "")
            .into(findViewById<ImageView>(R.id.ivAvatar))

        // For example, a `cardStyle` of 0 uses the 12dp dimension and 2 uses the 178dp one, both
        // converted to float pixels.
        findViewById<CardView>(R.id.cdAvatar).radius =
            if (this@AvatarDownloadDialog.cardStyle == 0) {
                context.getDimensionPixelSize2(R.dimen.pipi_dp_12)
            } else {
                context.getDimensionPixelSize2(R.dimen.pipi_dp_178)
            }.toFloat()

        findViewById<AddWidgetButton>(R.id.btnDownload)
            .setIcon(
                if (this@AvatarDownloadDialog.avatarBean.execVipFeatures == 1) {
                    R.mipmap.ic_avatar_vip_tag
                } else {
                    R.mipmap.ic_avatar_ad_tag
                }
            )
        findViewById<AddWidgetButton>(R.id.btnDownload).setBackgroundResource(
            if (AppManager.instance.isNaturalStatusOn()) {
                if (AppHolder.instance.getChannelId() == StringDecoder.decode("HAEEBwADAQ==")) {
                    R.mipmap.bg_dialog_avatar_fragment_btn_download
                } else {
                    R.drawable.bg_common_button_c35_nature
                }
            } else {
                R.drawable.bg_common_button_c35
            }
        )
    }

    /**
     * The event uses the same category, page and vipType rules as the download click, but with a
     * different action and only named arguments.
     */
    override fun onShow() {
        super.onShow()
        EventTracker2.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(
                StringDecoder.decode("yJWB0rK70buu37KQ"),
                StringDecoder.decode("yYm+34yJ0Y2I0Ju6"),
                action = StringDecoder.decode("y6qo0rS9"),
                objectId = this@AvatarDownloadDialog.eventHelper.objectId,
                execId = this@AvatarDownloadDialog.eventHelper.bean?.execId ?: "",
                vipType = if (this@AvatarDownloadDialog.eventHelper.bean?.execVipFeatures == 1)
                    StringDecoder.decode("e3hl") else StringDecoder.decode("yLS434WN0YiO0qCn")
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_avatar_download
    }
}
