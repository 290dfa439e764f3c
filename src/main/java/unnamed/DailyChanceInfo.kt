package unnamed

/**
 * 每日次数
 *
 * @property chanceCount 次数
 * @property curDate 时间
 * @property isFirstDay 是否是第一天
 */
data class DailyChanceInfo(
    var chanceCount: Int = 0,
    var curDate: String = "",
    var isFirstDay: Boolean = false,
)
