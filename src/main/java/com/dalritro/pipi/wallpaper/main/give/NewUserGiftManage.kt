package com.dalritro.pipi.wallpaper.main.give

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.give.bean.GiftUserInfo
import com.dalritro.pipi.wallpaper.main.give.bean.NewUserGiftBean
import com.dalritro.pipi.wallpaper.main.give.bean.UserInfo
import com.dalritro.pipi.wallpaper.main.give.dialog.NewUserDoubleRewardDialog
import com.dalritro.pipi.wallpaper.main.give.dialog.NewUserGiftDialog
import com.dalritro.pipi.wallpaper.main.give.dialog.NewUserRewardDialog
import com.dalritro.pipi.wallpaper.main.give.dialog.RewardType
import com.dalritro.pipi.wallpaper.main.give.dialog.TriggerSource

import org.json.JSONObject

import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener3
import unnamed.AdPreloader
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.CustomToast
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.StringDecoder.decode
import unnamed.ViewAnimator

@SuppressLint("StaticFieldLeak")
object NewUserGiftManage : RecyclerView.OnScrollListener() {
    private val shownSpKey = decode("")
    private var freeRewardView: View? = null

    private val mainHandler = Handler(Looper.myLooper()!!)
    private var lastFetchTime: Long = 0L    // 最后更新时间
    private var giftUserInfo: GiftUserInfo? = null  // 用户信息
    private var giftBean: NewUserGiftBean? = null   // 任务信息

    fun canShowNewUserGift(): Boolean {
        // vip不展示
        if (AppManager.hasVipTypeOne()) return false

        if (!AdManager.isAdEnabled()) return false

        // 后台开关
        if (AdManager.adConfig?.showNewUserGift == 0) return false

        // 只在1张壁纸的时候显示
        return WallPaperModuleHelper.getSetCount(WallpaperEnumType.AllWallpaper) == 1
    }

    fun needsNewUserGift(): Boolean {
        // vip用户不展示新手礼包相关功能
        if (AppManager.hasVipTypeOne()) return false

        if (!AdManager.isAdEnabled()) return false

        // 后台开关
        val showNewUserGift = AdManager.adConfig?.showNewUserGift == 0
        if (showNewUserGift) return false

        // 一次
        val shownBefore = isNewUserGiftShown()
        if (!shownBefore) return true

        return false
    }

    fun markNewUserGiftShown() {
        SPUtils.getInstance().put(shownSpKey, true)
    }

    // 是否显示过新手礼包
    fun isNewUserGiftShown(): Boolean {
        return SPUtils.getInstance().getBoolean(shownSpKey, false)
    }

    // 显示新手礼包
    fun showNewUserGiftDialog(activity: Activity, source: TriggerSource, closeCallBack: () -> Unit = {}) {
        DialogFactory.DialogBuilder(activity).setCancelable(false)
            .setDialog(NewUserGiftDialog(activity,source) { closeCallBack() })
            .show()
    }

    // 首页悬浮窗入口
    fun showNewUserGiftEntry(view: View) {
        if (AppManager.hasVipTypeOne()) return
        if (!AdManager.isAdEnabled()) return
        if (AdManager.adConfig?.showNewUserGift == 0) return
        freeRewardView = view
        bindFloatView()
        if (isNewUserGiftShown()) {
            reset()
        } else {
            showNewUserGiftDialog(
                activity = ActivityUtils.getTopActivity(),
                source = TriggerSource.NewUserHome
            )
        }
    }

    // 悬浮窗存在时监听列表滚动
    fun addScrollListener(recyclerView: RecyclerView) {
        if (freeRewardView == null) return
        recyclerView.addOnScrollListener(this)
    }

    // 绑定悬浮窗字段和事件
    private fun bindFloatView() {
        freeRewardView?.findViewById<TextView>(R.id.freeRewardsText)?.text = decode("")
        freeRewardView?.findViewById<ImageView>(R.id.videoImageView)
            ?.setBackgroundResource(R.mipmap.ic_give_free_chance_vip_steer)
        freeRewardView?.findViewById<ImageView>(R.id.freeRewardsClose)?.setOnClickListener {
            removeFloatView()
        }

        freeRewardView?.setOnClickListener {
            EventTracker2.uMengEvent(
                decode(""),
                EventTracker2.buildUMengEventExtInfo(
                    decode(""),
                    decode(""),
                    decode(""),
                    decode("")
                )
            )
            showNewUserGiftDialog(
                activity = ActivityUtils.getTopActivity(),
                source = TriggerSource.FloatView
            )
        }
    }

