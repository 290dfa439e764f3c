package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference
import unnamed.EventTracker2
import unnamed.GlideLoader
import unnamed.PageNavigator
import unnamed.StringDecoder

/**
 * 赞助版式作者
 *
 * @param mContext 上下文
 */
class SupportAuthor4VipDialog(var mContext: Context, var eventHelper: EventHelper) : BaseBottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_support_author_for_vip
    }

    override fun dismiss() {
        super.dismiss()

    }

    override fun onCreate() {
        super.onCreate()

        WallPaperModuleHelper
            .setPopupViewRef(WeakReference(this@SupportAuthor4VipDialog))

        popupImplView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.createEventParams(
                    pager = StringDecoder.decode(""),
                    element = StringDecoder.decode(""),
                    paramValue = StringDecoder.decode(""),
                    action = StringDecoder.decode("")
                )
            )
            dismiss()
        }
        eventHelper.bean?.execAuthorPhoto?.let {
            it.headUrl?.let { photo ->
                GlideLoader.with(context)
                    .load(photo)
                    .placeholder(R.mipmap.img_dialog_author)
                    .into(popupImplView.findViewById<CircleImageView>(R.id.imgAuthorPhoto))
            }
        }
        popupImplView.findViewById<TextView>(R.id.tvGrantVip).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.createEventParams(
                    pager = StringDecoder.decode(""),
                    element = StringDecoder.decode(""),
                    paramValue = StringDecoder.decode(""),
                    action = StringDecoder.decode("")
                )
            )
            PageNavigator.grantVip(mContext, eventHelper)
        }

    }

    override fun onShow() {
        super.onShow()
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.createEventParams(
                pager = StringDecoder.decode(""),
                element = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                bizData = eventHelper.bean?.execId ?: ""
            )
        )
    }

    override fun onDetach() {
        super.onDetach()
        WallPaperModuleHelper.setPopupViewRef(null)
    }

}
