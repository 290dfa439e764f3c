/*
 * A preview screen for a touch-driven OpenGL wallpaper. initData reads a bean and a flag from the
 * launching intent, and loadData fetches the full bean through WallpaperRequest. bindWallpaper
 * then builds a GLSurfaceView with a preview renderer; touches are forwarded to that renderer on
 * the GL thread. The set button either opens an unlock flow (a dialog, then an optional rewarded
 * ad) or applies the wallpaper directly. A dialog success, an ad reward or a VIP DeviceEvent all
 * end in refreshAfterVip, which unlocks the renderer, changes the button label and reports
 * exposure again.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityProvider
import unnamed.AdController
import unnamed.AdListener3
import unnamed.ConfirmCallback
import unnamed.DeviceEvent
import unnamed.EventTracker2
import unnamed.ResultCallback2
import unnamed.RewardManager
import unnamed.StringDecoder
import unnamed.WallpaperRequest

/**
 * 触摸壁纸详情/预览页。
 * 负责展示触摸动画、处理设置壁纸入口、管理激励广告流程，并监听会员状态变化刷新页面。
 */
class TouchWallpaperDetailAct : BaseActivity() {

    /** The page that started this screen, as [start] stored it. */
    fun getFromPage(): PageTag = ActivityProvider.getPageTag(this)

    /**
     * Created only in initGlView, so it stays null until the fetch succeeds; the lifecycle methods
     * skip it while it is null.
     */
    private var glSurfaceView: GLSurfaceView? = null
    /**
     * Assigned inside initGlView. The unlock checks compare against true or false explicitly, so a
     * null renderer counts as not locked in bindWallpaper (== false) but as locked in onSetClicked
     * (!= true).
     */
    private var renderer: TouchWallpaperRenderer? = null
    /**
     * Holds the bean from the intent; the fetched result is not stored here. requestUnlock and
     * performSetWallpaper read this field, while the set-button and touch handlers use the fetched
     * bean.
     */
    var wallpaperBean: TouchWallpaperBean? = null

    /**
     * Counts onStart calls, so exposure is re-reported only from the second start on; the first
     * exposure comes from bindWallpaper.
     */
    private var startCount = 0
    /** 引导动画是否正在显示 */
    private var guideVisible = false

    /** 是否显示“查看更多”入口，由启动参数决定 */
    private var showCheckMore: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_touch_wallpaper_detail

    /**
     * 为返回键和“查看更多”入口设置点击处理逻辑。
     */
    override fun initListeners() {
        super.initListeners()

        // 绑定返回按钮，只执行结束当前页面
        val act = this@TouchWallpaperDetailAct
        // Both handlers receive the activity explicitly instead of relying on the implicit
        // receiver.
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { view -> onBackClicked(act, view) }

        // 绑定查看更多按钮，跳转到触摸壁纸列表
        findViewById<TextView>(R.id.tvCheckMore).setOnClickListener { view -> onCheckMoreClicked(act, view) }
    }

    private fun onBackClicked(act: TouchWallpaperDetailAct, view: View) {
        act.finish()
    }

    /**
     * 上报点击后打开触摸壁纸列表，并关闭当前页面。
     */
    private fun onCheckMoreClicked(act: TouchWallpaperDetailAct, view: View) {
        // contentId falls back to an empty string when no bean was passed, and state is empty when
        // ads are off (see getPreviewType).
        EventTracker2.track(
            StringDecoder.sentryInfo("WlBZW0FVRFRD"),
            EventTracker2.buildParams(
                pageName = StringDecoder.sentryInfo("yJK00IuMBR8B"),
                pageTitle = StringDecoder.sentryInfo("xZaT0bWr0ZKw0IuV2ZqR17ex2JCC"),
                clickContent = StringDecoder.sentryInfo("y6qB0pWu0ZKw0IuV"),
                actionType = StringDecoder.sentryInfo("yrOM0raP"),
                state = act.getPreviewType(),
                contentId = act.wallpaperBean?.id ?: "",
                from = act.getFromPage().info,
                vipState = StringDecoder.sentryInfo(if (act.wallpaperBean?.execVipFeatures == 1) "W1hF" else "yIiK0qC+"),
            )
        )
        // Finishing right after starting the list means pressing back from the list does not
        // return to this preview.
        TouchWallpaperListAct.start(act, PageTag.TOUCH_WALLPAPER_DETAIL)
        act.finish()
    }

