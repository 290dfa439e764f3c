package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.ShareManager
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/**
 *
 * @desc  分享弹窗
 */
class ShareDialog(
    var mContext: Context,
    var belongType: Int = 0,
    var wallPaperBean: WallPaperBean? = null
) : BaseBottomPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<ImageView>(R.id.imgShareWxChat).setOnClickListener { ShareManager.shareWebPage(mContext, SendMessageToWX.Req.WXSceneSession) }
        popupImplView.findViewById<ImageView>(R.id.imgShareWxFriends).setOnClickListener { ShareManager.shareWebPage(mContext, SendMessageToWX.Req.WXSceneTimeline) }
        popupImplView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