    // 显示新手奖励弹框
    fun showRewardDialog(activity: Activity, type: RewardType) {
        DialogFactory.DialogBuilder(activity).setCancelable(false)
            .setDialog(NewUserRewardDialog(activity,type)).show()
    }

    // 显示双倍奖励弹窗
    fun showDoubleRewardDialog(activity: Activity) {
        DialogFactory.DialogBuilder(activity).setCancelable(false)
            .setDialog(NewUserDoubleRewardDialog(activity)).show()
    }

    // 播放激励视频
    fun showMotivationalAd(activity: Activity, adPlace: String, scene: String, view: View? = null, requestOnShown: Boolean = false,
                           onResult: (reward: Boolean) -> Unit) {
        view?.visibility = View.VISIBLE

        AdController.Builder(adPlace, scene, AdType.MOTIVATIONAL).withBypassChecks()
            .withAdView(AdContainer()).withListener(object : AdListener3() {
                private var rewarded = false
                override fun onAdClosed(controller: AdController) {
                    EventTracker2.uMengEvent(
                        decode(""), EventTracker2.buildUMengEventExtInfo(
                            decode(""),
                            scene,
                            decode(""),
                            decode("")
                        )
                    )

                    if (rewarded) onResult(isTaskCompleted())
                }

                override fun onAdShown(controller: AdController) {
                    // 广告展示时预加载后续广告
                    if(AdManager.isInSpecialChannel()) {
                        val currentActivity = ActivityUtils.getTopActivity()
                        AdController.Builder(AdTag.AD_22020).withShowOnLoad().withBypassChecks().build().load(currentActivity)
                        AdPreloader.preload(currentActivity, AdTag.AD_11006)
                        AdController.Builder(AdTag.AD_20004).withShowOnLoad().withBypassChecks().build().load(currentActivity)
                    }

                    EventTracker2.uMengEvent(
                        decode(""), EventTracker2.buildUMengEventExtInfo(
                            decode(""),
                            scene,
                            explicitEventName = decode("")
                        )
                    )
                    view?.visibility = View.GONE
                    rewarded = true

                    CustomToast(activity, R.layout.toast_customize_ui_layout).show()

                    if (requestOnShown) requestNewUserGift()
                }

                override fun onAdFailed(controller: AdController) {
                    view?.visibility = View.GONE
                    ToastUtils.showLong(decode(""))
                }

                override fun onAdRewarded(controller: AdController) {
                    rewarded = true
                }

                override fun onAdClicked(controller: AdController) {

                }
            }).build().load(activity)
    }

    fun reset() {
    }

    // 接口请求礼包信息
    private fun requestNewUserGift() {
        ApiRequestSender().sendRequest03(JSONObject().apply {
            put(decode(""), decode(""))
            put(decode(""), 0)
        }, object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(json: JSONObject?) {
                giftBean = json?.let {
                    GsonUtils.fromJson(it.optString(decode("")),
                        NewUserGiftBean::class.java)
                }

                AppManager.loadUserMaterial()
            }
            override fun onFailure(json: JSONObject?) {}
        })
    }

    // 用户信息
    fun requestTaskComples() {
        if (giftUserInfo != null && System.currentTimeMillis() - lastFetchTime <= 10000L) return
        ApiRequestSender().sendRequest87(object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(json: JSONObject?) {
                lastFetchTime = System.currentTimeMillis()

                giftUserInfo = json?.let {
                    GsonUtils.fromJson(it.optString(decode("")), GiftUserInfo::class.java)
                }
            }
            override fun onFailure(json: JSONObject?) {}
        })
    }

    // 活动动态数据
    val activityUserList: ArrayList<UserInfo>
        get() = giftUserInfo?.activityUserList ?: arrayListOf()

    // 活动参与人数
    val activityUserCount: Int
        get() = giftUserInfo?.activityUserCount ?: 5600

    // 是否完成任务
    private fun isTaskCompleted(): Boolean {
        return giftBean?.taskStatus == 2
    }

    // 剩余壁纸设置量
    fun getRemainingNum(): Int {
        return if (giftBean!=null) return giftBean!!.needNum - giftBean!!.completeNum else -1
    }

    fun removeFloatView() {
        freeRewardView?.post {
            freeRewardView?.visibility = View.GONE
            freeRewardView = null
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> mainHandler.postDelayed({reset()}, 1500L)
            else -> {
                showFloatViewDelayed()
                mainHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    // 显示悬浮窗
    fun showFloatViewDelayed() {
        if (isNewUserGiftShown().not()) return
        freeRewardView?.post {
            ViewAnimator.fadeIn(freeRewardView!!, 200L)
        }
    }
}
