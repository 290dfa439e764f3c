package unnamed;

/** The outcome of the SDK's start: whether it worked, and the user id. */
public interface InitCallback {
    /**
     * Called with whether the start worked and the user id it gave.
     */
    void onResult(boolean success, String userId);
}
