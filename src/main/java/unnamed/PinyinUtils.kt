package unnamed

import com.github.stuxuhai.jpinyin.PinyinFormat
import com.github.stuxuhai.jpinyin.PinyinHelper

/** Chinese text to pinyin (jpinyin). */
object PinyinUtils {
    /**
     * The separator goes between syllables, and the format chooses how tones are written.
     */
    @JvmStatic
    fun toPinyin(text: String, separator: String, format: PinyinFormat): String =
        PinyinHelper.convertToPinyinString(text, separator, format)
}
