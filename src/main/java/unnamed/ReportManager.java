package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the session report (the device and app the session runs on) to the SDK's server; the server's answer goes
 * to the success listener as JSON.
 */
public class ReportManager {

    private final Context context;

    public ReportManager(Context context) {
        this.context = context;
    }

    /** Sends the report; a quick report is the re-check of a running session, not the first one of a start. */
    public void sendReportQuick(boolean quick, ResponseCallbacks.SuccessListener success,
                                ResponseCallbacks.ErrorListener error) {
        JSONObject body = new JSONObject();
        try {
            body.put("quick", quick);
            body.put("deviceId", DeviceInfoProvider.getDeviceId(context));
            body.put("packageName", context.getPackageName());
        } catch (JSONException e) {
            // A failed put goes to the error listener, and nothing is sent.
            error.onErrorResponse(new com.android.volley.VolleyError(e));
            return;
        }
        // A POST to the server host. The answer reaches the success listener through onResponse,
        // and failures reach the error listener.
        NetworkClient.create(context).newRequest()
                .setUrl(DeviceInfoProvider.getServerHost())
                .setMethod(com.android.volley.Request.Method.POST)
                .setBody(body)
                .onResponse(success::onResponse)
                .onFailure(error)
                .build()
                .start();
    }
}
