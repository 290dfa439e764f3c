package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 广告事件的发送方。统计服务不在本工程里：事件只写进日志，不发往任何地方。
 */
public final class ReportSenderProvider {

    /** 发送一条事件 */
    public interface Sender {
        void send(Context context, String eventName, JSONObject payload);
    }

    /**
     * One stateless sender, so get always returns the same instance.
     */
    private static final Sender LOG_SENDER = (context, eventName, payload) ->
            AdLogger.logDebug(AdStatsReporter.logTag, eventName + " " + payload);

    private ReportSenderProvider() {
    }

    public static Sender get() {
        return LOG_SENDER;
    }
}
