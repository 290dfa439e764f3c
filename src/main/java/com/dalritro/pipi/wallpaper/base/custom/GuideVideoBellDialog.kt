/*
 * Full-screen guide popup that invites the user to tap an image, which opens the hot subject
 * wallpaper list. It reports analytics events through EventTracker2 when shown, when the image is
 * tapped, and when it is closed without that tap. The showAd4GuideDismiss flag links the click
 * handler to onDismiss. An image tap clears it before dismissing, so onDismiss then skips its
 * event and the callback. Any other close leaves it true.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import unnamed.EventTracker2
import kotlinx.android.synthetic.main.guide_look_video_bell.view.*
import unnamed.StringDecoder

class GuideVideoBellDialog(
    var mContext: Context,
    var callback: CloseCallback? = null
) : BaseFullScreenPopupView(mContext) {
    /**
     * Nothing in this class sets it back to true, so after one image tap every later dismissal of
     * the same instance also skips the callback.
     */
    var showAd4GuideDismiss = true

    override fun getImplLayoutId(): Int {
        return R.layout.guide_look_video_bell
    }

    override fun onCreate() {
        super.onCreate()
        closeBtn.setOnClickListener {
            dismiss()
        }
        
        // 设置视频铃声引导图片点击事件
        findViewById<ImageView>(R.id.imgVideoBell).setOnClickListener {
            EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.buildEvent(
                StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("xZaz3pOl0YyY3qKu1Imi1JuI"),
                StringDecoder.decode("xZaz3pOl0YyY3qKu1LCS1LuX"), StringDecoder.decode("yrOM0raP")
            ))
            // 跳转到热门专题列表页
            mContext.startActivity(Intent(mContext, HotSubjectWallpaperListAct::class.java))
            // Must come before dismiss(), because onDismiss reads this flag to decide whether to
            // report a close.
            showAd4GuideDismiss = false
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.buildEvent(
            StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("xZaz3pOl0YyY3qKu1Imi1JuI"),
            value = StringDecoder.decode("y6qo0rS9")
        ))
    }

    override fun onDismiss() {
        super.onDismiss()
        if (showAd4GuideDismiss) {
            EventTracker2.track(StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.buildEvent(
                StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("xZaz3pOl0YyY3qKu1Imi1JuI"),
                StringDecoder.decode("yLSG3qaZ"), StringDecoder.decode("yrOM0raP")
            ))
            // A null callback is allowed, in which case only the event is recorded.
            callback?.close()
        }
    }

    /**
     * close() is called only when the dialog is dismissed while showAd4GuideDismiss is still true.
     */
    interface CloseCallback {
        fun close()
    }
}
