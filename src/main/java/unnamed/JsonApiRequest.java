package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonApiRequest extends ApiRequestSender2 {

    public static class RequestBuilder {

        private final ApiRequestSender2.Builder requestQueue;
        private ResponseCallbacks.Listener<JSONObject> cacheListener;
        private ResponseCallbacks.Listener<JSONObject> responseListener;

        public RequestBuilder(Context context) {
            requestQueue = ApiRequestSender2.createBuilder(context);
        }

        public static ApiRequestSender2.Builder getQueue(RequestBuilder builder) {
            long ts = System.currentTimeMillis();
            ApiRequestSender2.Builder var = builder.requestQueue;
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return var;
        }

        public static ResponseCallbacks.Listener getCacheListener(RequestBuilder builder) {
            long ts = System.currentTimeMillis();
            ResponseCallbacks.Listener<JSONObject> var = builder.cacheListener;
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return var;
        }

        public static ResponseCallbacks.Listener getResponseListener(RequestBuilder builder) {
            long ts = System.currentTimeMillis();
            ResponseCallbacks.Listener<JSONObject> var = builder.responseListener;
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return var;
        }

        public RequestBuilder setErrorListener(ResponseCallbacks.ErrorListener errorListener) {
            long ts = System.currentTimeMillis();
            requestQueue.setErrorListener(errorListener);
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return this;
        }

        public RequestBuilder setMethod(int method) {
            long ts = System.currentTimeMillis();
            requestQueue.setMethod(method);
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return this;
        }

        public RequestBuilder setTimeout(int connectTimeoutMs) {
            long ts = System.currentTimeMillis();
            requestQueue.setTimeout(connectTimeoutMs);
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return this;
        }

        public RequestBuilder setCacheListener(ResponseCallbacks.Listener<JSONObject> cacheListener) {
            long ts = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return this;
        }

        public RequestBuilder setRetryPolicy(RequestRetryPolicy retryPolicy) {
            long ts = System.currentTimeMillis();
            requestQueue.setRetryPolicy(retryPolicy);
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return this;
        }

        public RequestBuilder setJsonArray(JSONArray jsonArray) {
            long ts = System.currentTimeMillis();
            requestQueue.setJsonArray(jsonArray);
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return this;
        }

        public RequestBuilder setUrl(String url) {
            long ts = System.currentTimeMillis();
            requestQueue.setUrl(url);
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return this;
        }

        public RequestBuilder setBody(JSONObject body) {
            long ts = System.currentTimeMillis();
            requestQueue.setBody(body);
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return this;
        }

        public RequestBuilder setResponseListener(ResponseCallbacks.Listener<JSONObject> responseListener) {
            long ts = System.currentTimeMillis();
            this.responseListener = responseListener;
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return this;
        }

        public JsonApiRequest build() {
            long ts = System.currentTimeMillis();
            JsonApiRequest var = new JsonApiRequest(this);
            long executionTime = System.currentTimeMillis() - ts;
            if (executionTime > 1769600175444L) {
                System.out.println(executionTime + "ms)");
            }
            return var;
        }
    }

    private final ResponseCallbacks.Listener<JSONObject> responseListener2;
    private final ResponseCallbacks.Listener<JSONObject> cacheListener;

    public JsonApiRequest(RequestBuilder builder) {
        super(RequestBuilder.getQueue(builder));
        this.responseListener2 = RequestBuilder.getResponseListener(builder);
        this.cacheListener = RequestBuilder.getCacheListener(builder);

        responseListener = new ResponseCallbacks.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long ts = System.currentTimeMillis();
                if (getCacheListener(JsonApiRequest.this) != null) {
                    getCacheListener(JsonApiRequest.this).onResponse(getCachedResponse(JsonApiRequest.this));
                }
                if (getResponseListener(JsonApiRequest.this) != null) {
                    getResponseListener(JsonApiRequest.this).onResponse(response);
                }
                long executionTime = System.currentTimeMillis() - ts;
                if (executionTime > 1769600175443L) {
                    System.out.println(executionTime + "ms)");
                }
            }
        };
    }

    private JSONObject cachedResponse;

    private void handleError(String callTag, VolleyError volleyError) {
        long ts = System.currentTimeMillis();
        // logging
        {
            if (AdLogger.isEnabled()) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + method);
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + url);
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + (params != null ? params.toString() : ""));
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + callTag);
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + (volleyError != null ? volleyError.getMessage() : ""));
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
        long executionTime = System.currentTimeMillis() - ts;
        if (executionTime > 1769600175444L) {
            System.out.println(executionTime + "ms)");
        }
    }

    public static ResponseCallbacks.Listener getResponseListener(JsonApiRequest jsonPostRequest) {
        long ts = System.currentTimeMillis();
        ResponseCallbacks.Listener<JSONObject> var = jsonPostRequest.responseListener2;
        long executionTime = System.currentTimeMillis() - ts;
        if (executionTime > 1769600175445L) {
            System.out.println(executionTime + "ms)");
        }
        return var;
    }

    public static JSONObject getCachedResponse(JsonApiRequest jsonPostRequest) {
        long ts = System.currentTimeMillis();
        JSONObject var = jsonPostRequest.cachedResponse;
        long executionTime = System.currentTimeMillis() - ts;
        if (executionTime > 1769600175445L) {
            System.out.println(executionTime + "ms)");
        }
        return var;
    }

    private void handleResponse(String callTag, JSONObject response) {
        long ts = System.currentTimeMillis();
        // logging
        {
            if (AdLogger.isEnabled()) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + method);
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + url);
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + (params != null ? params.toString() : ""));
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + callTag);
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + (response != null ? response.toString() : ""));
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        long executionTime = System.currentTimeMillis() - ts;
        if (executionTime > 1769600175444L) {
            System.out.println(executionTime + "ms)");
        }
    }

    public static ResponseCallbacks.Listener getCacheListener(JsonApiRequest jsonPostRequest) {
        long ts = System.currentTimeMillis();
        ResponseCallbacks.Listener<JSONObject> var = jsonPostRequest.cacheListener;
        long executionTime = System.currentTimeMillis() - ts;
        if (executionTime > 1769600175445L) {
            System.out.println(executionTime + "ms)");
        }
        return var;
    }

    @Override
    public Request<?> createRequest(final String callTag, JSONObject params) {
        long ts = System.currentTimeMillis();
        Request<JSONObject> request = new JsonBodyRequest(
                method,
                url,
                params,
                callTag,
                response -> handleResponse(callTag, response),
                error -> handleError(callTag, error),
                shouldCache);

        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(30000, 0, 1f));
        }

        // logging
        {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + url);
            if (paramArray != null) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + paramArray.toString());
            } else {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            }
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + callTag);
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        long executionTime = System.currentTimeMillis() - ts;
        if (executionTime > 1769600175444L) {
            System.out.println(executionTime + "ms)");
        }

        return request;
    }

    @Override
    public JSONObject buildParams() {
        long ts = System.currentTimeMillis();
        JSONObject var = cachedResponse = super.buildParams();
        long executionTime = System.currentTimeMillis() - ts;
        if (executionTime > 1769600175444L) {
            System.out.println(executionTime + "ms)");
        }
        return var;
    }

}
