package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.UUID;

/**
 * 广告统计的上报口。统计服务不在本工程里，事件只写进日志（{@link #logTag}），不发往任何地方。
 */
public final class AdStatsReporter {

    /**
     * Every event in this class only goes to the debug log under this tag.
     */
    public static final String logTag = "AdStats";

    /** 本进程的会话号，随请求带上 */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private AdStatsReporter() {
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    /** 把广告位配置里的 eCPM 与展示上限带进统计用的配置 */
    public static void applyLimitConfig(AdPositionConfig config, PositionConfigBean bean) {
        // If either one is missing, config is left unchanged.
        if (config == null || bean == null) {
            return;
        }
        // The eCPM limit is stored as limit and the show limit as offset, so readers of the config
        // must use these names.
        config.setLimit(bean.getEcpmLimit());
        config.setOffset(bean.getShowLimit());
    }

    private static void log(String event, Object... values) {
        StringBuilder sb = new StringBuilder(event);
        for (Object value : values) {
            // Each value follows one space and goes through String.valueOf, so null prints as
            // null; log("code", 3, "x") gives "code 3 x".
            sb.append(' ').append(value);
        }
        AdLogger.logDebug(logTag, sb.toString());
    }

    public static void report(Object data) {
        log("report", data);
    }

    public static void reportAdBasic(Object store) {
        log("adBasic", store);
    }

    public static void reportAdDetail(Object store) {
        log("adDetail", store);
    }

    public static void reportSummary(Object store) {
        log("summary", store);
    }

    public static void reportAdEvent(Object config, Object stats, int code, Object... extra) {
        // extra is printed as one bracketed list after the code, such as [a, b]; an empty extra
        // prints as [].
        log("adEvent", config, stats, code, java.util.Arrays.toString(extra));
    }

    public static void reportBean(Object config) {
        log("bean", config);
    }

    public static void reportCode(int code, String message) {
        log("code", code, message);
    }

    public static void reportDetail(Object config) {
        log("detail", config);
    }

    public static void reportDeviceState(AdPositionConfig config) {
        log("deviceState", config);
    }

    public static void reportEmpty(Object config) {
        log("empty", config);
    }

    public static void reportError(Object error, Object... extra) {
        // extra is printed as one bracketed list, as in reportAdEvent.
        log("error", error, java.util.Arrays.toString(extra));
    }

    public static void reportEventCode(Object event, int code, String message) {
        log("eventCode", event, code, message);
    }

    public static void reportKeyValue(String key, String value) {
        log("keyValue", key, value);
    }

    public static void reportPayload(Object config) {
        log("payload", config);
    }

    public static void reportRemoved(Object statistics, String cacheKey, int reason, String sourceId, String reasonText) {
        log("removed", statistics, cacheKey, reason, sourceId, reasonText);
    }

    public static void reportSkipped(Object statistics, int count) {
        log("skipped", statistics, count);
    }

    public static void reportWithArgs(Object config, Object key, int type, Object loaderId) {
        log("args", config, key, type, loaderId);
    }

    public static void reportWithCode(Object entity, int code) {
        log("withCode", entity, code);
    }

    public static void reportWithValue(Object bean, int value) {
        log("withValue", bean, value);
    }

    public static void sendRaw(Object event, Object data) {
        log("raw", event, data);
    }
}
