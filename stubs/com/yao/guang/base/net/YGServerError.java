// Stand-in for the maker SDK's com.yao.guang.base.net.YGServerError: a server's refusal (its code and message) as a Volley error.
package com.yao.guang.base.net;

import com.android.volley.VolleyError;

public class YGServerError extends VolleyError {
    private int errorCode;
    private String message;

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public void setMessage(String message) { this.message = message; }

    @Override
    public String getMessage() { return message != null ? message : super.getMessage(); }
}
