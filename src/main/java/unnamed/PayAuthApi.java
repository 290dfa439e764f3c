package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The pay and account sign-in service of the SDK (the Alipay plug-in). The pay service is not in this project: a
 * saved token counts for nothing and the reward video shows no ad, so its callback gets an error and no purchase
 * passes.
 */
public interface PayAuthApi {

    /** Opens a page of the service in the browser. */
    void openUrl(Context context, String url);

    /** Signs the user in; the callback gets the account or the failure. */
    void login(Activity activity, boolean fromCache, LoginCallback3 callback);

    /** Pays an order; the callback gets the outcome. */
    void pay(Activity activity, String orderInfo, String message, ActionCallback callback);

    /** Keeps the token the server gave for the user's purchase. */
    default void saveToken(String uid, String token) {
    }

    /** Unlocks a product by a reward video: no ad shows, the callback gets an error. */
    default void showRewardAd(Activity activity, String adId, String productId, ActionCallback callback) {
        // A non-null callback gets error -1 at once, on the calling thread; a null callback makes
        // this do nothing.
        if (callback != null) {
            callback.onError(-1, "no ad");
        }
    }
}
