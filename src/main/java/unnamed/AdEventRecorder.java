package unnamed;

/**
 * 记录广告展示事件。统计服务不在本工程里，事件只写进日志（{@link AdStatsReporter#logTag}）。
 */
public final class AdEventRecorder {

    private static final AdEventRecorder INSTANCE = new AdEventRecorder();

    private AdEventRecorder() {
    }

    public static AdEventRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Writes one debug line and nothing else, so nothing is recorded while AdLogger is disabled; a
     * null argument prints as "null".
     */
    public void recordShow(boolean success, String positionId, Object sourceType, String adStyle, String sourceId,
                           String sourceName, String placementName, Object target, boolean fromCache, long time) {
        AdLogger.logDebug(AdStatsReporter.logTag, "show " + success + " " + positionId + " " + sourceType + " "
                + adStyle + " " + sourceId + " " + sourceName + " " + placementName + " " + target + " "
                + fromCache + " " + time);
    }
}
