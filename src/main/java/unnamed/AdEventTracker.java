package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全屏视频广告的展示与播完记录：按天计数，并记下最近一次展示的广告
 */
public class AdEventTracker {

    private static final String STORE = "ad_event_tracker";
    /**
     * volatile lets the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile AdEventTracker instance;

    private final SharedPreferences store;

    private AdEventTracker(Context context) {
        // Keeps the application context so the singleton holds no Activity; the context of the
        // first call wins and later ones are ignored.
        store = context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public static AdEventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventTracker.class) {
                if (instance == null) {
                    instance = new AdEventTracker(context);
                }
            }
        }
        return instance;
    }

    /** 一次展示：当天展示数加一，记下广告 id */
    public void trackShow(String adId) {
        String key = "show_" + today();
        // Counts live under one key per local day, "show_" plus yyyyMMdd, so each new day starts
        // again from 0.
        store.edit().putInt(key, store.getInt(key, 0) + 1).putString("last_show", adId).apply();
    }

    /** 一次播完：当天播完数加一 */
    public void trackComplete() {
        String key = "complete_" + today();
        store.edit().putInt(key, store.getInt(key, 0) + 1).apply();
    }

    /** 一次播放出错：当天出错数加一 */
    public void report() {
        String key = "error_" + today();
        store.edit().putInt(key, store.getInt(key, 0) + 1).apply();
    }

    private static String today() {
        // Locale.US keeps the digits ASCII whatever the device language is; the day follows the
        // device time zone.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
