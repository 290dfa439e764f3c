package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器注册表类
 *
 * 该类是 {@link AdLoaderPool} 的具体实现，主要用于管理广告加载器的生命周期，
 * 包括加载、缓存、过滤和更新等操作。
 */
public final class AdLoaderRegistry extends AdLoaderPool implements CacheSource {
    /**
     * 构造函数，初始化 AdLoaderRegistry 实例。
     */
    public AdLoaderRegistry() {
        this.logTag = logTag + StringDecoder.decode("");
    }

    /**
     * 过滤广告加载器
     *
     * 根据 key 从 settings 中取出广告加载器集合，筛选出符合条件的广告加载器。
     *
     * @param key 表示广告加载器的key
     * @param settings 用于存储和管理配置信息，包括广告加载器
     */
    @Override
    public void filterLoaders(String key, AdStrategy settings) {
        Set<AdEntry> entries = settings.getLoaderEntries(key);
        if (entries == null || entries.isEmpty()) {
            AdLogger.logWarning(logTag, StringDecoder.decode("") + key + StringDecoder.decode(""), 2);
            return;
        }

        Set<AdEntry> filteredEntries = new HashSet<>();
        if (AdPositionConfigManager.isFeatureEnabled()) {
			Double configResult = AdPositionConfigManager.getConfigRate();
			if (configResult != null) {
				double rate = configResult;
				if (rate > 0) {
					AdLogger.log(logTag, StringDecoder.decode("") + rate);
				}
				int nextSettingKey = -1;
				for (AdEntry loaderSet : entries) {
					AdLoader adLoader = loaderSet.loader;
					if (adLoader.isLoadStarted()) {
						filteredEntries.add(loaderSet);
						continue;
					}
					nextSettingKey = adLoader.getTargetKey();
					if (adLoader.isPriceValid() && adLoader.getPrice() >= rate) {
						if (rate > 0) {
							AdLogger.log(logTag, adLoader.getLoaderName() + StringDecoder.decode("") + adLoader.getPrice() + StringDecoder.decode("") + rate);
						}
						AdLoaderPool.getSettings().addLoader2(String.valueOf(nextSettingKey), loaderSet.loader);
						filteredEntries.add(loaderSet);
					} else if (!adLoader.isPriceValid()) {
						AdLogger.log(logTag, StringDecoder.decode("") + adLoader.getTypeName() + StringDecoder.decode("") + adLoader.getLoaderName() + StringDecoder.decode(""));
					}
				}
				if (!filteredEntries.isEmpty()) {
					if (!entries.removeAll(filteredEntries)) {
						for (AdEntry entry : filteredEntries) {
							entries.remove(entry);
						}
					}
					final Set<AdEntry> updatedEntries = AdLoaderPool.getSettings().getLoaders2(String.valueOf(nextSettingKey));
					AdLoadScheduler2.requestAds(updatedEntries, true);
				}
				AdLogger.logWithLevel(logTag, StringDecoder.decode("") + entries.size() + StringDecoder.decode(""), 2);
			} else {
				AdLogger.log(logTag, StringDecoder.decode(""));
			}
        } else {
            AdLogger.log(logTag, StringDecoder.decode(""));
        }
        putLoaders(key, entries, filteredEntries);
    }


    /**
     * 根据给定的策略创建一个广告加载器。
     *
     * @param strategy 广告加载策略
     * @param async 传给请求的重试标志
     * @return 返回创建的广告加载器实例。
     */
    @Override
    public AdLoader createLoader(String strategy, boolean async) {
        LoadRequest params = LoadRequest.Builder.forKey(strategy)
                .setCacheable(true)          // 设置是否可缓存
                .setLoader(null)             // 设置加载器，默认为空
                .setForce(false)             // 设置是否强制加载，默认为 false
                .setRetry(async)             // 设置是否重试
                .build();                    // 构建加载参数
        return acquireLoader(params);        // 获取并返回广告加载器
    }

    /**
     * 根据策略创建广告加载器数组。
     *
     * @param strategy 用于获取广告加载器的策略
     * @param loader   初始加载器，可以为 null
     * @param async    传给请求的强制加载标志
     * @return 返回创建的 AdLoader 数组
     */
    @Override
    public AdLoader[] createLoaders(String strategy, @Nullable AdLoader loader, boolean async) {
        // 定义参数对象并指定缓存标志位
        LoadRequest params = LoadRequest.Builder.forKey(strategy)
                .setCacheable(true)
                .setAsync(null)
                .setListener(null)
                .setLoader(loader)
                .setForce(async)
                .setRetry(true)
                .build();

        // 获取广告加载器数组
        return acquireLoaderPair(params);
    }

    /**
     * 获取指定策略下的广告加载器。
     *
     * @param strategyKey 指定的策略键值
     * @param equalKey 比较使用的键值
     * @param index 指定加载器的索引
     * @return 返回找到的广告加载器
     */
    @Override
    public AdLoader getLoader(String strategyKey, String equalKey, int index) {
        return findLoader(strategyKey, equalKey, index);
    }

    /**
     * 根据给定的策略键查找对应的广告加载器。
     *
     * @param strategy 广告加载策略的键
     * @return 返回找到的广告加载器
     */
    @Override
    public AdLoader findLoader(String strategy) {
        return buildLoader(strategy, null, false, false);
    }

    /**
     * 根据给定的策略获取广告加载器集合。
     *
     * @param strategy 用于获取广告加载器集合的策略
     * @return 返回广告加载器集合
     */
    @Override
    public Set<AdEntry> getLoaders2(String strategy) {
        return getLoaders(strategy);
    }

    @Override
    public Collection<? extends SortedSet<AdEntry>> getAllLoaderSets2() {
        return getAllLoaderSets();
    }

    @Override
    public boolean hasLoaders(String strategy) {
        return canLoad(strategy);
    }

    @Override
    public void putLoader(String strategy, AdLoader loader) {
        addLoader(strategy, loader);
    }

    @Override
    public void removeLoaders(String strategy) {
        clearLoaders(strategy);
    }

    @Override
    public void addLoader2(String strategy, AdLoader loader) {
        putLoader(strategy, loader);
    }

    @Override
    public Set<AdEntry> getLoaderSet2(String strategy, boolean shouldReturnSelf) {
        return getLoaderSet(strategy, shouldReturnSelf);
    }

    @Override
    public void updateLoader(String strategy, AdLoader loader) {
        removeLoader(strategy, loader);
    }

    @Override
    public AdLoader buildLoader(String strategy, @Nullable AdLoader loader, boolean force, boolean retry) {
        LoadRequest params = LoadRequest.Builder.forKey(strategy)
                .setCacheable(true)
                .setLoader(loader)
                .setForce(force)
                .setRetry(retry)
                .build();
        return acquireLoader(params);
    }

    @Override
    public ConcurrentSkipListSet<AdEntry> filterAvailable(ConcurrentSkipListSet<AdEntry> input) {
        return super.filterAvailable(input);
    }

    public AdLoaderRegistry(String logTag) {
        super(logTag);
    }

    public AdLoaderRegistry(String logTag, boolean cacheDisabled) {
        super(logTag);
        this.cacheDisabled = cacheDisabled;
    }
}
