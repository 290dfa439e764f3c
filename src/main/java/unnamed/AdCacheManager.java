package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 各广告池的入口：高价位池、共享池、普通缓存池
 */
public final class AdCacheManager {

    private static final AdCacheManager INSTANCE = new AdCacheManager();

    private AdCacheManager() {
    }

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * highEcpmCache and getSourceBuilder both return the same high-price pool.
     */
    public static AdPoolCache highEcpmCache() {
        return AdLoaderPool.getSourceBuilder();
    }

    public static AdPoolCache getSourceBuilder() {
        return AdLoaderPool.getSourceBuilder();
    }

    /**
     * Shared pool, kept apart from the normal pool that tryServeFromCache searches.
     */
    public static Settings3 sharedCache() {
        return AdLoaderPool.getSettings();
    }

    public static CacheSource normalCache() {
        return AdLoaderPool.getCacheSource();
    }

    /** 请求方当前的加载器已在该虚拟广告位的缓存里备好时，直接用它 */
    public boolean tryServeFromCache(String vAdPosId, AdLoadManager2 manager) {
        // A missing or cancelled loader is never served from the cache.
        AdLoader current = manager.getLoader();
        if (current == null || current.isCancelled()) {
            return false;
        }
        // Only the normal pool is searched here.
        Set<AdEntry> cached = normalCache().pool().getLoaderSet(vAdPosId, true);
        // No set for this position means nothing is cached for it.
        if (cached == null) {
            return false;
        }
        for (AdEntry cachedLoader : cached) {
            // Matched by identity, so an equal but different loader does not count.
            if (cachedLoader.loader == current) {
                return true;
            }
        }
        return false;
    }

    /** 该广告位类型在高价位池里是否已有可用的加载器 */
    public boolean isCached(String positionTypeName, AdLoadManager2 owner) {
        // The answer comes from the high-price pool, not the normal one.
        return highEcpmCache().pool().canLoad(positionTypeName);
    }
}
