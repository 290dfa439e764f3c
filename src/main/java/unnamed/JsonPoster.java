package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * 把 JSON 以 POST 发到服务器地址（{@link AppConfig}）下的接口路径，结果交给 Volley 的回调
 */
final class JsonPoster {

    private static RequestQueue queue;

    private JsonPoster() {
    }

    /**
     * One queue for the process, made on first use under the class lock so two threads never make
     * two; the application context keeps no activity held.
     */
    private static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    static void post(Context context, String path, JSONObject body,
                     ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        String url = ApiRequestSender.urlOf(path);
        // An address not starting with http means no server address: the error listener hears it
        // at once, on the caller's thread, and nothing is queued.
        if (!url.startsWith("http")) {
            if (errorListener != null) {
                errorListener.onError(new com.android.volley.VolleyError("no server address"));
            }
            return;
        }
        // A null body is sent as an empty JSON object.
        queue(context).add(new JsonObjectRequest(Request.Method.POST, url, body != null ? body : new JSONObject(),
                response -> {
                    if (listener != null) listener.onResponse(response);
                },
                error -> {
                    if (errorListener != null) errorListener.onError(error);
                }));
    }
}
