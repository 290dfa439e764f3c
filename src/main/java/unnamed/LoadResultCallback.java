package unnamed;

/** The outcome of loading a configuration. */
public interface LoadResultCallback {
    /**
     * The boolean alone tells the outcome; message is text to go with it.
     */
    void onResult(boolean success, String message);
}
