package unnamed

/** An interface service that [RetrofitClient] makes instances of. */
fun interface ServiceType<T> {
    /**
     * Builds one service instance backed by the given client.
     */
    fun create(client: RetrofitClient): T
}
