package unnamed;

/**
 * 设备标识取得等一次性步骤的耗时上报。统计服务不在本工程里，记录只写进日志（{@link AdStatsReporter#logTag}）。
 */
public final class StatisticsReporter {

    private StatisticsReporter() {
    }

    /** 某一步骤得到的值与所用毫秒数 */
    public static void report(String event, String value, long elapsedMillis) {
        // The fields are space-separated, e.g. "step x 35" for 35 ms.
        AdLogger.logDebug(AdStatsReporter.logTag, event + " " + value + " " + elapsedMillis);
    }
}
