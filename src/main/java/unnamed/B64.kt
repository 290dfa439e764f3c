package unnamed

/** The widgets' hidden strings: like [StringDecoder], gives its argument back unchanged (decodes nothing). */
object B64 {
    /**
     * JvmStatic lets Java callers write B64.decode without INSTANCE.
     */
    @JvmStatic
    fun decode(s: String): String = StringDecoder.decode(s)
}
