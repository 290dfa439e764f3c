// Stand-in for com.qq.e.comm.util.AdError (Tencent GDT ad SDK): a load or play error.
package com.qq.e.comm.util;

public class AdError {
    /** The code the SDK gives when it has no ad to serve. */
    public static final int NO_FILL = 5004;
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static AdError noFill() { return new AdError(NO_FILL, "no fill"); }

    public int getErrorCode() { return errorCode; }

    public String getErrorMsg() { return errorMsg; }
}
