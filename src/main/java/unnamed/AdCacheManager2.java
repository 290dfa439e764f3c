package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存管理器
 */
public final class AdCacheManager2 extends AdLoaderPool implements Settings3 {

    public AdCacheManager2() {
        super();
        logTag = logTag + StringDecoder.decode("");
    }

    @Override
    public void preloadAd(String adKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.markPreloaded();
        addLoader(StringDecoder.decode("") + adKey, adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void registerSource(String adKey, AdStrategy adStrategy) {
        long startTime = System.currentTimeMillis();
        addLoaders(StringDecoder.decode("") + adKey, adStrategy.getEntries(adKey));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public String describeLoaders(String adKey) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(""));
        String finalKey = StringDecoder.decode("") + adKey;
        ConcurrentSkipListSet<AdEntry> cachedLoaders = loaderSets.get(finalKey);
        if (cachedLoaders != null) {
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(finalKey);
            stringBuilder.append(StringDecoder.decode(""));
            for (AdEntry cachedLoader : cachedLoaders) {
                stringBuilder.append(cachedLoader.loader.getLoaderId());
                stringBuilder.append(StringDecoder.decode(""));
            }
        }
        String result = stringBuilder.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public AdLoader createLoader(String adKey, String loaderName, int loadVersion) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = findLoader(StringDecoder.decode("") + adKey, loaderName, loadVersion);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return adLoader;
    }

    @Override
    public AdLoader[] getLoaders(String adKey, @Nullable String loaderName, @Nullable String loadVersion, @Nullable AdLoader adLoader, boolean needRefresh) {
        long startTime = System.currentTimeMillis();
        AdLoader[] adLoaders = acquireLoaderPair(LoadRequest.Builder
                .of(StringDecoder.decode("") + adKey)
                .setCacheable(true)
                .setSubKey(loaderName)
                .setSuffix(loadVersion)
                .setLoader(adLoader)
                .setForce(needRefresh)
                .setAutoLoad(true)
                .build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return adLoaders;
    }

    @Override
    public AdLoader buildLoader(String adKey, @Nullable String loaderName, @Nullable String loadVersion, @Nullable AdLoader adLoader, boolean needRefresh, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = acquireLoader(LoadRequest.Builder
                .of(StringDecoder.decode("") + adKey)
                .setCacheable(true)
                .setSubKey(loaderName)
                .setSuffix(loadVersion)
                .setLoader(adLoader)
                .setForce(needRefresh)
                .setAutoLoad(autoLoad)
                .build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return loader;
    }

    @Override
    public boolean containsEntry(String adKey, String uuid) {
        long startTime = System.currentTimeMillis();
        if (uuid == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1769600180431L) {
                System.out.println(duration + "ms)");
            }
            return false;
        }
        String finalKey = StringDecoder.decode("") + uuid;
        if (loaderSets.containsKey(finalKey)) {
            ConcurrentSkipListSet<AdEntry> cachedLoaders = loaderSets.get(finalKey);
            Set<AdEntry> filteredCachedLoaders = cachedLoaders;
            if (filteredCachedLoaders != null) {
                if (!cachedLoaders.isEmpty()) {
                    cachedLoaders = filterAvailable(cachedLoaders);
                    filteredCachedLoaders = cachedLoaders;
                }
            }
            if (SdkFacade.isFeatureEnabled()) {
                AdLogger.logInfo(logTag, StringDecoder.decode("") + finalKey + StringDecoder.decode("") + cachedLoaders.toString());
            }
            // 需要刷新时跳过空闲的加载器
            if (AdPositionConfigManager.getInstance().shouldRefresh()) {
                HashSet<AdEntry> activeLoaders = new HashSet<AdEntry>();
                for (AdEntry cachedLoader : cachedLoaders) {
                    if (isIdleLoader(cachedLoader.loader)) continue;
                    activeLoaders.add(cachedLoader);
                }
                filteredCachedLoaders = activeLoaders;
            }
            Iterator iterator = filteredCachedLoaders.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                AdEntry cachedLoader = (AdEntry) iterator.next();
                AdLoadManager2 loadManager = cachedLoader.loader.getLoadManager();
                if (loadManager != null) {
                    if (loadManager.getSlotId().equals(adKey)) {
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1769600180431L) {
                            System.out.println(duration + "ms)");
                        }
                        return true;
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return false;
    }

    @Override
    public Set<AdEntry> getEntries(String adKey) {
        long startTime = System.currentTimeMillis();
        Set<AdEntry> result = getLoaders(StringDecoder.decode("") + adKey); long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<AdEntry>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        Collection sets = getAllLoaderSets(); long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return sets;
    }

    @Override
    public void removeKey(String adKey) {
        long startTime = System.currentTimeMillis();
        clearLoaders(StringDecoder.decode("") + adKey); long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void storeLoader(String adKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        removeLoader(StringDecoder.decode("") + adKey, adLoader); long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void ensureLoaded(String adKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        preloadAd(adKey, adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public AdLoader obtainLoader(String adKey, @Nullable String loaderName, @Nullable String loadVersion, boolean needRefresh) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = acquireLoader(LoadRequest.Builder
                .of(StringDecoder.decode("") + adKey)
                .setCacheable(true)
                .setSubKey(loaderName)
                .setSuffix(loadVersion)
                .setForce(needRefresh)
                .setAutoLoad(true)
                .build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return adLoader;
    }

    @Override
    public boolean hasLoader(String adKey, @Nullable String loaderName, @Nullable String loadVersion) {
        long startTime = System.currentTimeMillis();
        boolean b = hasMatchingLoader(StringDecoder.decode("") + adKey, loaderName, loadVersion); long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return b;
    }

    @Override
    public AdLoader findLoader(String adKey, @Nullable String loaderName, @Nullable String loadVersion) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = acquireLoader(LoadRequest.Builder
                .of(StringDecoder.decode("") + adKey)
                .setCacheable(false)
                .setSubKey(loaderName)
                .setSuffix(loadVersion)
                .build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return adLoader;
    }

    @Override
    public Set<AdEntry> getEntriesFiltered(String adKey, final boolean needFilter){
        long startTime = System.currentTimeMillis();
        Set<AdEntry> filteredCachedLoaders = getLoaderSet(StringDecoder.decode("") + adKey, needFilter);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1769600180431L) {
            System.out.println(duration + "ms)");
        }
        return filteredCachedLoaders;
    }

}
