package unnamed;

/**
 * 一组广告加载的结果回调：加载成功、出错，以及是否处于激活状态
 */
public interface AdConfig {

    default void onAdLoaded() {
    }

    /**
     * Every error path in this interface ends here, and by default it does nothing.
     */
    default void notifyError(AdError2 error) {
    }

    default void onError(AdError2 error) {
        notifyError(error);
    }

    default void onAdError(AdError2 error) {
        notifyError(error);
    }

    default void onAdFailedWithError(AdError2 error) {
        notifyError(error);
    }

    default void setActivated(boolean activated) {
    }

    /**
     * Text failures are wrapped with code -1 before they reach notifyError.
     */
    default void onAdFailed(String message) {
        notifyError(new AdError2(-1, message));
    }
}
