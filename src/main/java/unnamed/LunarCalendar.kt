package unnamed

import android.icu.util.ChineseCalendar
import android.icu.util.GregorianCalendar
import java.util.Calendar

/** Chinese lunar dates (through ICU's Chinese calendar) and their Chinese names. */
object LunarCalendar {
    /** ICU counts Chinese years from 2637 BC; the app names a lunar year by its Gregorian year. */
    private const val EXTENDED_YEAR_OFFSET = 2637
    private val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
    private val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val tenPrefixes = arrayOf("初", "十", "廿", "三")

    /** [lunar year, lunar month 1-12, lunar day] of a Gregorian date (month 1-12). */
    @JvmStatic
    fun lunarFromSolar(year: Int, month: Int, day: Int): IntArray {
        val chinese = ChineseCalendar()
        // Noon, not midnight, keeps the moment well inside the given day.
        chinese.timeInMillis = GregorianCalendar(year, month - 1, day, 12, 0).timeInMillis
        // Extended year minus 2637: 4700 gives 2063. Month is 0-based in ICU, hence +1; a leap
        // month returns the number of the month it follows, and the leap flag is not returned.
        return intArrayOf(
            chinese.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET,
            chinese.get(Calendar.MONTH) + 1,
            chinese.get(Calendar.DAY_OF_MONTH)
        )
    }

    @JvmStatic
    fun getLunarCalendar(year: Int, month: Int, day: Int): IntArray = lunarFromSolar(year, month, day)

    /** Days (29 or 30) of the (not leap) lunar month [lunarMonth] of [lunarYear]. */
    @JvmStatic
    fun getDaysInMonth(lunarYear: Int, lunarMonth: Int): Int {
        val chinese = ChineseCalendar()
        // clear() drops the current time so only the fields set below decide the date.
        chinese.clear()
        chinese.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + EXTENDED_YEAR_OFFSET)
        chinese.set(Calendar.MONTH, lunarMonth - 1)
        // Always the ordinary month; the leap month of that number is never measured.
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0)
        chinese.set(Calendar.DAY_OF_MONTH, 1)
        // For a lunar month this is 29 or 30.
        return chinese.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /** 1..99 in Chinese numerals: 3 → 三, 12 → 十二, 23 → 二十三. */
    @JvmStatic
    fun toChineseNumber(number: Int): String = when {
        // 0 → 零 and 10 → 十; negatives and 100 or more fall back to Arabic digits.
        number in 0..10 -> digits[number]
        // 十 then the units digit: 15 → 十五.
        number in 11..19 -> digits[10] + digits[number % 10]
        // Tens digit, 十, then units unless zero: 20 → 二十, 47 → 四十七.
        number in 20..99 -> digits[number / 10] + digits[10] + (if (number % 10 == 0) "" else digits[number % 10])
        else -> number.toString()
    }

    @JvmStatic
    fun format(number: Int): String = toChineseNumber(number)

    /** 正月, 二月 ... 腊月; a leap month is 闰 before it. */
    @JvmStatic
    fun getMonthName(lunarMonth: Int, isLeap: Boolean): String {
        // An out-of-range month gives an empty name rather than throwing.
        if (lunarMonth !in 1..12) return ""
        return (if (isLeap) "闰" else "") + monthNames[lunarMonth - 1] + "月"
    }

    @JvmStatic
    fun getChineseMonth(lunarMonth: Int): String = getMonthName(lunarMonth, false)

    /** 初一 ... 初十, 十一 ... 二十, 廿一 ... 三十. */
    @JvmStatic
    fun getDayName(lunarDay: Int): String = when (lunarDay) {
        // Multiples of ten are special cased: the prefix rule would give 十零 for 10. Otherwise 23 →
        // prefix index 2 → 廿三.
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        in 1..29 -> tenPrefixes[lunarDay / 10] + digits[lunarDay % 10]
        else -> ""
    }
}
