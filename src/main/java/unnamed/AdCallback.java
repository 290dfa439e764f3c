package unnamed;

/**
 * 广告加载器（{@link AdLoadManager2}）向上层报告加载与展示结果的回调
 */
public interface AdCallback {

    default void onAdLoaded() {
    }

    default void onAdFailed(String errorMsg) {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdShowFailed(AdError2 error) {
        onAdShowFailed();
    }

    default void onAdClosed() {
    }

    default void onAdFinished() {
    }
}
