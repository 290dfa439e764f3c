package unnamed

object CharBytes {
    fun toBytes(strings: Array<String>): ByteArray {
        var total = 0
        for (s in strings) {
            total += s.length
        }
        val result = ByteArray(total)
        var idx = 0
        for (s in strings) {
            for (ch in s) {
                result[idx++] = ch.code.toByte()
            }
        }
        return result
    }
}
