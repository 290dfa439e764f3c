package unnamed;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 * A plain JSON request to an ad network's own bid endpoint: the body goes as it is, the answer comes back as JSON.
 * It is the JsonObjectRequest that NetworkClient builds (the ad config loader takes it under that name).
 */
public class JsonPostRequest extends JsonObjectRequest<JSONObject> {

    public JsonPostRequest(JsonObjectRequestBuilder<JSONObject, ?> builder) {
        super(builder);
    }

    @Override
    public Request<?> buildRequest(String ticket, JSONObject params) {
        // A body set on the builder wins; params are sent only when it is null.
        JSONObject body = requestBody != null ? requestBody : params;
        // Volley's JsonObjectRequest is named in full because the parent class has the same simple
        // name.
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(
                method, url, body,
                response -> {
                    // Either listener may be null; that outcome is then dropped.
                    if (responseListener != null) {
                        responseListener.onResponse(response);
                    }
                },
                error -> {
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                });
        // Without a policy set, Volley's default retry policy stays.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }
}
