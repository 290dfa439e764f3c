package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 以 JSON 为请求体的 Volley 请求
 */
public class CustomRequest<T> extends Request<T> {

    private final JSONObject jsonRequest;
    private final ResponseCallbacks.Listener<T> listener;

    public CustomRequest(int method, String url, JSONObject jsonRequest,
                         ResponseCallbacks.Listener<T> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.jsonRequest = jsonRequest;
        this.listener = listener;
    }

    /** 子类把服务器数据解析成结果 */
    public ResponseCallbacks<T> parseNetworkResponse(NetworkResponseData response) {
        // The body is decoded as UTF-8 whatever the response headers say. The cast is unchecked,
        // so T must accept a JSONObject or delivery fails.
        try {
            String text = new String(response.data, StandardCharsets.UTF_8);
            @SuppressWarnings("unchecked")
            T result = (T) new JSONObject(text);
            return ResponseCallbacks.success(result, CacheEntryHelper.toCacheEntry(response));
        } catch (Exception e) {
            // Bytes that are not a JSON object become a ParseError.
            return ResponseCallbacks.error(new com.android.volley.ParseError(e));
        }
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        // Final, so subclasses change parsing only through the NetworkResponseData overload.
        return parseNetworkResponse(new NetworkResponseData(response)).toResponse();
    }

    @Override
    public void deliverResponse(T response) {
        // With a null listener the response is dropped.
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
        // A null JSON object means the request has no body.
        return jsonRequest == null ? null : jsonRequest.toString().getBytes(StandardCharsets.UTF_8);
    }
}
