package unnamed;

import com.android.volley.VolleyError;

public class ApiError {

    public ApiError(int arg0, String arg1) {
    }

    public ApiError() {
    }

    public static ApiError fromVolleyError(VolleyError arg0) {
        return null;
    }
    private int code;

    public int getCode() {
        return code;
    }
    private String message;

    public String getMessage() {
        return message;
    }
}
