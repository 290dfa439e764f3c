package unnamed

/** The analytics code's hidden strings: like [StringDecoder], gives its argument back unchanged (decodes nothing). */
object De {
    /**
     * JvmStatic lets Java callers use this as a plain static method.
     */
    @JvmStatic
    fun decode(s: String): String = StringDecoder.decode(s)
}
