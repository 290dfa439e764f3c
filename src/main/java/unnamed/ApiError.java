package unnamed;

import com.android.volley.VolleyError;

/**
 * 接口请求的错误：错误码与说明
 */
public class ApiError {

    private int code;
    private String message;

    public ApiError() {
    }

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** 由网络错误得出：有响应时用 HTTP 状态码，否则为 -1 */
    public static ApiError fromVolleyError(VolleyError error) {
        // A null error still yields an error: code -1 with no message.
        if (error == null) {
            return new ApiError(-1, null);
        }
        // With a response the code is its HTTP status; with no response it is -1.
        int code = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new ApiError(code, error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
