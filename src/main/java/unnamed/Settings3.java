package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 开发者配置的共享广告池（AdLoaderPool.getSettings），实现见 AdCacheManager2
 */
public interface Settings3 extends AdStrategy {

    void preloadAd(String adKey, AdLoader adLoader);

    void registerSource(String adKey, AdStrategy adStrategy);

    String describeLoaders(String adKey);

    AdLoader[] getLoaders(String adKey, String loaderName, String loadVersion, AdLoader adLoader, boolean needRefresh);

    AdLoader buildLoader(String adKey, String loaderName, String loadVersion, AdLoader adLoader, boolean needRefresh, boolean autoLoad);

    boolean containsEntry(String adKey, String uuid);

    /**
     * Each set keeps its entries in AdEntry's sort order.
     */
    Collection<? extends SortedSet<AdEntry>> getAllEntries();

    void removeKey(String adKey);

    void storeLoader(String adKey, AdLoader adLoader);

    void ensureLoaded(String adKey, AdLoader adLoader);

    AdLoader obtainLoader(String adKey, String loaderName, String loadVersion, boolean needRefresh);

    boolean hasLoader(String adKey, String loaderName, String loadVersion);

    AdLoader findLoader(String adKey, String loaderName, String loadVersion);

    Set<AdEntry> getEntriesFiltered(String adKey, boolean needFilter);

    /**
     * Delegates to getLoaders with the same arguments in order. expectedPositionId becomes
     * loaderName, expectedSubscribeId becomes loadVersion, and force becomes needRefresh.
     */
    default AdLoader[] findSdkLoaders(String key, String expectedPositionId, String expectedSubscribeId, AdLoader current, boolean force) {
        return getLoaders(key, expectedPositionId, expectedSubscribeId, current, force);
    }

    /**
     * Delegates to buildLoader with the same mapping as findSdkLoaders, and take is passed as
     * autoLoad.
     */
    default AdLoader findSdkLoader(String key, String expectedPositionId, String expectedSubscribeId, AdLoader current, boolean force, boolean take) {
        return buildLoader(key, expectedPositionId, expectedSubscribeId, current, force, take);
    }
}
