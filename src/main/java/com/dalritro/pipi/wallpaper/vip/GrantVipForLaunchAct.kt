/*
 * Shows a VIP offer when the app launches and then hands off to MainActivity. Back presses and the
 * close icon both go through detainHelper.handleBack, which picks a scene. The CLOSE scene runs
 * exitWithAd: it shows a progress dialog, loads ad AD_11003, and when the ad ends it runs the
 * default back handling and opens the main screen. Buying goes from the open-VIP callback, through
 * a login check when needed, to payProduct, which builds and starts a PayTask2. A successful
 * payment leads to onPayFinished, which calls onBackPressed again after one second. The flags
 * mainLaunched and exitRequested make both the exit and the hand-off run at most once.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.dialog.RetainVipDialog
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener3
import unnamed.AppInitManager
import unnamed.DialogFactory
import unnamed.Detain4Helper
import unnamed.EventTracker2
import unnamed.PayFinishListener
import unnamed.PayTask2
import unnamed.RecyclerViewHelper
import unnamed.ResultCallback2
import unnamed.StringDecoder

/**
 * desc 开屏挽留Vip
 */
class GrantVipForLaunchAct : BaseVipActivity(), PayFinishListener {

    /**
     * Set only by goToMain and never reset, so MainActivity is started at most once per instance
     * of this screen.
     */
    private var mainLaunched = false
    /**
     * Set by exitWithAd. Once it is true, exitWithAd and onBackPressed both return at once, so
     * back presses made while the exit ad is running do nothing.
     */
    private var exitRequested = false
    /**
     * Shown when the user taps the open-VIP button, and asked on every back press which scene
     * applies.
     */
    var detainHelper: Detain4Helper = Detain4Helper(this)

    /**
     * Shared across the screen's lifecycle: initData binds it, payProduct may prepare an order
     * with it and passes it to the task, and onDestroy releases it.
     */
    private val aliPayHelper = AliPayHelper(this)

    override fun getLayoutId() = R.layout.activity_vip_for_launch

    companion object Launcher {
        /**
         * The helper is stored before the activity starts so that the activity's tracking and
         * payment code can read fromPage and pay mode from helperAccessor.eventHelper.
         */
        fun start(ctx: Context, helper: EventHelper) {
            helperAccessor.eventHelper = helper
            ctx.startActivity(Intent(ctx, GrantVipForLaunchAct::class.java))
        }
    }

