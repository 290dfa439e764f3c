// Stand-in for com.bytedance.sdk.openadsdk.TTCustomController (Pangle/CSJ ad SDK): which device data the SDK may read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() { return true; }
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUsePermissionRecordAudio() { return true; }
    public String getDevImei() { return null; }
    public String getDevOaid() { return null; }
    public String getAndroidId() { return null; }
    public String getMacAddress() { return null; }
}
