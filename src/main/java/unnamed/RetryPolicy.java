package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * 请求超时与重试策略
 */
public class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    public int getRetryCount() {
        return getCurrentRetryCount();
    }

    public int getTimeout() {
        return getCurrentTimeout();
    }

    /** The timeout that a request's call takes with it. */
    public int getRequestTag() {
        // Returns the current timeout, which grows on each retry by the multiplier. For example,
        // 2500 ms with a multiplier of 1 becomes 5000 ms after one retry.
        return getTimeout();
    }
}
