package unnamed;

public interface AdCallback2<T> {

    default void onResult(Object arg0) {
        
    }
}
