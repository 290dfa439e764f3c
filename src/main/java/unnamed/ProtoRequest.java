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
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ProtoRequest<T extends Message> extends BaseRequest<ProtoRequest<T>, T> {

    /**
     * If true, the response body is parsed directly into the prototype,
     * otherwise it is first unwrapped from a NetProtobuf.Response.
     */
    private final boolean raw;
    /**
     * Request body
     */
    private final Message body;
    /**
     * Response prototype
     */
    private final T prototype;
    private final boolean noAuth;

    public ProtoRequest(Builder<T> builder) {
        super(builder);
        this.body = Builder.getBody(builder);
        this.prototype = (T) Builder.getPrototype(builder);
        this.raw = Builder.isRaw(builder);
        this.noAuth = Builder.isNoAuth(builder);
    }


    public static void deliverResponse(ProtoRequest protoRequest, ResponseCallbacks.Listener listener, ByteString body) throws InvalidProtocolBufferException {
        protoRequest.parseBody(listener, body);

    }

    public static <T extends Message> Builder<T> builderFor(Context context, T prototype) {
        return Builder.withPrototype(new Builder<>(context, null), prototype);
    }

    public static boolean isRaw(ProtoRequest protoRequest) {
        return protoRequest.raw;
    }


    /**
     * New actual request object
     *
     * @param url           The URL to send the request to
     * @param jsonPostBody  Parameters
     * @return New request object
     */
    @Override
    public Request<?> createRequest(String url, JSONObject jsonPostBody) {
        return new ProtobufRequest.ProtobufResponseRequest<>(
                this.method,
                this.url, url, body, prototype, raw,
                this.listener, this.errorListener
        );
    }

    /** send() and dispatch() go out through OkHttp too (no Volley queue is handed to these requests) */
    @Override
    public void dispatch() {
        start();
    }

    @Override
    public void start() {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            MainThreadExecutor.post(this::performRequest);
        } else {
            performRequest();
        }
    }

    public Pair<ResponseCallbacks.Listener<T>, ResponseCallbacks.ErrorListener> createListeners(String sign, JSONObject body) {
        long startTime = SystemClock.elapsedRealtime();
        ResponseCallbacks.Listener<T> successListener = input -> onSuccess(startTime, sign, input);
        ResponseCallbacks.ErrorListener errorListener = error -> onError(startTime, sign, error);
        if (AdLogger.isDebug()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method, 2);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url, 2);
            if (tag != null) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + tag.toString(), 2);
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (this.body != null ? JsonFormat.printToString(this.body) : ""), 2);
            }
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + sign, 2);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), 2);
        }
        return new Pair<>(successListener, errorListener);
    }

    @WorkerThread
    public void performRequest() {
        try {
            String path = encodeParams(false);
            Pair<ResponseCallbacks.Listener<T>, ResponseCallbacks.ErrorListener> pair = createListeners(path, null);
            ResponseCallbacks.Listener<T> listener = pair.first;
            ResponseCallbacks.ErrorListener errListener = pair.second;
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                    .url(url);
            builder.method(NetClient.methodName(method),
                    RequestBody.create(MediaType.parse(StringDecoder.decode("")), body.toByteArray()));
            if (!noAuth) {
                builder.headers(new Headers.Builder()
                        .addUnsafeNonAscii(StringDecoder.decode(""), path)
                        .build());
            }
            if (retryPolicy != null) {
                if (retryPolicy.getRetryCount() > 0) {
                    builder.tag(NetClient.RetryCountTag.class, new NetClient.RetryCountTag(retryPolicy.getRetryCount()));
                }
                Integer tagCount = 1;
                try {
                    tagCount = ReflectUtils.reflect(retryPolicy).field(StringDecoder.decode("")).get();
                } catch (Throwable ignore) {
                }
                if (tagCount != null && tagCount > 0) {
                    builder.tag(NetClient.RequestInfoTag.class, new NetClient.RequestInfoTag(tagCount, retryPolicy.getTimeout()));
                }
            }
            NetClient.client().newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    NetClient.notifyError(errListener, e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (response.body() == null) {
                        NetClient.notifyFailure(errListener, -1, StringDecoder.decode(""));
                        return;
                    }
                    try {
                        if (isRaw(ProtoRequest.this)) {
                            ProtoRequest.deliverResponse(ProtoRequest.this, listener, ByteString.copyFrom(response.body().bytes()));
                            return;
                        }
                        NetProtobuf.Response netResponse = NetProtobuf.Response.parseFrom(response.body().bytes());
                        if (AdLogger.isDebug()) {
                            int size = netResponse.getData().size();
                            int kb = size / 1000;
                            if (kb > 7) {
                                AdLogger.w(StringDecoder.decode(""), StringDecoder.decode("") + kb + StringDecoder.decode(""));
                            } else {
                                AdLogger.w(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(netResponse) + StringDecoder.decode("") + url);
                            }
                        }
                        if (netResponse.getCode() == 0) {
                            ProtoRequest.deliverResponse(ProtoRequest.this, listener, netResponse.getData());
                        } else {
                            AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
                            NetClient.notifyFailure(errListener, netResponse.getCode(), netResponse.getMsg());
                        }
                    } catch (Throwable e) {
                        NetClient.notifyError(errListener, e);
                    }
                }
            });
        } catch (Throwable e) {
            NetClient.notifyError(errorListener, e);
        }
    }

    private void parseBody(final ResponseCallbacks.Listener<T> listener, final ByteString body) throws InvalidProtocolBufferException {
        if (listener == null) {
            return;
        }
        final Message response = prototype.newBuilderForType().mergeFrom(body).build();
        ThreadUtils2.postToMain(() -> ((ResponseCallbacks.Listener) listener).onResponse(response));
    }

    private void onSuccess(long startTime, String sign, Message response) {
        if (AdLogger.isDebug()) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime), 2);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (body != null ? JsonFormat.printToString(body) : ""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + sign);
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode("")) || response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response));
            }
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if(listener != null){
            ((ResponseCallbacks.Listener) listener).onResponse(response);
        }
    }

    private void onError(long startTime, String sign, VolleyError error) {
        if (AdLogger.isDebug()) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (body != null ? JsonFormat.printToString(body) : ""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + sign);
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if(errorListener != null){
            errorListener.onError(error);
        }
    }

    public static class Builder<T extends Message>
            extends BaseRequest.BaseBuilder<ProtoRequest<T>, T> {
        private Message body;
        private T prototype;
        private boolean raw;
        private boolean noAuth = false;

        public static Builder withPrototype(Builder builder, Message prototype) {
            return builder.setPrototype(prototype);
        }

        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public Builder<T> withoutAuth(){
            this.noAuth = true;
            return this;
        }

        private Builder<T> setPrototype(T prototype) {
            this.prototype = prototype;
            return this;
        }

        public static boolean isNoAuth(Builder builder) {
            return builder.noAuth;
        }

        public static boolean isRaw(Builder builder) {
            return builder.raw;
        }

        public static Message getPrototype(Builder builder) {
            return builder.prototype;
        }

        public static Message getBody(Builder builder) {
            return builder.body;
        }

        public Builder<T> direct() {
            return raw();
        }

        public Builder<T> setRequest(Message request) {
            this.body = request;
            return this;
        }

        public Builder<T> raw() {
            this.raw = true;
            return this;
        }

        public ProtoRequest<T> buildRequest() {
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (tag == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            return new ProtoRequest<>(this);
        }

        @Override
        public BaseRequest build2() {
            return buildRequest();
        }

        @Override
        public Builder<T> body(Object body) {
            if (body instanceof Message) this.body = (Message) body;
            super.body(body);
            return this;
        }

        public <M extends Message> Builder<T> setBody(M body) {
            this.body = body;
            return this;
        }


    }
}
