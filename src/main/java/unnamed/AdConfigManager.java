package unnamed;

/**
 * 广告配置功能的总开关
 */
public final class AdConfigManager {

    /**
     * Volatile, so a change is seen across threads, and it starts out on.
     */
    private static volatile boolean featureEnabled = true;

    private AdConfigManager() {
    }

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }
}
