package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.jpush.android.api.JPushInterface
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.recommend.popular.PopularRecommendActivity
import org.greenrobot.eventbus.EventBus

/**
 * 全屏广告生命周期管理
 * 统计已 started 的 Activity 数量以判断前后台切换；
 * 在后台超时后回到前台时展示全屏广告，否则通知主页。
 */
object FullScreenAdLifecycle : Application.ActivityLifecycleCallbacks {

    /** 后台防抖 Handler 消息 what 值 */
    private const val WHAT_BACKGROUND_TIMEOUT = 0x10001

    /** 启动后台防抖 Handler */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_BACKGROUND_TIMEOUT && !isAdShowing) {
                // 后台超时且广告未展示，标记回到前台时展示全屏广告
                isPendingMainAd = true
                Tag.infoTag(StringDecoder.decode(""))
            }
        }
    }

    /** 后台 → 前台切换标记：true = 后台计时器超时时设置，前台检测后重置 */
    var isPendingMainAd: Boolean = false

    /** 启动后台防抖时间(ms)，用户短暂切到后台再切回不触发全屏广告 */
    var backgroundDelayMillis: Long = 5000

    /** 应用是否在后台 */
    var isInBackground: Boolean = false

    /** 全屏广告是否正在展示中 */
    private var isAdShowing: Boolean = false

    /** 当前已 started 的 Activity 数量，用于判断前后台切换 */
    var startedActivityCount: Int = 0

    /**
     * 判断 Activity 的类名是否与指定名称一致且配置开启
     */
    private fun isTargetActivity(activity: Activity?): Boolean {
        val activityName = activity?.javaClass?.name
        return activityName == StringDecoder.decode("")
                && ConfigManager.instance.isFullScreenAdEnabled()
    }

    // ==================== Activity 生命周期 ====================

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // ---- 前台入口判断 ----
        // 处于后台时第一个 Activity onStart 即视为回到前台
        startedActivityCount++
        Tag.infoTag(StringDecoder.decode("") + activity.localClassName)
        if (isInBackground) {
            onEnterForeground(activity)
        }
    }

    /**
     * 启动后台防抖计时器
     *
     * App退入后台后超过 backgroundDelayMillis 未回到前台，设置 isPendingMainAd=true
     * → 交由回到前台时处理
     */
    private fun onEnterBackground(activity: Activity) {
        isInBackground = true
        Tag.infoTag(StringDecoder.decode(""))

        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(WHAT_BACKGROUND_TIMEOUT, backgroundDelayMillis)
    }

    /**
     * 从后台返回前台时决定展示全屏广告或通知主页
     *
     * isPendingMainAd=true 时展示全屏广告，否则发送 MainRefreshEvent
     */
    private fun onEnterForeground(activity: Activity) {
        isInBackground = false
        Tag.infoTag(StringDecoder.decode("") + activity.localClassName)
        handler.removeCallbacksAndMessages(null)

        if (isAdShowing) {
            resetFlags()
            return
        }

        if (!isActivityInStack(activity)) {
            return
        }

        val shouldSkip = shouldSkipAd(activity)
        if (shouldSkip) {
            resetFlags()
            return
        }

        // 回到主页时关闭 MainActivityAdManage 的开关
        if (isMainActivity(activity)) {
            Tag.infoTag(StringDecoder.decode(""))
            MainActivityAdManage.helper.setEnabled(false)
        }

        // PopularRecommendActivity 已加载且可见 → 跳过全屏广告
        if (PopularRecommendActivity.wallpaperReady && PopularRecommendActivity.recommendShown) {
            resetFlags()
            return
        }

        // 清除角标
        JPushInterface.setBadgeNumber(activity.applicationContext, 0)

        if (isPendingMainAd) {
            // 后台超时标记已设置，回到前台时展示全屏广告
            resetFlags()
            Tag.infoTag(StringDecoder.decode(""))
            showFullScreenAd(activity)
        } else {
            postMainEvent()
        }
    }

    /**
     * 展示全屏广告
     *
     * 广告加载后把全屏布局加到 DecorView 上展示，关闭或出错时移除布局，
     * 前台时发送 AdClosedEvent
     */
    private fun showFullScreenAd(activity: Activity) {
        var adContainerView: ViewGroup? = null
        var inflatedAdView: View? = null

        val adController = AdController.Builder(
            StringDecoder.decode(""), StringDecoder.decode(""), AdType.FULL
        )
            .withListener(object : SimpleAdListener() {
                override fun onAdClosed(v: AdController) {
                    adContainerView?.removeView(inflatedAdView)
                    if (!isInBackground) {
                        EventBus.getDefault().post(AdClosedEvent())
                    }
                    postMainEvent()
                }

                override fun onAdDismissed(v: AdController) {
                    adContainerView?.removeView(inflatedAdView)
                    if (!isInBackground) {
                        EventBus.getDefault().post(AdClosedEvent())
                    }
                }

                override fun onAdError(v: AdController) {
                    adContainerView?.removeView(inflatedAdView)
                    if (!isInBackground) {
                        EventBus.getDefault().post(AdClosedEvent())
                    }
                }

                override fun onAdLoaded(v: AdController) {
                    try {
                        adContainerView = (activity.window.decorView) as ViewGroup
                        inflatedAdView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_full_screen, null)
                        adContainerView?.addView(inflatedAdView, FrameLayout.LayoutParams(-1, -1))

                        val container = AdContainer().apply {
                            adRoot = inflatedAdView?.findViewById<FrameLayout>(com.dalritro.pipi.wallpaper.R.id.flAdRoot)
                        }
                        v.showAd(activity, container)
                    } catch (e: Exception) {
                    }
                }

                override fun onAdCompleted(v: AdController) {
                    if (!isInBackground) {
                        EventBus.getDefault().post(AdClosedEvent())
                    }
                    postMainEvent()
                }

                override fun onAdPreload(v: AdController) {
                    AdLimitManager.recordPreload()
                }
            })
            .build()

        adController.load(activity)
    }

    /** 当前 Activity 为主页时发布 MainRefreshEvent */
    private fun postMainEvent() {
        val currentActivity = BaseActivity.activityStack.currentActivity()
        if (currentActivity is MainActivity) {
            EventBus.getDefault().post(MainRefreshEvent())
        }
    }

    /**
     * BaseActivity 由其自身标记决定，其他 Activity 返回 false
     */
    private fun shouldSkipAd(activity: Activity): Boolean {
        if (activity is BaseActivity) {
            return activity.shouldBlockAd()
        }
        return false
    }

    /** 判断 Activity 是否是应用的主页 */
    private fun isMainActivity(activity: Activity): Boolean {
        return activity.javaClass.name == MainActivity::class.java.name
    }

    /** 判断 Activity 是否在页面栈中 */
    private fun isActivityInStack(activity: Activity): Boolean {
        return BaseActivity.activityStack.activities.any {
            it.localClassName == activity.localClassName
        }
    }

    /** 重置广告状态 */
    private fun resetFlags() {
        isAdShowing = false
        isPendingMainAd = false
    }

    /** 标记广告正在展示中 */
    fun markAdShowing() {
        isAdShowing = true
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (isTargetActivity(activity)) {
            AppManager.resetAppMode()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // ---- 后台入口判断 ----
        // 已 started 的 Activity 数量降到 0 时视为进入后台
        startedActivityCount--
        Tag.infoTag(StringDecoder.decode("") + activity.localClassName)
        if (startedActivityCount <= 0) {
            onEnterBackground(activity)
        }
    }
}
