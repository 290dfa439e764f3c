package unnamed;

/** The outcome of an action that has no result. */
public interface VoidCallback {
    void onSuccess();

    void onError(int code, String message);
}
