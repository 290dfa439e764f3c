package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import unnamed.EventTracker2
import unnamed.StringDecoder

class NewUserDoubleRewardDialog(var mContext: Activity) :
    BaseFullScreenPopupView(mContext) {
    private fun trackEvent(eventItemName: String, eventItemType: String = StringDecoder.decode("")) {
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.newPageView(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventItemName,
                eventItemType
            )
        )
    }

    private fun initViewEvent() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            WallPaperModuleHelper.addSetCount(1)
            dismiss()
        }

        findViewById<ConstraintLayout>(R.id.onceMore).setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            NewUserGiftManage.showMotivationalAd(
                mContext,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                findViewById(R.id.loadAdMasks),
                requestOnShown = true) {
                if (it) {
                    NewUserGiftManage.showRewardDialog(mContext, RewardType.weekVip)
                } else {
                    NewUserGiftManage.showRewardDialog(mContext, RewardType.freeSetup)
                }
                WallPaperModuleHelper.addSetCount(1)
                dismiss()
            }
        }

        findViewById<ConstraintLayout>(R.id.doubleReceive).setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            NewUserGiftManage.showMotivationalAd(
                mContext,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                findViewById(R.id.loadAdMasks)) {
                NewUserGiftManage.showRewardDialog(mContext, RewardType.freeDoubleSetup)
                dismiss()
            }
        }
    }

    override fun dismiss() {
        trackEvent(StringDecoder.decode(""))
        super.dismiss()
    }

    override fun onCreate() {
        if (NewUserGiftManage.getRemainingNum() != -1) {
            findViewById<TextView>(R.id.vipHint).text =
                StringDecoder.decode("") + NewUserGiftManage.getRemainingNum() + StringDecoder.decode("")
        }

        initViewEvent()
        trackEvent("", StringDecoder.decode(""))
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_new_user_double_reward

}
