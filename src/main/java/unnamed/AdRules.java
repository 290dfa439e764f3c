package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器的判定规则：过期、保留、优先、竞价
 */
public final class AdRules {

    /**
     * volatile, so a config set by apply on one thread is seen by readers on other threads; it is
     * null until apply runs.
     */
    private static volatile AdConfig3 config;

    private AdRules() {
    }

    /** 记下最新的广告配置 */
    public static void apply(AdConfig3 adConfig) {
        config = adConfig;
    }

    public static AdConfig3 getConfig() {
        return config;
    }

    /** 缓存的广告已过期，须换下 */
    public static boolean isFailed(AdLoader loader) {
        // A null loader is never expired; every check in this class returns false for null.
        return loader != null && loader.isExpired();
    }

    public static boolean needsReport(AdLoader loader) {
        return isFailed(loader);
    }

    public static boolean isIdle(AdLoader loader) {
        return isFailed(loader);
    }

    /** 竞价失败时可退回按优先级选择 */
    public static boolean shouldFallback(AdLoader loader) {
        return loader != null && loader.isBidFallback();
    }

    public static boolean allowsFallback(AdLoader loader) {
        return shouldFallback(loader);
    }

    /** 被保留的加载器，锁定取用时不交出 */
    public static boolean isRestricted(AdLoader loader) {
        return loader != null && loader.isReserved();
    }

    public static boolean hasPriority(AdLoader loader) {
        // Only a positive priority counts; zero or a negative value means no priority.
        return loader != null && loader.getPriority() > 0;
    }

    public static boolean isBiddingLoader(AdLoader loader) {
        return loader != null && loader.isBidding();
    }
}
