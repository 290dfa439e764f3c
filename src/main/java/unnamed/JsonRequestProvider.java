package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 请求提供者
 */
public final class JsonRequestProvider extends BaseRequest<JsonRequestProvider, JSONObject> {

    public JsonRequestProvider(BaseBuilder<JsonRequestProvider, JSONObject> builder) {
        super(builder);
        successCode = 0;
    }

    public static BaseBuilder<JsonRequestProvider, JSONObject> create(Context context) {

        return new JsonRequestFactory(context, DeviceInfo3.getRequestQueue(context));
    }

    @Override
    public Request<?> buildRequest(String ticket, JSONObject params) {

        ResponseCallbacks.Listener<JSONObject> listener =
                jsonObject -> deliverResponse(ticket, jsonObject);
        ResponseCallbacks.ErrorListener errorListener =
                error -> deliverError(ticket, error);

        Request<String> request = new JsonRequest(
                method,
                url,
                params,
                ticket,
                compressed,
                listener,
                errorListener,
                successCode);


        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0F));
        }

        if (AdLogger.isEnabled()) {

            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + method);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + url);
            if (host != null) {
                AdLogger.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + host.toString());
            } else {
                AdLogger.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + (requestBody != null ? requestBody.toString() : ""));
            }
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + ticket);

            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        return request;
    }

    private void deliverError(String ticket, VolleyError error) {

        if (AdLogger.isEnabled()) {

            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + method);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + url);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + (requestBody != null ? requestBody.toString() : ""));

            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + ticket);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    private void deliverResponse(String ticket, JSONObject jsonObject) {

        if (AdLogger.isEnabled()) {

            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + method);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + url);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + (requestBody != null ? requestBody.toString() : ""));

            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + ticket);
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + (jsonObject != null ? jsonObject.toString() : ""));
            AdLogger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        if (responseListener != null) {
            responseListener.onResponse(jsonObject);
        }
    }

    public static class JsonRequestFactory extends BaseBuilder {

        public JsonRequestFactory(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public BaseRequest build() {

            return createRequest();
        }

        public JsonRequestProvider createRequest() {

            if (params == null) {
                params = new JSONObject();
            }

            if (host == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            return new JsonRequestProvider(this);
        }
    }


    public static class JsonRequest extends BaseJsonRequest {

        public static final int DEFAULT_METHOD = 0;

        private int successCode = 0;

        private boolean compressed;
        private String token;

        public JsonRequest(
                int method,
                String url,
                JSONObject jsonObject,
                String ticket,
                boolean compressed,
                ResponseCallbacks.Listener<JSONObject> listener,
                ResponseCallbacks.ErrorListener errorListener,
                int successCode) {

            super(
                    method,
                    url,
                    Convert.encode(jsonObject.toString()),
                    text -> BackgroundExecutor.execute(() -> {

                                JSONException exception1 = null;
                                JSONObject value = null;

                                try {
                                    value = new JSONObject((String) text);
                                } catch (JSONException e) {
                                    exception1 = e;
                                }

                                JSONException finalException = exception1;
                                JSONObject finalValue = value;

                                MainThreadExecutor.post(() -> {

                                            if (finalException != null) {

                                                if (errorListener != null) {

                                                    errorListener.onErrorResponse(new VolleyError(finalException));
                                                }

                                            } else {

                                                if (listener != null && finalValue != null) {
                                                    listener.onResponse(finalValue);
                                                }
                                            }

                                        });
                            }), errorListener);

            this.compressed = compressed;

            if (AdLogger.isEnabled()) {
                AdLogger.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + Convert.encode(jsonObject.toString()));
            }

            this.successCode = successCode;
            this.token = ticket;


            try {
                JSONObject j = new JSONObject(ticket);
                if (j.has(StringDecoder.decode(""))) {

                    j.remove(StringDecoder.decode(""));
                    this.token = j.toString();
                }
            } catch (JSONException e) {
            }

        }

        private void deliverServerError(YGServerError error) {

            deliverError(error);

        }

        private void deliverBody(String text) {

            if (text == null || StringDecoder.decode("").equals(text) || "".equals(text)) {

                super.deliverResponse(StringDecoder.decode(""));

            } else {
                super.deliverResponse(text);
            }
        }

        private void parseResponseJson(String text) {
            try {
                JSONObject jsonObject = new JSONObject(text);
                int code = jsonObject.optInt(StringDecoder.decode(""));

                if (code == successCode) {

                    String result = jsonObject.optString(StringDecoder.decode(""));

                    MainThreadExecutor.post(() -> deliverBody(result));

                } else {

                    String message = jsonObject.optString(StringDecoder.decode(""));

                    YGServerError error = new YGServerError();

                    error.setErrorCode(code);
                    error.setMessage(message);

                    MainThreadExecutor.post(() -> deliverServerError(error));

                }
            } catch (Exception e) {

                if (AdLogger.isEnabled()) {
                    e.printStackTrace();
                }

                MainThreadExecutor.post(() -> deliverParseError(e));
            }
        }

        private void deliverParseError(Exception e) {

            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());

            deliverError(error);

        }

        @Override
        public void deliverResponse(Object response) {

            String jsonText = (String) response;
            deliverText(jsonText);

        }

        public void deliverText(String value) {

            AdLogger.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + value
                    + StringDecoder.decode("") + getUrl());

            if (value == null) {

                super.deliverResponse(StringDecoder.decode(""));
                return;
            }
            BackgroundExecutor.execute(() -> parseResponseJson(value));
        }

        @Override
        public ResponseCallbacks<String> parseNetworkResponse(NetworkResponseData response) {

            try {

                String content;
                if (compressed) {
                    content = Convert.decode(new String(response.data));

                    // 解码失败时退回原始数据
                    if (response.data.length > 0 && content == null) {
                        content = new String(response.data);
                    }

                } else {

                    content = new String(response.data);
                }
                return ResponseCallbacks.success(
                        content,
                        CacheEntryHelper.parseCacheHeaders(response));

            } catch (Exception e) {

                return ResponseCallbacks.error(new ParseError(e));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

            if (!TextUtils.isEmpty(token)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(""), token);
                return headers;
            } else {
                return super.getHeaders();
            }
        }

        @Override
        public String getBodyContentType() {

            return StringDecoder.decode("");
        }
    }

}
