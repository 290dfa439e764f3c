package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝登录与支付相关的接口
 */
public class LoginRequester {

    private static final String PATH_AUTH_INFO = "alipay/auth_info";
    private static final String PATH_LOGIN = "alipay/login";
    private static final String PATH_PAY_ORDER = "alipay/pay_order";

    private final Context context;

    public LoginRequester(Context context) {
        // Keeps the application context so a passed activity is not held by this object.
        this.context = context.getApplicationContext();
    }

    /** 取得拉起支付宝授权所需的信息 */
    public void fetchAuthInfo(ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        // Posts no body, unlike requestAuthInfo on the same path.
        JsonPoster.post(context, PATH_AUTH_INFO, null, listener, errorListener);
    }

    public void requestAuthInfo(String userId, String scope,
                                ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // A null userId or scope leaves that key out, since put with null removes it.
            body.put("userId", userId).put("scope", scope);
        } catch (JSONException ignored) {
        }
        JsonPoster.post(context, PATH_AUTH_INFO, body, listener, errorListener);
    }

    public void requestPayOrder(String orderInfo, String userId,
                                ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("orderInfo", orderInfo).put("userId", userId);
        } catch (JSONException ignored) {
        }
        JsonPoster.post(context, PATH_PAY_ORDER, body, listener, errorListener);
    }

    /** 把支付宝授权的结果交给服务器完成登录 */
    public void handleLogin(String loginResponse, String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("authResult", loginResponse).put("userId", userId);
        } catch (JSONException ignored) {
        }
        // Null listeners: the outcome of the login post never reaches the caller.
        JsonPoster.post(context, PATH_LOGIN, body, null, null);
    }
}
