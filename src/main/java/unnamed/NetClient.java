package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The OkHttp client that the JSON and protobuf requests go through. A call may carry a {@link RetryCountTag}
 * (tried again that many times on an I/O failure) and a {@link RequestInfoTag} (its own timeout).
 */
public final class NetClient {

    /**
     * volatile, so the double-checked creation in client() publishes a fully built client to every
     * thread.
     */
    private static volatile OkHttpClient client;

    private NetClient() {
    }

    /** How many times a call is tried again after an I/O failure. */
    public static final class RetryCountTag {
        /**
         * A negative count is treated as 0.
         */
        public final int count;

        public RetryCountTag(int count) {
            this.count = count;
        }
    }

    /** The attempts and the timeout (ms) of a call. */
    public static final class RequestInfoTag {
        public final int attempts;
        public final int timeoutMs;

        public RequestInfoTag(int attempts, int timeoutMs) {
            this.attempts = attempts;
            this.timeoutMs = timeoutMs;
        }
    }

    public static OkHttpClient client() {
        if (client == null) {
            synchronized (NetClient.class) {
                if (client == null) {
                    // Interceptors run in order. The timeout one goes first, so every retry below
                    // it runs with the tag's timeouts.
                    client = new OkHttpClient.Builder()
                            .addInterceptor(NetClient::applyTimeout)
                            .addInterceptor(NetClient::retry)
                            .build();
                }
            }
        }
        return client;
    }

    private static Response applyTimeout(Interceptor.Chain chain) throws IOException {
        RequestInfoTag info = chain.request().tag(RequestInfoTag.class);
        // With no tag, or a timeout of zero or less, the client's own timeouts apply.
        if (info == null || info.timeoutMs <= 0) {
            return chain.proceed(chain.request());
        }
        return chain.withConnectTimeout(info.timeoutMs, TimeUnit.MILLISECONDS)
                .withReadTimeout(info.timeoutMs, TimeUnit.MILLISECONDS)
                .withWriteTimeout(info.timeoutMs, TimeUnit.MILLISECONDS)
                .proceed(chain.request());
    }

    private static Response retry(Interceptor.Chain chain) throws IOException {
        RetryCountTag tag = chain.request().tag(RetryCountTag.class);
        // For example, a count of 2 allows 3 attempts in all.
        int retries = tag != null ? Math.max(0, tag.count) : 0;
        IOException last = null;
        for (int attempt = 0; attempt <= retries; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                last = e;
            }
        }
        // last is set here: the loop runs at least once and leaves without returning only after a
        // failure.
        throw last;
    }

    /** The HTTP method of a Volley method code. */
    public static String methodName(int method) {
        // Unknown codes map to GET as well.
        switch (method) {
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            default:
                return "GET";
        }
    }

    /** Tells the listener, on the main thread, that the call failed. */
    public static void notifyError(ResponseCallbacks.ErrorListener listener, Throwable error) {
        // With no listener, the error is dropped.
        if (listener == null) {
            return;
        }
        // A VolleyError is passed on as it is; anything else is wrapped with the original as its
        // cause.
        VolleyError volleyError = error instanceof VolleyError ? (VolleyError) error : new VolleyError(error);
        // Posted, so the listener runs on the main thread even when this is called from a worker.
        MainThreadExecutor.post(() -> listener.onErrorResponse(volleyError));
    }

    /** Tells the listener, on the main thread, that the server answered with an error code. */
    public static void notifyFailure(ResponseCallbacks.ErrorListener listener, int code, String message) {
        if (listener == null) {
            return;
        }
        // The message becomes the body in the platform charset, and null gives an empty body.
        // There are no headers, and the response is not marked as not-modified.
        NetworkResponse response = new NetworkResponse(code, message != null ? message.getBytes() : new byte[0],
                Collections.<String, String>emptyMap(), false);
        MainThreadExecutor.post(() -> listener.onErrorResponse(new VolleyError(response)));
    }
}
