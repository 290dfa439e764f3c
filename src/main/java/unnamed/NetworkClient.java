package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Makes the plain JSON requests that the bidders send to an ad network's own endpoint, on the shared request queue.
 */
public final class NetworkClient {

    /**
     * Ten seconds.
     */
    static final int DEFAULT_TIMEOUT_MS = 10000;
    static final int DEFAULT_RETRIES = 1;

    private final Context context;

    private NetworkClient(Context context) {
        this.context = context;
    }

    public static NetworkClient create(Context context) {
        // Each call makes a new client; only the request queue is shared.
        return new NetworkClient(context);
    }

    /** Kept for the callers' chain: the client needs no set-up before a request. */
    public NetworkClient prepare() {
        return this;
    }

    /** Kept for the callers' chain: the client is already on the shared queue. */
    public NetworkClient attach() {
        return this;
    }

    public Builder newRequest() {
        return new Builder(context);
    }

    public Builder newBuilder() {
        return new Builder(context);
    }

    public static class Builder extends JsonObjectRequest.JsonObjectRequestBuilder<JSONObject, Builder> {

        Builder(Context context) {
            // Every builder sends on the shared request queue of the context.
            super(context, DeviceInfo3.getRequestQueue(context));
        }

        /** The default timeout, with the retries set so far. */
        public Builder withTimeout() {
            // The timeout method called here is the inherited one, not this one without arguments.
            withTimeout(DEFAULT_TIMEOUT_MS);
            return this;
        }

        /** The default number of retries, at the timeout set so far. */
        public Builder withRetry() {
            withRetry(DEFAULT_RETRIES);
            // Rebuilt so the retry count takes effect at the current timeout, or the 10 s default
            // when no policy is set yet. A multiplier of 1.0 keeps the same timeout for every try.
            retryPolicy = new RetryPolicy(retryPolicy != null ? retryPolicy.getTimeout() : DEFAULT_TIMEOUT_MS, retryCount, 1.0f);
            return this;
        }

        @Override
        public BaseRequest build() {
            // Every build gives a JsonPostRequest.
            return new JsonPostRequest(this);
        }
    }

    public static Builder newRequestBuilder(Context context) {
        return create(context).newRequest();
    }

    public static NetworkClient getClient(Context context) {
        // Same as create: a new instance each time.
        return create(context);
    }

    /** A request to the given address. */
    public Builder newRequest(String url) {
        Builder builder = newRequest();
        builder.url(url);
        return builder;
    }
}
