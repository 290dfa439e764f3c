package unnamed;

/**
 * 高价广告位配置请求的结果
 */
public interface BidResponseCallback<T> extends BidCallback<T> {

    /**
     * Repeats the no-op defaults of BidCallback under other parameter names.
     */
    default void onFail(String errorMsg) {
    }

    default void onSuccess(T model) {
    }
}
