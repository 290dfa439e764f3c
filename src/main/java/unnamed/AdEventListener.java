package unnamed;

/**
 * 广告源上报的各种广告事件
 */
public interface AdEventListener {

    /**
     * Every callback defaults to a no-op, so implementers override only the events they react to.
     */
    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdPlaying() {
    }

    default void onAdCompleted() {
    }

    default void onAdReward(Object extra) {
    }

    default void onSkippedVideo() {
    }

    default void onAdDismissed() {
    }

    default void onAdClosed() {
    }

    default void onAdExpired() {
    }
}