    /**
     * 拉取触摸壁纸资源。
     * 通过 [WallpaperRequest] 获取完整配置，并衔接渲染器完成展示。
     */
    override fun loadData() {
        // When the intent carried no bean, nothing is fetched or bound. The screen then has no GL
        // view, and onPause and onResume do nothing.
        super.loadData()
        wallpaperBean?.let {
            // Both callback type parameters are the bean type; onError ignores its argument and
            // only shows a toast.
            WallpaperRequest(it, object : ResultCallback2<TouchWallpaperBean, TouchWallpaperBean> {
                override fun onSuccess(result: TouchWallpaperBean) {
                    Tag.logInfo(StringDecoder.sentryInfo("xYSx0Yuk0buR34yQ1Ju717yk"))
                    bindWallpaper(result)
                }

                override fun onError(error: TouchWallpaperBean) {
                    ToastUtils.showShort(StringDecoder.sentryInfo("xYSx0Yuk0buR34yQ1JGG2YCR"))
                }
            }).request()
        }
    }


    /**
     * 根据启动参数决定是否显示“查看更多”入口。
     */
    override fun initView() {
        // Reads showCheckMore, so it reflects the intent only if initData has already run.
        findViewById<TextView>(R.id.tvCheckMore).isVisible = showCheckMore
    }

    /**
     * 解析页面启动参数，缓存 Bean，并注册 EventBus 以监听 VIP 状态变化。
     */
    override fun initData() {
        super.initData()
        // 注册事件总线，监听设备信息刷新
        EventBus.getDefault().register(this)
        // The safe cast yields null when the extra is missing or has another type, which turns
        // loadData into a no-op.
        wallpaperBean = intent.getSerializableExtra(DATA_BEAN) as? TouchWallpaperBean
        // Defaults to false when the launcher did not put the flag.
        showCheckMore = intent.getBooleanExtra(AUTO_SET, false)
    }

    /**
     * 将远端返回的壁纸资源绑定到页面视图。
     * 负责初始化 GLSurfaceView、设置按钮状态并上报曝光。
     */
    private fun bindWallpaper(bean: TouchWallpaperBean) {
        // Runs first so that the renderer exists when the unlock check below queries it.
        initGlView(bean)

        // The listener captures the fetched bean, not the wallpaperBean field.
        findViewById<TextView>(R.id.tvSetWallpaper).setOnClickListener { view -> onSetClicked(act = this@TouchWallpaperDetailAct, bean = bean, view = view) }
        // The locked branch is taken only when all three hold: ads are enabled, the user is not
        // VIP, and the renderer reports itself locked. In that case the button gets the unlock
        // label and the renderer attaches its own guide to the container; the lottie overlay is
        // not used.
        if (AdManager.isAdEnabled() && !AppManager.isVip() && (renderer?.isUnlocked() == false)) {
            findViewById<TextView>(R.id.tvSetWallpaper).text = StringDecoder.sentryInfo("xZaW3qW10ZKw0IuV")
            renderer?.attachGuideAnim(findViewById<RelativeLayout>(R.id.rlGuideAnimContainer))
        } else {
            // showGuideAnimation runs here and again inside resetPreviewUi; after the first call
            // the shown flag is already stored, so the second call keeps a guide that is still showing.
            showGuideAnimation()
            // Unlocks the renderer, so the getPreviewType call inside reportExposure below reports
            // the unlocked state.
            resetPreviewUi()
        }

        // Runs after the branch above, so the reported state matches the label the user sees.
        reportExposure()
    }

