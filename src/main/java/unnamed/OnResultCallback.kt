package unnamed

/** Gets the items a picker returns, or hears that the pick was cancelled. */
interface OnResultCallback<T> {
    /**
     * result may be null, so check it before use.
     */
    fun onResult(result: ArrayList<T>?)

    fun onCancel()
}
