package unnamed;

public interface BidCallback<T> {

    default void onFail(String desc) {
        
    }

    default void onSuccess(Object bean) {
        
    }
}
