package unnamed;

import android.app.Activity;

/**
 * 支付与激励的登录授权方（支付 SDK 的接入）。支付服务不在本工程里：默认记下的令牌不作数，激励视频不出广告，
 * 回调里得到错误，购买不会成功。
 */
public interface PayAuthApi {

    /** 记下用户购买后服务器给出的令牌 */
    default void saveToken(String uid, String token) {
    }

    /** 看激励视频换取商品：广告不出，回调错误 */
    default void showRewardAd(Activity activity, String adId, String productId, ActionCallback callback) {
        if (callback != null) {
            callback.onError(-1, "no ad");
        }
    }
}
