package unnamed;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 各广告平台的应用参数：从 AdConfigCache 存下的配置读入，按平台名（大写）取
 */
public final class ConfigCenter {

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    /**
     * Volatile, so a refresh on one thread is seen by readers on others. The map is only ever
     * replaced whole. It starts empty, so lookups before the first sync give null.
     */
    private volatile Map<String, AdSourceIDConfig> sourceConfigs = Collections.emptyMap();

    private ConfigCenter() {
    }

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    /** 新的配置存下后重新读入 */
    public static void refreshConfig() {
        INSTANCE.sourceConfigs = AdConfigCache.getAdSourceIdConfigs();
    }

    /** 启动时读入上次存下的配置 */
    public static void syncConfig() {
        refreshConfig();
    }

    public Map<String, AdSourceIDConfig> getSourceIdConfigs() {
        // Returns a copy, so callers may change it without touching the shared map.
        return new HashMap<>(sourceConfigs);
    }

    public AdSourceIDConfig getSourceConfig(String platform) {
        // The name is upper-cased before the lookup, so "abc" finds the key "ABC". A null platform
        // gives null.
        return platform == null ? null : sourceConfigs.get(platform.toUpperCase());
    }
}
