/*
 * Full-screen guide popup whose image leads to HotSubjectWallpaperListAct. It tracks events on
 * show, on image tap, and on a close without that tap. The image handler clears
 * showAd4GuideDismiss before dismissing. onDismiss checks the flag, so navigating away suppresses
 * the close event and the CloseCallback. The close button leaves the flag true, so it reaches
 * both.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import unnamed.EventTracker2
import kotlinx.android.synthetic.main.guide_look_hot_subject.view.*
import unnamed.StringDecoder

class GuideWallpaperSubjectDialog(
    var mContext: Context,
    var callback: CloseCallback? = null
) : BaseFullScreenPopupView(mContext) {
    /**
     * Read only in onDismiss. Once cleared by an image tap, nothing here sets it to true again.
     */
    var showAd4GuideDismiss = true

    override fun getImplLayoutId(): Int {
        return R.layout.guide_look_hot_subject
    }

    override fun onCreate() {
        super.onCreate()
        closeBtn.setOnClickListener {
            dismiss()
        }
        // Tracks the click, starts the list activity from mContext, then clears the flag and
        // dismisses, in that order.
        findViewById<ImageView>(R.id.imgSubject).setOnClickListener {
            EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.buildEvent(
                StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("yJK00IuM0Imi3pO11Imi1JuI"),
                StringDecoder.decode("yJK00IuM0Imi3pO11LCS1LuX"), StringDecoder.decode("yrOM0raP")
            ))
            mContext.startActivity(Intent(mContext, HotSubjectWallpaperListAct::class.java))
            // Set before dismiss() so that the onDismiss triggered by it sees false.
            showAd4GuideDismiss = false
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.buildEvent(
            StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("yJK00IuM0Imi3pO11Imi1JuI"),
            value = StringDecoder.decode("y6qo0rS9")
        ))
    }

    override fun onDismiss() {
        super.onDismiss()
        if (showAd4GuideDismiss) {
            EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.buildEvent(
                StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("yJK00IuM0Imi3pO11Imi1JuI"),
                StringDecoder.decode("yLSG3qaZ"), StringDecoder.decode("yrOM0raP")
            ))
            // Skipped silently when no callback was passed to the constructor.
            callback?.close()
        }
    }

    interface CloseCallback {
        fun close()
    }
}
