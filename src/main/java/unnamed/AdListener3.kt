package unnamed

/**
 * [AdController] 的回调。各回调默认转给同义的回调，子类只需覆盖用到的那些。
 */
abstract class AdListener3 {

    open fun onAdLoaded(controller: AdController) {}

    /**
     * Load failure and show failure both end in onAdError; override the specific method to tell
     * them apart.
     */
    open fun onAdFailed(controller: AdController) {
        onAdError(controller)
    }

    /**
     * Calls both onAdShown and onAdShow, so a subclass that overrides both gets two calls for
     * every show.
     */
    open fun onAdShowed(controller: AdController) {
        onAdShown(controller)
        onAdShow(controller)
    }

    open fun onAdShowFailed(controller: AdController) {
        onAdError(controller)
    }

    open fun onAdClosed(controller: AdController) {
        onAdDismissed(controller)
    }

    /**
     * One finish fires four callbacks in this order: completed, rewarded, reward, reward finish.
     */
    open fun onAdFinished(controller: AdController) {
        onAdCompleted(controller)
        onAdRewarded(controller)
        onAdReward(controller)
        onRewardFinish(controller)
    }

    open fun onAdShown(controller: AdController) {}

    open fun onAdShow(controller: AdController) {}

    open fun onAdError(controller: AdController) {}

    /**
     * onAdTimeout, onAdSkipped, onAdClick, onAdClicked and onAdPreload are called by no default in
     * this class.
     */
    open fun onAdTimeout(controller: AdController) {}

    open fun onAdDismissed(controller: AdController) {}

    open fun onAdSkipped(controller: AdController) {}

    open fun onAdClick(controller: AdController) {}

    open fun onAdClicked(controller: AdController) {}

    open fun onAdCompleted(controller: AdController) {}

    open fun onAdRewarded(controller: AdController) {}

    open fun onAdReward(controller: AdController) {}

    open fun onRewardFinish(controller: AdController) {}

    open fun onAdPreload(controller: AdController) {}
}
