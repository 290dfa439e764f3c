package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class LoaderSelector {
    /**
     * 添加到排序队列
     */
    private static void addLoaders(Collection<LoaderHolder> suppliers, AdLoader... loaders) {
        long start = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    suppliers.add(new LoaderHolder(loader));
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180422L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 根据目前的情况请求广告缓存
     *
     * @param vAdPosId         vadposid
     * @param loadManager      广告请求管理器
     * @param currentLoader    当前ao
     * @param isFinal          是否最终轮请求
     * @param doLoadIfNotReady 为false时通知选中的ao
     * @return [0] 最优ao，[1] 备选ao
     */
    public static AdLoader[] requestLoaders(String vAdPosId, AdLoadManager2 loadManager, AdLoader currentLoader, boolean isFinal, boolean doLoadIfNotReady) {
        long start = System.currentTimeMillis();
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1;

        PositionConfigBean positionConfig = AdConfigCache.findPositionConfig(vAdPosId);
        String vAdId = loadManager.getVAdId();
        String key = loadManager.getHighEcpmKey();
        String args = loadManager.getSdkKey();
        String adsCreativeKey = loadManager.getAdsCreativeKey();
        String tag = loadManager.getTag();

        //提前配置，高价位缓存
        AdLoader[] highEcpmLoaders = null;
        if (HighEcpmPositionManager.getInstance().isPoolEligible(vAdPosId, positionConfig)) {
            AdLogger.log(tag, StringDecoder.decode(""), 2);
            highEcpmLoaders = AdLoaderPool.getHighEcpmPool().findHighEcpmLoaders(key, currentLoader, isFinal);
            if (highEcpmLoaders != null && highEcpmLoaders[0] != null) {
                AdLoader loader = highEcpmLoaders[0];
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getSourceName());
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""), 2);
            }
        } else {
            AdLogger.logD(tag, StringDecoder.decode(""));
        }
        //开发者配置
        AdLoader[] sdkLoaders = null;
        if (AdPositionConfigManager.isFeatureEnabled()) {
            AdLogger.log(tag, StringDecoder.decode(""), 2);
            sdkLoaders = AdLoaderPool.getSdkPool().findSdkLoaders(args, vAdPosId, loadManager.getSdkLoadParam(), currentLoader, isFinal);
            if (sdkLoaders != null && sdkLoaders[0] != null) {
                AdLoader loader = sdkLoaders[0];
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getSourceName());
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""), 2);
            }
        } else {
            AdLogger.logD(tag, StringDecoder.decode(""));
        }
        //广告缓存池
        AdLoader[] cacheLoaders = null;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            AdLogger.log(tag, StringDecoder.decode(""), 2);
            cacheLoaders = AdLoaderPool.getCachePool().findCachedLoaders(vAdId, currentLoader, isFinal);
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader loader = cacheLoaders[0];
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getSourceName());
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""), 2);
            }
        } else {
            AdLogger.logD(tag, StringDecoder.decode(""));

        }
        //组队广告池
        AdLoader[] groupLoaders = null;
        if (BottomAdPoolManager.getInstance().isAllowed(vAdPosId, positionConfig)) {
            AdLogger.log(tag, StringDecoder.decode(""), 2);
            groupLoaders = AdLoaderPool.getGroupPool().findGroupLoaders(adsCreativeKey, currentLoader, isFinal);
            if (groupLoaders != null && groupLoaders[0] != null) {
                AdLoader loader = groupLoaders[0];
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getSourceName());
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""), 2);
            }
        } else {
            AdLogger.logD(tag, StringDecoder.decode(""));
        }

        // 按ECPM倒序存放加载出来的ao
        NavigableSet<LoaderHolder> loaderHolders = new TreeSet<>();
        addLoaders(loaderHolders, cacheLoaders);  // 广告缓存池
        addLoaders(loaderHolders, highEcpmLoaders);  // 高价位池
        addLoaders(loaderHolders, groupLoaders);  // 组队广告池
        addLoaders(loaderHolders, sdkLoaders); // 开发者配置

        LoaderHolder winnerHolder = !loaderHolders.isEmpty() ? loaderHolders.first() : null;
        AdLoader winner = winnerHolder != null ? winnerHolder.loader : null;

        // 将当前ao加入排序队列
        addLoaders(loaderHolders, currentLoader);

        // 找出第一个不能与最优ao同时请求的备选ao
        AdLoader backupLoader = null;
        if (winnerHolder != null && loaderHolders.size() > 1) {
            for (LoaderHolder holder : loaderHolders) {
                if (holder == null || winnerHolder.equals(holder)) {
                    continue;
                }
                AdLoader winnerLoader = winnerHolder.loader;
                if (winnerLoader != null && holder.loader != null
                        && winnerLoader.getEcpm() < holder.loader.getEcpm()
                        || AdLoadScheduler2.isPreferredLoader(tag, winnerHolder.loader, holder.loader)) {
                    continue;
                }
                backupLoader = holder.loader;
                break;
            }
        }

        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = backupLoader;

        if (winner != null) {
            // 最优的就是当前ao，直接返回
            if (winner == currentLoader) {
                AdLogger.logD(tag, StringDecoder.decode(""));

                long cost = System.currentTimeMillis() - start;
                if (cost > 1769600180422L) {
                    System.out.println(cost + "ms)");
                }
                return result;
            }
            double winnerEcpm = winner.getEcpm();
            AdLogger.logD(tag, StringDecoder.decode("") + winner.getPositionId() + StringDecoder.decode("") + winner.getSourceName() + StringDecoder.decode("") + winnerEcpm);

            // 最终轮，而且当前ao的优先级更高
            if (isFinal && currentLoader != null && AdRules.hasPriority(currentLoader)) {
                AdLogger.logD(tag, StringDecoder.decode("") + winnerEcpm);
            } else if (winnerEcpm < currentEcpm) {  // 其次比较价格
                AdLogger.logD(tag, StringDecoder.decode("") + winnerEcpm + StringDecoder.decode("") + currentEcpm + StringDecoder.decode(""));
                if (!AdLoadScheduler2.isPreferredLoader(tag, currentLoader, winner)) {
                    result[1] = winner;
                }

                long cost = System.currentTimeMillis() - start;
                if (cost > 1769600180422L) {
                    System.out.println(cost + "ms)");
                }
                return result;
            } else if (winnerEcpm == currentEcpm) {  //如果价格一样，比较优先级

                int winnerWeight = priorityOf(winner);
                int currentWeight = priorityOf(currentLoader);
                if (currentWeight<=winnerWeight) {
                    AdLogger.logD(tag, StringDecoder.decode("") + winnerEcpm + StringDecoder.decode("") + winner.getSourceName() + StringDecoder.decode("") + currentLoader.getSourceName() + StringDecoder.decode(""));
                    if (!AdLoadScheduler2.isPreferredLoader(tag, currentLoader, winner)) {
                        result[1] = winner;
                    }

                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1769600180422L) {
                        System.out.println(cost + "ms)");
                    }
                    return result;
                }
            }

            // 选定最优ao
            if (!doLoadIfNotReady) {
                winner.notifySelected();
            }
            result[0] = winner;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180422L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }


    /**
     * 根据目前的情况请求广告缓存
     *
     * @param vAdPosId       vadposid
     * @param loadManager    广告池请求管理器
     * @param currentLoader  当前广告缓存
     * @param isFinal        是否是最终轮询
     */
    public static AdLoader loadBest(String vAdPosId, AdLoadManager2 loadManager, AdLoader currentLoader, boolean isFinal) {
        long start = System.currentTimeMillis();
        AdLoader loader = selectBest(vAdPosId, loadManager, currentLoader, isFinal, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180422L) {
            System.out.println(cost + "ms)");
        }
        return loader;
    }

    /**
     * 列出目前缓存的ao
     */
    public static List<AdEvent2> listLoaders(@NonNull String vAdPosId, int adType) {
        long start = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.findPositionConfig(vAdPosId);
        String vAdId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (positionConfig == null && TextUtils.isEmpty(vAdId)) {
            vAdId = AdService.getInstance().getVAdPosId(vAdPosId);
        }
        String key = TextUtils.isEmpty(vAdId) ? vAdPosId : vAdId;
        String arg = String.valueOf(adType);
        String factoryKey = String.valueOf(adType);
        String highEcpmKey = String.valueOf(adType);

        List<AdEvent2> result = new ArrayList<>();

        boolean isHighEcpmPosition = HighEcpmPositionManager.getInstance().isPoolEligible(vAdPosId, positionConfig);
        boolean isSdkPosition = AdPositionConfigManager.isFeatureEnabled();
        boolean isVadPosition = positionConfig != null && positionConfig.isEnableCache();
        boolean isFactoryPosition = BottomAdPoolManager.getInstance().isAllowed(vAdPosId, positionConfig);

        if (isVadPosition) {
            addItems(result, AdLoaderPool.getCachePool().getLoaderSet(key, true));
        }

        if (isHighEcpmPosition) {
            addItems(result, AdLoaderPool.getHighEcpmPool().getLoaderSet(highEcpmKey, true));
        }

        if (isFactoryPosition) {
            addItems(result, AdLoaderPool.getGroupPool().getLoaderSet(factoryKey, true));
        }

        if (isSdkPosition) {
            Set<AdEntry> cachedLoaders = AdLoaderPool.getSdkPool().getLoaderSet(arg, true);
            if (cachedLoaders != null && AdPositionConfigManager.getInstance().isInAllowList(vAdPosId)) {
                Iterator<AdEntry> iterator = cachedLoaders.iterator();
                while (iterator.hasNext()) {
                    AdEntry cachedLoader = iterator.next();
                    AdLoader loader = cachedLoader.loader;
                    boolean accept = !TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(vAdPosId)
                            || !TextUtils.isEmpty(vAdId) && !TextUtils.isEmpty(loader.getVAdPosId()) && loader.getVAdPosId().equals(vAdId);
                    if (!accept) {
                        iterator.remove();
                    }
                }
            }
            addItems(result, cachedLoaders);
        }

        Collections.sort(result, new ItemComparator());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180422L) {
            System.out.println(cost + "ms)");
        }

        return result;
    }

    /**
     * 获取ao优先级权重
     */
    private static int priorityOf(@Nullable AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1769600180422L) {
                System.out.println(cost + "ms)");
            }
            return -1;
        }
        boolean isPreloading = loader.isPreloading();
        boolean isLoading = loader.isLoading();
        boolean isRenderReady = loader.isRenderReady();

        boolean isReady = loader.isLoaded() && !isPreloading && !isLoading && !isRenderReady;
        int result = !loader.isLoaded() ?
                10 : isReady ?
                9 : isPreloading ?
                8 : isLoading ?
                7 : isRenderReady ?
                6 : 0;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180422L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * 添加到ao条目中
     */
    private static void addItems(List<AdEvent2> items, Set<AdEntry> loaders) {
        long start = System.currentTimeMillis();
        if (loaders == null || loaders.size() == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1769600180422L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        for (AdEntry loader : loaders) {
            items.add(new AdEvent2(loader.loader));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180422L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 找到ao中ECPM更高的那一份，相同时取第一个
     */
    private static AdLoader pickHigher(AdLoader adLoader, AdLoader adLoader2) {
        long start = System.currentTimeMillis();
        if (adLoader2 == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1769600180422L) {
                System.out.println(cost + "ms)");
            }
            return adLoader;
        } else if (adLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1769600180422L) {
                System.out.println(cost + "ms)");
            }
            return adLoader2;
        }

        if (adLoader.getEcpm() >= adLoader2.getEcpm()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1769600180422L) {
                System.out.println(cost + "ms)");
            }
            return adLoader;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180422L) {
            System.out.println(cost + "ms)");
        }
        return adLoader2;
    }

    /**
     * 选出价格最高的缓存ao，不优于当前ao时返回空
     */
    public static AdLoader selectBest(String vAdPosId, AdLoadManager2 loadManager, AdLoader currentLoader, boolean isFinal, boolean checkWeight) {
        long start = System.currentTimeMillis();
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1;

        PositionConfigBean positionConfig = AdConfigCache.findPositionConfig(vAdPosId);
        String vAdId = loadManager.getVAdId();
        String key = loadManager.getHighEcpmKey();
        String args = loadManager.getSdkKey();
        String adsCreativeKey = loadManager.getAdsCreativeKey();
        String tag = loadManager.getTag();

        AdLoader highEcpmLoader = null;
        AdLoader cacheLoader = null;
        AdLoader sdkLoader = null;
        AdLoader factoryLoader = null;

        //提前配置，高价位缓存
        if (HighEcpmPositionManager.getInstance().isPoolEligible(vAdPosId, positionConfig)) {
            AdLogger.log(tag, StringDecoder.decode(""), 2);
            AdLoader loader = AdLoaderPool.getHighEcpmPool().findHighEcpmLoader(key, currentLoader, isFinal, true);
            if (loader != null) {
                highEcpmLoader = loader;
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getSourceName());
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""), 2);
            }
        } else {
            AdLogger.logD(tag, StringDecoder.decode(""));
        }
        //开发者配置
        if (AdPositionConfigManager.isFeatureEnabled()) {
            AdLogger.log(tag, StringDecoder.decode(""), 2);
            AdLoader loader = AdLoaderPool.getSdkPool().findSdkLoader(args, vAdPosId, loadManager.getSdkLoadParam(), currentLoader, isFinal, true);
            if (loader != null) {
                sdkLoader = loader;
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getSourceName());
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""), 2);
            }
        } else {
            AdLogger.logD(tag, StringDecoder.decode(""));
        }
        //广告缓存池
        if (positionConfig != null && positionConfig.isEnableCache()) {
            AdLogger.log(tag, StringDecoder.decode(""), 2);
            AdLoader loader = AdLoaderPool.getCachePool().findCachedLoader(vAdId, currentLoader, isFinal, true);
            if (loader != null) {
                cacheLoader = loader;
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getSourceName());
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""), 2);
            }
        } else {
            AdLogger.logD(tag, StringDecoder.decode(""));
        }
        //工厂广告池
        if (BottomAdPoolManager.getInstance().isAllowed(vAdPosId, positionConfig)) {
            AdLogger.log(tag, StringDecoder.decode(""), 2);
            AdLoader loader = AdLoaderPool.getGroupPool().findGroupLoader(adsCreativeKey, currentLoader, isFinal);
            if (loader != null) {
                factoryLoader = loader;
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getSourceName());
                AdLogger.logD(tag, StringDecoder.decode("") + loader.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""), 2);
            }
        } else {
            AdLogger.logD(tag, StringDecoder.decode(""));
        }

        // 找到最高价位缓存
        AdLoader winner = pickHigher(cacheLoader, pickHigher(highEcpmLoader, pickHigher(factoryLoader, sdkLoader)));

        if (winner != null) {
            //最优的就是当前ao，返回空
            if (winner == currentLoader) {
                AdLogger.logD(tag, StringDecoder.decode(""));

                long cost = System.currentTimeMillis() - start;
                if (cost > 1769600180422L) {
                    System.out.println(cost + "ms)");
                }
                return null;
            }
            double winnerEcpm = winner.getEcpm();
            AdLogger.logD(tag, StringDecoder.decode("") + winner.getPositionId() + StringDecoder.decode("") + winner.getSourceName() + StringDecoder.decode("") + winnerEcpm);

            // 最终轮，而且当前ao的优先级更高
            if (isFinal && currentLoader != null && AdRules.hasPriority(currentLoader)) {
                AdLogger.logD(tag, StringDecoder.decode("") + winnerEcpm);
            } else if (winnerEcpm < currentEcpm) {  // 其次比较价格
                AdLogger.logD(tag, StringDecoder.decode("") + winnerEcpm + StringDecoder.decode("") + currentEcpm + StringDecoder.decode(""));

                long cost = System.currentTimeMillis() - start;
                if (cost > 1769600180422L) {
                    System.out.println(cost + "ms)");
                }
                return null;
            } else if (winnerEcpm == currentEcpm) {  //如果价格一样，比较优先级
                int winnaerWeight = priorityOf(winner);
                int currentWeight = priorityOf(currentLoader);
                if (currentWeight <= winnaerWeight) {
                    AdLogger.logD(tag, StringDecoder.decode("") + winnerEcpm + StringDecoder.decode("") + winner.getSourceName() + StringDecoder.decode("") + currentLoader.getSourceName() + StringDecoder.decode(""));

                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1769600180422L) {
                        System.out.println(cost + "ms)");
                    }
                    return null;
                }
            }

            if (!checkWeight) {
                winner.notifySelected();
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1769600180422L) {
                System.out.println(cost + "ms)");
            }
            return winner;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180422L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }
}
