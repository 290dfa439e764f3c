package unnamed;

import org.json.JSONObject;

/**
 * 上报广告加载各步骤的耗时
 */
public final class StepReporter {

    private StepReporter() {
    }

    public static void record(JSONObject report1, JSONObject report2, int step, String message,
                              long step1, long step2, long totalElapsed, String bootTimeSteps) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), step);
            data.put(StringDecoder.decode(""), message);
            data.put(StringDecoder.decode(""), step1);
            data.put(StringDecoder.decode(""), step2);
            data.put(StringDecoder.decode(""), totalElapsed);
            data.put(StringDecoder.decode(""), bootTimeSteps);
            data.put(StringDecoder.decode(""), report1);
            data.put(StringDecoder.decode(""), report2);
        } catch (Exception ignored) {
        }
        AdLogger.logInfo(StringDecoder.decode(""), data.toString());
    }
}
