package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载器池：按键存放加载器，供各处取用、放回与查询
 * (the pools are the subclasses of AdLoaderPool; the names below are the ones the callers use)
 */
public interface AdStrategy {

    /**
     * Every implementer must be an AdLoaderPool, or each default method throws ClassCastException.
     */
    default AdLoaderPool pool() {
        return (AdLoaderPool) this;
    }

    /**
     * The pool's log tag serves as its name.
     */
    default String getName() {
        return pool().logTag;
    }

    default Set<AdEntry> getEntries(String key) {
        return pool().getLoaders(key);
    }

    default Set<AdEntry> getLoaderEntries(String key) {
        return pool().getLoaders(key);
    }

    default Collection<? extends SortedSet<AdEntry>> getCandidateSets() {
        return pool().getAllLoaderSets();
    }

    default Collection<? extends SortedSet<AdEntry>> getLoaderGroups() {
        return pool().getAllLoaderSets();
    }

    default Collection<? extends SortedSet<AdEntry>> getLoaderSets() {
        return pool().getAllLoaderSets();
    }

    default Collection<? extends SortedSet<AdEntry>> getPools() {
        return pool().getAllLoaderSets();
    }

    default void dispatch(String key, AdLoader loader) {
        pool().addLoader(key, loader);
    }

    default void add(String key, AdLoader loader) {
        pool().addLoader(key, loader);
    }

    default void put(String key, AdLoader loader) {
        pool().addLoader(key, loader);
    }

    default void preload(String key, AdLoader loader) {
        pool().addLoader(key, loader);
    }

    default void putLoader(String key, AdLoader loader) {
        pool().addLoader(key, loader);
    }

    default void registerLoader(String key, AdLoader loader) {
        pool().addLoader(key, loader);
    }

    default String describeCache(String key) {
        return pool().describeLoaders(key);
    }

    default String describePool(String key) {
        return pool().describeLoaders(key);
    }

    default String describeFactory(String key) {
        return pool().describeLoaders(key);
    }

    /** 把另一个池中该键下的加载器并入本池 */
    default void postEvent(String key, AdStrategy source) {
        // Merging from null or from this same pool is skipped, and an empty source adds nothing.
        if (source != null && source != this) {
            Set<AdEntry> entries = source.getEntries(key);
            if (entries != null && !entries.isEmpty()) {
                pool().addLoaders(key, entries);
            }
        }
    }

    default AdLoader createLoader(String key, String expectedPositionId, int queryType) {
        return pool().findLoader(key, expectedPositionId, queryType);
    }

    /**
     * forceIgnoreErrors is passed to countLoaders unchanged.
     */
    default int getCount(String key, boolean forceIgnoreErrors) {
        return pool().countLoaders(key, forceIgnoreErrors);
    }

    default int getCacheCount(String key, boolean forceIgnoreErrors) {
        return pool().countLoaders(key, forceIgnoreErrors);
    }

    default boolean removeFromCache(String key) {
        Set<AdEntry> loaders = pool().getLoaders(key);
        // Checked before clearing, so the result says whether there was anything to remove.
        boolean had = loaders != null && !loaders.isEmpty();
        pool().clearLoaders(key);
        return had;
    }

    /** 取出（take 为 false 时只查看）该键下最合适的加载器 */
    default AdLoader takeLoader(String key, String expectedPositionId, String expectedSubscribeId,
                                AdLoader current, boolean force, boolean take) {
        // expectedPositionId becomes the sub key and expectedSubscribeId the suffix; cacheable is
        // always on, and take goes in as autoLoad.
        return pool().acquireLoader(LoadRequest.Builder.of(key)
                .setCacheable(true)
                .setSubKey(expectedPositionId)
                .setSuffix(expectedSubscribeId)
                .setLoader(current)
                .setForce(force)
                .setAutoLoad(take)
                .build());
    }

    /** 取出该键下最多两个加载器 */
    default AdLoader[] takeLoaders(String key, String expectedPositionId, String expectedSubscribeId,
                                   AdLoader current, boolean force) {
        // autoLoad is always true here, so the pair is taken and not just looked at.
        return pool().acquireLoaderPair(LoadRequest.Builder.of(key)
                .setCacheable(true)
                .setSubKey(expectedPositionId)
                .setSuffix(expectedSubscribeId)
                .setLoader(current)
                .setForce(force)
                .setAutoLoad(true)
                .build());
    }

    /**
     * These wrappers pass no ids and no current loader, and they take the loader.
     */
    default AdLoader getLoader(String key) {
        return takeLoader(key, null, null, null, false, true);
    }

    default AdLoader getLoader(String key, boolean force) {
        return takeLoader(key, null, null, null, force, true);
    }

    default AdLoader pollLoader(String key) {
        return takeLoader(key, null, null, null, false, true);
    }

