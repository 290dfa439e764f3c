package unnamed;

/** Told whether access was granted. */
public interface AccessCallback {
    void onResult(boolean result);
}
