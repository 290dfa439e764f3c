package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用状态：从服务器取得当前状态配置，并上报状态变化
 */
public class StatusReporter {

    private static final String PATH_STATUS = "app/status";
    private static final String PATH_STATUS_REPORT = "app/status_report";

    private final Context context;

    public StatusReporter(Context context) {
        // The application context is kept so no Activity is held.
        this.context = context.getApplicationContext();
    }

    public void fetchRemote(ResponseCallbacks.SuccessListener successListener, ResponseCallbacks.ErrorListener errorListener) {
        // The status request is posted with no body.
        JsonPoster.post(context, PATH_STATUS, null,
                response -> {
                    // Without a successListener the response is dropped. Errors still reach
                    // errorListener.
                    if (successListener != null) successListener.onSuccess(response);
                }, errorListener);
    }

    public void updateStatus(int status) {
        // org.json's put with a null value removes the key, so no message field is sent.
        reportStatusWithMessage(status, null);
    }

    public void reportStatusWithMessage(int status, String message) {
        JSONObject body = new JSONObject();
        try {
            body.put("status", status).put("message", message);
        } catch (JSONException ignored) {
        }
        // No callbacks are passed, so failures of the report go unseen.
        JsonPoster.post(context, PATH_STATUS_REPORT, body, null, null);
    }
}
