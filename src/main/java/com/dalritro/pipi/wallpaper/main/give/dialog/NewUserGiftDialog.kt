package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import unnamed.EventTracker2
import unnamed.StringDecoder

class NewUserGiftDialog(
    var mContext: Activity,
    val source: TriggerSource,
    var closeCallBack: () -> Unit
) :
    BaseFullScreenPopupView(mContext) {

    private val handler = Handler(Looper.getMainLooper())

    private fun trackEvent(eventItemName: String, eventItemType: String = StringDecoder.decode("")) {
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.newPageView(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventItemName,
                eventItemType,
                remark = source.sourceName.toString()
            )
        )
    }

    private fun onExtractClick(view: View) {
        handler?.removeCallbacksAndMessages(null)
        trackEvent(StringDecoder.decode(""))
        showAd(false)
    }

    private fun onCloseClick(view: View) {
        handler?.removeCallbacksAndMessages(null)
        dismiss()
    }

    override fun dismiss() {
        trackEvent(StringDecoder.decode(""))
        if (!NewUserGiftManage.isNewUserGiftShown()) {
            NewUserGiftManage.markNewUserGiftShown()
            NewUserGiftManage.reset()
        }
        closeCallBack()
        super.dismiss()
    }

    override fun onCreate() {
        trackEvent("", StringDecoder.decode(""))
        updateCloseViews()
        initViewEvent()
        scheduleCloseDelay()
    }

    fun initViewEvent() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            onCloseClick(it)
        }
        findViewById<LottieAnimationView>(R.id.extract).setOnClickListener {
            onExtractClick(it)
        }
    }

    fun updateCloseViews() {
        findViewById<TextView>(R.id.tvInfo).visibility =
            if (AppManager.isNaturalStatusOn) View.VISIBLE else View.GONE
        val closeViewTime = AdManager.adConfig?.newUserGiftCloseViewTime ?: 0
        if (AppManager.isNaturalStatusOn) {
            findViewById<ImageView>(R.id.close)?.run {
                visibility = View.VISIBLE
            }
        } else {
            findViewById<ImageView>(R.id.close)?.apply {
                postDelayed({
                    visibility = View.VISIBLE
                }, closeViewTime * 1000L)
            }
        }
    }

    private fun scheduleCloseDelay() {
        if (!AppManager.isNaturalStatusOn && AdManager.adConfig != null) {
            val delay = AdManager.adConfig?.newUserGiftShowAdTime ?: 0
            if (delay > 0) {
                handler.postDelayed({
                    trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    showAd(true)
                }, delay * 1000L)
            }
        }
    }

    //展示广告
    private fun showAd(auto: Boolean) {
        Tag.logInfo(StringDecoder.decode("") + auto + " ")
        val adScene = if (source == TriggerSource.FirstSetUpWallpaper) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
        NewUserGiftManage.showMotivationalAd(
            mContext,
            adScene,
            StringDecoder.decode(""),
            findViewById(R.id.loadAdMasks),
            true
        ) {
            Tag.logInfo(StringDecoder.decode("") + it)
            grantReward(it)
            dismiss()
        }
    }

    //发放奖励
    private fun grantReward(isAdLoaded: Boolean) {
        if (isAdLoaded) {
            NewUserGiftManage.showRewardDialog(mContext, RewardType.weekVip)
        } else {
            if (NewUserGiftManage.isNewUserGiftShown()) {
                NewUserGiftManage.showDoubleRewardDialog(mContext)
            } else {
                NewUserGiftManage.showRewardDialog(mContext, RewardType.firstReward)
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_new_user_gift
}
