package unnamed

interface ResultCallback {
    fun success()
    fun fail()
    fun cancel()
}
