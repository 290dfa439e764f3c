package unnamed;

import java.util.Map;

public class AuthResult {

    public AuthResult(Map<String,String> arg0, boolean arg1) {
    }

    public AuthResult() {
    }
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }
    private Object authInfo;

    public Object getAuthInfo() {
        return authInfo;
    }
    private Object memo;

    public Object getMemo() {
        return memo;
    }
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }
    private String userId;

    public String getUserId() {
        return userId;
    }
}
