package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 网络请求的解析结果与回调
 */
public class ResponseCallbacks<T> {

    /**
     * onResult is a second name for onResponse.
     */
    public interface Listener<T> extends Response.Listener<T> {
        default void onResult(T value) {
            onResponse(value);
        }
    }

    /**
     * Implementers write onError; Volley's onErrorResponse is routed to it.
     */
    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    /**
     * Both listeners at once. A response goes to onSuccess, and errors are dropped unless onError
     * is overridden.
     */
    public interface SuccessListener<T> extends ErrorListener, Listener<T> {
        void onSuccess(T result);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }

        @Override
        default void onError(VolleyError error) {
        }
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private ResponseCallbacks(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> ResponseCallbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new ResponseCallbacks<>(result, cacheEntry, null);
    }

    public static <T> ResponseCallbacks<T> error(VolleyError error) {
        return new ResponseCallbacks<>(null, null, error);
    }

    /**
     * Decided by the error alone, so a success may carry a null result.
     */
    public boolean isSuccess() {
        return error == null;
    }

    /** 转成 Volley 的结果 */
    public Response<T> toResponse() {
        // Success keeps the cache entry for Volley; an error keeps only the error.
        return isSuccess() ? Response.success(result, cacheEntry) : Response.<T>error(error);
    }
}
