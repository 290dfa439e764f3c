package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.ad.AdTag

/**
 * 首页插屏广告：加载后立即展示，并把每次状态变化告诉调用方
 */
object InterstitialManager {

    @JvmStatic
    fun showInterstitial(activity: Activity, listener: AdStateListener) {
        // Each call builds and loads a new controller; with show-on-load the ad is shown as soon
        // as it loads, so no show call follows.
        AdController.Builder(AdTag.AD_22016)
            .withShowOnLoad()
            .withAdView(AdContainer())
            .withListener(object : AdListener3() {
                // Every event passes only the controller's current state, so the listener tells
                // events apart by that state.
                override fun onAdLoaded(controller: AdController) = listener.onStateChanged(controller.state)
                override fun onAdFailed(controller: AdController) = listener.onStateChanged(controller.state)
                override fun onAdShowed(controller: AdController) = listener.onStateChanged(controller.state)
                override fun onAdShowFailed(controller: AdController) = listener.onStateChanged(controller.state)
                override fun onAdClosed(controller: AdController) = listener.onStateChanged(controller.state)
                override fun onAdFinished(controller: AdController) = listener.onStateChanged(controller.state)
            })
            .build()
            .load(activity)
    }
}
