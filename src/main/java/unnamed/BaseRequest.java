package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 请求的公共部分：地址、方法、参数、回调与重试策略由 {@link BaseBuilder} 给出，
 * {@link #dispatch()} 造出 Volley 请求并放进队列。
 *
 * @param <R> 具体的请求类型
 * @param <T> 结果类型
 */
public abstract class BaseRequest<R, T> {

    private static final String PARAM_DATA = "data";

    public final Context context;
    public final RequestQueue requestQueue;
    public int method;
    public int requestMethod;
    public String url;
    public String tag;
    public JSONObject params;
    public JSONObject host;
    public JSONObject requestBody;
    public boolean compressed;
    public int successCode;
    public int retryCount;
    public RetryPolicy retryPolicy;
    public RetryPolicy defaultRetryPolicy;
    public RetryPolicy policy;
    public ResponseCallbacks.Listener<T> responseListener;
    public ResponseCallbacks.Listener<T> successListener;
    public ResponseCallbacks.Listener<T> listener;
    public ResponseCallbacks.Listener<T> baseListener;
    public ResponseCallbacks.ErrorListener errorListener;

    /**
     * The builder is read once; setting its fields afterwards does not change this request, though
     * the JSON objects are shared.
     */
    public BaseRequest(BaseBuilder<R, T> builder) {
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.requestMethod = builder.method;
        this.url = builder.url;
        this.tag = builder.tag;
        this.params = builder.params;
        this.host = builder.host;
        // A body that is not a JSONObject is dropped in favour of jsonParams.
        this.requestBody = builder.requestBody instanceof JSONObject ? (JSONObject) builder.requestBody : builder.jsonParams;
        this.compressed = builder.compressed;
        this.retryCount = builder.retryCount;
        this.retryPolicy = builder.retryPolicy;
        this.defaultRetryPolicy = builder.retryPolicy;
        this.policy = builder.retryPolicy;
        this.responseListener = builder.successListener;
        this.successListener = builder.successListener;
        this.listener = builder.successListener;
        this.baseListener = builder.successListener;
        this.errorListener = builder.errorListener;
    }

    /** 造出 Volley 请求；子类按自己的格式实现这两者之一 */
    public Request<?> buildRequest(String ticket, JSONObject params) {
        return createRequest(ticket, params);
    }

    /**
     * By default no request is made, and dispatch reports that as a VolleyError.
     */
    public Request<?> createRequest(String ticket, JSONObject params) {
        return null;
    }

    /** 请求参数，未设时为空 */
    public JSONObject getParams() {
        // Never null, unlike the params field that dispatch passes on.
        return params != null ? params : new JSONObject();
    }

    public String buildBody(boolean encode) {
        return encodeParams(encode);
    }

    /** 请求参数的文本，需要时加密成一个字段 */
    public String encodeParams(boolean encode) {
        JSONObject source = getParams();
        // Example: params {"a":1} give {"a":1} without encoding, and {"data": the encoded text}
        // with it.
        if (!encode) {
            return source.toString();
        }
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(PARAM_DATA, com.yao.guang.convert.Convert.encode(source.toString()));
        } catch (Exception e) {
            return source.toString();
        }
        return wrapped.toString();
    }

    public void dispatch() {
        // The tag doubles as the ticket argument, and params may be null here.
        Request<?> request = buildRequest(tag, params);
        if (request == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError("no request"));
            }
            return;
        }
        // Tagging lets RequestQueue.cancelAll(tag) cancel the request.
        if (tag != null) {
            request.setTag(tag);
        }
        // Without a queue, the request is built but never sent, and no listener is called.
        if (requestQueue != null) {
            requestQueue.add(request);
        }
    }

    public void send() {
        dispatch();
    }

    public void start() {
        dispatch();
    }

    /**
     * 请求的参数
     */
    public abstract static class BaseBuilder<R, T> {
        public final Context context;
        public final RequestQueue requestQueue;
        /**
         * POST unless method is set.
         */
        public int method = Request.Method.POST;
        public String url;
        public String tag;
        public JSONObject params;
        public JSONObject host;
        public JSONObject jsonParams;
        public Object requestBody;
        public boolean compressed;
        public int retryCount;
        public RetryPolicy retryPolicy;
        public ResponseCallbacks.Listener<T> successListener;
        public ResponseCallbacks.ErrorListener errorListener;

        public BaseBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public BaseRequest build() {
            return build2();
        }

        public BaseRequest build2() {
            // Subclasses must override build2; here build always throws.
            throw new UnsupportedOperationException(getClass().getName());
        }

        public String forKey(String key) {
            // Null when host is unset or lacks the key.
            return host != null ? host.optString(key, null) : null;
        }

        /**
         * A second call changes url but keeps the first one as the tag.
         */
        public BaseBuilder<R, T> url(String url) {
            this.url = url;
            if (tag == null) tag = url; // a request is tagged by its address unless given a tag
            return this;
        }

        public BaseBuilder<R, T> setUrl(String url) {
            return url(url);
        }

        public BaseBuilder<R, T> withUrlParam(String url) {
            return url(url);
        }

        public BaseBuilder<R, T> method(int method) {
            this.method = method;
            return this;
        }

        public BaseBuilder<R, T> setMethod(int method) {
            return method(method);
        }

        public BaseBuilder<R, T> body(Object body) {
            this.requestBody = body;
            return this;
        }

        public BaseBuilder<R, T> withBody(Object body) {
            return body(body);
        }

        public BaseBuilder<R, T> setBody(Object body) {
            return body(body);
        }

        public BaseBuilder<R, T> setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public BaseBuilder<R, T> setHost(JSONObject host) {
            this.host = host;
            return this;
        }

        public BaseBuilder<R, T> setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public BaseBuilder<R, T> setCompressed(boolean compressed) {
            this.compressed = compressed;
            return this;
        }

        public BaseBuilder<R, T> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public BaseBuilder<R, T> withRetry(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public BaseBuilder<R, T> withTimeout(int timeoutMs) {
            // retryCount is read at this call: withRetry(2).withTimeout(5000) carries 2, but the
            // reverse order does not. This call and setRetryPolicy replace each other's policy, so
            // the last call wins.
            this.retryPolicy = new RetryPolicy(timeoutMs, retryCount, 1.0f);
            return this;
        }

        public BaseBuilder<R, T> success(ResponseCallbacks.Listener<T> listener) {
            this.successListener = listener;
            return this;
        }

        public BaseBuilder<R, T> onResponse(ResponseCallbacks.Listener<T> listener) {
            return success(listener);
        }

        public BaseBuilder<R, T> setOnSuccess(ResponseCallbacks.Listener<T> listener) {
            return success(listener);
        }

        public BaseBuilder<R, T> setResponseHandler(ResponseCallbacks.Listener<T> listener) {
            return success(listener);
        }

        public BaseBuilder<R, T> fail(ResponseCallbacks.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public BaseBuilder<R, T> setOnError(ResponseCallbacks.ErrorListener listener) {
            return fail(listener);
        }

        public BaseBuilder<R, T> onFailure(ResponseCallbacks.ErrorListener listener) {
            return fail(listener);
        }

        public BaseBuilder<R, T> setErrorListener(ResponseCallbacks.ErrorListener listener) {
            return fail(listener);
        }

        public BaseBuilder<R, T> onSuccess(com.android.volley.Response.Listener<T> listener) {
            // A null listener clears the one set before rather than keeping it.
            return success(listener != null ? listener::onResponse : null);
        }

        public BaseBuilder<R, T> onError(com.android.volley.Response.ErrorListener listener) {
            return fail(listener != null ? listener::onErrorResponse : null);
        }
    }
}
