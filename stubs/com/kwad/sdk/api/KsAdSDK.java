// Stand-in for com.kwad.sdk.api.KsAdSDK (Kuaishou ad SDK): serves a load manager that finds no ads.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static boolean initialized;

    private KsAdSDK() {}

    public static boolean init(Context context, Object config) {
        initialized = true;
        return true;
    }

    public static boolean isInitSuccess() { return initialized; }

    public static String getSDKVersion() { return "0"; }

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
