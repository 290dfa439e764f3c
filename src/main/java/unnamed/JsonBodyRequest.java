package unnamed;

import org.json.JSONObject;

/**
 * 以 JSON 为请求体、返回 JSON 的请求；标签用于取消与日志
 */
public class JsonBodyRequest extends CustomRequest<JSONObject> {

    public JsonBodyRequest(int method, String url, JSONObject params, String callTag,
                           ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener,
                           int shouldCache) {
        super(method, url, params, listener, errorListener);
        // The call tag becomes the request tag.
        setTag(callTag);
        // Any non-zero value turns caching on; 0 turns it off.
        setShouldCache(shouldCache != 0);
    }
}
