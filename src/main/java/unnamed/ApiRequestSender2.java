package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestSender2 {

    public static final String LOG_TAG = StringDecoder.decode("");

    public JSONObject params;
    public JSONArray paramArray;
    @NonNull
    public String url;
    public ResponseCallbacks.Listener<JSONObject> responseListener;
    public ResponseCallbacks.ErrorListener errorListener;
    public Context context;
    public RequestQueue requestQueue;
    public RequestRetryPolicy retryPolicy;
    public int method;
    public int shouldCache;

    public ApiRequestSender2(Builder builder) {
        this.params = Builder.getParams(builder);
        this.paramArray = Builder.getParamArray(builder);
        this.url = Builder.getUrl(builder) ;
        this.responseListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.shouldCache = Builder.getShouldCache(builder);
    }

    private void handleError(String requestType, VolleyError error) {
        long startTime = System.currentTimeMillis();
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + method);
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + url);
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + (params != null ? params.toString() : ""));
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + requestType);
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600173891L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static Builder createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        Builder builder = Builder.of(context, DeviceInfo3.createQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600173891L) {
            System.out.println(elapsed + "ms)");
        }
        return builder;
    }

    private void handleResponse(String requestType, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + method);
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + url);
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + (params != null ? params.toString() : ""));
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + requestType);
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + (response != null ? response.toString() : ""));
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));

        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600173891L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public Request<?> createRequest(String requestType, JSONObject requestBody) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> request = new ServerJsonRequest(method, url, requestBody, requestType,
                response -> handleResponse(requestType, response),
                error -> handleError(requestType, error),
                shouldCache
        );
        request.setRetryPolicy(retryPolicy != null ? retryPolicy : new RequestRetryPolicy(10000, 1, 1f));
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + method);
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + url);
        if (paramArray != null) {
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + paramArray.toString());
        } else {
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + (params != null ? params.toString() : ""));
        }
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + requestType);
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600173891L) {
            System.out.println(elapsed + "ms)");
        }
        return request;
    }

    public final void sendPlain() {
        long startTime = System.currentTimeMillis();
        try {
            String firstPlain = encodeBody(false);
            JSONObject paramsPlain = buildParams();
            Request<?> firstReq = createRequest(firstPlain, paramsPlain);
            requestQueue.add(firstReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600173891L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public final void sendSecure() {
        long startTime = System.currentTimeMillis();
        try {
            String fixedSecure = encodeBody(true);
            JSONObject fixedParams = buildParams();
            Request<?> fixedReq = createRequest(fixedSecure, fixedParams);
            requestQueue.add(fixedReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600173891L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject result;
        if (paramArray != null && paramArray.length() > 0) {
            result = DeviceInfoHelper.wrapArray(paramArray);
        } else {
            result = DeviceInfoHelper.wrapObject(params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600173891L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String encodeBody(boolean useSecure) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject json = DeviceInfoHelper.buildDeviceInfo(context);
        json.put(StringDecoder.decode(""), System.currentTimeMillis());
        String formatted = useSecure ? Convert.toSecureString(json) : Convert.toPlainString(json);
        json.put(StringDecoder.decode(""), formatted);
        Signer.sign(json);
        String result = json.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600173891L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static class Builder {

        private RequestRetryPolicy retryPolicy;

        private String url;
        private JSONObject params;
        private JSONArray paramArray;
        private ResponseCallbacks.SuccessListener<JSONObject> successListener;
        private ResponseCallbacks.ErrorListener errorListener;
        private Context context;
        private RequestQueue requestQueue;
        private int method = 1;
        private int shouldCache = 0;

        public static JSONObject getParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject result = builder.params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public static Context getContext(Builder builder) {
            long startTime = System.currentTimeMillis();
            Context result = builder.context;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173891L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public static int getMethod(Builder builder) {
            long startTime = System.currentTimeMillis();
            int result = builder.method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173891L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public static String getUrl(Builder builder) {
            long startTime = System.currentTimeMillis();
            String result = builder.url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public static ResponseCallbacks.ErrorListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            ResponseCallbacks.ErrorListener result = builder.errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public static JSONArray getParamArray(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray result = builder.paramArray;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public static int getShouldCache(Builder builder) {
            long startTime = System.currentTimeMillis();
            int result = builder.shouldCache;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173891L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue result = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173891L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public static RequestRetryPolicy getRetryPolicy(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestRetryPolicy result = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173891L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder of(Context context, RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return builder;
        }

        public static ResponseCallbacks.SuccessListener getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            ResponseCallbacks.SuccessListener<JSONObject> result = builder.successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public Builder setTimeout(int timeoutMs) {
            this.retryPolicy = new RequestRetryPolicy(timeoutMs, 1, 1f);
            return this;
        }

        public Builder setRetryPolicy(RequestRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setBody(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setJsonArray(JSONArray params) {
            long startTime = System.currentTimeMillis();
            this.paramArray = params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setSuccessListener(ResponseCallbacks.SuccessListener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setErrorListener(ResponseCallbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setShouldCache(int shouldCache) {
            long startTime = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public ApiRequestSender2 build() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            // A url is required
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600173890L) {
                    System.out.println(elapsed + "ms)");
                }
                throw exception;
            }
            ApiRequestSender2 sender = new ApiRequestSender2(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600173890L) {
                System.out.println(elapsed + "ms)");
            }
            return sender;
        }
    }
}