    // 已跳转到主界面的标记，避免重复跳转
    private fun goToMain() {
        if (!mainLaunched) {
            mainLaunched = true
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    // 执行退出前先展示广告，广告结束/加载失败后关闭，并跳转到主界面
    private fun exitWithAd() {
        if (exitRequested) return
        exitRequested = true
        EventTracker2.track(
            StringDecoder.decode("XVBM"),
            StringDecoder.decode("y6Wa04qsBR8B"),
            StringDecoder.decode("e3hl04qs3IWI3pCY2KiV"),
            StringDecoder.decode("xY6h0qqq"),
            StringDecoder.decode("yrOM0raP"),
            fromPage = helperAccessor.eventHelper?.fromPage ?: "",
        )
        // The block calls super directly because this class's onBackPressed would return early,
        // since exitRequested is already true.
        loadAdThen {
            // Any exception is printed and swallowed. If the default back handling throws,
            // goToMain is skipped.
            try {
                super@GrantVipForLaunchAct.onBackPressed()
                goToMain()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The dialog's second callback pays for the product it returns. Its first callback does
     * nothing.
     */
    private fun showRetainDialog(productBean: VipProductBean) {
        DialogFactory.DialogBuilder(this)
            .setDialog(
                RetainVipDialog(this, productBean, {
                }, {
                    payProduct(it)
                })
            )
            .show()
        return
    }

    // 开屏挽留广告
    private fun loadLaunchAd() {
        // 开屏挽留广告
        AdController.Builder(AdTag.AD_11003).build().load(this)
    }

    /**
     * The pay type is read from the product view at call time. When this runs from the login
     * success callback, it uses whatever pay type is selected then.
     */
    private fun payProduct(vipProductBean: VipProductBean) {
        val vipProductView = findViewById<VipProductView>(R.id.vipProductView)
        val payType = vipProductView.payType
        Tag.info(StringDecoder.decode("xYG234SD0qWe04q1HRXRpZvQiqnRp5TUibgL") + payType.des)

        // 埋点：支付按钮点击
        EventTracker2.track(
            StringDecoder.decode("XVBM"),
            StringDecoder.decode("y6Wa04qsBR8B"),
            StringDecoder.decode("e3hl04qs3IWI3pCY2KiV"),
            StringDecoder.decode("yL6k34SD0qWe04q1"),
            StringDecoder.decode("xbaf0ruc3JaX0r68"),
            payType = payType.code,
            pkgId = vipProductBean.showGoodsName.toString(),
            fromPage = helperAccessor.eventHelper?.fromPage ?: ""
        )


        // 是否打开自动续费
        val isOpenAutoRenew = PayManager.isAutoRenewal(vipProductBean)
        // For auto-renewing products, the AliPay helper prepares the order before the pay task is
        // built.
        if (isOpenAutoRenew) {
            aliPayHelper.prepareOrder(vipProductBean)
        }

        val task = PayTask2(this, vipProductBean)
        // A success is reported as payCode 0, just like the PAY_SUCCESSFUL back scene. A failure
        // causes no action here.
        task.resultCallback = object : ResultCallback2<Int, Int> {
            override fun onSuccess(data: Int) {
                onPayFinished(0)
            }

            override fun onFailure(code: Int) {
            }
        }
        task.payType = payType
        // apply sets the pay mode on the shared event helper itself before assigning it. If there
        // is no helper, the task gets null.
        task.eventHelper = helperAccessor.eventHelper?.apply { this.setPayMode(payType) }
        task.aliPayHelper = aliPayHelper
        task.agreeCheckBox = vipProductView.findViewById<CheckBox>(R.id.cbAgree)
        PayManager.startPayFlow(task)
    }

    override fun initData() {
        super.initData()
        // Loads the same ad tag with no listener. loadAdThen later builds its own controller for
        // AD_11003.
        loadLaunchAd()
        aliPayHelper.apply {
            bindEventHelper(helperAccessor.eventHelper)
            // Same exit as in exitWithAd: the default back handling followed by a guarded hand-off
            // to the main screen.
            setExitCallback {
                super@GrantVipForLaunchAct.onBackPressed()
                goToMain()
            }
        }
    }

    override fun initScene() {
        super.initScene()
        val vipProductView = findViewById<VipProductView>(R.id.vipProductView)
        // Set after super.initScene so that the product view is configured for the launch scene.
        vipProductView.scene = VipProductView.Scene.LAUNCH_VIP
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<ImageView>(R.id.imgClose)
            .setOnClickListener {
                // The close icon reuses onBackPressed, so it goes through the same detain logic as
                // the system back button.
                onBackPressed()
            }
        findViewById<VipProductView>(R.id.vipProductView)
            .setOpenVipCallback { bean ->
                detainHelper.show()
                EventTracker2.track(
                    StringDecoder.decode("XVBM"),
                    StringDecoder.decode("y6Wa04qsBR8B"),
                    StringDecoder.decode("e3hl04qs3IWI3pCY2KiV"),
                    StringDecoder.decode("ypq+0ryH0qWe04q1"),
                    StringDecoder.decode("yrOM0raP"),
                    pkgId = bean.showGoodsName.toString(),
                    payType = findViewById<VipProductView>(R.id.vipProductView)
                        .payType.code,
                    fromPage = helperAccessor.eventHelper?.fromPage ?: ""
                )
                // Login is required only when app init is ready and no user info exists. The
                // dialog cannot be cancelled, and payment continues with the same bean after login
                // succeeds. Otherwise payment starts at once.
                if (AppInitManager.isReady() && !AppManager.hasUserInfo()) {
                    DialogFactory.DialogBuilder(this)
                        .setCancelable(false)
                        .setDialog(
                            LoginDialog(this)
                                .withLoginSuccessCallBack { payProduct(bean) }
                        )
                        .show()
                } else {
                    payProduct(bean)
                }
            }
    }

    override fun onStart() {
        // Runs each time the screen becomes visible, including when the user returns from a
        // payment screen.
        super.onStart()
        // 埋点：界面进入统计
        EventTracker2.track(
            StringDecoder.decode("XVBM"),
            StringDecoder.decode("y6Wa04qsBR8B"),
            StringDecoder.decode("e3hl04qs3IWI3pCY2KiV"),
            null,
            StringDecoder.decode("y6qo0rS9"),
            fromPage = helperAccessor.eventHelper?.fromPage ?: ""
        )
    }

    private fun finishViaManager() {
        AppManager.dismissProgressDialog(this@GrantVipForLaunchAct)
    }

    /**
     * The progress dialog is shown before loading starts, and every ad callback below dismisses
     * it. onDone runs on finish, fail, close and timeout, so it can run more than once for one ad.
     * When called from exitWithAd, the mainLaunched flag keeps MainActivity from starting twice.
     */
    fun loadAdThen(onDone: () -> Unit) {
        AppManager.showProgressDialog(
            StringDecoder.decode("yJK00IuM0buR34yQ1Y2aHxoa"),
            activity = this@GrantVipForLaunchAct
        )
        AdController.Builder(AdTag.AD_11003)
            .withListener(object : AdListener3() {
                override fun onAdShown(adController: AdController) {
                    finishViaManager()
                }

                override fun onAdLoaded(adController: AdController) {
                    // A new container is attached to flLaunch4Ad, and llLaunchAd is made visible
                    // if it exists, before the ad is shown in that container.
                    val adContainerLayout = AdContainer()
                    adContainerLayout.attachTo(findViewById<FrameLayout>(R.id.flLaunch4Ad))
                    findViewById<LinearLayout>(R.id.llLaunchAd)?.let {
                        it.isVisible = true
                    }
                    adController.showAd(this@GrantVipForLaunchAct, adContainerLayout)
                }

                override fun onAdFinished(adController: AdController) {
                    finishViaManager()
                    onDone()
                }

                override fun onAdFailed(adController: AdController) {
                    finishViaManager()
                    onDone()
                }

                override fun onAdClosed(adController: AdController) {
                    finishViaManager()
                    onDone()
                }

                override fun onAdTimeout(adController: AdController) {
                    finishViaManager()
                    onDone()
                }
            })
            .build()
            .load(this@GrantVipForLaunchAct)
    }

    // 支付成功当做关闭开屏挽留
    override fun onPayFinished(payCode: Int) {
        // The popup is reached through a reference that can be null or cleared, so it is dismissed
        // only if it still exists.
        RecyclerViewHelper.detain()
        WallPaperModuleHelper.popupViewRef?.get()?.dismiss()
        AppManager.showProgressDialog(
            StringDecoder.decode("yLuV34yJ0ImcGR8D"),
            activity = this@GrantVipForLaunchAct
        )
        // Posted on the main looper. After 1000 ms the progress dialog is dismissed and the back
        // logic runs again, so detainHelper decides what happens next.
        Handler(Looper.getMainLooper())
            .postDelayed({
                AppManager.dismissProgressDialog(this@GrantVipForLaunchAct)
                onBackPressed()
            }, 1000)
    }

    override fun onBackPressed() {
        if (exitRequested) return
        // Scenes other than CLOSE and PAY_SUCCESSFUL are ignored, so the screen stays open.
        detainHelper.handleBack(helperAccessor.eventHelper) { scene ->
            when (scene) {
                Detain4ClickBackScene.CLOSE -> exitWithAd()
                Detain4ClickBackScene.PAY_SUCCESSFUL -> {
                    // Runs the same finish path as a successful pay task.
                    onPayFinished(0)
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A safe call, so release is skipped if the view cannot be found.
        findViewById<VipProductView>(R.id.vipProductView)?.release()
        aliPayHelper.release()
    }

}
