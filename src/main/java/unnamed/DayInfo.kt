package unnamed

import java.util.Calendar

/** 今天的日期信息：一年中的第几天（日序号）和年份（日后缀），调用 [refresh] 时按当前时间更新 */
object DayInfo {

    /**
     * Both values stay 0 until refresh is first called. They do not follow the clock by
     * themselves.
     */
    @JvmStatic
    var sequence: Int = 0
        private set

    @JvmStatic
    var suffix: Int = 0
        private set

    @JvmStatic
    fun refresh() {
        val calendar = Calendar.getInstance()
        sequence = calendar.get(Calendar.DAY_OF_YEAR)
        suffix = calendar.get(Calendar.YEAR)
    }
}
