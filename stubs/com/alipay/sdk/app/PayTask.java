// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK): every payment answers unpaid ("6001", cancelled); only a test may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testResult;

    public PayTask(Activity activity) {}

    /** For tests only: the answer that payV2 gives from now on (null restores "unpaid"). */
    public static void setResultForTest(Map<String, String> result) { testResult = result; }

    /**
     * Returns at once, unlike Alipay's payV2, which blocks while the user pays.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (testResult != null) return new HashMap<>(testResult);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "unpaid");
        return result;
    }
}
