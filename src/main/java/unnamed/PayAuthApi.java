package unnamed;

import android.app.Activity;
import android.content.Context;

/** The pay and account sign-in service of the SDK (the Alipay plug-in). */
public interface PayAuthApi {

    /** Opens a page of the service in the browser. */
    void openUrl(Context context, String url);

    /** Signs the user in; the callback gets the account or the failure. */
    void login(Activity activity, boolean fromCache, LoginCallback3 callback);

    /** Pays an order; the callback gets the outcome. */
    void pay(Activity activity, String orderInfo, String message, ActionCallback callback);
}
