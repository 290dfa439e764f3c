package unnamed;

/** Told whether access was granted. */
public interface AccessCallback {
    /**
     * onCancel also calls this, with false, by default.
     */
    void onResult(boolean result);

    /** The request was dropped before an answer: access is not granted. */
    default void onCancel() {
        onResult(false);
    }
}
