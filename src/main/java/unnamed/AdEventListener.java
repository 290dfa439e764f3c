package unnamed;

public interface AdEventListener {

    default void onAdClicked() {
        
    }

    default void onAdClosed() {
        
    }

    default void onAdCompleted() {
        
    }

    default void onAdDismissed() {
        
    }

    default void onAdExpired() {
        
    }

    default void onAdFailed(String arg) {
        
    }

    default void onAdImpression() {
        
    }

    default void onAdLoaded() {
        
    }

    default void onAdPlaying() {
        
    }

    default void onAdReward(Object extra) {
        
    }

    default void onSkippedVideo() {
        
    }
}
