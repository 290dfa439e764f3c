package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class JsonObjectRequest<T> extends BaseRequest<JsonObjectRequest<T>, T> {

    public final boolean gzipEnabled;
    public final boolean plainBody;
    public final boolean jsonBody;
    public final boolean encrypted;
    public final ResponseCallbacks.Listener<T> listener;

    public JsonObjectRequest(JsonObjectRequestBuilder<T, ?> builder) {
        super(builder);
        this.gzipEnabled = JsonObjectRequestBuilder.isGzip(builder);
        this.plainBody = JsonObjectRequestBuilder.isPlain(builder);
        this.jsonBody = JsonObjectRequestBuilder.isJsonBody(builder);
        this.encrypted = JsonObjectRequestBuilder.isEncodeParams(builder);
        this.listener = JsonObjectRequestBuilder.getListener(builder);
    }

    private void deliverResponse(long s, String m, String url, Object response) {
        long msBeginMillis = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - s), 2);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + requestMethod + StringDecoder.decode("") + m);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response.toString() : ""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (this.baseListener != null) {
            this.baseListener.onResponse((T) response);
        }
        long msEndMillis = System.currentTimeMillis();
        long diff = msEndMillis - msBeginMillis;
        if (diff > 1769600173912L) {
            System.out.println(diff + "ms)");
        }
    }

    private void deliverError(long s, String m, String url, VolleyError error) {
        long msBeginMillis = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - s), 2);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + requestMethod + StringDecoder.decode("") + m);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long msEndMillis = System.currentTimeMillis();
        long diff = msEndMillis - msBeginMillis;
        if (diff > 1769600173912L) {
            System.out.println(diff + "ms)");
        }
    }

    public static ResponseCallbacks.ErrorListener getErrorListener(JsonObjectRequest request) {
        long msBeginMillis = System.currentTimeMillis();
        ResponseCallbacks.ErrorListener ret = request.errorListener;
        long msEndMillis = System.currentTimeMillis();
        long diff = msEndMillis - msBeginMillis;
        if (diff > 1769600173912L) {
            System.out.println(diff + "ms)");
        }
        return ret;
    }

    @Override
    public Request<?> createRequest(String who, JSONObject params) {
        long msBeginMillis = System.currentTimeMillis();
        CustomRequest ret = new CustomRequest(this.requestMethod, this.url, this.getParams(), null, this.errorListener);
        long msEndMillis = System.currentTimeMillis();
        long diff = msEndMillis - msBeginMillis;
        if (diff > 1769600173912L) {
            System.out.println(diff + "ms)");
        }
        return ret;
    }

    @Override
    public void dispatch() {
        long msBeginMillis = System.currentTimeMillis();
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            MainThreadExecutor.execute(this::sendRequest);
        } else {
            sendRequest();
        }
        long msEndMillis = System.currentTimeMillis();
        long diff = msEndMillis - msBeginMillis;
        if (diff > 1769600173912L) {
            System.out.println(diff + "ms)");
        }
    }

    public void parseResponse(@NonNull ResponseBody responseBody, JSONObject params, ResponseCallbacks.Listener<T> successListener, ResponseCallbacks.ErrorListener errorListener) throws Throwable {
        long msBeginMillis = System.currentTimeMillis();
        long msEndMillis = System.currentTimeMillis();
        long diff = msEndMillis - msBeginMillis;
        if (diff > 1769600173912L) {
            System.out.println(diff + "ms)");
        }
    }

    public Pair<ResponseCallbacks.Listener<T>, ResponseCallbacks.ErrorListener> buildRequest(String url, String method) {
        long msBeginMillis = System.currentTimeMillis();
        long startMs = SystemClock.elapsedRealtime();
        final ResponseCallbacks.Listener<T> listener = response -> deliverResponse(startMs, method, url, response);
        final ResponseCallbacks.ErrorListener errorListener = error -> deliverError(startMs, method, url, error);
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + requestMethod + StringDecoder.decode("") + method, 2);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url, 2);
            if (successListener != null) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + successListener.toString(), 2);
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""), 2);
            }
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url, 2);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), 2);
        }
        Pair ret = new Pair<>(listener, errorListener);
        long msEndMillis = System.currentTimeMillis();
        long diff = msEndMillis - msBeginMillis;
        if (diff > 1769600173912L) {
            System.out.println(diff + "ms)");
        }
        return ret;
    }

    @WorkerThread
    public void sendRequest() {
        long msBeginMillis = System.currentTimeMillis();
        try {
            final String url = buildBody(false);
            final String method = NetClient.methodName(this.requestMethod);
            Pair<ResponseCallbacks.Listener<T>, ResponseCallbacks.ErrorListener> pair = buildRequest(url, method);
            final ResponseCallbacks.Listener<T> successListener = pair.first;
            final ResponseCallbacks.ErrorListener errorListener = pair.second;
            final JSONObject params;
            if (this.jsonBody) {
                params = this.params;
            } else {
                params = this.getParams();
            }
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(this.url);
            if (requestMethod == Request.Method.POST || requestMethod == Request.Method.PUT
                    || requestMethod == Request.Method.PATCH) {
                MediaType mediaType = MediaType.parse(StringDecoder.decode(""));
                if (jsonBody) {
                    builder.method(method, RequestBody.create(mediaType, params.toString()));
                } else {
                    String json;
                    if (gzipEnabled) {
                        json = params.toString();
                    } else {
                        json = Convert.convert(params.toString());
                    }
                    RequestBody requestBody;
                    if (encrypted) {
                        // 将字符串 JSON 转为 gzip 字节
                        byte[] jsonBytes = json.getBytes(StandardCharsets.UTF_8);
                        byte[] encryptZipBytes = FileUtils2.gzipCompress(jsonBytes);
                        requestBody = RequestBody.create(mediaType, encryptZipBytes);
                    } else {
                        requestBody = RequestBody.create(mediaType, json);
                    }
                    builder.method(method, requestBody);
                }
            } else {
                builder.method(method, null);
            }
            Headers.Builder headersBuilder = new Headers.Builder()
                    .add(StringDecoder.decode(""), StringDecoder.decode(""))
                    .add(StringDecoder.decode(""), StringDecoder.decode(""));

            if (!this.plainBody) {
                headersBuilder.addUnsafeNonAscii(StringDecoder.decode(""), url);
            }

            if (this.encrypted) {
                headersBuilder.add(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            if (this.policy != null) {
                if (this.policy.getRetryCount() > 0) {
                    builder.tag(NetClient.RetryCountTag.class, new NetClient.RetryCountTag(this.policy.getRetryCount()));
                }
                Integer fieldValue = 1;
                // 通过反射读取策略对象的字段
                try {
                    fieldValue = ReflectUtils.reflect(this.policy)
                            .field(StringDecoder.decode("")).get();
                } catch (Throwable ignore) {
                }
                if (fieldValue != null && fieldValue > 0) {
                    builder.tag(NetClient.RequestInfoTag.class,
                            new NetClient.RequestInfoTag(fieldValue, this.policy.getRequestTag()));
                }
            }
            builder.headers(headersBuilder.build());
            NetClient.client().newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    long msBeginMillis = System.currentTimeMillis();
                    NetClient.notifyError(errorListener, e);
                    long msEndMillis = System.currentTimeMillis();
                    long diff = msEndMillis - msBeginMillis;
                    if (diff > 1769600173911L) {
                        System.out.println(diff + "ms)");
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    long msBeginMillis = System.currentTimeMillis();
                    if (response.body() == null) {
                        NetClient.notifyFailure(errorListener, -1, StringDecoder.decode(""));
                        long msEndMillis = System.currentTimeMillis();
                        long diff = msEndMillis - msBeginMillis;
                        if (diff > 1769600173911L) {
                            System.out.println(diff + "ms)");
                        }
                        return;
                    }

                    try {
                        parseResponse(response.body(), params, successListener, errorListener);
                    } catch (Throwable throwable) {
                        NetClient.notifyError(getErrorListener(JsonObjectRequest.this), throwable);
                    }
                    long msEndMillis = System.currentTimeMillis();
                    long diff = msEndMillis - msBeginMillis;
                    if (diff > 1769600173911L) {
                        System.out.println(diff + "ms)");
                    }
                }
            });
        } catch (Throwable e) {
            NetClient.notifyError(errorListener, e);
        }
        long msEndMillis = System.currentTimeMillis();
        long diff = msEndMillis - msBeginMillis;
        if (diff > 1769600173912L) {
            System.out.println(diff + "ms)");
        }
    }

    public abstract static class JsonObjectRequestBuilder<T, InstBuilder extends JsonObjectRequestBuilder<T, InstBuilder>>
            extends BaseBuilder<JsonObjectRequest<T>, T> {
        private ResponseCallbacks.Listener<T> listener;
        private boolean gzip = false;
        private boolean plain = false;
        private boolean encodeParams = false;
        private boolean jsonBody = false;

        public JsonObjectRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public static boolean isJsonBody(JsonObjectRequestBuilder baseJsonRequestBuilder) {
            long msBeginMillis = System.currentTimeMillis();

            boolean ret = baseJsonRequestBuilder.jsonBody;
            long msEndMillis = System.currentTimeMillis();
            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173912L) {
                System.out.println(diff + "ms)");
            }
            return ret;
        }

        public static boolean isPlain(JsonObjectRequestBuilder baseJsonRequestBuilder) {
            long msBeginMillis = System.currentTimeMillis();

            boolean ret = baseJsonRequestBuilder.plain;
            long msEndMillis = System.currentTimeMillis();
            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173912L) {
                System.out.println(diff + "ms)");
            }
            return ret;
        }

        public static ResponseCallbacks.Listener getListener(JsonObjectRequestBuilder baseJsonRequestBuilder) {
            long msBeginMillis = System.currentTimeMillis();

            ResponseCallbacks.Listener ret = baseJsonRequestBuilder.listener;
            long msEndMillis = System.currentTimeMillis();

            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173912L) {
                System.out.println(diff + "ms)");
            }
            return ret;
        }

        public static boolean isEncodeParams(JsonObjectRequestBuilder baseJsonRequestBuilder) {
            long msBeginMillis = System.currentTimeMillis();

            boolean ret = baseJsonRequestBuilder.encodeParams;
            long msEndMillis = System.currentTimeMillis();

            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173912L) {
                System.out.println(diff + "ms)");
            }
            return ret;
        }

        public static boolean isGzip(JsonObjectRequestBuilder baseJsonRequestBuilder) {
            long msBeginMillis = System.currentTimeMillis();

            boolean ret = baseJsonRequestBuilder.gzip;
            long msEndMillis = System.currentTimeMillis();
            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173912L) {
                System.out.println(diff + "ms)");
            }
            return ret;
        }

        public InstBuilder setListener(ResponseCallbacks.Listener<T> listener) {
            long msBeginMillis = System.currentTimeMillis();
            this.listener = listener;
            long msEndMillis = System.currentTimeMillis();
            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173911L) {
                System.out.println(diff + "ms)");
            }
            return (InstBuilder) this;
        }

        public void validate() {
            long msBeginMillis = System.currentTimeMillis();
            if (this.params == null) {
                // 没有请求参数时使用空对象
                this.params = new JSONObject();
            }
            if (this.successListener == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
                long msEndMillis = System.currentTimeMillis();
                long diff = msEndMillis - msBeginMillis;
                if (diff > 1769600173911L) {
                    System.out.println(diff + "ms)");
                }
                throw e;
            }
            long msEndMillis = System.currentTimeMillis();
            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173911L) {
                System.out.println(diff + "ms)");
            }
        }

        public InstBuilder setPlain() {
            long msBeginMillis = System.currentTimeMillis();
            this.plain = true;
            long msEndMillis = System.currentTimeMillis();
            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173911L) {
                System.out.println(diff + "ms)");
            }
            return (InstBuilder) this;
        }

        public InstBuilder setEncodeParams() {
            long msBeginMillis = System.currentTimeMillis();
            this.encodeParams = true;
            long msEndMillis = System.currentTimeMillis();
            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173911L) {
                System.out.println(diff + "ms)");
            }
            return (InstBuilder) this;
        }

        public InstBuilder setJsonBody() {
            long msBeginMillis = System.currentTimeMillis();
            this.jsonBody = true;
            long msEndMillis = System.currentTimeMillis();
            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173911L) {
                System.out.println(diff + "ms)");
            }
            return (InstBuilder) this;
        }

        public InstBuilder setGzip() {
            long msBeginMillis = System.currentTimeMillis();
            this.gzip = true;
            long msEndMillis = System.currentTimeMillis();
            long diff = msEndMillis - msBeginMillis;
            if (diff > 1769600173911L) {
                System.out.println(diff + "ms)");
            }
            return (InstBuilder) this;
        }
    }
}
