// Stand-in for com.qq.e.comm.managers.setting.GlobalSetting (Tencent GDT ad SDK): settings, kept and unused.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, Object> SETTINGS = new HashMap<>();

    private GlobalSetting() {}

    public static void setConvOptimizeInfo(Map<String, Boolean> info) { SETTINGS.put("convOptimize", info); }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) { SETTINGS.put("privacyInfo", info); }

    public static void setEnableCollectAppInstallStatus(boolean enable) { SETTINGS.put("collectInstall", enable); }

    public static void setAgreePrivacyStrategy(boolean agree) { SETTINGS.put("privacyStrategy", agree); }
}
