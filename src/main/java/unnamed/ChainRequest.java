package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * 竞价通知（竞胜、竞败、展示）的请求：对一个通知地址发 GET，结果交给回调
 */
public class ChainRequest {

    /** 请求成功时收到的响应 */
    public interface SuccessListener {
        void onSuccess(String response);
    }

    /** 请求失败时收到的错误 */
    public interface ErrorListener {
        void onError(VolleyError error);
    }

    /**
     * One queue is shared by every request in the process and made on first use.
     */
    private static RequestQueue queue;

    private final Context context;
    private final String url;
    private final SuccessListener successListener;
    private final ErrorListener errorListener;

    ChainRequest(Context context, String url, SuccessListener successListener, ErrorListener errorListener) {
        this.context = context;
        this.url = url;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    /**
     * Synchronized so that two first calls on different threads cannot each build a queue. The
     * queue keeps the application context, never an activity.
     */
    private static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /** 发出请求 */
    public void execute() {
        // With no context or url nothing is sent. The error listener still hears of it; with no
        // listener the request is silently dropped.
        if (context == null || url == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError("no notice url"));
            }
            return;
        }
        queue(context).add(new StringRequest(Request.Method.GET, url,
                response -> {
                    // Either listener may be null, and then that result is dropped.
                    if (successListener != null) successListener.onSuccess(response);
                },
                error -> {
                    if (errorListener != null) errorListener.onError(error);
                }));
    }
}
