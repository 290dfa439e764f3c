package unnamed;

/**
 * 竞价请求的结果
 */
public interface BidCallback<T> {

    /**
     * Both results default to no-ops, so implementers override only what they need.
     */
    default void onFail(String message) {
    }

    default void onSuccess(T result) {
    }
}
