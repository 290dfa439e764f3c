package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 把一次广告请求的数据 POST 给广告服务端
 */
public final class RequestSender {

    private RequestSender() {
    }

    public static void send(Context context, JSONObject payload, ResponseCallbacks.Listener listener,
                            ResponseCallbacks.ErrorListener errorListener) {
        // A new loader on each call. The URL is whatever its encryptParam gives for the path.
        AdConfigLoader api = new AdConfigLoader(context);
        // Any exception while building or dispatching goes to the error listener instead of out to
        // the caller.
        try {
            NetworkClient.newRequestBuilder(context)
                    .setUrl(api.encryptParam("ad/request"))
                    .setBody(payload)
                    .setResponseHandler(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .dispatch();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
    }
}