    /**
     * 解锁预览并切换按钮文案，随后展示引导动画。
     */
    private fun resetPreviewUi() {
        // The unlock happens before the relabel and before the exposure that refreshAfterVip sends
        // afterwards.
        renderer?.unlock()
        findViewById<TextView>(R.id.tvSetWallpaper)?.setText(StringDecoder.sentryInfo("xZ+L0Iya0ZKw0IuV"))
        showGuideAnimation()
    }

    /**
     * 处理设置按钮点击，判断是否需要先解锁或直接走壁纸设置流程。
     * - 开启广告且未解锁：调用 [requestUnlock]。
     * - 其他情况：直接调用 [performSetWallpaper]。
     */
    private fun onSetClicked(act: TouchWallpaperDetailAct, bean: TouchWallpaperBean, view: View) {
        // The clicked label is chosen from the unlock state at click time, so it matches the text
        // the button shows.
        EventTracker2.track(
            StringDecoder.sentryInfo("WlBZW0FVRFRD"),
            EventTracker2.buildParams(
                pageName = StringDecoder.sentryInfo("yJK00IuMBR8B"),
                pageTitle = StringDecoder.sentryInfo("xZaT0bWr0ZKw0IuV2ZqR17ex2JCC"),
                clickContent = StringDecoder.sentryInfo(if (act.renderer?.isUnlocked() == true) "xZ+L0Iya0ZKw0IuV" else "xZaW3qW10ZKw0IuV"),
                actionType = StringDecoder.sentryInfo("yrOM0raP"),
                contentId = bean.id,
                from = act.getFromPage().info,
                vipState = StringDecoder.sentryInfo(if (bean.execVipFeatures == 1) "W1hF" else "yIiK0qC+"),
            )
        )
        // VIP status is not checked here. With ads disabled, the wallpaper is applied whatever the
        // unlock state.
        if (AdManager.isAdEnabled() && (act.renderer?.isUnlocked() != true)) {
            act.requestUnlock()
        } else {
            act.performSetWallpaper()
        }
    }

    /**
     * 弹出解锁选择：解锁成功后刷新页面，否则对非会员专属壁纸走激励视频流程。
     */
    private fun requestUnlock() {
        // Does nothing when the screen was opened without a bean.
        if (wallpaperBean == null) {
            return
        }
        WallPaperModuleHelper.showUnlockDialog(this, EventHelper().apply {
            bean = wallpaperBean
            actionType = 13
        }, object : ResultCallback2<Int, Int> {
            override fun onSuccess(result: Int) {
                // A dialog success takes the same refresh path as a reward or a VIP event.
                refreshAfterVip()
            }

            override fun onError(error: Int) {
                // The rewarded-video offer appears only when execVipFeatures is not 1; otherwise
                // the dialog's error simply ends the flow.
                if (wallpaperBean?.execVipFeatures != 1) {
                    requestRewardAd(wallpaperBean!!)
                }
            }
        })
    }

