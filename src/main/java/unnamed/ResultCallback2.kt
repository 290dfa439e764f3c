package unnamed

/**
 * The outcome of a task: [onSuccess] with its result, or a failure with its reason. The failure is told
 * through [onFailed], which goes on to [onFailure], [onError] and [onFail]: a callback overrides the one it wants.
 */
interface ResultCallback2<S, F> {
    fun onSuccess(result: S)

    fun onFailed(failMsg: F) = onFailure(failMsg)

    fun onFailure(code: F) = onError(code)

    fun onError(error: F) = onFail(error)

    /**
     * End of the chain: with no override anywhere, a failure is dropped.
     */
    fun onFail(t: F) {}
}
