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
            data.put("step", step);
            data.put("message", message);
            data.put("step1", step1);
            data.put("step2", step2);
            data.put("totalElapsed", totalElapsed);
            data.put("bootTimeSteps", bootTimeSteps);
            data.put("report1", report1);
            data.put("report2", report2);
        } catch (Exception ignored) {
        }
        // The record is only logged, not sent.
        AdLogger.logInfo("StepReporter", data.toString());
    }
}
