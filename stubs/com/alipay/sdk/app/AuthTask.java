// Stand-in for com.alipay.sdk.app.AuthTask (Alipay SDK): every sign-in answers not signed in ("6001", cancelled); only a test may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> testResult;

    public AuthTask(Activity activity) {}

    /** For tests only: the answer that authV2 gives from now on (null restores "not signed in"). */
    public static void setResultForTest(Map<String, String> result) { testResult = result; }

    /**
     * Returns at once, unlike Alipay's authV2, which blocks while the user signs in.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        if (testResult != null) return new HashMap<>(testResult);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not signed in");
        return result;
    }
}
