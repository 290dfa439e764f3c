// Stand-in for cn.shuzilm.core.Main (Shuzilm device-id SDK): accepts the calls, reads and sends nothing, answers with no id.
package cn.shuzilm.core;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();

    private Main() {}

    public static void init(Context context, String appKey) {}

    public static void setConfig(String key, String value) { CONFIG.put(key, value); }

    /**
     * Never calls the listener, so no id ever arrives.
     */
    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {}

    public static void getDeviceLabel(int option, Listener listener) {}
}
