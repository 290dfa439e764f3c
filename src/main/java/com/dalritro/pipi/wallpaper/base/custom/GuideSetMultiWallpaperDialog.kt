/*
 * Shows the guide_set_multi_wallpaper layout as a full-screen popup. Tapping ivSetMultiWallpaper
 * runs setWallpaperCallback and then dismisses; a background tap only dismisses. onShow stores a
 * boolean preference through SPUtils and reports an event. The HELPER companion reads and writes
 * that flag under one key and builds the dialog through DialogFactory.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.widget.ImageView

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.StringDecoder

class GuideSetMultiWallpaperDialog(
    var mContext: Context,
    var setWallpaperCallback: () -> Unit
) : BaseFullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.guide_set_multi_wallpaper

    override fun onCreate() {
        super.onCreate()
        contentView.setOnClickListener { dismiss() }
        contentView.findViewById<ImageView>(R.id.ivSetMultiWallpaper).setOnClickListener {
            // The callback runs before dismiss(), while the popup is still showing.
            setWallpaperCallback.invoke()
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // The flag is written when the popup appears, not on the button tap, so a popup closed
        // from the background still counts as shown.
        HELPER.markGuideShown()
        EventTracker2.onEvent(
            StringDecoder.getDecodeString("TERBWG5XXFBfUFQ="),
            EventTracker2.createExtInfo(
                StringDecoder.getDecodeString("xbaf0ruc0ryT0pKs1o+PABoE"),
                StringDecoder.getDecodeString("xbaf0ruc0ryT0pKs1o+P1Iih1J6L"),
                module = StringDecoder.getDecodeString("y6qo0rS9")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    companion object HELPER {

        private val SP_KEY_SHOWN = StringDecoder.getDecodeString("ZGJqZHl7Y252YnhpdGpxfmZrYnRjbmBkeWN4a2NwfXthbGFwZQ==")

        fun isGuideShown() : Boolean{
            // This returns false until markGuideShown has run once, because false is the default
            // for a missing key.
            return SPUtils.getInstance().getBoolean(SP_KEY_SHOWN, false)
        }

        fun markGuideShown() {
            SPUtils.getInstance().put(SP_KEY_SHOWN, true)
        }

        fun show(mContext: Context, setWallpaperCallback: () -> Unit) {
            // A new dialog instance is built on each call, and show does not check isGuideShown
            // first.
            DialogFactory.DialogBuilder(mContext)
                .popup(GuideSetMultiWallpaperDialog(mContext, setWallpaperCallback)).show()
        }

    }
}
