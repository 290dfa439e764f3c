package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 用户信息与账号绑定的接口
 */
public class ApiClient {

    private static final String PATH_USER_INFO = "user/info";
    private static final String PATH_USER_AUTH = "user/auth";

    private final Context context;

    public ApiClient(Context context) {
        // Application context, so keeping it does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public void requestWithParams(Map<String, String> params, ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                  ResponseCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // A failed put is skipped; the request still goes out with the entries put so far.
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.put(e.getKey(), e.getValue());
            }
        } catch (JSONException ignored) {
        }
        // Posts the params as the body of a user info request; a null successListener drops the
        // response.
        JsonPoster.post(context, PATH_USER_INFO, body,
                response -> {
                    if (successListener != null) successListener.onSuccess(response);
                }, errorListener);
    }

    public void requestUserInfo(ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        JsonPoster.post(context, PATH_USER_INFO, null, listener, errorListener);
    }

    public void fetchUserInfo(ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        // Same request as requestUserInfo.
        requestUserInfo(listener, errorListener);
    }

    /** 提交账号绑定（认证）信息 */
    public void requestAuth(String first, String second, String third, String fourth,
                            ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // The four values go out under the fixed keys first to fourth.
            body.put("first", first).put("second", second).put("third", third).put("fourth", fourth);
        } catch (JSONException ignored) {
        }
        JsonPoster.post(context, PATH_USER_AUTH, body, listener, errorListener);
    }
}
