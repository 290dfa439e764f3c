package unnamed;

import android.os.SystemClock;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 全屏与插屏广告的频次控制：记录正在展示的广告，展示中或距上次展示太近时不再展示。
 * 也给列表里的广告位造出容器。
 */
public final class AdFrequencyManager {

    /** 两次全屏广告之间的最短间隔 */
    public static final long MIN_INTERVAL_MS = 30_000L;

    /**
     * Keyed by ad id: registering the same id again replaces the controller, and one release
     * removes it.
     */
    private static final Map<String, AdController> SHOWING = new HashMap<>();
    /**
     * -1 means no ad has been registered since the process started, so no interval applies yet.
     */
    private static long lastShowTime = -1L;

    private AdFrequencyManager() {
    }

    public static synchronized void registerAd(String adId, AdController controller) {
        SHOWING.put(adId, controller);
        // elapsedRealtime keeps counting through deep sleep and ignores changes to the wall clock.
        lastShowTime = SystemClock.elapsedRealtime();
    }

    public static synchronized void releaseAd(String adId) {
        SHOWING.remove(adId);
    }

    /** 是否有全屏广告正在展示 */
    public static synchronized boolean isShowing() {
        return !SHOWING.isEmpty();
    }

    public static synchronized boolean isFrequencyLimited() {
        if (!SHOWING.isEmpty()) {
            return true;
        }
        // E.g. an ad registered at 100000 ms and a check at 120000 ms give 20000 < 30000, so it is
        // still limited.
        return lastShowTime >= 0 && SystemClock.elapsedRealtime() - lastShowTime < MIN_INTERVAL_MS;
    }

    /**
     * createAdView, getAdView and init all just wrap the group in a new container.
     */
    public static AdContainer createAdView(ViewGroup group) {
        return AdContainerFactory.createContainer(group);
    }

    public static AdContainer getAdView(ViewGroup group) {
        return AdContainerFactory.createContainer(group);
    }

    public static AdContainer init(ViewGroup group) {
        return AdContainerFactory.createContainer(group);
    }
}
