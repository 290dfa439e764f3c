package unnamed;

public interface BidResponseCallback<T> {

    default void onFail(String errorMsg) {
        
    }

    default void onSuccess(T model) {
        
    }
}
