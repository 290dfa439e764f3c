package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权（authV2）返回的结果：状态、说明，以及结果串中的授权码、用户 id 等
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;

    public AuthResult() {
    }

    /**
     * @param rawResult      SDK 返回的键值
     * @param removeBrackets 结果串里的值是否带引号，带时去掉
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null; without a "result" entry the parsed fields stay null
        // too.
        if (rawResult == null) {
            return;
        }
        // Keys other than these three are ignored; a repeated key keeps its last value.
        for (Map.Entry<String, String> e : rawResult.entrySet()) {
            if ("resultStatus".equals(e.getKey())) {
                resultStatus = e.getValue();
            } else if ("result".equals(e.getKey())) {
                result = e.getValue();
            } else if ("memo".equals(e.getKey())) {
                memo = e.getValue();
            }
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Example: "auth_code=\"A1\"&user_id=\"7\"" with removeBrackets gives authCode A1 and
        // userId 7.
        for (String part : result.split("&")) {
            int eq = part.indexOf('=');
            // A part with no '=' or with an empty key is skipped. A value may itself hold '=',
            // since only the first one splits.
            if (eq <= 0) {
                continue;
            }
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            // The length check keeps a lone quote from being cut to an invalid range.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (key) {
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "result_code":
                    resultCode = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }

    /** 授权信息（原始结果串） */
    public String getAuthInfo() {
        return result;
    }
}
