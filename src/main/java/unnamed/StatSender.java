package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件的发送
 */
public class StatSender {

    private static final String PATH_STAT = "stat/report";

    private final Context context;

    public StatSender(Context context) {
        // The application context is kept so the sender does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    public void postRequest(JSONObject body, ResponseCallbacks.Listener listener, ResponseCallbacks.ErrorListener errorListener) {
        // The raw listener is taken as delivering a JSONObject. This unchecked assignment is not
        // verified.
        @SuppressWarnings("unchecked")
        ResponseCallbacks.Listener<JSONObject> l = listener;
        JsonPoster.post(context, PATH_STAT, body, l, errorListener);
    }

    /** 发出一个事件，不关心结果 */
    public void report(String eventName, JSONObject data) {
        JSONObject body = new JSONObject();
        try {
            // These puts use fixed non-null keys, so the ignored exception is not expected here.
            body.put("event", eventName).put("data", data);
        } catch (JSONException ignored) {
        }
        // No callbacks are passed, so the outcome of the report is not seen here.
        JsonPoster.post(context, PATH_STAT, body, null, null);
    }
}
