package unnamed;

/** The failure of a request. */
public interface ErrorCallback {
    void onError(ApiError error);
}
