// Stand-in for com.baidu.mobads.sdk.api.MobadsPermissionSettings (Baidu Mobads ad SDK): which device data the SDK may read.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private static boolean readDeviceID;
    private static boolean storage;
    private static boolean location;
    private static boolean appList;

    private MobadsPermissionSettings() {}

    public static void setPermissionReadDeviceID(boolean value) { readDeviceID = value; }
    public static void setPermissionStorage(boolean value) { storage = value; }
    public static void setPermissionLocation(boolean value) { location = value; }
    public static void setPermissionAppList(boolean value) { appList = value; }
    public static boolean hasPermissionGranted(String name) { return false; }
}