    /**
     * 在用户确认激励后，向广告模块请求视频资源并展示。
     */
    private fun requestRewardAd(bean: TouchWallpaperBean) {
        WallPaperModuleHelper.showSupportAuthor(this, EventHelper().apply {
            this.bean = bean
            actionType = 14
        }, object : ConfirmCallback {
            override fun onConfirm() {
                // The loading indicator is hidden only in onAdFailed and onAdClosed. A reward
                // alone does not hide it; the close that follows does.
                AppManager.showLoading(StringDecoder.sentryInfo("yLuV34yJ0Imc"), 1)

                // The controller is built with the listener below and loaded against this activity
                // in onConfirm.
                val adManager = AdController.Builder(AdTag.AD_44035)
                    .withShowOnLoad()
                    .withBypassChecks()
                    .withListener(object : AdListener3() {

                        override fun onAdRewarded(adController: AdController) {
                            // Rewards refresh the page exactly as a VIP change does.
                            refreshAfterVip()
                        }

                        override fun onAdLoaded(adController: AdController) {
                            // On load, and only when interstitials are enabled, a second
                            // controller with no listener is loaded against whatever activity is
                            // on top at that moment.
                            if (AdManager.isInterstitialEnabled()) {
                                val adManager = AdController.Builder(AdTag.AD_22020)
                                .withShowOnLoad()
                                .withBypassChecks()
                                .build()
                                val act = ActivityUtils.getTopActivity()
                                adManager.load(act)
                            }
                        }

                        override fun onAdFailed(adController: AdController) {
                            // Failure hides the loading indicator and shows a toast; the page
                            // stays locked.
                            AppManager.hideLoading()

                            ToastUtils.showShort(StringDecoder.sentryInfo("yIiK0qC+0buR34yQ1JGG2YCR"))
                        }

                        override fun onAdClosed(adController: AdController) {
                            // Closing the ad is the normal way the loading indicator disappears
                            // after a reward.
                            AppManager.hideLoading()
                        }

                    })
                    .build()
                adManager.load(this@TouchWallpaperDetailAct)
            }
        })
    }

    /**
     * 未展示过引导时启动触摸引导动画，并设置延迟隐藏；否则直接隐藏。
     */
    private fun showGuideAnimation() {
        // In the first branch the overlay is shown and a flag is written to SPUtils under
        // KEY_GUIDE_SHOWN; the branch condition itself comes from RewardManager.isGuideShown().
        if (!RewardManager.isGuideShown()) {
            findViewById<android.view.View>(R.id.lottieView)?.isVisible = true
            guideVisible = true
            SPUtils.getInstance().put(KEY_GUIDE_SHOWN, true)
            // Hides the overlay 3500 ms later. Hiding is idempotent, so it does no harm if a touch
            // already hid it.
            findViewById<android.view.View>(R.id.lottieView)?.postDelayed({
                hideGuideAnimation(this@TouchWallpaperDetailAct)
            }, 3500)
        } else {
            // On later calls, visibility follows guideVisible, so an overlay still inside its 3500
            // ms window stays visible and a hidden one stays hidden.
            findViewById<android.view.View>(R.id.lottieView)?.isVisible = guideVisible
        }

    }



    /**
     * 创建并配置 GLSurfaceView，挂载到占位容器，同时绑定触摸事件。
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initGlView(bean: TouchWallpaperBean) {
        // Hands the bean to RewardManager before the renderer is constructed.
        RewardManager.setCurrentBean(bean)
        glSurfaceView = GLSurfaceView(this).apply {
            // GLSurfaceView needs the ES 2 context version to be set before setRenderer is called.
            setEGLContextClientVersion(2)
            // This assigns the activity's renderer field inside apply, so the next line reads that
            // field through the qualified this.
            renderer = TouchWallpaperRenderer(this@TouchWallpaperDetailAct, TouchWallpaperRenderer.Type.PREVIEW)
            setRenderer(this@TouchWallpaperDetailAct.renderer)
        }
        val container = findViewById<FrameLayout>(R.id.glContainer)
        container.removeView(glSurfaceView)
        container.addView(glSurfaceView)

        // 触摸事件透传给渲染器，引导提示在第一次触摸后消失
        glSurfaceView?.setOnTouchListener { view, event ->
            onTouchWallpaper(act = this@TouchWallpaperDetailAct, bean = bean, view = view, event = event)
        }
    }

    /**
     * 按下和移动时把坐标交给渲染器，抬起时上报并通知渲染器。
     */
    private fun onTouchWallpaper(act: TouchWallpaperDetailAct, bean: TouchWallpaperBean, view: View, event: MotionEvent): Boolean {
        // ACTION_DOWN and ACTION_MOVE feed touchAt, and ACTION_UP queues the release. Any other
        // action, such as cancel or a second pointer, returns false and is not consumed.
        if (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_MOVE) {
            if (event.action == MotionEvent.ACTION_UP) {
                // The release handler, including its tracking call, runs on the GL thread, not the
                // main thread.
                act.glSurfaceView!!.queueEvent { onTouchReleased(bean, act) }
                return true
            }
            return false
        }
        // The first touch hides the guide before its delayed hide fires.
        if (act.guideVisible) {
            act.findViewById<View>(R.id.lottieView).visibility = View.GONE
            act.guideVisible = false
        }
        // The event's x and y are read here on the main thread and passed to the queued block
        // that runs on the GL thread.
        val x = event.x
        val y = event.y
        act.glSurfaceView!!.queueEvent { act.renderer?.touchAt(x, y) }
        return true
    }

