package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import com.dalritro.pipi.wallpaper.landing.LandingWallpaperService
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType

object LandingWallpaperHelper {

    /**
     * 开屏壁纸点击入口
     */
    fun onLandingClick(
        activity: Activity,
        bean: LandingBean,
        elementBean: LandingElementGroupBean,
        adContainer: ViewGroup
    ) {
        if (canShowRewardAd()) {
            WallPaperModuleHelper.checkSetPermission(
                activity,
                EventHelper().apply {
                    this.bean = bean
                    actionType = 8
                    beanType = StringDecoder.decode("")
                    fromPage = StringDecoder.decode("")
                },
                object : ResultCallback2<Int, Int> {
                    override fun onSuccess(data: Int) {
                        applyLandingWallpaper(activity, bean, elementBean)
                    }

                    override fun onFailure(code: Int) {
                        showMotivationalAd(activity, bean, elementBean, adContainer)
                    }
                }
            )
        } else {
            applyLandingWallpaper(activity, bean, elementBean)
        }
    }


    private fun canShowRewardAd(): Boolean =
        AdManager.canShowAd() &&
                !AppManager.hasVipTypeOne() &&
                !AppManager.hasVipTypeTwo() &&
                !AppManager.hasVipTypeThree() &&
                (AppManager.matchesPrimaryCode(288) || !WallPaperModuleHelper.shouldShowVipTip())


    private fun showMotivationalAd(
        activity: Activity,
        bean: LandingBean,
        elementBean: LandingElementGroupBean,
        adContainer: ViewGroup
    ) {
        WallPaperModuleHelper.showSupportAuthor(activity, EventHelper().apply {
            this.bean = bean
            actionType = 8
            fromPage = StringDecoder.decode("")
        }, object : ConfirmCallback {
            override fun onConfirm() {
                AppManager.recordEvent(StringDecoder.decode(""), 1)
                AdController.Builder(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    AdType.MOTIVATIONAL
                )
                    .withBypassChecks()
                    .withAdView(AdContainer().apply { attachTo(adContainer) })
                    .withListener(object : AdListener3() {
                        private var rewarded = false

                        override fun onAdShown(controller: AdController) {
                            EventTracker2.logEvent(
                                StringDecoder.decode(""),
                                EventTracker2.createEvent(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    null,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                )
                            )
                        }

                        override fun onAdRewarded(controller: AdController) {
                            EventTracker2.logEvent(
                                StringDecoder.decode(""),
                                EventTracker2.createEvent(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                )
                            )
                            rewarded = true
                            applyLandingWallpaper(activity, bean, elementBean)
                        }

                        override fun onAdClosed(controller: AdController) {
                            AppManager.refreshState()
                            if (!rewarded) applyLandingWallpaper(activity, bean, elementBean)
                        }

                        override fun onAdError(controller: AdController) {
                            AppManager.refreshState()
                        }
                    })
                    .build()
                    .load(activity)
            }
        })
    }

    private fun applyLandingWallpaper(
        activity: Activity,
        bean: LandingBean,
        elementBean: LandingElementGroupBean
    ) {
        val appContext = activity.applicationContext
        if (LandingSessionManager.canStartSession(appContext)) {
            LandingSessionManager.resetSession()
            LandingSessionManager.commitSession()
            WallPaperModuleHelper.showSetSuccess(
                activity,
                SetSuccessScene.GRAVITY_WALLPAPER,
                bean,
                ActivityProvider.providePageTag(activity)
            )
        } else {
            openWallpaperPicker(activity)
        }
    }

    fun openWallpaperPicker(activity: Activity) {
        AdBannerLoader.preloadBanner(activity)

        val intent = Intent(StringDecoder.decode(""))
        intent.putExtra(
            StringDecoder.decode(""),
            ComponentName(activity.application, LandingWallpaperService::class.java)
        )
        FullScreenAdLifecycle.markAdShowing()
        activity.startActivityForResult(intent, 400)
    }

    /**
     * 设置成功弹窗
     */
    fun showSetSuccessDialog(activity: Activity) {
        val appContext = activity.applicationContext
        if (LandingSessionManager.canStartSession(appContext)) {
            LandingSessionManager.resetSession()
            LandingSessionManager.commitSession()
            DialogFactory.DialogBuilder(activity)
                .setCancelable(false)
                .setContent(MakeWallpaperSetUpDialog(activity, SetUpDialogType.success, null, StringDecoder.decode("")))
                .show()
        } else {
            openWallpaperPicker(activity)
        }
    }
}
