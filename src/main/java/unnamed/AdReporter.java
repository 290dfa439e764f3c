package unnamed;

/**
 * 广告展示与耗时的上报。统计服务不在本工程里，记录只写进日志（{@link AdStatsReporter#logTag}）。
 */
public final class AdReporter {

    private AdReporter() {
    }

    /** 某广告位用某来源展示了一次 */
    public static void recordShow(String positionKey, String sourceKey) {
        AdLogger.logDebug(AdStatsReporter.logTag, "show " + positionKey + " " + sourceKey);
    }

    /** 一次加载的开始、结束时刻与耗时 */
    public static void reportTimed(AdPositionConfig config, long startUptime, long endUptime, long duration) {
        // config must not be null; the three times are logged as given, and duration is not
        // recomputed from start and end.
        AdLogger.logDebug(AdStatsReporter.logTag, "timed " + config.getPositionId() + " " + startUptime + " "
                + endUptime + " " + duration);
    }

    public static void report(ErrorInfo info) {
        AdStatsReporter.reportError(info);
    }
}