    default AdLoader getPriorityLoader(String key, boolean force) {
        return takeLoader(key, null, null, null, force, true);
    }

    default AdLoader getDefaultLoader(String key, boolean force) {
        return takeLoader(key, null, null, null, force, true);
    }

    default AdLoader getBottomLoader(String key) {
        return takeLoader(key, null, null, null, false, true);
    }

    /**
     * positionName becomes the sub key and sourceName the suffix.
     */
    default AdLoader getSharedLoader(String key, String positionName, String sourceName, boolean force) {
        return takeLoader(key, positionName, sourceName, null, force, true);
    }

    /**
     * Only looks at the loader, unlike acquireLoader with the same arguments, which takes it.
     */
    default AdLoader pickBest(String key, String positionName, String sceneId, boolean force) {
        return takeLoader(key, positionName, sceneId, null, force, false);
    }

    default AdLoader acquireLoader(String key, String positionName, String sceneId, boolean force) {
        return takeLoader(key, positionName, sceneId, null, force, true);
    }

    /**
     * Returns one loader, taken through takeLoader with force false.
     */
    default AdLoader acquireLoaderPair(String key, String positionName, String sceneId) {
        return takeLoader(key, positionName, sceneId, null, false, true);
    }

    /** 该键下是否有可共享的加载器（本身的键与共享键不同且共享键下有加载器） */
    default boolean isSharing(String ownKey, String sharedKey) {
        // A null shared key, or one equal to the own key, is never sharing; with own key a and
        // shared key b, it is sharing only if canLoad(b).
        return sharedKey != null && !sharedKey.equals(ownKey) && pool().canLoad(sharedKey);
    }

    /**
     * The findBy methods only look at the loader and never take it.
     */
    default AdLoader findByKey(String key) {
        return takeLoader(key, null, null, null, false, false);
    }

    default AdLoader findByKey(String key, boolean force) {
        return takeLoader(key, null, null, null, force, false);
    }

    default AdLoader findByFlags(String key) {
        return takeLoader(key, null, null, null, false, false);
    }

    default AdLoader findBySource(String key, boolean force) {
        return takeLoader(key, null, null, null, force, false);
    }

    default AdLoader findByPosition(String key, String expectedPositionId, String expectedSubscribeId, boolean force) {
        return takeLoader(key, expectedPositionId, expectedSubscribeId, null, force, false);
    }

    /**
     * The plural find methods take up to two loaders; the single forms pass take through.
     */
    default AdLoader[] findHighEcpmLoaders(String key, AdLoader current, boolean force) {
        return takeLoaders(key, null, null, current, force);
    }

    default AdLoader findHighEcpmLoader(String key, AdLoader current, boolean force, boolean take) {
        return takeLoader(key, null, null, current, force, take);
    }

    default AdLoader[] findSdkLoaders(String key, String expectedPositionId, String expectedSubscribeId, AdLoader current, boolean force) {
        return takeLoaders(key, expectedPositionId, expectedSubscribeId, current, force);
    }

    default AdLoader findSdkLoader(String key, String expectedPositionId, String expectedSubscribeId, AdLoader current, boolean force, boolean take) {
        return takeLoader(key, expectedPositionId, expectedSubscribeId, current, force, take);
    }

    default AdLoader[] findCachedLoaders(String key, AdLoader current, boolean force) {
        return takeLoaders(key, null, null, current, force);
    }

    default AdLoader findCachedLoader(String key, AdLoader current, boolean force, boolean take) {
        return takeLoader(key, null, null, current, force, take);
    }

    default AdLoader[] findGroupLoaders(String key, AdLoader current, boolean force) {
        return takeLoaders(key, null, null, current, force);
    }

    /**
     * Always takes the loader, unlike the find forms that pass take through.
     */
    default AdLoader findGroupLoader(String key, AdLoader current, boolean force) {
        return takeLoader(key, null, null, current, force, true);
    }

    default void addLoader2(String key, AdLoader loader) {
        pool().addLoader(key, loader);
    }

    default Set<AdEntry> getLoaders2(String key) {
        return pool().getLoaders(key);
    }

    /**
     * The two abstract methods that each pool must implement.
     */
    void removeLoader(String key, AdLoader loader);

    Set<AdEntry> getLoaderSet(String key, boolean filter);

    /** 该键下最多两个加载器，只查看不取走 */
    default AdLoader[] findLowestLoaders(String key, AdLoader current, boolean force) {
        // Unlike takeLoaders, no sub key or suffix is set.
        return pool().acquireLoaderPair(LoadRequest.Builder.of(key)
                .setCacheable(true)
                .setLoader(current)
                .setForce(force)
                .setAutoLoad(false)
                .build());
    }
}
