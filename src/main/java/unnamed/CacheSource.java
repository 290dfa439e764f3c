package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存池（AdLoaderPool.getCacheSource），实现见 AdLoaderRegistry
 */
public interface CacheSource extends AdStrategy {

    void filterLoaders(String key, AdStrategy settings);

    AdLoader createLoader(String strategy, boolean async);

    AdLoader[] createLoaders(String strategy, AdLoader loader, boolean async);

    AdLoader getLoader(String strategyKey, String equalKey, int index);

    AdLoader findLoader(String strategy);

    Collection<? extends SortedSet<AdEntry>> getAllLoaderSets2();

    boolean hasLoaders(String strategy);

    void removeLoaders(String strategy);

    Set<AdEntry> getLoaderSet2(String strategy, boolean shouldReturnSelf);

    void updateLoader(String strategy, AdLoader loader);

    AdLoader buildLoader(String strategy, AdLoader loader, boolean force, boolean retry);

    ConcurrentSkipListSet<AdEntry> filterAvailable(ConcurrentSkipListSet<AdEntry> input);

    /**
     * Alias of createLoaders with the same arguments in the same order; force goes in as async.
     */
    default AdLoader[] findCachedLoaders(String key, AdLoader current, boolean force) {
        return createLoaders(key, current, force);
    }

    /**
     * Alias of buildLoader; take goes in as its retry flag.
     */
    default AdLoader findCachedLoader(String key, AdLoader current, boolean force, boolean take) {
        return buildLoader(key, current, force, take);
    }
}
