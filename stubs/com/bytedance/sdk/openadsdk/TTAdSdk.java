// Stand-in for the Pangle/CSJ ad SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk): initialises, then serves no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean initialized;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {}

    public static void init(Context context, TTAdConfig config) { initialized = true; }

    /**
     * Always success, even without init; the SDK may call fail.
     */
    public static void start(Callback callback) {
        if (callback != null) MAIN.post(callback::success);
    }

    public static boolean isInitSuccess() { return initialized; }

    public static TTAdManager getAdManager() { return MANAGER; }

    public static void updateAdConfig(TTAdConfig config) {}

    public interface Callback {
        void success();
        void fail(int code, String msg);
    }
}
