package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.ad.AdType

/**
 * 详情页插屏广告：由 [AdController] 加载与展示，状态通过 [AdLoadListener] 报告
 */
class AdLoader private constructor(private val controller: AdController) {

    fun load(activity: Activity) = controller.load(activity)

    fun show(activity: Activity) = controller.showAd(activity)

    /**
     * The constructor is private, so an AdLoader can only come from Builder.build().
     */
    class Builder(private val adCode: String, private val des: String, private val adType: AdType) {
        // The listener is optional; without one, every callback is dropped.
        private var listener: AdLoadListener? = null
        private var params: AdViewParams? = null
        private var closeViewEnabled = false

        fun withListener(listener: AdLoadListener): Builder = apply { this.listener = listener }

        /** 用参数里的容器展示广告及其关闭按钮 */
        fun enableCloseView(): Builder = apply { closeViewEnabled = true }

        fun withAdParams(params: AdViewParams): Builder = apply { this.params = params }

        fun build(): AdLoader {
            val builder = AdController.Builder(adCode, des, adType)
            val container = AdContainer()
            // Without enableCloseView the container gets no view; with it but with no params, the
            // view set is null.
            if (closeViewEnabled) container.setContainer(params?.closeView)
            builder.withAdView(container)
            // The callbacks are built before the loader exists and read it only when they run,
            // after the assignment below; an earlier read would throw
            // UninitializedPropertyAccessException.
            lateinit var loader: AdLoader
            // Only these five events are forwarded; clicks and the other AdListener3 callbacks
            // reach no listener.
            builder.withListener(object : AdListener3() {
                override fun onAdLoaded(controller: AdController) {
                    listener?.onAdLoaded(loader)
                }

                override fun onAdFailed(controller: AdController) {
                    listener?.onAdFailed(loader)
                }

                override fun onAdShowed(controller: AdController) {
                    listener?.onAdShown(loader)
                }

                override fun onAdShowFailed(controller: AdController) {
                    listener?.onAdShowFailed(loader)
                }

                override fun onAdClosed(controller: AdController) {
                    listener?.onAdClosed(loader)
                }
            })
            loader = AdLoader(builder.build())
            return loader
        }
    }
}
