// Stand-in for com.qq.e.comm.managers.GDTAdSdk (Tencent GDT ad SDK): initialises, then serves no ads.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;

public final class GDTAdSdk {
    /** The main thread, where the SDK answers its callers. */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final GDTAdManager MANAGER = new GDTAdManager();
    private static String appId;

    private GDTAdSdk() {}

    public static void initWithoutStart(Context context, String id) { appId = id; }

    /**
     * Always reports success here; the SDK may call onStartFailed instead.
     */
    public static void start(OnStartListener listener) {
        if (listener != null) MAIN.post(listener::onStartSuccess);
    }

    public static GDTAdManager getGDTAdManger() { return MANAGER; }

    public interface OnStartListener {
        void onStartSuccess();
        void onStartFailed(Exception e);
    }

    public static final class GDTAdManager {
        private GDTAdManager() {}

        public String getAppId() { return appId; }

        /** No bidding: there is no buyer id. */
        public String getBuyerId(Map<String, Object> map) { return ""; }

        public String getSDKInfo(String posId) { return ""; }
    }
}
