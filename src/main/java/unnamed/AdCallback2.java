package unnamed;

public interface AdCallback2<T> {

    /**
     * A single method, so a lambda can implement this interface.
     */
    void onResult(T result);
}
