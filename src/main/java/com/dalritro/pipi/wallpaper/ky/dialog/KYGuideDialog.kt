/*
 * Shows a full-screen guide for activating 酷音. A tap anywhere on the full-screen view closes it.
 * Tapping the video image first starts WebViewActivity with the stored context and then dismisses
 * the guide. The showAd4GuideDismiss flag defaults to true and is only stored and returned by its
 * accessors here.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.web.WebViewActivity
import kotlinx.android.synthetic.main.guide_ku_yin.view.*

/**
 * 开通酷音引导
 */
class KYGuideDialog @JvmOverloads constructor(var mContext:Context) :

    BaseFullScreenPopupView(mContext) {

    private var showAd4GuideDismiss = true

    fun setShowAd4GuideDismiss(showAd4GuideDismiss: Boolean) {
        this.showAd4GuideDismiss = showAd4GuideDismiss
    }

    fun isShowAd4GuideDismiss(): Boolean {
        return showAd4GuideDismiss
    }

    override fun getImplLayoutId(): Int {
        return R.layout.guide_ku_yin
    }

    override fun onCreate() {
        super.onCreate()
        fullScreenView.setOnClickListener { dismiss() }
        // The activity is started before dismiss(), so the launch still uses mContext while the
        // guide is open.
        imgVideo.setOnClickListener {
            WebViewActivity.start(mContext)
            dismiss()
        }
    }
    interface CloseListener {
        fun close()
    }


}
