package unnamed

/** Receives what the gallery picker returns: the picked items, or a cancel. */
interface SelectResultListener<T> {
    /**
     * result is nullable, so check it before reading the picked items.
     */
    fun onResult(result: ArrayList<T>?)

    fun onCancel()
}
