// Stand-in for com.baidu.mobads.sdk.api.BDAdConfig (Baidu Mobads ad SDK): initialises, then serves no ads.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static boolean initialized;
    private String appName;
    private String appsid;

    /**
     * Only records a flag here, while Baidu's init starts the SDK.
     */
    public void init() { initialized = true; }

    public static boolean isInitialized() { return initialized; }

    public String getAppName() { return appName; }

    public String getAppsid() { return appsid; }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String appName) { config.appName = appName; return this; }
        public Builder setAppsid(String appsid) { config.appsid = appsid; return this; }
        public BDAdConfig build(Context context) { return config; }
    }
}
