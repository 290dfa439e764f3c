// Stand-in for com.qq.e.comm.managers.status.SDKStatus (Tencent GDT ad SDK): its versions.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {}

    /**
     * Always "0" here; the real SDK returns its own version.
     */
    public static String getSDKVersion() { return "0"; }

    public static int getPluginVersion() { return 0; }
}
