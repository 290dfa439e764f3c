package unnamed;

/**
 * 请求超时与重试策略
 */
public class RequestRetryPolicy extends RetryPolicy {

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        // Passes the three values on unchanged; all behaviour is RetryPolicy's.
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
