package unnamed

/** Logs a message under a tag (see [Logger2]). */
object LogHelper {
    @JvmStatic
    fun log(tag: String?, msg: String?) = Logger2.log(tag, msg)
}
