package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import java.util.Random
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 新人礼包奖励弹框。
 */
class NewUserRewardDialog(
    var mContext: Activity,
    var rewardType: RewardType
) : BaseFullScreenPopupView(mContext) {
    private fun trackEvent(elementContent: String, elementName: String=StringDecoder.decode("")) {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEventParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                elementContent,
                elementName,
                rewardType.detail.toString()
            )
        )
    }

    /** 奖励数量，双倍奖励时随机取2-3 */
    private var rewardDays = 1

    private fun showDoubleReward() {
        rewardDays = randomRewardDays()
        findViewById<TextView>(R.id.rewardTitle).text =
            rewardDays.toString() + StringDecoder.decode("")
        findViewById<TextView>(R.id.rewardDetail).text = StringDecoder.decode("") + rewardDays
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.confirm).setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_reward
    }

    override fun initContent() {
        trackEvent("", StringDecoder.decode(""))
        when (rewardType) {
            RewardType.weekVip -> showWeekVipReward()
            RewardType.freeSetup -> bindEmptyView()
            RewardType.firstReward -> bindEmptyView()
            RewardType.freeDoubleSetup -> showDoubleReward()
        }
        bindClickListeners()
    }

    private fun bindEmptyView() {}

    private fun showWeekVipReward() {
        findViewById<TextView>(R.id.rewardTitle).text =
            StringDecoder.decode("")
        findViewById<TextView>(R.id.rewardDetail).text = StringDecoder.decode("")
        findViewById<ImageView>(R.id.rewardImage).setBackgroundResource(R.mipmap.new_user_reward_week_vip)
    }

    private fun randomRewardDays(): Int {
        return Random().nextInt(2) + 2
    }

    override fun dismiss() {
        trackEvent(StringDecoder.decode(""))
        if (rewardType == RewardType.weekVip) {
            NewUserGiftManage.removeFloatView()
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    "",
                    StringDecoder.decode("")
                )
            )
        } else {
            WallPaperModuleHelper.addSetCount(rewardDays)
        }
        super.dismiss()
    }

}
