package unnamed;

/**
 * 异步结果的回调
 */
public final class AsyncCallbacks {

    private AsyncCallbacks() {
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }
}
