package unnamed;

/**
 * 按配置的超时时间请求的重试策略
 */
public class TimeoutPolicy extends RetryPolicy {

    /**
     * Arguments go to RetryPolicy unchanged; this class adds no behavior.
     */
    public TimeoutPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
