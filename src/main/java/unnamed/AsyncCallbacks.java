package unnamed;

/** Callbacks of the SDK's asynchronous checks. */
public final class AsyncCallbacks {

    private AsyncCallbacks() {
    }

    /** Gets the yes/no outcome of a check. */
    public interface BooleanCallback {
        void onResult(boolean result);
    }
}
