package unnamed

object NumericLimits {
    const val SEVEN = 7
    const val NEG_ONE_LONG = -1L
    const val MAX_BYTE = 127
    const val MAX_BYTE_PLUS_ONE = 127 + 1
    const val NEG_TWO_LONG = -2L
}
