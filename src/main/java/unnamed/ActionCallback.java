package unnamed;

/** The outcome of a payment or reward action: success, or an error code and message. */
public interface ActionCallback {
    void onSuccess();

    /**
     * Called instead of onSuccess when the action fails.
     */
    void onError(int code, String message);
}
