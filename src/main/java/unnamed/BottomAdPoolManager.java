package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig.BottomAdPoolConfigItem;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig.ErrorPositionConfigItem;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig.SuccessPositionConfigItem;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {

    private static final String TAG = StringDecoder.decode("");

    private boolean loading = false;
    // 重载次数
    private final AtomicInteger retryCount = new AtomicInteger(0);
    // 当前的广告池配置
    private BottomAdPoolConfig config;

    // 默认日志输出等级
    private static final int DEFAULT_LOG_LEVEL = 2;

    public static final int LOG_LEVEL = DEFAULT_LOG_LEVEL;

    // 读写锁，保护 cacheCounts 的线程安全
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 配置中所有成功项的adPositionType
    private final Set<Integer> positionTypes = new HashSet<>();
    // 最大重试次数
    private int retryLimit = 2;

    // 各广告位正在加载中的广告数量
    private final Map<String, Integer> cacheCounts = new HashMap<>();

    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    private static final int RETRY_DELAY_MS = 30000;

    // 是否正在逐项处理广告池
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private BottomAdPoolManager() {
    }

    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * 设置广告池配置，并记录其中的广告位类型。
     *
     * @param bidResponse 广告池配置
     */
    public void setConfig(BottomAdPoolConfig bidResponse) {
        if (bidResponse == null) {
            return;
        }

        config = bidResponse;

        AdLogger.info(TAG, StringDecoder.decode(""));

        // 记录广告池配置中配置的不同position类型
        recordPositionTypes(bidResponse);
    }

    /**
     * 必要时先刷新高ecpm配置，再刷新广告池
     */
    public void loadConfig() {

        if (isHighEcpmAllowed()) {
            AdLogger.warn(TAG, StringDecoder.decode(""));
            HighEcpmPositionManager.getInstance().refreshConfig(new BidResponseCallback() {
                @Override
                public void onFail(String errorMsg) {
                    refresh();
                }

                @Override
                public void onSuccess(Object data) {
                    // noinspection unchecked
                    onHighEcpmLoaded((List<HighEcpmPositionConfigItem>) data);
                }

                // 获取到高ecpm配置后，加载广告池
                public void onHighEcpmLoaded(List<HighEcpmPositionConfigItem> configs) {
                    refresh();
                }
            });
        } else {
            refresh();
        }
    }

    /**
     * 刷新广告池，逐项加载缓存不足的广告
     */
    public void refresh() {
        if (config == null) {
            AdLogger.warn(TAG, StringDecoder.decode(""));
            return;
        }

        if (isPending()) {
            AdLogger.warn(TAG, StringDecoder.decode(""));
            return;
        }

        if (isLoading()) {
            AdLogger.warn(TAG, StringDecoder.decode(""));
            return;
        }

        // 合并成功项和错误项
        List<BottomAdPoolConfigItem> items = toItemList(config);
        if (!items.isEmpty()) {
            processItems(items);
        } else {
            AdLogger.warn(TAG, StringDecoder.decode(""));
        }
    }


    private List<BottomAdPoolConfigItem> toItemList(BottomAdPoolConfig bidResponse) {
        List<BottomAdPoolConfigItem> items = new LinkedList<>();

        // 1. 处理成功配置项
        List<SuccessPositionConfigItem> successConfigs = bidResponse.poolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            items.addAll(successConfigs);
        }

        // 2. 处理错误配置项
        List<ErrorPositionConfigItem> errorConfigs = bidResponse.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            items.addAll(errorConfigs);
        }

        return items;
    }

    /**
     * 用高ecpm配置重建广告池配置，并更新最大重试次数。
     *
     * @param configBean 高ecpm广告位配置
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean configBean) {
        if (configBean == null) {
            return;
        }

        config = new BottomAdPoolConfig(configBean.bottomAdPoolConfigs, configBean.errorBottomAdPoolConfigs);

        AdLogger.log(TAG, StringDecoder.decode(""), LOG_LEVEL);

        // 记录广告池配置中配置的不同position类型
        recordPositionTypes(config);

        // 更新最大重试次数
        for (Integer adPositionType : positionTypes) {
            int minCacheCount = getMinCacheCount(adPositionType);
            int retryCount = minCacheCount + 2;
            retryLimit = Math.max(retryLimit, retryCount);
        }
    }

    /**
     * 按广告位的屏蔽列表判断是否允许使用给定的key
     *
     * @param key  待检查的key
     * @param bean 广告位配置
     * @return 是否允许
     */
    public boolean isAllowed(String key, PositionConfigBean bean) {
        PositionBlockConfig blockConfig = AdConfigCache.getPositionBlockConfig();
        if (bean != null && blockConfig != null) {
            List<PositionBlockConfig.BlockItem> blockItems = blockConfig.blockItems;
            if (blockItems != null && blockItems.size() != 0) {
                if (SdkFacade.isDebug()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    for (PositionBlockConfig.BlockItem blockItem : blockConfig.blockItems) {
                        builder.append(StringDecoder.decode(""));
                        builder.append(blockItem.adPositionType);
                        builder.append(StringDecoder.decode(""));
                        List<String> blockedKeys = blockItem.blockedKeys;
                        if (blockedKeys != null) {
                            for (String blockedKey : blockedKeys) {
                                builder.append(blockedKey);
                                builder.append(StringDecoder.decode(""));
                            }
                        }
                        builder.append(StringDecoder.decode(""));
                    }
                    AdLogger.info(TAG, builder.toString());
                }
                int adPositionType = bean.getAdPositionType();
                for (PositionBlockConfig.BlockItem blockItem : blockConfig.blockItems) {
                    if (adPositionType == blockItem.adPositionType) {
                        List<String> blockedKeys = blockItem.blockedKeys;
                        if (blockedKeys != null && !blockedKeys.isEmpty()) {
                            boolean allowed = !blockItem.blockedKeys.contains(key);
                            AdLogger.info(TAG, StringDecoder.decode("") + key
                                    + StringDecoder.decode("") + adPositionType
                                    + StringDecoder.decode("") + allowed);
                            return allowed;
                        }
                        AdLogger.info(TAG, StringDecoder.decode("") + adPositionType
                                + StringDecoder.decode(""));
                        return true;
                    }
                }
                AdLogger.info(TAG, StringDecoder.decode("") + adPositionType
                        + StringDecoder.decode(""));
                return true;
            }
        }
        AdLogger.warn(TAG, StringDecoder.decode(""));
        return true;
    }

    /**
     * 逐个处理配置项列表，全部处理完后检查各广告位
     *
     * @param itemList 待处理的配置项列表
     */
    private void processItems(List<BottomAdPoolConfigItem> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            pending.set(false);
            checkPositions();
            return;
        }

        pending.set(true);
        loadFirstItem(itemList);
    }


    /**
     * 加载列表中的第一项，完成后继续处理剩余项
     */
    private void loadFirstItem(List<BottomAdPoolConfigItem> items) {
        BottomAdPoolConfigItem firstItem = items.get(0);
        int adPositionType = firstItem.getAdPositionType();
        String adPoolId = firstItem.getAdPoolId();
        String message = StringDecoder.decode("")
                + adPoolId + StringDecoder.decode("") + adPositionType;
        AdLogger.info(TAG, message);

        String cacheKey = String.valueOf(adPositionType);
        boolean needsLoad = needsLoad(adPositionType);
        if (needsLoad && !hasEnoughCache(cacheKey, adPositionType)) {
            incrementCount(cacheKey);

            AdEventListener2 adEventListener = new AdEventListener2(adPoolId);
            AdLoadManager2 adLoadManager = new AdLoadManager2(SdkFacade.getContext(),
                    adEventListener, new AdContainer(), new AdCallback() {
                        @Override
                        public void onAdFailed(String errorMsg) {
                            super.onAdFailed(errorMsg);
                            decrementCount(cacheKey);
                            AdLogger.debug(TAG, StringDecoder.decode("") + adPoolId
                                    + StringDecoder.decode("") + adPositionType);
                            // 加载完成后继续处理下一项
                            processItems(items);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            decrementCount(cacheKey);

                            AdLogger.debug(TAG, StringDecoder.decode("") + adPoolId
                                    + StringDecoder.decode("") + adPositionType);
                            // 加载完成后继续处理下一项
                            processItems(items);
                        }
                    });
            items.remove(firstItem);

            adLoadManager.setConfig(new AdReporter2(firstItem));

            String loadMessage = StringDecoder.decode("")
                    + adPoolId + StringDecoder.decode("") + adPositionType;
            AdLogger.debug(TAG, loadMessage);
        } else {
            String reason = needsLoad ? StringDecoder.decode("") : StringDecoder.decode("");
            String skipMessage = StringDecoder.decode("")
                    + reason + StringDecoder.decode("")
                    + adPoolId + StringDecoder.decode("") + adPositionType;
            AdLogger.debug(TAG, skipMessage);
            items.remove(firstItem);
            processItems(items);
        }
    }

    /**
     * 检查所有配置的position
     */
    private void checkPositions() {
        AdLogger.info(TAG, StringDecoder.decode(""));
        boolean needsRetry = false;
        for (Integer adPositionType : positionTypes) {
            if (needsLoad(adPositionType)) {
                needsRetry = true;
            }
        }

        if (needsRetry) {
            // 需要重试，检查重试次数
            handleRetry();
        } else {
            // 不需要重试，重置重试计数
            AdLogger.debug(TAG, StringDecoder.decode(""));
            retryCount.set(0);
        }
    }

    /**
     * 处理重试逻辑
     */
    private void handleRetry() {
        int currentRetry = retryCount.incrementAndGet();

        if (currentRetry >= retryLimit) {
            String message = StringDecoder.decode("")
                    + retryLimit + StringDecoder.decode("");
            AdLogger.warn(TAG, message);
            retryCount.set(0);
        } else {
            startLoading(RETRY_DELAY_MS);
            String message = StringDecoder.decode("")
                    + currentRetry + StringDecoder.decode("") + retryLimit;
            AdLogger.info(TAG, message);
        }
    }

    /**
     * 标记加载状态，延迟一段时间后重新加载配置
     */
    private void startLoading(long duration) {
        loading = true;

        ThreadUtils2.postDelayedToMain(this::onLoadingFinished, duration);

        String message = StringDecoder.decode("")
                + duration / 1000 + StringDecoder.decode("");
        AdLogger.info(TAG, message);
    }

    /**
     * 结束加载，执行重新配置加载
     */
    private void onLoadingFinished() {
        loading = false;

        AdLogger.info(TAG, StringDecoder.decode(""));

        // 触发重新配置加载
        loadConfig();
    }

    /**
     * 获取某个adPositionType的最小缓存数量。
     *
     * @param adPositionType 广告位类型。
     * @return 最小缓存数量。
     */
    private int getMinCacheCount(int adPositionType) {
        if (config != null && config.poolConfigs != null) {
            for (SuccessPositionConfigItem item : config.poolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    int minCacheCount = item.minCacheAdCount;

                    String message = StringDecoder.decode("") + adPositionType
                            + StringDecoder.decode("") + minCacheCount;
                    AdLogger.log(TAG, message, LOG_LEVEL);

                    return minCacheCount;
                }
            }
        }

        if (config != null && config.errorPoolConfigs != null) {
            for (ErrorPositionConfigItem item : config.errorPoolConfigs) {
                if (adPositionType != item.getAdPositionType()) {
                    continue;
                }

                String message = StringDecoder.decode("") + item.getAdPoolId()
                        + StringDecoder.decode("") + item.errorMsg
                        + StringDecoder.decode("");
                AdLogger.warn(TAG, message);

                return 0;
            }
        }

        String message = StringDecoder.decode("") + adPositionType
                + StringDecoder.decode("");
        AdLogger.info(TAG, message);

        return 0;
    }

    /**
     * 检查正在加载的数量是否已达到最小缓存数量。
     *
     * @param key            缓存key
     * @param adPositionType 广告位类型。
     * @return 正在加载的数量是否已足够。
     */
    private boolean hasEnoughCache(String key, int adPositionType) {
        lock.readLock().lock();
        try {
            int currentCount = cacheCounts.get(key) != null ? cacheCounts.get(key) : 0;
            int minCacheCount = getMinCacheCount(adPositionType);
            return currentCount >= minCacheCount;
        } finally {
            lock.readLock().unlock();
        }
    }


    /**
     * 检查当前是否需要加载缓存。
     *
     * @param adPositionType 广告位类型。
     * @return 当前指定广告位类型是否需要加载广告缓存。
     */
    private boolean needsLoad(int adPositionType) {
        int currentCount = getCachedCount(adPositionType);
        int minCacheCount = getMinCacheCount(adPositionType);
        boolean lt = currentCount < minCacheCount;

        String message = StringDecoder.decode("")
                + adPositionType + StringDecoder.decode("")
                + currentCount + StringDecoder.decode("")
                + minCacheCount + StringDecoder.decode("") + lt;
        AdLogger.info(TAG, message);

        return lt;
    }

    /**
     * 获取缓存池的当前数量。
     *
     * @param adPositionType 广告位类型
     * @return 缓存池的当前数量。
     */
    private int getCachedCount(int adPositionType) {
        String key = String.valueOf(adPositionType);

        int count = AdLoaderPool.getLoaderFactory().getCount(key, false);

        return count;
    }

    /**
     * 记录广告池配置中配置的不同position类型
     *
     * @param bidResponse 广告池配置
     */
    private void recordPositionTypes(BottomAdPoolConfig bidResponse) {
        List<SuccessPositionConfigItem> poolConfigs = bidResponse.poolConfigs;
        positionTypes.clear();
        if (poolConfigs != null) {
            for (SuccessPositionConfigItem configItem : poolConfigs) {
                int adPositionType = configItem.getAdPositionType();
                positionTypes.add(adPositionType);

                AdLogger.log(TAG, StringDecoder.decode("") + adPositionType, LOG_LEVEL);
            }
        }
    }

    private boolean isPending() {
        boolean pending = this.pending.get();

        return pending;
    }

    private boolean isHighEcpmAllowed() {
        HighEcpmPositionConfigBean highEcpmConfig = AdConfigCache.getHighEcpmConfig();
        boolean allow = HighEcpmPositionManager.getInstance().isConfigExpired(highEcpmConfig);

        return allow;
    }

    private boolean isLoading() {
        boolean loading = this.loading;

        return loading;
    }

    /**
     * 增加缓存池数量计数
     *
     * @param key 缓存key
     */
    private void incrementCount(String key) {
        lock.writeLock().lock();
        try {
            int current = cacheCounts.get(key) != null ? cacheCounts.get(key) + 1 : 1;
            cacheCounts.put(key, current);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 减少缓存池数量计数
     *
     * @param key 缓存key
     */
    private void decrementCount(String key) {
        lock.writeLock().lock();
        try {
            int current = Math.max(0, cacheCounts.get(key) - 1);
            cacheCounts.put(key, current);
        } finally {
            lock.writeLock().unlock();
        }
    }

}