    private fun onTouchReleased(bean: TouchWallpaperBean, act: TouchWallpaperDetailAct) {
        EventTracker2.track(
            StringDecoder.sentryInfo("WlBZW0FVRFRD"),
            EventTracker2.buildParams(
                pageName = StringDecoder.sentryInfo("yJK00IuMBR8B"),
                pageTitle = StringDecoder.sentryInfo("xZaT0bWr0ZKw0IuV2ZqR17ex2JCC"),
                actionType = StringDecoder.sentryInfo("y4qk0ruc"),
                state = act.getPreviewType(),
                contentId = bean.id,
                from = act.getFromPage().info,
                vipState = StringDecoder.sentryInfo(if (bean.execVipFeatures == 1) "W1hF" else "yIiK0qC+"),
            )
        )
        // Called after the tracking event on the same GL thread, so renderer release handling
        // follows the report.
        act.renderer?.onTouchUp()
    }

    /**
     * 上报详情页曝光事件。
     */
    private fun reportExposure() {
        EventTracker2.track(
            StringDecoder.sentryInfo("WlBZW0FVRFRD"),
            EventTracker2.buildParams(
                pageName = StringDecoder.sentryInfo("yJK00IuMBR8B"),
                pageTitle = StringDecoder.sentryInfo("xZaT0bWr0ZKw0IuV2ZqR17ex2JCC"),
                actionType = StringDecoder.sentryInfo("y6qo0rS9"),
                state = getPreviewType(),
                contentId = wallpaperBean?.id ?: "",
                from = getFromPage().info,
                vipState = StringDecoder.sentryInfo(if (wallpaperBean?.execVipFeatures == 1) "W1hF" else "yIiK0qC+"),
            )
        )
    }

    /**
     * 返回当前预览的解锁状态，用于上报事件；未开启广告时为空。
     */
    private fun getPreviewType(): String {
        // Ads off gives an empty state, so every tracked event then carries an empty state field.
        if (!AdManager.isAdEnabled()) {
            return ""
        }

        // The label depends only on the renderer's unlock state; a null renderer counts as locked.
        return StringDecoder.sentryInfo(if (renderer?.isUnlocked() == true) "yIaH35aX3aWw" else "y62f35aX3aWw")

    }

    /**
     * 解锁后恢复预览界面并重新上报曝光。
     */
    private fun refreshAfterVip() {
        // The UI is unlocked first, so the exposure sent next reports the unlocked state. Every
        // repeated trigger sends another exposure.
        resetPreviewUi()
        reportExposure()
    }

