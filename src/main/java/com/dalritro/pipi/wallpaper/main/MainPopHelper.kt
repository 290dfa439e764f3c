package com.dalritro.pipi.wallpaper.main

import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.GuideWallpaperSubjectDialog
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.ky.KyOrderBean
import com.dalritro.pipi.wallpaper.ky.KyVipBean
import com.dalritro.pipi.wallpaper.ky.dialog.KYFailDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYGuideDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYOpenedDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYSuccessDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KuYinDialog
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import org.json.JSONObject
import unnamed.AdController
import unnamed.AdEvent
import unnamed.AdStateListener
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.DialogFactory
import com.lxj.xpopup.core.PopupInfo
import unnamed.FeatureFlags
import unnamed.InterstitialManager
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.VipManager

/**
 * 首页弹窗管理：库音弹窗、新手引导、插屏广告
 */
class MainPopHelper(var activity: MainActivity) {

    var popupShown = false
    var adEnabled = false

    /**
     * 标记启动弹窗已展示完毕，尝试展示广告
     */
    fun markPopupShown() {
        popupShown = true
        tryShowAd()
    }

    /**
     * 展示库音已开通弹窗
     */
    private fun opened4KY() {
        DialogFactory.DialogBuilder(activity)
            .setCancelable(false)
            .setDialog(KYOpenedDialog(activity){
            })
            .show()
    }

    /***
     * 展示库音的新手引导
     */
    private fun showKYGuideDialog() {
        if (activity.isStarted) {
            val fragment = activity.fragments[0]
            if (fragment is MainFragment) {
                activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
                DialogFactory.DialogBuilder(activity)
                    .setCancelable(false)
                    .setDialog(KYGuideDialog(activity))
                    .show()
            }
        }
    }

    /**
     * 展示库音弹窗
     */
    private fun checkAndShowKuYin() {
        // 首日用户不需要弹出库音弹窗
        Tag.logWithTag(StringDecoder.decode("") + AppManager.isFirstDayUser() + StringDecoder.decode("") + VipManager.isVip())
        if (!AppManager.isFirstDayUser() && !VipManager.isVip()) {
            DialogFactory.DialogBuilder(activity)
                .setDialog(KuYinDialog(activity, object : ResultCallback {
                    override fun fail() {
                        openKYFail()
                    }

                    override fun success() {
                        onKuYinSuccess()
                    }

                    override fun cancel() {
                        opened4KY()
                    }
                }))
                .show()
        }
    }

    /***
     * 查询库音订单，订单状态不为 1 时展示库音弹窗
     */
    private fun fetchKyOrder() {
        ApiRequestSender().queryKyOrder(object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val bean: KyOrderBean? = json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        KyOrderBean::class.java
                    )
                }
                //处理回调
                if (!(bean != null && bean.orderStatus == 1)) {
                    Tag.logWithTag(StringDecoder.decode("") + bean?.orderStatus)
                    checkAndShowKuYin()
                }
            }

            override fun onFail(json: JSONObject?) {
            }

        })
    }

    /**
     * 启动弹窗已展示且广告可用时，尝试展示插屏广告
     */
    private fun tryShowAd() {
        Tag.logWithTag(StringDecoder.decode("") + adEnabled + StringDecoder.decode("") + popupShown + " ")
        if (adEnabled && popupShown) {
            if (!AppManager.shouldShowAgreement() && !NewUserGiftManage.needsNewUserGift()){
                InterstitialManager.showInterstitial(activity, object : AdStateListener {
                    override fun onStateChanged(state: AdStateEnum) {
                        when (state) {
                            AdStateEnum.SHOW_FAILED, AdStateEnum.FINISH, AdStateEnum.CLOSE -> {
                                onInterstitialClosed()
                            }

                            else -> {}
                        }
                    }
                })
            }
        }
    }

    /***
     * 调用库音获取vip接口
     */
    private fun fetchKyVip(callback: (Int) -> Unit) {
        AppManager.showProgressDialog(activity = activity)
        ApiRequestSender().queryKyVip(object : ApiCallbacks.JsonResponseListener {
            override fun onFail(json: JSONObject?) {
                AppManager.dismissProgressDialog(activity)
            }

            override fun onSuccess(json: JSONObject?) {
                AppManager.dismissProgressDialog(activity)
                AppManager.refreshAppMode()
                val bean = json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        KyVipBean::class.java
                    )
                }
                val day = bean?.day
                if (day != null && day > 0) {
                    callback(day)
                }
            }
        })
    }

    fun onKuYinSuccess() {
        fetchKyVip { day ->
            DialogFactory.DialogBuilder(activity)
                .setCancelable(false)
                .setDialog(KYSuccessDialog(activity){
                    showKYGuideDialog()
                }.apply {
                    dayNum = day
                })
                .show()
        }
    }

    private fun openKYFail() {
        DialogFactory.DialogBuilder(activity)
            .setCancelable(false)
            .setDialog(KYFailDialog(activity){
            })
            .show()
    }

    /**
     * 尝试展示插屏广告
     */
    fun maybeShowInterstitialAd() {
        if (BaseActivity.currentActivity() == activity) {
            //判断插屏广告展示概率
            val adShowRadio = AdManager.getAdConfig()?.queryIndexShowProbability?:50

            //获取随机数，小于配置概率，展示广告
            val random = (Math.random() * 100).toInt()
            Tag.logWithTag(StringDecoder.decode("") + random + StringDecoder.decode("") + adShowRadio)
            if (random < adShowRadio) {
                AdController.Builder(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    AdType.INSERT
                ).withBypassChecks().build().load(activity)
            }
        }
    }

    fun onPageChanged(event: AdEvent) {
        if (event.page == PageTag.MAIN.info) {
            Tag.logWithTag(StringDecoder.decode(""))
        }
    }

    /**
     * 插屏广告关闭回调
     */
    fun onInterstitialClosed() {
    }

    /**
     * 插屏广告初始化完成
     */
    fun onAdReady() {
        adEnabled = true
        tryShowAd()
    }

    private fun shouldShowGuide(): Boolean {
        return false
    }

    /**
     * 依次展示启动弹窗，结束后标记弹窗已展示
     */
    fun showNextPopup() {
        if ((AppManager.isIaaMode() && FeatureFlags.isEnabled()) || !shouldShowGuide()) {
            markPopupShown()
        } else {
            try {
                if (activity.fragments[0] is MainFragment && !AppManager.isNaturalStatusOn() && AppManager.getStoredModeStatus() == 2 && AppManager.matchesSecondaryCode(
                        316
                    )
                ) {
                    DialogFactory.DialogBuilder(activity)
                        .setStyle(PopupInfo())
                        .setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        .setDialog(
                            GuideWallpaperSubjectDialog(
                                activity,
                                object : GuideWallpaperSubjectDialog.CloseCallback {
                                    override fun close() {
                                        markPopupShown()
                                    }
                                }
                            ))
                        .show()
                } else {
                    markPopupShown()
                }
            } catch (e: Exception) {
                markPopupShown()
            }
        }
    }


}
