package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * 由响应头得出缓存信息
 */
public final class CacheEntryHelper {

    private CacheEntryHelper() {
    }

    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        // Expiry and freshness come from the HTTP caching headers alone.
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    /**
     * This and toCacheEntry are aliases; all three give the same result.
     */
    public static Cache.Entry parseCacheEntry(NetworkResponse response) {
        return parseCacheHeaders(response);
    }

    public static Cache.Entry toCacheEntry(NetworkResponse response) {
        return parseCacheHeaders(response);
    }
}
