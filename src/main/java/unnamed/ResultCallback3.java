package unnamed;

/** Gets the session's server answer once it is known. */
public interface ResultCallback3 {
    /**
     * A single method, so Java and Kotlin callers can pass a lambda.
     */
    void onResult(BaseResponse response);
}