    /**
     * 监听设备信息变化，VIP 生效后刷新当前页面状态。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceEvent) {
        // Only vip == 1 refreshes; a null user info or any other value is ignored.
        if (event.getUserInfo()?.vip == 1) {
            refreshAfterVip()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE_SET_WALLPAPER is handled. The success dialog appears only if
        // RewardManager reports the live wallpaper as set, and the result code is not checked.
        when (requestCode) {
            REQUEST_CODE_SET_WALLPAPER -> {
                if (RewardManager.isLiveWallpaperSet(this)) {
                    WallPaperModuleHelper.showSetSuccess(this, SetSuccessScene.TOUCH_WALLPAPER, wallpaperBean, getFromPage())
                }
            }
        }
    }

    /**
     * 设置当前触摸壁纸，完成回调后展示设置成功结果。
     */
    private fun performSetWallpaper() {
        // A null bean skips the call, and the callback ignores its argument.
        wallpaperBean?.let { bean ->
            RewardManager.setTouchWallpaper(this@TouchWallpaperDetailAct, bean) { _ ->
                WallPaperModuleHelper.showSetSuccess(this@TouchWallpaperDetailAct, SetSuccessScene.TOUCH_WALLPAPER, bean, getFromPage())
            }
        }
    }

    /**
     * 生命周期：暂停时同步暂停 GLSurfaceView。
     */
    override fun onPause() {
        super.onPause()
        // Both fields are non-null only after bindWallpaper. GLSurfaceView requires onPause and
        // onResume to be forwarded from the activity so its GL thread pauses and resumes.
        if (renderer != null && glSurfaceView != null) {
            glSurfaceView?.let {
                it.onPause()
            }
        }
    }

    /**
     * 生命周期：恢复时唤醒 GLSurfaceView。
     */
    override fun onResume() {
        super.onResume()
        if (renderer != null && glSurfaceView != null) {
            glSurfaceView?.let {
                it.onResume()
            }
        }
    }

    /**
     * 销毁时注销事件、释放渲染资源。
     */
    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this)
        // The renderer is null if no fetch ever succeeded, in which case nothing is released.
        renderer?.destroy()
    }

    /**
     * 从后台返回前台时补报一次曝光。
     */
    override fun onStart() {
        // Incremented before the check. On the first start the count is 1 and no exposure is sent;
        // on a return from the background it is 2, so exposure is sent.
        startCount++
        super.onStart()
        if (startCount > 1) {
            reportExposure()
        }
    }

    /** 延迟隐藏引导动画 */
    private fun hideGuideAnimation(act: TouchWallpaperDetailAct) {
        // Sets the same field that onTouchWallpaper clears, so later showGuideAnimation calls keep
        // the overlay hidden.
        act.findViewById<View>(R.id.lottieView)?.isVisible = false
        act.guideVisible = false
    }

    /**
     * The intent keys below are computed once, when the companion is initialized.
     */
    companion object LAUNCHER {

        /** Intent 传递触摸壁纸实体的键名 */
        @JvmField
        val DATA_BEAN = StringDecoder.sentryInfo("eX5gdHlrY3B9e2FsYXBlbnZxcH8=")

        /** Intent 中是否显示“查看更多”入口的键名 */
        @JvmField
        val AUTO_SET = StringDecoder.sentryInfo("ZGJqZHl7Y258eGNo")

        /** 记录引导动画是否播放过的共享偏好键 */
        @JvmField
        val KEY_GUIDE_SHOWN = StringDecoder.sentryInfo("ZGJqZHl7Y252YnhpdGpxfmZrZX5icmVuYnZ9eGRwYXJj")

        /** 设置壁纸返回时的请求码 */
        const val REQUEST_CODE_SET_WALLPAPER = 300

        /**
         * 启动触摸壁纸详情页，统一处理 Intent 与来源标记。
         */
        fun start(
            context: Context,
            bean: TouchWallpaperBean,
            autoSet: Boolean = false,
            pageTag: PageTag = PageTag.UNKNOWN,
        ) {
            // The page tag stored here is read back by getFromPage, and the bean is read back in
            // initData with getSerializableExtra.
            val intent = Intent(context, TouchWallpaperDetailAct::class.java)
            ActivityProvider.putPageTag(intent, pageTag)
            intent.putExtra(DATA_BEAN, bean)
            // Stored under AUTO_SET; initData reads it into showCheckMore.
            intent.putExtra(AUTO_SET, autoSet)
            context.startActivity(intent)
        }

    }
}
