package com.dalritro.pipi.wallpaper.main.give.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomConstraintLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.PageNavigator
import unnamed.StringDecoder
import unnamed.TrialVipEvent

/**
 * Description: 试用vip dialog
 *
 */
class OnTrialVipDialog(var mContext: Context, var closeCall: (Int) -> Unit) : BaseCenterPopupView(mContext) {
    /**用来判断移除原因，0：默认， 1：收到事件后移除*/
    var closeState = 0

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TrialVipEvent) {
        closeState = 1
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_on_trial_vip
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun initContent() {
        super.initContent()
        findViewById<BoomConstraintLayout>(R.id.clOnTrialVip).startPulse()

        val payChannelTag = PayManager.getPayChannelTag()
        findViewById<TextView>(R.id.tvOnTrialVip).text = if (TextUtils.isEmpty(payChannelTag)) {
            StringDecoder.decode("")
        } else {
            payChannelTag
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
        }
        findViewById<BoomConstraintLayout>(R.id.clOnTrialVip).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )

            PageNavigator.openPage(
                mContext, EventHelper().apply { fromPage = StringDecoder.decode("") })
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEventParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                elementName = StringDecoder.decode("")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
        closeCall.invoke(closeState)
    }

    override fun onAttached() {
        super.onAttached()
        EventBus.getDefault().register(this)
    }
}
