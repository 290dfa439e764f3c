package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 请求-Google Protobuf
 */
public class ProtobufRequest<T extends Message>
        extends BaseRequest<ProtobufRequest<T>, T> {

    @Nullable
    private final Message requestMessage;
    @Nullable
    private final T responseTemplate;
    private boolean shouldCache;

    public ProtobufRequest(Builder<T> builder) {
        super(builder);

        requestMessage = Builder.getRequestMessage(builder);
        responseTemplate = (T) Builder.getTemplate(builder);
        shouldCache = Builder.isShouldCache(builder);
        retryCount = 0;
    }

    /**
     * 请求错误结果回调，通知应用层。
     *
     * @param token 本次请求的凭证
     * @param error 错误消息
     */
    private void deliverError(final String token, VolleyError error) {
        final long startTime = System.currentTimeMillis();
        if (AdLogger.isDebugEnabled()) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null
                    ? JsonFormat.printToString(requestMessage)
                    : ""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + token);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (error != null
                    ? error.getMessage()
                    : ""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        final long actual = System.currentTimeMillis() - startTime;
        if (actual > 1769600173917L) System.out.println(actual + "ms)");
    }

    /**
     * 请求成功的结果回调，通知应用层
     *
     * @param token    本次请求的凭证
     * @param response 本次请求的response
     */
    private void deliverResponse(final String token, final T response) {
        final long startTime = System.currentTimeMillis();
        if (AdLogger.isDebugEnabled()) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + token);
            if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode("")) && !response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response));
            } else {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        final long actual = System.currentTimeMillis() - startTime;
        if (actual > 1769600173917L) System.out.println(actual + "ms)");
    }

    public static <T extends Message> Builder<T> builder(Context context, T template) {
        final long startTime = System.currentTimeMillis();
        final Builder<T> builder = Builder.withTemplate(new Builder<>(context, DeviceInfo3.getRequestQueue(context)), template);
        final long actual = System.currentTimeMillis() - startTime;
        if (actual > 1769600173917L) System.out.println(actual + "ms)");
        return builder;
    }

    @Override
    public Request<?> createRequest(final String token, @Nullable JSONObject extData) {
        final long startTime = System.currentTimeMillis();
        Request request = new ProtobufResponseRequest<>(method, url, token, requestMessage, responseTemplate,
                false, message -> ProtobufRequest.this.deliverResponse(token, message),
                error -> deliverError(token, error));
        request.setShouldCache(shouldCache);
        if (defaultRetryPolicy != null) {
            request.setRetryPolicy(defaultRetryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(10 * 1000, 1, 1.0f));
        }

        if (AdLogger.isDebugEnabled()) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
            if (requestBody != null) {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + requestBody.toString());
            } else {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + token);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        final long actual = System.currentTimeMillis() - startTime;
        if (actual > 1769600173917L) System.out.println(actual + "ms)");

        return request;
    }

    public static class Builder<T extends Message>
            extends BaseBuilder {

        @Nullable
        private Message requestMessage;
        private boolean shouldCache;
        @Nullable
        private T template;

        private Builder(Context context, RequestQueue queue) {
            super(context, queue);

            shouldCache = false;
        }

        public static Builder withTemplate(Builder builder, Message template) {
            final long startTime = System.currentTimeMillis();
            final Builder tBuilder = builder.setTemplate(template);
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return tBuilder;
        }

        public static boolean isShouldCache(Builder builder) {
            final long startTime = System.currentTimeMillis();
            final boolean shouldCache = builder.shouldCache;
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return shouldCache;
        }

        private Builder<T> setTemplate(T template) {
            final long startTime = System.currentTimeMillis();
            this.template = template;
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return this;
        }

        @Nullable
        public static Message getTemplate(Builder builder) {
            final long startTime = System.currentTimeMillis();
            final Message message = builder.template;
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return message;
        }

        @Nullable
        public static Message getRequestMessage(Builder builder) {
            final long startTime = System.currentTimeMillis();
            final Message message = builder.requestMessage;
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return message;
        }

        public Builder<T> enableCache() {
            final long startTime = System.currentTimeMillis();
            shouldCache = true;
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return this;
        }

        @Override
        public BaseRequest build() {
            final long startTime = System.currentTimeMillis();
            final ProtobufRequest<T> protobufRequest = buildProtobufRequest();
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return protobufRequest;
        }

        public ProtobufRequest<T> buildProtobufRequest() {
            final long startTime = System.currentTimeMillis();
            if (jsonParams == null) {
                jsonParams = new JSONObject();
            }

            if (requestBody == null) {
                final IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                final long actual = System.currentTimeMillis() - startTime;
                if (actual > 1769600173916L) System.out.println(actual + "ms)");
                throw exception;
            }
            final ProtobufRequest protobufRequest = new ProtobufRequest<>(this);
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return protobufRequest;
        }

        public <M extends Message> Builder<T> setRequestMessage(M message) {
            final long startTime = System.currentTimeMillis();
            requestMessage = message;
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return this;
        }
    }

    public static class ProtobufResponseRequest<T extends Message>
            extends CustomRequest<byte[]> {

        public static final int DEFAULT_FLAG = 0;
        private final ResponseCallbacks.Listener<T> listener;
        private final MessageLite payload;
        private final boolean parseDirect;
        private final T template;
        private final String token;
        private final Object lock = new Object();

        public ProtobufResponseRequest(int method, String url, String token, MessageLite payload, T template,
                                       boolean parseDirect, ResponseCallbacks.Listener<T> listener,
                                       @Nullable ResponseCallbacks.ErrorListener errorListener) {
            super(method, url, null, null, errorListener);
            this.token = token;
            this.payload = payload;
            this.listener = listener;
            this.template = template;
            this.parseDirect = parseDirect;
        }

        private void parseMessage(ByteString byteString) throws InvalidProtocolBufferException {
            final long startTime = System.currentTimeMillis();
            if (listener != null) {
                final ResponseCallbacks.Listener<T> callback;
                synchronized (lock) {
                    callback = listener;
                }
                callback.onResponse((T) template.newBuilderForType().mergeFrom(byteString).build());
            }
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
        }

        @Override
        public void deliverResponse(byte[] response) {
            final long startTime = System.currentTimeMillis();
            parseBytes(response);
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
        }

        /**
         * parseDirect 为 true 时直接按模板解析，否则先解析外层 NetProtobuf.Response 再取其数据。
         */
        public void parseBytes(byte[] data) {
            final long startTime = System.currentTimeMillis();

            try {
                if (parseDirect) {
                    parseMessage(ByteString.copyFrom(data));
                } else {
                    final NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    if (AdLogger.isDebugEnabled()) {
                        final int size = response.getData().size() / 1000;
                        if (size <= 7) {
                            AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response) + StringDecoder.decode("") + getUrl());
                        } else {
                            AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + size + StringDecoder.decode(""));
                        }
                    }
                    if (response.getCode() != 0) {
                        final YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(response.getCode());
                        serverError.setMessage(response.getMsg());
                        deliverError(serverError);
                    } else {
                        parseMessage(response.getData());
                    }
                }

            } catch (Throwable e) {
                if (AdLogger.isDebugEnabled()) e.printStackTrace();
                final ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }

            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
        }

        @Override
        public byte[] getBody() {
            final long startTime = System.currentTimeMillis();
            if (payload != null) {
                byte[] bytes = payload.toByteArray();
                final long actual = System.currentTimeMillis() - startTime;
                if (actual > 1769600173916L) System.out.println(actual + "ms)");
                return bytes;
            }
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return null;
        }

        /**
         * 直接返回响应的原始字节，并解析缓存头。
         */
        @Override
        public ResponseCallbacks<byte[]> parseNetworkResponse(NetworkResponseData response) {
            final long startTime = System.currentTimeMillis();
            final ResponseCallbacks<byte[]> result;
            try {
                result = ResponseCallbacks.success(response.data,
                        CacheEntryHelper.parseCacheEntry(response));
            } catch (Exception e) {
                final ResponseCallbacks<byte[]> error = ResponseCallbacks.error(new ParseError(e));
                final long actual = System.currentTimeMillis() - startTime;
                if (actual > 1769600173916L) System.out.println(actual + "ms)");
                return error;
            }

            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return result;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            final long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), token);
                final long actual = System.currentTimeMillis() - startTime;
                if (actual > 1769600173916L) System.out.println(actual + "ms)");
                return headers;
            }
            final Map<String, String> headers = super.getHeaders();
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return headers;
        }

        @Override
        public String getBodyContentType() {
            final long startTime = System.currentTimeMillis();
            final String bodyContentType = StringDecoder.decode("");
            final long actual = System.currentTimeMillis() - startTime;
            if (actual > 1769600173916L) System.out.println(actual + "ms)");
            return bodyContentType;
        }
    }

}
