package unnamed

/** Hands back a result. */
interface StringCallback<T> {
    /**
     * There is only a success path, so failures are not reported through this interface.
     */
    fun onSuccess(result: T)
}
