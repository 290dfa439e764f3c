package unnamed;

/** The result of a request. */
public interface SuccessCallback<T> {
    /**
     * Only success is delivered through this interface.
     */
    void onSuccess(T result);
}
