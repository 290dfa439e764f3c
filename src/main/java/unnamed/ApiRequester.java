package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取某个广告位（或配置项）的服务器配置
 */
public class ApiRequester {

    private static final String PATH_CONFIG = "config/placement";

    private final Context context;

    public ApiRequester(Context context) {
        // Application context, so keeping it does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public void request(String key, ResponseCallbacks.SuccessListener successListener, ResponseCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // The server is asked by key; a null successListener drops the response.
            body.put("key", key);
        } catch (JSONException ignored) {
        }
        JsonPoster.post(context, PATH_CONFIG, body,
                response -> {
                    if (successListener != null) successListener.onSuccess(response);
                }, errorListener);
    }
}
