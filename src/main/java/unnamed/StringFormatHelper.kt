package unnamed

import java.net.URLDecoder
import java.net.URLEncoder

/** URL-decodes and URL-encodes text (UTF-8). */
object StringFormatHelper {
    @JvmStatic
    fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")

    @JvmStatic
    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
}
