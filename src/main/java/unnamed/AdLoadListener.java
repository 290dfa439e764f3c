package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置与广告加载的回调；各方法默认不做事，使用方只覆盖需要的
 */
public interface AdLoadListener {

    default void onAdLoaded(AdLoader ad) {
    }

    default void onAdFailed(AdLoader ad) {
    }

    default void onAdShown(AdLoader ad) {
    }

    default void onAdShowFailed(AdLoader ad) {
    }

    default void onAdClicked(AdLoader ad) {
    }

    default void onAdClosed(AdLoader ad) {
    }

    /**
     * Passing a bare null to onAdFailed needs a cast, since the AdLoader and String overloads
     * would both fit.
     */
    default void onAdFailed(String msg) {
    }

    /**
     * This no-argument form is separate from onAdLoaded(AdLoader); AdItem calls this one and
     * onAdFailed(String).
     */
    default void onAdLoaded() {
    }

    default void onConfigLoaded(PositionConfigBean positionBean) {
    }

    /** The config request failed: the same call as {@link #onAdError}, which the ad managers implement. */
    default void onError(int errCode, String errMsg) {
        onAdError(errCode, errMsg);
    }

    default void onAdError(int code, String msg) {
    }

    /** The config arrived: the same call as {@link #onConfigLoaded}, which the ad managers implement. */
    default void onLoaded(PositionConfigBean data) {
        onConfigLoaded(data);
    }
}
