package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag

class AdController private constructor(
    private var adId: String,
    private var des: String,
    private var adType: AdType
) {

    var state = AdStateEnum.INITIAL
        private set

    var extra: Any? = null
        private set

    private val tag: String = StringDecoder.decode("")

    private var adLoader: AdLoadManager2? = null
    private var adView: AdContainer? = null

    private var showOnLoad: Boolean = false
    private var bypassChecks: Boolean = false

    private var listener: AdListener3? = null

    fun load(activity: Activity) {
        if (!canShow()) {
            listener?.onAdFailed(this)
            return
        }
        adView?.container?.visibility = View.GONE
        adLoader = AdLoadManager2(
            activity,
            AdEventListener2(adId),
            adView,
            object : AdCallback() {
                override fun onAdLoaded() {
                    state = AdStateEnum.LOADED
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), tag)
                    adView?.container?.visibility = View.VISIBLE
                    listener?.onAdLoaded(this@AdController)
                    if (showOnLoad) showAd(activity)
                }

                override fun onAdFailed(adError: String) {
                    state = AdStateEnum.LOAD_FAILED
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), tag)
                    listener?.onAdFailed(this@AdController)
                }

                override fun onAdShowed() {
                    state = AdStateEnum.SHOWED
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), tag)
                    if (adType == AdType.FULL || adType == AdType.INSERT || adType == AdType.MOTIVATIONAL) {
                        AdFrequencyManager.registerAd(adId, this@AdController)
                    }
                    listener?.onAdShowed(this@AdController)
                }

                override fun onAdShowFailed() {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), tag)
                    adView?.container?.visibility = View.GONE
                    listener?.onAdShowFailed(this@AdController)
                }

                override fun onAdShowFailed(error: AdError2?) {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), tag)
                    adView?.container?.visibility = View.GONE
                    listener?.onAdShowFailed(this@AdController)
                }

                override fun onAdClosed() {
                    state = AdStateEnum.CLOSE
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), tag)
                    AdFrequencyManager.releaseAd(adId)
                    adView?.container?.visibility = View.GONE
                    listener?.onAdClosed(this@AdController)
                }

                override fun onAdFinished() {
                    state = AdStateEnum.FINISH
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), tag)
                    if (adType == AdType.FULL) {
                        AdFrequencyManager.releaseAd(adId)
                    }
                    listener?.onAdFinished(this@AdController)
                }
            }
        )
        if (!TextUtils.isEmpty(adLoader?.getSlotId())) {
            adLoader?.resetAndLoad()
        }
    }

    fun showAd(activity: Activity, container: AdContainer? = null) {
        adLoader?.showAd(activity, container)
    }

    // Full-screen and interstitial ads are also subject to the frequency and count limits
    private fun canShow(): Boolean {
        if (!AdManager.canShowAd()) return false
        if (AppManager.hasVipTypeOne()) return false
        if (bypassChecks) return true
        if (adType == AdType.FULL || adType == AdType.INSERT) {
            if (AdFrequencyManager.isFrequencyLimited()) {
                Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), tag)
                return false
            }
            if (AdLimitManager.isLimitReached()) {
                Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), tag)
                return false
            }
        }
        return true
    }

    fun clearContainer() {
        adView?.container?.removeAllViews()
    }

    class Builder(private var adId: String, private var des: String, private var adType: AdType) {

        private var bypassChecks: Boolean = false
        private var showOnLoad: Boolean = false
        private var listener: AdListener3? = null
        private var adView: AdContainer? = null
        private var tag: Any? = null

        constructor(adTag: AdTag) : this(adTag.adCode, adTag.adDes, adTag.adType)

        fun withListener(listener: AdListener3): Builder {
            this.listener = listener
            return this
        }

        fun withShowOnLoad(): Builder {
            showOnLoad = true
            return this
        }

        fun withBypassChecks(): Builder {
            bypassChecks = true
            return this
        }

        fun withAdView(adView: AdContainer): Builder {
            this.adView = adView
            return this
        }

        fun withTag(tag: Any?): Builder {
            this.tag = tag
            return this
        }

        fun build(): AdController {
            val controller = AdController(adId, des, adType)
            controller.showOnLoad = showOnLoad
            controller.bypassChecks = bypassChecks
            controller.adView = adView
            controller.listener = listener
            controller.extra = tag
            return controller
        }
    }
}
