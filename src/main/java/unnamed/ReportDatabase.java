package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件的上报
 */
public class ReportDatabase {

    private static final String PATH_AD_REPORT = "ad/report";

    private final Context context;

    public ReportDatabase(Context context) {
        // Keeps the application context, so an activity passed in is not held here.
        this.context = context.getApplicationContext();
    }

    public void request(int mediaId, String positionId, String timeStamp, String reportInfo, String paramExtra,
                        ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // A null string value removes its key, so an absent field is left out of the body.
            body.put("mediaId", mediaId)
                    .put("positionId", positionId)
                    .put("timestamp", timeStamp)
                    .put("reportInfo", reportInfo)
                    .put("extra", paramExtra);
        } catch (JSONException ignored) {
        }
        // Posted whether or not every put above went through.
        JsonPoster.post(context, PATH_AD_REPORT, body, listener, errorListener);
    }
}
