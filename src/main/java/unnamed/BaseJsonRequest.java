package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/**
 * 请求体为一段文本（已编码的 JSON）的 Volley 请求
 */
public class BaseJsonRequest<T> extends Request<T> {

    private final String requestBody;
    private final ResponseCallbacks.Listener<T> listener;

    public BaseJsonRequest(int method, String url, String requestBody,
                           ResponseCallbacks.Listener<T> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.listener = listener;
    }

    /** 子类把服务器数据解析成结果 */
    public ResponseCallbacks<T> parseNetworkResponse(NetworkResponseData response) {
        // This cast only holds when T is String; any other result type must override this method.
        @SuppressWarnings("unchecked")
        T text = (T) new String(response.data, StandardCharsets.UTF_8);
        return ResponseCallbacks.success(text, CacheEntryHelper.parseCacheHeaders(response));
    }

    /**
     * Final, so subclasses override the NetworkResponseData form instead.
     */
    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        return parseNetworkResponse(new NetworkResponseData(response)).toResponse();
    }

    @Override
    public void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // No body when requestBody is null; otherwise it is sent as UTF-8, matching the declared
        // charset.
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }
}
