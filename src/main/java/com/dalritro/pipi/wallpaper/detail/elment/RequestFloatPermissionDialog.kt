/*
 * Shows a centered prompt about the floating-window permission, with a close image and an open
 * button, and leaves the follow-up step to the caller through onConfirm. Tracking events fire only
 * when sceneType is 0, both when the popup is shown and when either button is tapped, so the
 * default value of -1 skips all of them. The open button dismisses the popup, plays the FLOAT
 * voice hint and then calls onConfirm, while the close image only dismisses it. When AppManager
 * reports that natural status is on, the open button gets a solid nature-theme background with
 * rounded corners.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.VoiceHintHelper

import kotlinx.android.synthetic.main.layout_request_float_permission_dialog.view.*

import unnamed.StringDecoder
import unnamed.DensityUtils
import unnamed.EventTracker

/**
 * <pre>
 *     desc   : 引导申请悬浮窗
 * </pre>
 */
class RequestFloatPermissionDialog(
    var mContext: Context,
    var callback: RequestFloatPermissionDialogCallback? = null,
    var sceneType: Int = -1
) : BaseCenterPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        // This path only dismisses the popup and does not notify the callback, so the caller gets
        // no result when the user closes it.
        contentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            if (sceneType == 0) {
                EventTracker.track(
                    StringDecoder.decode("XVRBRA=="),
                    EventTracker.buildParams(
                        StringDecoder.decode("yJ+V0LidBR8B"),
                        StringDecoder.decode("y7OZ0YSa05um0ayu2Kyn"),
                        StringDecoder.decode("yLSG3qaZ"),
                        StringDecoder.decode("yrOM0raP")
                    )
                )
            }
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tvOpen).setOnClickListener {
            if (sceneType == 0) {
                EventTracker.track(
                    StringDecoder.decode("XVRBRA=="),
                    EventTracker.buildParams(
                        StringDecoder.decode("yJ+V0LidBR8B"),
                        StringDecoder.decode("y7OZ0YSa05um0ayu2Kyn"),
                        StringDecoder.decode("yL+O0o200aGe"),
                        StringDecoder.decode("yrOM0raP")
                    )
                )
            }
            // The steps run in this order: dismiss, then play the FLOAT voice hint with the view
            // context, then confirm. As a result, onConfirm runs after dismiss has been called.
            dismiss()
            VoiceHintHelper.playHint(context, VoiceHintHelper.SceneType.FLOAT)
            callback?.onConfirm()
        }
        // Replaces the button's background from the layout only when natural status is on. The
        // value 24 is converted from dp to pixels for the density of the current display.
        if (AppManager.isNaturalStatusOn()) {
            tvOpen.background =
                DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(contentView.context, R.color.theme_color_nature))
                    .setCornersRadius(DensityUtils.dp2px(24, contentView.context))
                    .build()

        }
    }

    override fun onShow() {
        super.onShow()
        // The shown event uses the same sceneType 0 check as the button events.
        if(sceneType == 0) {
            EventTracker.track(
                StringDecoder.decode("XVRBRA=="),
                EventTracker.buildParams(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("y7OZ0YSa05um0ayu2Kyn"),
                    actionType = StringDecoder.decode("y6qo0rS9")
                )
            )
        }
    }

    override fun getImplLayoutId() = R.layout.layout_request_float_permission_dialog

    interface RequestFloatPermissionDialogCallback {
        fun onConfirm()
    }
}
