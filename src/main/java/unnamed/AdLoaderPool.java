package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存池
 * 负责管理广告加载器的缓存、获取、存储和回收
 */
public abstract class AdLoaderPool implements AdStrategy {

    /**
     * 日志标签
     */
    public String logTag = StringDecoder.decode("");

    /**
     * 为 true 时跳过加载器筛选
     */
    public boolean cacheDisabled = false;

    /**
     * 加载器集合映射表
     */
    public final Map<String, ConcurrentSkipListSet<AdEntry>> loaderSets = new ConcurrentHashMap<>();

    public AdLoaderPool() {
    }

    private void selectLoaders(ConcurrentSkipListSet<AdEntry> set, AdLoader settingsLoader) {
        long _start = System.currentTimeMillis();

        if (cacheDisabled) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }

        if (set == null || set.size() < 1) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }

        AdLoader loaderForConfig = settingsLoader != null ? settingsLoader : set.first().loader;
        int maxInUseLoaders = AdPositionConfigManager.getInstance().getRetryLimit();

        // 加载器数量超过上限时执行过滤逻辑
        if (set.size() > maxInUseLoaders) {
            ConcurrentSkipListSet<AdEntry> filtered = new ConcurrentSkipListSet<>();
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + maxInUseLoaders + StringDecoder.decode("") + set.size());
            AdEntry loaderToAvoidSelf = set.first();
            List<AdEntry> idleLoaders = new ArrayList<>();
            for (AdEntry cachedLoader : set) {
                AdLoader loader = cachedLoader.loader;
                if (!loader.isEvictable()) {
                    filtered.add(cachedLoader);
                } else {
                    if (cachedLoader.needsReload()) {
                        boolean removed = set.remove(cachedLoader);
                        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + loader.getPriceTier() + StringDecoder.decode("") + removed + StringDecoder.decode("") + Integer.toHexString(cachedLoader.hashCode()));
                        handleUnusable(loader, loaderToAvoidSelf.loader);
                    } else if (loader.getUsageCount() != 0 || loader.isDestroyed()) {
                        filtered.add(cachedLoader);
                    } else { // 仅将空闲加载器添加到列表
                        idleLoaders.add(cachedLoader);
                    }
                }
            }

            // 按 eCPM 从高到低排序，相同时创建时间较晚的在前
            Collections.sort(idleLoaders, (first, second) -> {
                long _start1 = System.currentTimeMillis();
                if (first.loader.getEcpm() > second.loader.getEcpm()) {
                    long _seeksAndReads = System.currentTimeMillis() - _start1;
                    if (_seeksAndReads > 1769600180434L) {
                        System.out.println(_seeksAndReads + "ms)");
                    }
                    return -1;
                } else if (first.loader.getEcpm() < second.loader.getEcpm()) {
                    long _seeksAndReads = System.currentTimeMillis() - _start1;
                    if (_seeksAndReads > 1769600180434L) {
                        System.out.println(_seeksAndReads + "ms)");
                    }
                    return 1;
                } else {
                    int timeResult = (first.getCreateTime() > second.getCreateTime()) ? -1 : 1;
                    long _seeksAndReads = System.currentTimeMillis() - _start1;
                    if (_seeksAndReads > 1769600180434L) {
                        System.out.println(_seeksAndReads + "ms)");
                    }
                    return timeResult;
                }
            });
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + idleLoaders.size());
            if (idleLoaders.size() > maxInUseLoaders) {
                int i = 0;
                for (AdEntry cachedLoader : idleLoaders) {
                    if (++i <= maxInUseLoaders) {
                        filtered.add(cachedLoader);
                    } else {
                        AdLoader loader = cachedLoader.loader;
                        boolean hasToCall = loaderForConfig.getLoadManager() != null && loaderForConfig.getLoadManager().holds(loader);
                        boolean hasHigherPrice = loader.getRelatedManager() != null && loader.getRelatedManager().holds(loader);
                        boolean hasRemainingTimes = loader.getRemainingTimes() > 0;
                        // 仍被引用或还有剩余次数的加载器保留，否则从 set 中移除
                        if (hasToCall || hasHigherPrice || hasRemainingTimes) {
                            filtered.add(cachedLoader);
                            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + loader.getPriceTier() + StringDecoder.decode("") + Integer.toHexString(cachedLoader.hashCode()));
                            continue;
                        }
                        boolean removed = set.remove(cachedLoader);
                        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + loader.getPriceTier() + StringDecoder.decode("") + removed + StringDecoder.decode("") + Integer.toHexString(cachedLoader.hashCode()));
                        handleUnusable(loader, loaderToAvoidSelf.loader);
                    }
                }
            } else {
                filtered.addAll(idleLoaders);
            }

            // 用过滤后的加载器替换原始集合
            if (filtered.size() > 0 && filtered.size() != set.size()) {
                set.clear();
                set.addAll(filtered);
            }
            if (SdkFacade.isFeatureEnabled()) {
                for (AdEntry cachedLoader : set) {
                    AdLoader loader = cachedLoader.loader;
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + Integer.toHexString(cachedLoader.hashCode()) + StringDecoder.decode("") + (loader.getUsageCount() == 0) + StringDecoder.decode("") + (SystemClock.elapsedRealtime() - cachedLoader.getCreateTime()) / 1000L + StringDecoder.decode("") + loader.getEcpm());
                }
            }
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    private void handleUnusable(AdLoader loader, AdLoader main) {
        long _start = System.currentTimeMillis();

        if (!AdPositionConfigManager.getInstance().isFeatureEnabled()) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdSource().getName() + StringDecoder.decode("") + loader.getPositionId() + " " + loader.getSourceId() + " " + loader.getPriceTier() + StringDecoder.decode(""));
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + " " + loader.getSourceId() + StringDecoder.decode(""));

            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }

        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        if (loader != null && loader.getUsageCount() == 0) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdSource().getName() + StringDecoder.decode("") + loader.getPositionId() + " " + loader.getSourceId() + " " + loader.getPriceTier() + StringDecoder.decode(""));
            if (loader.getLoadManager() != null) {
                AdBidHelper.handleDiscarded(loader, main);
            } else {
                AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdSource().getName() + StringDecoder.decode("") + loader.getPositionId() + " " + loader.getSourceId() + " " + loader.getPriceTier() + StringDecoder.decode(""));
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
        } else {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdSource().getName() + StringDecoder.decode("") + loader.getPositionId() + " " + loader.getSourceId() + " " + loader.getPriceTier() + StringDecoder.decode(""));
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
        }
    }

    /**
     * 创建 AdPoolCache 实例
     *
     * @param name 源名称
     * @return AdPoolCache 实例
     */
    public static AdPoolCache createSource(String name) {
        long _start = System.currentTimeMillis();

        AdPoolCache _rw = new KeySource(StringDecoder.decode("") + name);

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }

        return _rw;
    }

    private boolean matchesType(AdLoader loader, int queryType) {
        long _start = System.currentTimeMillis();
        boolean result = false;
        if (queryType == 1) {
            if (loader.isVideoType() || loader.isFullScreenType()) {
                result = true;
            }
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return result;
        }
        if (!loader.isVideoType() && !loader.isFullScreenType()) {
            result = true;
        }
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    private void updateLoaderStatus(AdLoader loader, int reason, int mask) {
        long _start = System.currentTimeMillis();
        if (loader == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }
        AdStatistics statistics = loader.getStatistics();
        AdLoadManager2 load = loader.getLoadManager();
        String reasonText = null;
        String cacheKey;
        if (load != null) {
            cacheKey = loader.getLoadManager().getCacheKey();
        } else {
            cacheKey = null;
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            statistics.setCacheInfo(describeLoaders(cacheKey));
        }
        if (reason == 3) {
            if (mask != 4 && mask != 8) {
                if (mask == 2) {
                    reasonText = StringDecoder.decode("");
                } else if (mask == 16) {
                    reasonText = StringDecoder.decode("");
                }
            } else {
                reasonText = StringDecoder.decode("");
            }
        }
        AdStatsReporter.reportRemoved(statistics, cacheKey, reason, loader.getSourceId(), reasonText);
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    private AdLoader findAlternative(AdLoader loader) {
        long _start = System.currentTimeMillis();

        AdLoadManager2 load = loader.getLoadManager();
        String typeFilter = "";
        String bestQjx = load != null ? StringDecoder.decode("") + loader.getLoadManager().getPositionKey() : "";
        String sourceQjx = loader.getLoadManager() != null ? StringDecoder.decode("") + loader.getLoadManager().getSourceKey() : "";
        if (loader.getLoadManager() != null) {
            typeFilter = loader.getLoadManager().getGroupKey();
        }

        AdLoader bestAlternative = null;

        try {
            for (String key : loaderSets.keySet()) {
                boolean isMatch = key.equals(bestQjx) ||
                                 key.equals(sourceQjx) ||
                                 key.equals(typeFilter);

                if (!isMatch) {
                    continue;
                }

                ConcurrentSkipListSet<AdEntry> set = loaderSets.get(key);
                if (set == null || set.size() == 0) {
                    continue;
                } else if (bestAlternative == null) {
                    bestAlternative = set.first().loader;
                } else if (bestAlternative.getEcpm() < set.first().loader.getEcpm()) {
                    bestAlternative = set.first().loader;
                }
            }
        } catch (NoSuchElementException e) {
            // 集合在遍历时被清空，忽略
        }

        // 没有候选时返回 null；候选 eCPM 不低于原加载器时返回候选
        if (bestAlternative == null || !(bestAlternative.getEcpm() < loader.getEcpm())) {
            loader = bestAlternative;
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }

        return loader;
    }

    private void logCandidates(List<AdEntry> readyLoaders, String position, String expectedPositionId, String expectedSubscribeId) {
        long _start = System.currentTimeMillis();

        StringBuilder logMsg = new StringBuilder();
        logMsg.append(StringDecoder.decode(""));
        logMsg.append(position);
        logMsg.append(StringDecoder.decode(""));
        logMsg.append(StringDecoder.decode(""));
        logMsg.append(expectedPositionId);
        logMsg.append(StringDecoder.decode(""));
        logMsg.append(expectedSubscribeId);
        logMsg.append(StringDecoder.decode(""));
        logMsg.append(StringDecoder.decode(""));

        new SimpleDateFormat(
                StringDecoder.decode(""), Locale.CHINA);

        for (AdEntry cachedLoader : readyLoaders) {
            logMsg.append(StringDecoder.decode(""));
            logMsg.append(StringDecoder.decode(""));
            logMsg.append(cachedLoader.loader.getPositionId());
            logMsg.append(StringDecoder.decode(""));
            logMsg.append(cachedLoader.loader.getSubscribeId());
            logMsg.append(StringDecoder.decode(""));
            logMsg.append(cachedLoader.loader.getSourceId());
            logMsg.append(StringDecoder.decode(""));
            logMsg.append(cachedLoader.loader.getAdSource().getName());
            logMsg.append(StringDecoder.decode(""));
            logMsg.append(cachedLoader.loader.getEcpm());
            logMsg.append(StringDecoder.decode(""));
            logMsg.append(cachedLoader.getCreateTime());
            logMsg.append(StringDecoder.decode(""));
            logMsg.append(StringDecoder.decode(""));
        }

        logMsg.append(StringDecoder.decode(""));

        AdLogger.debug(logTag, logMsg.toString());

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    private AdEntry pickBest(LoadRequest request, AdEntry current, ConcurrentSkipListSet<AdEntry> readyLoaders) {
        AdEntry bestLoader = current;
        long _start = System.currentTimeMillis();

        String position = request.getPosition();
        String expectedPositionId = request.getExpectedPositionId();
        String expectedSubscribeId = request.getExpectedSubscribeId();
        boolean skipSelfCheck = request.isSkipSelfCheck();
        boolean autoReturnLocked = request.isAutoReturnLocked();

        if (!TextUtils.isEmpty(expectedPositionId) || !TextUtils.isEmpty(expectedSubscribeId)) {
            List<AdEntry> bestList = new ArrayList<>();
            double bestPrice = current.loader.getPriceTier();

            // 收集与当前加载器价格档位相同的加载器，遇到不同档位即停止
            for (AdEntry candidate : readyLoaders) {
                AdLoader loader = candidate.loader;
                if (loader == null) continue;
                if (candidate.needsReload()) continue;
                if (loader.isDestroyed()) continue;
                if (candidate == current) continue;

                if (!skipSelfCheck && isFeatureEnabled() && isIdleLoader(loader)) {
                    AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getGroupKey()) + StringDecoder.decode(""));
                    continue;
                }
                if (autoReturnLocked && AdRules.isRestricted(loader)) {
                    continue;
                }

                if (bestPrice == loader.getPriceTier()) {
                    if (bestList.size() == 0) {
                        bestList.add(current);
                    }
                    bestList.add(candidate);
                    continue;
                }
                break;
            }

            if (bestList.size() > 0) {
                // 位置ID匹配优先，其次订阅ID匹配，最后按创建时间先后
                Collections.sort(bestList, (first, second) -> {
                    long _start1 = System.currentTimeMillis();
                    boolean firstBro = first.loader.getPositionId().equals(expectedPositionId);
                    boolean secondBro = second.loader.getPositionId().equals(expectedPositionId);
                    boolean firstPos = first.loader.getSubscribeId() != null ? first.loader.getSubscribeId().equals(expectedSubscribeId) : false;
                    boolean secondPos = second.loader.getSubscribeId() != null ? second.loader.getSubscribeId().equals(expectedSubscribeId) : false;

                    if (firstBro && secondBro) {
                        int timeResult = (first.getCreateTime() < second.getCreateTime()) ? -1 : 1;
                        long _seeksAndReads = System.currentTimeMillis() - _start1;
                        if (_seeksAndReads > 1769600180434L) {
                            System.out.println(_seeksAndReads + "ms)");
                        }
                        return timeResult;
                    } else if (firstBro) {
                        long _seeksAndReads = System.currentTimeMillis() - _start1;
                        if (_seeksAndReads > 1769600180434L) {
                            System.out.println(_seeksAndReads + "ms)");
                        }
                        return -1;
                    } else if (secondBro) {
                        long _seeksAndReads = System.currentTimeMillis() - _start1;
                        if (_seeksAndReads > 1769600180434L) {
                            System.out.println(_seeksAndReads + "ms)");
                        }
                        return 1;
                    } else if (firstPos && secondPos) {
                        int timeResult = (first.getCreateTime() < second.getCreateTime()) ? -1 : 1;
                        long _seeksAndReads = System.currentTimeMillis() - _start1;
                        if (_seeksAndReads > 1769600180434L) {
                            System.out.println(_seeksAndReads + "ms)");
                        }
                        return timeResult;
                    } else if (firstPos) {
                        long _seeksAndReads = System.currentTimeMillis() - _start1;
                        if (_seeksAndReads > 1769600180434L) {
                            System.out.println(_seeksAndReads + "ms)");
                        }
                        return -1;
                    } else if (secondPos) {
                        long _seeksAndReads = System.currentTimeMillis() - _start1;
                        if (_seeksAndReads > 1769600180434L) {
                            System.out.println(_seeksAndReads + "ms)");
                        }
                        return 1;
                    } else {
                        int timeResult = (first.getCreateTime() < second.getCreateTime()) ? -1 : 1;
                        long _seeksAndReads = System.currentTimeMillis() - _start1;
                        if (_seeksAndReads > 1769600180434L) {
                            System.out.println(_seeksAndReads + "ms)");
                        }
                        return timeResult;
                    }
                });

                logCandidates(bestList, position, expectedPositionId, expectedSubscribeId);

                bestLoader = bestList.get(0);
                AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + bestLoader.loader.getPositionId() + StringDecoder.decode("") + bestLoader.loader.getSourceId());
            } else {
                AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + current.loader.getSourceId());
            }

        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return bestLoader;
    }

    private void restoreLoaderSet(String positionId, ConcurrentSkipListSet<AdEntry> cached, AdEntry replacement) {
        long _start = System.currentTimeMillis();

        if (replacement == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }

        AdLogger.warn(logTag, StringDecoder.decode("") + replacement.loader.getSourceId());

        // 复制为列表，移除持有同一加载器的项后重建集合
        List<AdEntry> list = new ArrayList<>(cached);
        AdEntry cheapest = null;

        for (AdEntry iterator : list) {
            if (iterator.loader == replacement.loader) {
                cheapest = iterator;
                break;
            }
        }
        if (cheapest != null) {
            list.remove(cheapest);
        }
        loaderSets.put(positionId, new ConcurrentSkipListSet<>(list));

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    private AdLoader pickHigherScore(AdLoader a1, AdLoader a2) {
        long _start = System.currentTimeMillis();

        if (a1 == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return a2;
        }
        if (a2 == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return a1;
        }

        AdLoader result = a1.getEcpm() >= a2.getEcpm() ? a1 : a2;

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    private boolean hasReadyLoaders(String positionId) {
        long _start = System.currentTimeMillis();

        if (positionId == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return false;
        }

        if (loaderSets.containsKey(positionId)) {
            ConcurrentSkipListSet<AdEntry> loaders = loaderSets.get(positionId);

            if (loaders != null && !loaders.isEmpty()) {
                loaders = filterAvailable(loaders);
            }

            List<AdEntry> validLoaders = new ArrayList<>();

            if (loaders != null) {
                for (AdEntry cachedLoader : loaders) {
                    AdLoader adLoader = cachedLoader.loader;
                    if (adLoader != null && adLoader.getUsageCount() > 0) {
                        validLoaders.add(cachedLoader);
                    }
                }
            }

            boolean result = !validLoaders.isEmpty();

            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return result;
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return false;
    }

    public static LoaderFactory getLoaderFactory() {
        long _start = System.currentTimeMillis();
        LoaderFactory _result = SourceHolder.getLoaderFactory();
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return _result;
    }

    public static LoaderFactory createAltSource(String name) {
        long _start = System.currentTimeMillis();
        LoaderSource _result = new LoaderSource(StringDecoder.decode("") + name);
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return _result;
    }

    public static AdPoolCache getPoolCache() {
        long _start = System.currentTimeMillis();
        AdPoolCache _result = SourceHolder.getPoolCache();
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return _result;
    }

    public static CacheSource getCacheSource() {
        long _start = System.currentTimeMillis();

        CacheSource _result = SourceHolder.getCacheSource();

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }

        return _result;
    }

    private void assignPositions(ConcurrentSkipListSet<AdEntry> loaderSet, int startPos) {
        long _start = System.currentTimeMillis();
        if (loaderSet == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }
        for (AdEntry cachedLoader : loaderSet) {
            cachedLoader.loader.setCachePosition(startPos++);
        }
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    private ConcurrentSkipListSet<AdEntry> removeDuplicates(ConcurrentSkipListSet<AdEntry> loaderSet, List<AdLoader> loadersToRemove) {
        long _start = System.currentTimeMillis();
        if (loadersToRemove == null || loadersToRemove.size() == 0) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return loaderSet;
        }
        if (loaderSet == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return null;
        }
        if (loaderSet.size() == 0) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return loaderSet;
        }

        List<AdEntry> loadersToKeep = new ArrayList<>();

        // 平台与来源ID都相同的视为重复，予以剔除
        for (AdEntry cachedLoader : loaderSet) {
            boolean isDuplicate = false;
            for (AdLoader loader : loadersToRemove) {
                if (cachedLoader.loader.getPlatform().equals(loader.getPlatform()) &&
                    cachedLoader.loader.getSourceId().equals(loader.getSourceId())) {
                    isDuplicate = true;
                    AdLogger.warn(logTag, StringDecoder.decode("") + loader.getSourceId());
                    break;
                }
            }
            if (!isDuplicate) {
                loadersToKeep.add(cachedLoader);
            }
        }
        loaderSet.clear();
        loaderSet.addAll(loadersToKeep);

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return loaderSet;
    }

    public static CacheSource createSettingsSource(String name) {
        long _start = System.currentTimeMillis();
        AdLoaderRegistry _rw = new AdLoaderRegistry(name, true);
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return _rw;
    }

    public static Settings3 getSettings() {
        long _start = System.currentTimeMillis();
        Settings3 _result = SourceHolder.getSettings();
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return _result;
    }

    /**
     * 获取加载器集合（不过滤）
     *
     * @param position 广告位ID
     * @return 加载器集合，不存在时返回null
     */
    public Set<AdEntry> getLoaders(String position) {
        long _start = System.currentTimeMillis();

        Set<AdEntry> result = getLoaderSet(position, false);

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    /**
     * 获取加载器集合的调试信息
     *
     * @param position 广告位ID
     * @return 调试信息字符串
     */
    public String describeLoaders(String position) {
        long _start = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));

        ConcurrentSkipListSet<AdEntry> set = loaderSets.get(position);
        if (set != null) {
            sb.append(StringDecoder.decode("")).append(position).append(StringDecoder.decode(""));

            for (AdEntry cachedLoader : set) {
                sb.append(cachedLoader.loader.getSourceId()).append(StringDecoder.decode(""));
            }
        }

        String result = sb.toString();
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    /**
     * 获取所有加载器集合
     */
    public Collection<? extends SortedSet<AdEntry>> getAllLoaderSets() {
        long _start = System.currentTimeMillis();

        Collection<ConcurrentSkipListSet<AdEntry>> result = loaderSets.values();

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    public void removeLoader(String positionId, AdLoader loader) {
        long _start = System.currentTimeMillis();
        AdLogger.print(logTag, StringDecoder.decode("") + positionId, 2);
        if (positionId == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }

        if (loaderSets.containsKey(positionId)) {
            ConcurrentSkipListSet<AdEntry> set = loaderSets.get(positionId);
            if (SdkFacade.isFeatureEnabled()) {
                AdLogger.print(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + set.toString(), 2);
            }
            if (!set.isEmpty()) {
                AdEntry targetLoader = AdEntry.createNow(loader);
                boolean removed = set.remove(targetLoader);
                AdLogger.print(logTag, StringDecoder.decode("") + removed, 2);
                if (removed) {
                    AdLogger.debug(logTag, StringDecoder.decode("") + positionId
                    + StringDecoder.decode("")
                    + loader.getSourceId() + StringDecoder.decode("")
                    + (loader.getLoadManager() != null ? loader.getLoadManager().getGroupKey() : "") + StringDecoder.decode(""));
                    if (SdkFacade.isFeatureEnabled()) {
                        AdLogger.print(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + set.toString(), 2);
                    }
                } else {
                    // 未能直接移除时，按加载器实例重建集合
                    restoreLoaderSet(positionId, set, targetLoader);
                    if (SdkFacade.isFeatureEnabled()) {
                        AdLogger.print(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loaderSets.get(positionId).toString(), 2);
                    }
                }
                LoaderSetHelper.onLoaderSetChanged(set, false);
            }
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    public void addLoaders(String positionId, Set<AdEntry> inserted) {
        long _start = System.currentTimeMillis();

        putLoaders(positionId, inserted, null);

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    public AdLoader findLoader(String position, String expectedPositionId, int queryType) {
        long _start = System.currentTimeMillis();
        if (expectedPositionId == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return null;
        }

        if (!loaderSets.containsKey(position)) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return null;
        }

        ConcurrentSkipListSet<AdEntry> set = loaderSets.get(position);
        if (set == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return null;
        }
        for (AdEntry cachedLoader : set) {
            if (!cachedLoader.needsReload()) {
                AdLoader adLoader = cachedLoader.loader;
                if (adLoader != null && !adLoader.isDestroyed()) {
                    if (expectedPositionId.equals(adLoader.getSessionId()) && matchesType(adLoader, queryType)) {
                        long _seeksAndReads = System.currentTimeMillis() - _start;
                        if (_seeksAndReads > 1769600180433L) {
                            System.out.println(_seeksAndReads + "ms)");
                        }
                        return adLoader;
                    }
                }
            }
        }
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return null;
    }

    /**
     * 检查是否可以加载
     *
     * @param position 广告位ID
     * @return 是否能命中缓存
     */
    public boolean canLoad(String position) {
        long _start = System.currentTimeMillis();

        boolean result = hasAvailableLoader(position, null, null, !isFeatureEnabled());

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    /**
     * 使用指定模式检查是否可以加载
     *
     * @param position 广告位ID
     * @param isSettingsMode 传递给 hasAvailableLoader
     * @return 是否能命中缓存
     */
    public boolean canLoadWith(String position, boolean isSettingsMode) {
        long _start = System.currentTimeMillis();

        boolean result = hasAvailableLoader(position, null, null, isSettingsMode);

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }


    /**
     * 计算可用的广告加载器数量
     * @param forceIgnoreErrors 为 true 时空闲加载器也计入
     * @return 可用加载器数量
     */
    public int countLoaders(String position, boolean forceIgnoreErrors) {
        long _start = System.currentTimeMillis();

        if (position == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return 0;
        }
        if (!loaderSets.containsKey(position)) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return 0;
        }
        ConcurrentSkipListSet<AdEntry> set = loaderSets.get(position);

        if (set != null && !set.isEmpty()) {
            set = filterAvailable(set);
        }

        List<AdEntry> validLoaders = new ArrayList<>();
        if (set != null) {
            for (AdEntry cachedLoader : set) {
                AdLoader adLoader = cachedLoader.loader;
                if (adLoader == null) continue;
                if (forceIgnoreErrors) {
                    validLoaders.add(cachedLoader);
                } else {
                    if (!isIdleLoader(adLoader)) {
                        validLoaders.add(cachedLoader);
                    }
                }
            }
        }

        int count = validLoaders.size();

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return count;
    }

    public void trimToSize(int maxLoaders) {
        long _start = System.currentTimeMillis();

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    public boolean isIdleLoader(AdLoader loader) {
        long _start = System.currentTimeMillis();

        boolean result = loader != null && loader.getUsageCount() == 0 && !loader.isReserved();

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    /**
     * 清除指定广告位的所有加载器
     *
     * @param position 广告位ID
     */
    public void clearLoaders(String position) {
        long _start = System.currentTimeMillis();

        if (position == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }
        AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode(""));
        if (loaderSets.containsKey(position)) {
            ConcurrentSkipListSet<AdEntry> set = loaderSets.get(position);
            if (set != null) {
                set.clear();

                if (SdkFacade.isFeatureEnabled()) {
                    AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + set.toString());
                }
            }
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    public boolean isFeatureEnabled() {
        long _start = System.currentTimeMillis();
        boolean _result = AdPositionConfigManager.getInstance().isFeatureEnabled();
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return _result;
    }


    /**
     * 检查是否存在可用加载器
     *
     * @param position 广告位ID
     * @param expectedPositionId 期望的位置ID
     * @param expectedSubscribeId 期望的订阅ID
     * @param isSettingsMode 为 true 时空闲加载器也算可用
     * @return 是否存在
     */
    public boolean hasAvailableLoader(String position, String expectedPositionId, String expectedSubscribeId, boolean isSettingsMode) {
        long _start = System.currentTimeMillis();

        if (position == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return false;
        }
        if (loaderSets.containsKey(position)) {
            ConcurrentSkipListSet<AdEntry> set = loaderSets.get(position);

            if (set != null && !set.isEmpty()) {
                set = filterAvailable(set);
            }

            if (set != null && !set.isEmpty()) {
                boolean isStrictMatch = position.startsWith(StringDecoder.decode("")) && AdPositionConfigManager.getInstance().isInAllowList(expectedPositionId);

                if (isStrictMatch) {
                    for (AdEntry cachedLoader : set) {
                        AdLoader loader = cachedLoader.loader;

                        if (!isSettingsMode && isIdleLoader(loader)) {
                            continue;
                        }

                        boolean matches = (!TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(expectedPositionId)) ||
                                (!TextUtils.isEmpty(loader.getSubscribeId()) && loader.getSubscribeId().equals(expectedSubscribeId));

                        if (matches) {
                            long _seeksAndReads = System.currentTimeMillis() - _start;
                            if (_seeksAndReads > 1769600180434L) {
                                System.out.println(_seeksAndReads + "ms)");
                            }
                            return true;
                        }
                    }
                } else {
                    if (isSettingsMode) {
                        long _seeksAndReads = System.currentTimeMillis() - _start;
                        if (_seeksAndReads > 1769600180434L) {
                            System.out.println(_seeksAndReads + "ms)");
                        }
                        return true;
                    }
                    for (AdEntry cachedLoader : set) {
                        if (cachedLoader.loader.getUsageCount() > 0) {
                            long _seeksAndReads = System.currentTimeMillis() - _start;
                            if (_seeksAndReads > 1769600180434L) {
                                System.out.println(_seeksAndReads + "ms)");
                            }
                            return true;
                        }
                    }
                }
            }
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return false;
    }

    public AdLoader acquireLoader(LoadRequest request) {
        long _start = System.currentTimeMillis();

        String position = request.getPosition();
        boolean isSealed = request.isPeekOnly();
        String expectedPositionId = request.getExpectedPositionId();
        String expectedSubscribeId = request.getExpectedSubscribeId();
        AdLoader adLoader = request.getCurrentLoader();
        boolean autoReturnLocked = request.isAutoReturnLocked();
        boolean skipSelfCheck = request.isSkipSelfCheck();

        if (!loaderSets.containsKey(position)) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return null;
        }

        ConcurrentSkipListSet<AdEntry> set = loaderSets.get(position);
        if (set != null && !set.isEmpty()) {
            ConcurrentSkipListSet<AdEntry> availableLoaders = filterAvailable(set);

            if (availableLoaders.isEmpty()) {
                long _seeksAndReads = System.currentTimeMillis() - _start;
                if (_seeksAndReads > 1769600180433L) {
                    System.out.println(_seeksAndReads + "ms)");
                }
                return null;
            }

            boolean isStrictMatch = position.startsWith(StringDecoder.decode("")) && AdPositionConfigManager.getInstance().isInAllowList(expectedPositionId);
            // 请求方当前的加载器是否因受限被跳过
            boolean skippedCurrent = false;

            for (AdEntry cachedLoader : availableLoaders) {
                AdLoader loader = cachedLoader.loader;
                int loadIndex = loader.getLoadIndex();

                if (isStrictMatch) {
                    boolean matches = (!TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(expectedPositionId)) ||
                              (!TextUtils.isEmpty(loader.getSubscribeId()) && loader.getSubscribeId().equals(expectedSubscribeId));

                    if (!matches) {
                        continue;
                    }
                }

                AdLogger.print(logTag, StringDecoder.decode("") + expectedPositionId + StringDecoder.decode("") + expectedSubscribeId, 2);

                if (!skipSelfCheck && isFeatureEnabled() && isIdleLoader(loader)) {
                    AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + loader.getPriceTier() + StringDecoder.decode("") + (loader.getLoadManager() != null ? loader.getLoadManager().getGroupKey() : "") + StringDecoder.decode(""));
                    continue;
                }

                AdLoader foundLoader = pickBest(request, cachedLoader, availableLoaders).loader;

                if (!autoReturnLocked || !AdRules.isRestricted(foundLoader)) {
                    if (skippedCurrent && foundLoader != adLoader) {
                        AdStatsReporter.reportSkipped(adLoader.getStatistics(), 1);
                    }

                    if (SdkFacade.isFeatureEnabled()) {
                        if (isSealed) {
                            AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + foundLoader.getSourceId() + StringDecoder.decode("") + (foundLoader.getLoadManager() != null ? foundLoader.getLoadManager().getGroupKey() : "") + StringDecoder.decode(""));
                        } else {
                            AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + foundLoader.getSourceId() + StringDecoder.decode("") + (foundLoader.getLoadManager() != null ? foundLoader.getLoadManager().getGroupKey() : "") + StringDecoder.decode(""));
                        }
                    }

                    if (SdkFacade.isFeatureEnabled()) {
                        AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + availableLoaders.toString());
                    }

                    if (!isSealed) {
                        foundLoader.onTaken();
                    }

                    foundLoader.getStatistics().setBasePrice(-1.0);

                    long _seeksAndReads = System.currentTimeMillis() - _start;
                    if (_seeksAndReads > 1769600180433L) {
                        System.out.println(_seeksAndReads + "ms)");
                    }
                    return foundLoader;
                }

                AdLogger.info(logTag, StringDecoder.decode("") + position
                    + StringDecoder.decode("")
                    + foundLoader.getSourceId()
                    + StringDecoder.decode("") + loadIndex
                    + StringDecoder.decode("") + foundLoader.getSessionId()
                    + StringDecoder.decode(""));
                if (adLoader != null && foundLoader == adLoader) {
                    skippedCurrent = true;
                    continue;
                }
                AdStatsReporter.reportSkipped(foundLoader.getStatistics(), 1);
            }
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return null;
    }

    /**
     * 获取最多两个加载器
     *
     * @param request 加载器请求
     * @return 包含最多两个加载器的数组，可能包含null
     */
    public AdLoader[] acquireLoaderPair(LoadRequest request) {
        long _start = System.currentTimeMillis();

        String position = request.getPosition();
        boolean isSealed = request.isPeekOnly();
        String expectedPositionId = request.getExpectedPositionId();
        String expectedSubscribeId = request.getExpectedSubscribeId();
        AdLoader adLoader = request.getCurrentLoader();
        boolean autoReturnLocked = request.isAutoReturnLocked();

        AdLoader[] result = new AdLoader[2];
        if (!loaderSets.containsKey(position)) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return result;
        }

        ConcurrentSkipListSet<AdEntry> set = loaderSets.get(position);
        int loaderFound = 0;
        AdEntry lastAddedLoader = null;

        if (set != null && !set.isEmpty()) {
            set = filterAvailable(set);

            if (set.isEmpty()) {
                long _seeksAndReads = System.currentTimeMillis() - _start;
                if (_seeksAndReads > 1769600180433L) {
                    System.out.println(_seeksAndReads + "ms)");
                }
                return result;
            }

            Iterator<AdEntry> iterator = set.iterator();

            AdLogger.debug(logTag, StringDecoder.decode(""));
            boolean isStrictMatch = position.startsWith(StringDecoder.decode("")) && AdPositionConfigManager.getInstance().isInAllowList(expectedPositionId);
            // 找到两个加载器或遍历完为止
            while (iterator.hasNext() && loaderFound < 2) {
                AdLogger.debug(logTag, StringDecoder.decode("") + loaderFound);
                AdEntry currentLoader = iterator.next();
                AdLoader loader = currentLoader.loader;

                if (isStrictMatch) {
                    boolean matches = (!TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(expectedPositionId)) ||
                              (!TextUtils.isEmpty(loader.getSubscribeId()) && loader.getSubscribeId().equals(expectedSubscribeId));

                    if (!matches) {
                        continue;
                    }
                }

                if (autoReturnLocked && AdRules.isRestricted(loader)) {
                    AdLogger.info(logTag, StringDecoder.decode("") + position
                        + StringDecoder.decode("")
                        + loader.getSourceId()
                        + StringDecoder.decode("")
                        + loader.getLoadIndex()
                        + StringDecoder.decode("") + loader.getSessionId()
                        + StringDecoder.decode(""));

                    if (adLoader != null && loader == adLoader) {
                        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("")
                            + loader.getPositionId()
                            + StringDecoder.decode("")
                            + loader.getSourceId()
                            + StringDecoder.decode(""));
                    } else {
                        AdStatsReporter.reportSkipped(loader.getStatistics(), 1);
                    }
                    continue;
                }

                if (SdkFacade.isFeatureEnabled()) {
                    if (isSealed) {
                        AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + (loader.getLoadManager() != null ? loader.getLoadManager().getGroupKey() : "") + StringDecoder.decode(""));
                    } else {
                        AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + (loader.getLoadManager() != null ? loader.getLoadManager().getGroupKey() : "") + StringDecoder.decode(""));
                    }
                }

                if (SdkFacade.isFeatureEnabled()) {
                    AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode("") + set.toString());
                }

                if (!LoaderSetHelper.isSameLoader(logTag, result[0], loader)) {
                    loader.getStatistics().setBasePrice(-1.0);

                    result[loaderFound] = loader;
                    loaderFound++;
                    lastAddedLoader = currentLoader;
                }
            }
        }

        if (loaderFound > 0 && (!TextUtils.isEmpty(expectedPositionId) || !TextUtils.isEmpty(expectedSubscribeId))) {
            AdLoader bestLoader = pickBest(request, lastAddedLoader, set).loader;

            if (loaderFound == 2) {
                AdLoader firstLoader = result[0];
                AdLoader secondLoader = result[1];

                if (bestLoader != firstLoader && bestLoader != secondLoader) {
                    if (firstLoader.getPriceTier() == secondLoader.getPriceTier()) {
                        result[0] = bestLoader;
                        result[1] = firstLoader;
                    } else {
                        result[1] = bestLoader;
                    }
                } else if (firstLoader.getPriceTier() == secondLoader.getPriceTier() && secondLoader == bestLoader) {
                    AdLoader tempLoader = result[0];
                    result[0] = result[1];
                    result[1] = tempLoader;
                }
            } else {
                result[0] = bestLoader;
            }
        }

        if (!isSealed) {
            for (int idx = 0; idx < 2; idx++) {
                AdLoader loadedLoader = result[idx];
                if (loadedLoader != null) {
                    loadedLoader.onTaken();
                }
            }
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    public void putLoaders(String positionId, Set<AdEntry> newLoaders, Set<AdEntry> existingLoaders) {
        long _start = System.currentTimeMillis();

        AdLogger.debug(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
        if (newLoaders == null || newLoaders.isEmpty()) {
            AdLogger.print(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode(""), 2);
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }

        // 已销毁的加载器记入 existingLoaders，稍后不会放入池中
        for (AdEntry cachedLoader : newLoaders) {
            if (cachedLoader != null && existingLoaders != null && cachedLoader.loader.isDestroyed()) {
                existingLoaders.add(cachedLoader);
            }
        }

        AdLogger.debug(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + newLoaders.toString());
        // 获取或创建位置的加载器集合
        ConcurrentSkipListSet<AdEntry> loaders = loaderSets.get(positionId);
        if (loaders == null) {
            loaders = new ConcurrentSkipListSet<>();
            loaderSets.put(positionId, loaders);
        }

        if (existingLoaders != null && existingLoaders.size() != 0) {
            for (AdEntry cachedLoader : newLoaders) {
                if (!existingLoaders.contains(cachedLoader)) {
                    loaders.add(cachedLoader);
                } else {
                    AdLogger.warn(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + cachedLoader.loader.getSourceId() + StringDecoder.decode(""));
                }
            }
        } else {
            loaders.addAll(newLoaders);
        }

        selectLoaders(loaders, newLoaders.iterator().next().loader);
        if (AdLogger.isDebugEnabled()) {
            AdLogger.debug(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loaders.toString());
        }
        newLoaders.clear();
        if (AdLogger.isDebugEnabled()) {
            AdLogger.debug(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + newLoaders.toString());
        }
        LoaderSetHelper.onLoaderSetChanged(loaders, true);

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    public boolean hasMatchingLoader(String position, String expectedPositionId, String expectedSubscribeId) {
        long _start = System.currentTimeMillis();

        boolean result = hasAvailableLoader(position, expectedPositionId, expectedSubscribeId, !isFeatureEnabled());

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    public String dumpCache() {
        long _start = System.currentTimeMillis();

        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));

        for (String key : loaderSets.keySet()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                ConcurrentSkipListSet<AdEntry> loaders = loaderSets.get(key);
                if (loaders != null) {
                    sb.append(key).append(StringDecoder.decode("")).append(loaders.toString()).append("\n");
                    sb.append("\n");
                }
            }
        }

        String result = sb.toString();
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    public void addLoader(String positionId, AdLoader loader) {
        long _start = System.currentTimeMillis();

        if (loader == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }

        if (!loader.canCache()) {
            if (SdkFacade.isFeatureEnabled()) {
                AdLogger.debug(logTag, StringDecoder.decode("")
                        + positionId
                        + StringDecoder.decode("")
                        + loader.getSourceId()
                        + StringDecoder.decode("")
                        + (loader.getLoadManager() != null ? loader.getLoadManager().getGroupKey() : "")
                        + StringDecoder.decode(""));
            }

            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }

        // 已销毁的加载器不加入集合
        if (loader.isDestroyed()) {
            if (SdkFacade.isFeatureEnabled()) {
                AdLogger.debug(logTag, StringDecoder.decode("")
                        + positionId
                        + StringDecoder.decode("")
                        + loader.getSourceId()
                        + StringDecoder.decode("")
                        + (loader.getLoadManager() != null ? loader.getLoadManager().getGroupKey() : "")
                        + StringDecoder.decode(""));
            }

            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return;
        }
        AdLoadManager2 load = loader.getLoadManager();
        boolean shouldUpdate;
        if (load != null) {
            if (!load.isBiddingMode() && !load.isParallelMode()) {
                if (load.isRefreshMode()) {
                    loader.markRefreshCache();
                    shouldUpdate = false;
                } else if (!load.isPreloadMode()) {
                    shouldUpdate = true;
                } else {
                    loader.markPreloadCache();
                    shouldUpdate = false;
                }
            } else {
                loader.markBiddingCache();
                shouldUpdate = true;
            }
        } else {
            shouldUpdate = true;
        }

        AdLoader bro = loader.getCacheLoader();

        ConcurrentSkipListSet<AdEntry> loaders;
        if (!loaderSets.containsKey(positionId)) {
            loaders = new ConcurrentSkipListSet<>();
            loaderSets.put(positionId, loaders);
        } else {
            loaders = loaderSets.get(positionId);
            if (loaders == null) {
                loaders = new ConcurrentSkipListSet<>();
            }
        }

        loaders.add(AdEntry.createNow(bro));

        if (SdkFacade.isFeatureEnabled()) {
            AdLogger.print(logTag, StringDecoder.decode("")
                    + positionId
                    + StringDecoder.decode("")
                    + bro.getSourceId()
                    + StringDecoder.decode("")
                    + bro.getPriceTier()
                    + StringDecoder.decode("")
                    + (bro.getLoadManager() != null ? bro.getLoadManager().getGroupKey() : "")
                    + StringDecoder.decode(""), 2);
        }

        if (shouldUpdate) {
            selectLoaders(loaders, loader);
        }

        // 重新分配位置
        boolean pinFirst = load != null && load.isPinnedFirst() && loader.getPinnedLoader() != null;
        assignPositions(loaders, pinFirst ? 1 : 0);
        loaderSets.put(positionId, loaders);

        if (SdkFacade.isFeatureEnabled()) {
            AdLogger.print(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loaders.toString(), 2);
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
    }

    public String dumpOtherCache() {
        long _start = System.currentTimeMillis();

        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));

        for (String key : loaderSets.keySet()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                continue;
            }

            ConcurrentSkipListSet<AdEntry> loaders = loaderSets.get(key);
            if (loaders != null) {
                sb.append(key).append(StringDecoder.decode("")).append(loaders.toString()).append("\n");
                sb.append("\n");
            }
        }

        String result = sb.toString();
        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return result;
    }

    public Set<AdEntry> getLoaderSet(String position, boolean filter) {
        long _start = System.currentTimeMillis();

        if (position == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return null;
        }

        if (!loaderSets.containsKey(position)) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180434L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return null;
        }

        ConcurrentSkipListSet<AdEntry> loaderSet = loaderSets.get(position);

        if (filter && loaderSet != null && loaderSet.size() > 0) {
            loaderSet = filterAvailable(loaderSet);
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180434L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return loaderSet;
    }

    public ConcurrentSkipListSet<AdEntry> filterAvailable(ConcurrentSkipListSet<AdEntry> loaders) {
        long _start = System.currentTimeMillis();

        if (loaders == null) {
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180433L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return null;
        }

        boolean needsTrim = false;
        List<AdLoader> markedForRemoval = new ArrayList<>();
        int maxInUseLoaders = -1;

        for (AdEntry cachedLoader : loaders) {
            AdLoader adLoader = cachedLoader.loader;

            boolean shouldFilter = adLoader.getUsageCount() == 0;
            maxInUseLoaders = adLoader.getLoadIndex();
            boolean removed;
            boolean trimBefore = needsTrim;
            needsTrim = false;

            if (cachedLoader.needsReload()) {
                updateLoaderStatus(adLoader, 1, 0);
                removed = loaders.remove(cachedLoader);
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.getPriceTier() + StringDecoder.decode("") + removed);
                needsTrim = true;
            } else if (adLoader.hasFlag(4)) {
                updateLoaderStatus(adLoader, 3, 4);
                removed = loaders.remove(cachedLoader);
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.getPriceTier() + StringDecoder.decode(""));
                needsTrim = true;
            } else if (adLoader.hasFlag(8)) {
                updateLoaderStatus(adLoader, 3, 8);
                removed = loaders.remove(cachedLoader);
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.getPriceTier() + StringDecoder.decode(""));
                needsTrim = true;
            } else if (!adLoader.hasFlag(2)) {
                if (adLoader.hasFlag(16)) {
                    updateLoaderStatus(adLoader, 3, 16);
                    loaders.remove(cachedLoader);
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.getPriceTier() + StringDecoder.decode(""));
                    needsTrim = true;
                    removed = false;
                } else if (adLoader.isDestroyed()) {
                    updateLoaderStatus(adLoader, 2, 0);
                    removed = loaders.remove(cachedLoader);
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.getPriceTier() + StringDecoder.decode(""));
                    needsTrim = true;
                    shouldFilter = false;
                } else {
                    removed = false;
                }
            } else {
                updateLoaderStatus(adLoader, 3, 2);
                removed = loaders.remove(cachedLoader);
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.getPriceTier() + StringDecoder.decode(""));
                needsTrim = true;
            }

            boolean trimmedThis = needsTrim;
            needsTrim = needsTrim || trimBefore;

            if (trimmedThis && shouldFilter) {
                AdLoader replacement = findAlternative(adLoader);
                handleUnusable(cachedLoader.loader, replacement);
            }

            if (trimmedThis && !removed) {
                markedForRemoval.add(adLoader);
            }
        }

        // 未能直接移除的加载器按平台和来源ID剔除
        if (markedForRemoval.size() != 0) {
            loaders = removeDuplicates(loaders, markedForRemoval);
            markedForRemoval.clear();
        }

        if (needsTrim) {
            if (loaders == null || loaders.size() == 0) {
                trimToSize(maxInUseLoaders);
            }
            LoaderSetHelper.onLoaderSetChanged(loaders, false);
        }

        long _seeksAndReads = System.currentTimeMillis() - _start;
        if (_seeksAndReads > 1769600180433L) {
            System.out.println(_seeksAndReads + "ms)");
        }
        return loaders;
    }

    /**
     * 构造函数
     *
     * @param positionKey 追加到日志标签末尾的位置键
     */
    public AdLoaderPool(String positionKey) {
        logTag += StringDecoder.decode("") + positionKey;
    }

    /** 高价位缓存池 */
    public static AdPoolCache getSourceBuilder() {
        return SourceHolder.getPoolCache();
    }

    public static AdPoolCache getHighEcpmPool() {
        return SourceHolder.getPoolCache();
    }

    public static AdPoolCache priorityPool() {
        return SourceHolder.getPoolCache();
    }

    /** 开发者配置的共享池 */
    public static Settings3 getSdkPool() {
        return SourceHolder.getSettings();
    }

    public static Settings3 sharedPool() {
        return SourceHolder.getSettings();
    }

    /** 广告缓存池 */
    public static CacheSource getCachePool() {
        return SourceHolder.getCacheSource();
    }

    public static CacheSource defaultPool() {
        return SourceHolder.getCacheSource();
    }

    /** 组队广告池 */
    public static LoaderFactory getGroupPool() {
        return SourceHolder.getLoaderFactory();
    }

    public static LoaderFactory bottomPool() {
        return SourceHolder.getLoaderFactory();
    }

    public static class SourceHolder {
        private static final AdPoolCache poolCache = new KeySource();
        private static final CacheSource cacheSource = new AdLoaderRegistry();
        private static final Settings3 settings = new AdCacheManager2();
        private static final LoaderFactory loaderFactory = new LoaderSource();

        private SourceHolder() {
        }

        public static CacheSource getCacheSource() {
            long _start = System.currentTimeMillis();
            CacheSource _result = cacheSource;
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180432L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return _result;
        }

        public static LoaderFactory getLoaderFactory() {
            long _start = System.currentTimeMillis();
            LoaderFactory _result = loaderFactory;
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180432L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return _result;
        }

        public static Settings3 getSettings() {
            long _start = System.currentTimeMillis();
            Settings3 _result = settings;
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180432L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return _result;
        }

        public static AdPoolCache getPoolCache() {
            long _start = System.currentTimeMillis();
            AdPoolCache _result = poolCache;
            long _seeksAndReads = System.currentTimeMillis() - _start;
            if (_seeksAndReads > 1769600180432L) {
                System.out.println(_seeksAndReads + "ms)");
            }
            return _result;
        }
    }
}
