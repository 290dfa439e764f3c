package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高 eCPM 位管理类，负责广告位的加载、缓存和调度
 * 提供广告请求、配置管理、重试机制等功能，用于处理高 eCPM 广告位的广告获取逻辑
 */
public final class HighEcpmPositionManager {

    /**
     * 日志标签
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * 静态内部类，用于加载单例实例，延迟初始化
     */
    public static class SingletonHolder {
        /**
         * 高 eCPM 位管理器的单例实例
         */
        private static final HighEcpmPositionManager INSTANCE =
                new HighEcpmPositionManager();

        /**
         * 获取单例实例
         * @return HighEcpmPositionManager 的单例实例
         */
        public static HighEcpmPositionManager get() {
            long startTime = System.currentTimeMillis();
            final HighEcpmPositionManager manager = INSTANCE;
            long totalTime = System.currentTimeMillis() - startTime;
            
            if (totalTime > 1769600180384L) {
                System.out.println(totalTime + "ms)");
            }
            return manager;
        }
    }

    /**
     * 获取 HighEcpmPositionManager 的单例实例
     * @return HighEcpmPositionManager 实例
     */
    public static HighEcpmPositionManager getInstance() {
        // 开始时间记录
        long startTime = System.currentTimeMillis();
        final HighEcpmPositionManager manager = SingletonHolder.get();

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180384L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
        return manager;
    }

    /**
     * 上次配置获取的时间
     */
    private long lastConfigFetchTime;

    /**
     * 上次请求的时间
     */
    private long lastRequestTime;

    /**
     * 上次缓存的时间
     */
    private long lastCacheTime;

    /**
     * 待处理的配置项列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * 记录已发起请求、尚未返回结果的广告位
     */
    private final Set<String> loadedAdPoolIds = new HashSet<>();
    /**
     * 每个广告位的重试次数
     * Key: 广告位 ID（positionId）
     * Value: 当前已重试次数
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * 等待延迟加载的广告位 ID（线程安全集合）
     */
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());
    /**
     * 读写锁，用于控制并发访问
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 广告事件监听器列表
     */
    private final List<AdListener2<AdEvent2>> listeners = new ArrayList<>();

    /**
     * 标记广告位管理器是否正在加载
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 启动高 eCPM 广告加载流程
     * @param perCount 每次加载的广告数量
     */
    public void startLoading(final int perCount) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        // 标记当前正在进行广告加载操作
        loading.compareAndSet(false, true);
        // 调用 fetchConfig 方法加载广告配置
        fetchConfig(new BidResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onFail(String msg) {
                // 开始时间记录
                long startTime = System.currentTimeMillis();
                // 日志
                Logger2.info(TAG, StringDecoder.decode("") + msg);
                // 标记广告加载操作已结束
                loading.compareAndSet(true, false);
                // 结束时间记录
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180374L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                // 开始时间记录
                long startTime = System.currentTimeMillis();
                // 将加载的广告数据存储到 pendingItems 中
                pendingItems = data;
                // 开始加载广告
                loadPendingItems(perCount);

                // 结束时间记录
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180374L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }
            }
        });

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 处理待加载的广告配置项列表
     * 该方法主要功能是对广告配置项进行筛选，只保留缓存数量不足的项，并根据限制加载一定数量的广告
     * 若无待处理项则结束广告加载状态并启动自动竞价
     * @param limit 限制本次加载广告的数量
     */
    private void loadPendingItems(int limit) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        // 检查待处理项列表是否为空，若为空则执行相应清理和状态更新操作
        if (pendingItems == null || pendingItems.isEmpty()) {
            Logger2.info(TAG, StringDecoder.decode(""));
            // 标记广告加载操作已结束
            loading.compareAndSet(true, false);
            // 开启自动竞价功能
            AdService.getInstance().startAutoBidding();

            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
            return;
        }

        // 收集待移除项，这些项缓存数据充足无需加载
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toRemove = new ArrayList<>();
        // 遍历待处理项列表，检查其缓存是否充足，若充足则添加到待移除列表
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            if (hasEnoughCache(item)) {
                toRemove.add(item);
            }
        }
        // 从待处理项列表中移除缓存充足的项
        pendingItems.removeAll(toRemove);

        // 再次检查待处理项列表是否为空，若为空则执行与之前类似的清理和状态更新操作
        if (pendingItems.isEmpty()) {
            Logger2.info(TAG, StringDecoder.decode(""));
            // 开启自动竞价功能
            AdService.getInstance().startAutoBidding();
            // 标记广告加载操作已结束
            loading.compareAndSet(true, false);

            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
            return;
        }

        // 确定本次实际加载的广告数量，取待处理项列表大小和传入限制数的较小值
        int loadCount = Math.min(pendingItems.size(), limit);

        // 循环加载指定数量的广告
        for (int i = 0; i < loadCount; i++) {
            if (pendingItems.isEmpty()) {
                break;
            }
            // 从待处理项列表取出第一个项并加载广告
            loadAd(pendingItems.get(0));
        }

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 缓存不足或无可用配置时，为指定广告位拉取配置并加载
     * @param positionId 广告位标识
     * @param adPoolId 广告池 ID
     */
    public void requestAdForPosition(String positionId, String adPoolId) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        if (loading.get()) {
            Logger2.warn(TAG, StringDecoder.decode(""));

            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
            return;
        }
        if (loadingPositions.contains(positionId)) {
            Logger2.warn(TAG,
                    StringDecoder.decode("") + positionId
                            + StringDecoder.decode(""));

            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(positionId);
        if (item == null || !hasEnoughCache(item)) {
            Logger2.debug(TAG, StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + positionId + StringDecoder.decode(""));

            getInstance().loadPoolConfig(positionId);
        }

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 发起对指定广告位的预加载
     * @param positionId 广告位标识
     */
    public void preloadPosition(String positionId) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        if (!AdService.getInstance().isRunning()) {
            Logger2.warn(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode(""));

            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
            return;
        }
        Logger2.info(TAG, StringDecoder.decode("") + positionId);
        fetchConfig(new BidResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onFail(String msg) {
                // 开始时间记录
                long startTime = System.currentTimeMillis();

                // 日志
                Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + msg);

                // 结束时间记录
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180374L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {
                // 开始时间记录
                long startTime = System.currentTimeMillis();

                if (itemList == null || itemList.isEmpty()) {
                    Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode(""));

                    // 结束时间记录
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1769600180374L) {
                        // 日志记录方法耗时
                        System.out.println(totalTime + "ms)");
                    }
                    return;
                }

                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : itemList) {
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!hasEnoughCache(item)) {
                            requestAdFor(item);
                        } else {
                            Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
                        }

                        // 结束时间记录
                        long totalTime = System.currentTimeMillis() - startTime;
                        if (totalTime > 1769600180374L) {
                            // 日志记录方法耗时
                            System.out.println(totalTime + "ms)");
                        }
                        return;
                    }
                }
                Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode(""));

                // 结束时间记录
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180374L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }
            }
        });

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 请求加载配置
     */
    public void refreshConfig(final BidResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        lastRequestTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cache = AdConfigCache.getHighEcpmConfig();
        PositionConfigManager.getInstance(SdkFacade.getContext()).fetchHighEcpmConfig(new BidResponseCallback<HighEcpmPositionConfigBean>() {

            /**
             * 处理配置信息请求成功的回调方法
             * @param model 包含配置信息的 HighEcpmPositionConfigBean 对象
             */
            @Override
            public void onSuccess(HighEcpmPositionConfigBean model) {
                // 开始时间记录
                long startTime = System.currentTimeMillis();

                lastConfigFetchTime = System.currentTimeMillis();
                lastCacheTime = System.currentTimeMillis();
                // 将高 eCPM 配置应用到 BottomAdPoolManager
                BottomAdPoolManager.getInstance().applyHighEcpmConfig(model);

                // 调用回调函数，传入收集到的配置项列表
                callback.onSuccess(collectItems(model));

                // 将配置模型保存到缓存中
                AdConfigCache.saveHighEcpmConfig(model);

                // 结束时间记录
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180383L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }
            }

            @Override
            public void onFail(String msg) {
                // 开始时间记录
                long startTime = System.currentTimeMillis();

                // 记录缓存的时间戳
                lastCacheTime = System.currentTimeMillis();
                // 创建错误信息对象并上报
                ErrorInfo info = new ErrorInfo();
                info.title = StringDecoder.decode("");
                info.message = msg;
                AdReporter.report(info);

                // 如果有缓存数据，使用缓存数据进行处理
                if (null != cache) {
                    Logger2.info(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    // 将缓存的配置应用到 BottomAdPoolManager
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(cache);

                    // 调用回调函数，传入收集到的配置项列表，并标记为成功
                    callback.onSuccess(collectItems(cache));
                } else {
                    Logger2.info(StringDecoder.decode(""),
                            StringDecoder.decode(""));

                    // 调用回调函数，标记为失败并传入失败消息
                    callback.onFail(msg);
                }

                // 结束时间记录
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180384L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }
            }
        });

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 加载指定广告池的配置信息
     * @param positionId 广告位标识
     */
    public void loadPoolConfig(String positionId) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        Logger2.info(TAG,
                StringDecoder.decode("") + positionId);
        // 调用 refreshConfig 方法请求配置信息
        refreshConfig(new BidResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onFail(String msg) {
                // 开始时间记录
                long startTime = System.currentTimeMillis();

                Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + msg);

                // 结束时间记录
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180375L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {
                // 开始时间记录
                long startTime = System.currentTimeMillis();

                // 如果配置信息是空的或者列表为空，记录日志并返回
                if (itemList == null || itemList.isEmpty()) {
                    Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode(""));

                    // 结束时间记录
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1769600180375L) {
                        // 日志记录方法耗时
                        System.out.println(totalTime + "ms)");
                    }
                    return;
                }
                // 遍历配置项，寻找与 positionId 匹配的项
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : itemList) {
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        // 如果找到匹配的配置项，检查缓存是否足够
                        if (!hasEnoughCache(item)) {
                            // 如果缓存不足，发起单个请求
                            requestAdFor(item);
                        } else {
                            // 否则，记录缓存充足的日志
                            Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode(""));
                        }

                        // 结束时间记录
                        long totalTime = System.currentTimeMillis() - startTime;
                        if (totalTime > 1769600180375L) {
                            // 日志记录方法耗时
                            System.out.println(totalTime + "ms)");
                        }
                        return;
                    }
                }

                // 如果没有找到对应的广告位配置，记录日志
                Logger2.info(StringDecoder.decode(""),
                        StringDecoder.decode("") + positionId + StringDecoder.decode(""));

                // 结束时间记录
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180375L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }
            }
        });

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 请求单个广告位的广告数据
     * @param item 广告配置项
     */
    private void requestAdFor(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        //调用 getAdPositionType 方法获取广告类型，并将其转换为字符串作为 positionId。
        String positionId = String.valueOf(item.getAdPositionType());
        //调用 getAdPoolId 方法获取广告池的唯一标识，并赋值给 poolId。
        String poolId = item.getAdPoolId();
        // 初始化广告信息对象
        AdInfo2 adInfo = new AdInfo2(poolId);
        if (isPoolLoaded(positionId)) {
            // 该广告位已在请求中，直接返回
            Logger2.info(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + poolId);

            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
            return;
        }

        // 创建 AdItem 对象，传入上下文和广告信息
        final AdItem adItem = new AdItem(SdkFacade.getContext(), adInfo, null);
        adItem.bindListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                // 开始时间记录
                long startTime = System.currentTimeMillis();

                Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + poolId);
                // 将广告位从请求中集合移除
                removeLoadedAd(positionId);
                notifyListeners(adItem.getAdData2(), item.getAdPositionType());
                scheduleLoad(true, positionId, item);

                // 结束时间记录
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180375L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }
            }

            @Override
            public void onAdFailed(String msg) {
                // 开始时间记录
                long startTime = System.currentTimeMillis();

                Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + poolId);
                // 将广告位从请求中集合移除
                removeLoadedAd(positionId);
                scheduleLoad(false, positionId, item);

                // 结束时间记录
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180375L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }
            }
        });

        Logger2.info(TAG, StringDecoder.decode("") + poolId);

        // 发起广告请求
        adItem.prepareHighEcpm(item, lastRequestTime, lastCacheTime);

        // 将广告位加入请求中集合
        addLoadedAd(positionId);

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 加载待处理列表中的广告配置项，完成后继续处理下一个
     * @param item 广告配置项
     */
    private void loadAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        String positionId = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        if (isPoolLoaded(positionId)) {
            // 该广告位已在请求中，跳过并处理下一个
            Logger2.info(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + poolId);
            pendingItems.remove(item);
            processNext();
        } else {
            AdInfo2 adInfo = new AdInfo2(poolId);
            final AdItem adItem = new AdItem(SdkFacade.getContext(), adInfo, new AdItemConfig());
            adItem.bindListener(new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    // 开始时间记录
                    long startTime = System.currentTimeMillis();

                    Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + poolId);
                    removeLoadedAd(positionId);
                    processNext();
                    notifyListeners(adItem.getAdData2(), item.getAdPositionType());
                    scheduleLoad(true, positionId, item);

                    // 结束时间记录
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1769600180374L) {
                        // 日志记录方法耗时
                        System.out.println(totalTime + "ms)");
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    // 开始时间记录
                    long startTime = System.currentTimeMillis();

                    Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + poolId);
                    removeLoadedAd(positionId);
                    processNext();
                    // 仅当配置了广告源或竞价源时才安排重试
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    if (adConfig != null && !adConfig.isEmpty() || bidConfigs != null && !bidConfigs.isEmpty()) {
                        scheduleLoad(false, positionId, item);
                    }

                    // 结束时间记录
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1769600180374L) {
                        // 日志记录方法耗时
                        System.out.println(totalTime + "ms)");
                    }
                }
            });
            Logger2.info(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + poolId);
            // 设置占位名称并发起广告请求
            adItem.setPlaceName(StringDecoder.decode("") + poolId);
            adItem.prepareHighEcpm(item, lastRequestTime, lastCacheTime);
            // 从待处理的广告项列表中移除当前项
            pendingItems.remove(item);
            // 将广告位加入请求中集合
            addLoadedAd(positionId);
        }

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }


    /**
     * 异步拉取高 eCPM 配置
     * @param callback 配置拉取完成后的回调
     */
    private void fetchConfig(final BidResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        // 记录请求时间
        lastRequestTime = System.currentTimeMillis();

        ThreadUtils2.postToBackground(new Runnable() {
            @Override
            public void run() {
                fetchConfigAsync(callback);
            }
        });

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }


    /**
     * 异步获取配置信息的方法
     * @param callback 请求回调接口，用于处理请求成功或失败的结果
     */
    private void fetchConfigAsync(BidResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();
        // 尝试从缓存中获取高 eCPM 配置信息
        final HighEcpmPositionConfigBean cache = AdConfigCache.getHighEcpmConfig();

        // 通过 AsyncExecutor 调用 requestConfig 方法，并将配置信息和回调接口传递进去
        AsyncExecutor.postToMain(new Runnable() {
            @Override
            public void run() {
                requestConfig(cache, callback);
            }
        });

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 请求配置信息的方法
     * @param cache 缓存的高 eCPM 配置信息
     * @param callback 请求回调接口，用于处理请求成功或失败的结果
     */
    private void requestConfig(final HighEcpmPositionConfigBean cache, final BidResponseCallback callback) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        if (isConfigExpired(cache)) {
            // 配置已过期或为空时重新拉取配置并处理请求结果
            final HighEcpmPositionConfigBean finalCache = cache;
            PositionConfigManager.getInstance(SdkFacade.getContext()).fetchHighEcpmConfig(new BidResponseCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean model) {
                    // 开始时间记录
                    long startTime = System.currentTimeMillis();

                    lastConfigFetchTime = System.currentTimeMillis();
                    lastCacheTime = System.currentTimeMillis();
                    // 将高 eCPM 配置应用到 BottomAdPoolManager
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(model);
                    // 调用回调函数，传入收集到的配置项列表
                    callback.onSuccess(collectItems(model));
                    // 将配置模型保存到缓存中
                    AdConfigCache.saveHighEcpmConfig(model);

                    // 结束时间记录
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1769600180376L) {
                        // 日志记录方法耗时
                        System.out.println(totalTime + "ms)");
                    }
                }

                @Override
                public void onFail(String msg) {
                    // 开始时间记录
                    long startTime = System.currentTimeMillis();

                    // 记录缓存的时间戳
                    lastCacheTime = System.currentTimeMillis();
                    // 创建错误信息对象并上报
                    ErrorInfo info = new ErrorInfo();
                    info.title = StringDecoder.decode("");
                    info.message = msg;
                    // 上报错误信息
                    AdReporter.report(info);

                    // 如果有缓存数据，使用缓存数据进行处理
                    if (null != finalCache) {
                        // 将缓存的配置应用到 BottomAdPoolManager
                        BottomAdPoolManager.getInstance().applyHighEcpmConfig(finalCache);
                        // 调用回调函数，传入收集到的配置项列表
                        callback.onSuccess(collectItems(finalCache));
                    } else {
                        // 调用回调函数，传入失败消息
                        callback.onFail(msg);
                    }

                    // 结束时间记录
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1769600180376L) {
                        // 日志记录方法耗时
                        System.out.println(totalTime + "ms)");
                    }
                }
            });
        } else {
            // 如果缓存配置未过期，记录缓存时间戳
            lastCacheTime = System.currentTimeMillis();
            // 将缓存的配置应用到 BottomAdPoolManager
            BottomAdPoolManager.getInstance().applyHighEcpmConfig(cache);
            // 调用回调函数，传入收集到的配置项列表
            callback.onSuccess(collectItems(cache));
        }

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 从配置信息中收集所有高 eCPM 位置的配置项
     * @param model 包含高 eCPM 位置配置信息的 HighEcpmPositionConfigBean 对象
     * @return 收集到的所有高 eCPM 位置配置项的列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean model) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        // 创建一个 ArrayList 来存储收集到的配置项
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        // 获取 poolConfigs 配置项列表
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successfulAuctionConfigs = model.poolConfigs;
        // 若列表不为空则将其添加到结果列表中
        if (successfulAuctionConfigs != null && !successfulAuctionConfigs.isEmpty()) {
            items.addAll(successfulAuctionConfigs);
        }
        // 获取 errorPoolConfigs 配置项列表
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> failedAuctionConfigs = model.errorPoolConfigs;
        // 若列表不为空则将其添加到结果列表中
        if (failedAuctionConfigs != null && !failedAuctionConfigs.isEmpty()) {
            items.addAll(failedAuctionConfigs);
        }

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
        return items;
    }

    /**
     * 处理下一个广告加载任务
     * 优先处理待加载的广告，若没有则根据是
     * 否有请求中的广告位进行相应处理
     */
    private void processNext() {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        // 检查待处理的广告项列表是否为空
        if (!pendingItems.isEmpty()) {
            // 若不为空，加载待处理广告列表中的第一个广告
            loadAd(pendingItems.get(0));
        } else if (!hasLoadedAds()) {
            // 若待处理广告列表为空且没有请求中的广告位
            Logger2.debug(TAG, StringDecoder.decode(""));
            // 标记广告加载操作已结束
            loading.compareAndSet(true, false);
            // 开启自动竞价功能
            AdService.getInstance().startAutoBidding();
        }

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 向所有注册的监听器分发广告事件
     * @param adSource 广告数据提供者，包含广告的相关信息
     * @param state 事件附带的广告位类型
     */
    private void notifyListeners(AdSource adSource, int state) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        // 遍历监听器列表
        for (AdListener2<AdEvent2> listener : listeners) {
            // 向每个监听器分发广告事件
            // 创建一个 AdEvent2 对象，其类型为 2
            listener.onEvent(new AdEvent2(adSource, 2, state));
        }
        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180384L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 调度广告加载任务
     * @param success 广告是否加载成功，true 表示成功，false 表示失败
     * @param positionId 广告位标识
     * @param item 广告配置项
     */
    private void scheduleLoad(boolean success, String positionId, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        // 如果广告加载成功，重置该广告位的重试次数
        if (success) {
            resetRetryCount(positionId);
        }

        // 检查该广告位的缓存是否足够
        if (hasEnoughCache(item)) {
            // 若缓存充足，记录日志并返回
            Logger2.debug(TAG, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
            return;
        }

        // 若该广告位已在等待延迟加载，记录日志并返回
        if (loadingPositions.contains(positionId)) {
            Logger2.warn(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
            return;
        }

        // 获取当前重试次数，并加 1
        int retry = getRetryCount(positionId) + 1;
        // 计算下一次加载的延迟时间
        int delay = computeDelay(retry, item);
        Logger2.info(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + delay + StringDecoder.decode("") + retry);
        // 延迟执行广告加载
        final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem finalItem = item;
        final int finalRetry = retry;
        AsyncExecutor.postDelayedToMain(new Runnable() {
            @Override
            public void run() {
                // 执行广告加载操作
                doLoad(finalItem, positionId, finalRetry);
            }
        }, delay);
        // 将广告位 ID 添加到等待延迟加载的集合中
        loadingPositions.add(positionId);
        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 执行广告加载操作
     * @param item 广告配置项
     * @param positionId 广告位标识
     * @param retry 当前的重试次数
     */
    private void doLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionId, int retry) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        Logger2.debug(TAG, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
        // 再次检查缓存是否足够，可能在这期间有其他操作增加了缓存
        if (hasEnoughCache(item)) {
            Logger2.debug(TAG, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
            // 重置该广告位的重试次数
            resetRetryCount(positionId);
            // 从等待延迟加载的广告位集合中移除该广告位
            loadingPositions.remove(positionId);
            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
            return;
        }

        // 设置该广告位的重试次数
        setRetryCount(positionId, retry);
        // 从等待延迟加载的广告位集合中移除该广告位
        loadingPositions.remove(positionId);
        // 重新预加载该广告位
        preloadPosition(positionId);

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 判断指定广告位的缓存是否充足
     * @param item 广告配置项
     * @return 若缓存的广告数量小于最小缓存数量，返回 false；否则返回 true
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        // 将广告位类型转换为字符串作为 positionId
        String positionId = String.valueOf(item.getAdPositionType());
        // 获取该广告位的缓存数量
        int count = AdCacheManager.getSourceBuilder().getCacheCount(positionId, true);
        // 获取该广告位配置的最小缓存数量
        int min = item.minCacheCount;
        // 判断缓存数量是否大于等于最小缓存数量
        boolean enough = count >= min;

        Logger2.debug(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + count + StringDecoder.decode("") + min);

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
        return enough;
    }

    /**
     * 若重试次数 map 中没有该广告位的记录，将其重试次数初始化为 0
     * @param positionId 广告位 ID
     */
    private void initRetryCount(String positionId) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        if (retryCounts.containsKey(positionId)) {
            if (retryCounts.get(positionId) == null) {
                retryCounts.put(positionId, 0);
            }
        } else {
            retryCounts.put(positionId, 0);
        }
        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 获取指定广告位的重试次数
     * @param positionId 广告位 ID
     * @return 该广告位的重试次数
     */
    private int getRetryCount(String positionId) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        // 若重试次数 map 中没有该广告位的记录，将其重试次数初始化为 0
        initRetryCount(positionId);
        // 从 retryCounts Map 中取出该广告位的重试次数
        int count = retryCounts.get(positionId);

        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
        return count;
    }

    /**
     * 设置指定广告位的重试次数
     * @param positionId 广告位的唯一标识
     * @param retry 要设置的重试次数
     */
    private void setRetryCount(String positionId, int retry) {
        // 开始时间
        long startTime = System.currentTimeMillis();

        // 在 retryCounts Map 中，将指定广告位的重试次数更新为 retry
        retryCounts.put(positionId, retry);

        // 结束时间
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 将指定广告位的重试次数重置为 0
     * @param positionId 广告位的唯一标识
     */
    private void resetRetryCount(String positionId) {
        // 开始时间
        long startTime = System.currentTimeMillis();

        retryCounts.put(positionId, 0);
        Logger2.debug(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode(""));

        // 结束时间
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 在未过期的缓存配置中查找指定广告位的配置项
     * @param positionId 广告位 ID
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String positionId) {
        // 开始时间
        long startTime = System.currentTimeMillis();

        // 尝试从缓存中获取高 eCPM 配置
        HighEcpmPositionConfigBean model = AdConfigCache.getHighEcpmConfig();
        // 判断配置是否过期，若不过期则继续处理
        if (!isConfigExpired(model)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectItems(model)) {
                // 比较当前配置项的广告类型是否与传入的 positionId 相等
                if (String.valueOf(item.getAdPositionType()).equals(positionId)) {
                    // 若找到匹配的配置项，返回该配置项
                    // 结束时间记录并输出耗时日志
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1769600180385L) {
                        // 日志记录方法耗时
                        System.out.println(totalTime + "ms)");
                    }
                    return item;
                }
            }
        }

        // 结束时间记录并输出耗时日志
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
        // 若未找到匹配的配置项，返回 null
        return null;
    }

    /**
     * 判断指定广告位是否正在请求中
     * @param adPoolId 广告位标识
     * @return 如果该广告位正在请求中，返回 true；否则返回 false
     */
    private boolean isPoolLoaded(String adPoolId) {
        // 开始时间
        long startTime = System.currentTimeMillis();

        try {
            lock.readLock().lock();
            // 检查 loadedAdPoolIds 集合中是否包含指定的广告位
            return loadedAdPoolIds.contains(adPoolId);
        } finally {
            // 释放读写锁
            lock.readLock().unlock();

            // 结束时间
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
        }
    }

    /**
     * 将指定的广告位添加到请求中集合
     * @param adPoolId 广告位标识
     */
    private void addLoadedAd(String adPoolId) {
        // 开始时间
        long startTime = System.currentTimeMillis();

        lock.writeLock().lock();

        try {
            // 将指定的广告位添加到 loadedAdPoolIds 集合中
            loadedAdPoolIds.add(adPoolId);
        } finally {
            // 释放读写锁
            lock.writeLock().unlock();
            // 结束时间
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
        }
    }

    /**
     * 从请求中集合移除指定的广告位，用于广告请求返回后清理相关记录
     * @param adPoolId 广告位标识
     */
    private void removeLoadedAd(String adPoolId) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            // 从 loadedAdPoolIds 集合中移除指定的广告位
            loadedAdPoolIds.remove(adPoolId);
        } finally {
            // 释放写锁，确保资源正确释放
            lock.writeLock().unlock();
            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
        }
    }

    /**
     * 检查是否有正在请求中的广告位
     * @return 如果有正在请求中的广告位，返回 true；否则返回 false
     */
    private boolean hasLoadedAds() {
        // 开始时间记录
        long startTime = System.currentTimeMillis();

        try {
            lock.readLock().lock();
            // 判断 loadedAdPoolIds 集合的大小
            return loadedAdPoolIds.size() > 0;
        } finally {
            // 释放读写锁
            lock.readLock().unlock();

            // 结束时间记录
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
        }
    }

    /**
     * 判断缓存是否过期
     * @param model 广告配置
     * @return 距上次拉取配置超过 12 小时或配置为空时返回 true
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean model) {

        // 开始时间
        long startTime = System.currentTimeMillis();

        // 判断配置是否过期
        boolean isExpired = System.currentTimeMillis() - lastConfigFetchTime > 43200000L || model == null;

        // 结束时间
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
        return isExpired;
    }

    /**
     * 添加广告事件监听器
     * @param listener 要添加的广告事件监听器
     */
    public void addListener(AdListener2<AdEvent2> listener) {
        // 开始时间
        long startTime = System.currentTimeMillis();

        listeners.add(listener);

        // 结束时间
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180384L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * 移除指定的广告事件监听器
     * @param listener 要移除的广告事件监听器
     * @return 如果成功移除该监听器，返回 true；否则返回 false
     */
    public boolean removeListener(AdListener2<AdEvent2> listener) {
        // 开始时间
        long startTime = System.currentTimeMillis();

        boolean removed = listeners.remove(listener);

        // 结束时间
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180384L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
        return removed;
    }

    /**
     * 按广告位类型规则判断指定 ID 是否可用
     * <p>找到与配置广告位类型匹配的规则且其 ID 列表非空时，ID 不在列表中才返回 true；其余情况返回 true</p>
     * @param positionId 待检查的 ID
     * @param positionConfig 广告位配置
     * @return 若该 ID 可用，返回 true；否则返回 false
     */
    public boolean isPoolEligible(String positionId, PositionConfigBean positionConfig) {
        // 开始时间戳
        long startTime = System.currentTimeMillis();

        // 获取广告位规则配置
        AdConfig3 adPositionConfigHolder = AdConfigCache.getAdPositionConfig();

        // 检查配置信息的有效性
        if (positionConfig == null || adPositionConfigHolder == null
                || adPositionConfigHolder.rules == null
                || adPositionConfigHolder.rules.size() == 0) {
            // 配置不可用时记录日志
            Logger2.log(TAG,
                    StringDecoder.decode(""),
                    2);

            // 结束时间戳
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1769600180385L) {
                // 日志记录方法耗时
                System.out.println(totalTime + "ms)");
            }
            // 默认返回 true
            return true;
        }
        if(SdkFacade.isFeatureEnabled()){
            // 用于构建日志信息的 StringBuilder 对象
            StringBuilder msgB = new StringBuilder();
            // 输出标签
            msgB.append(StringDecoder.decode(""));
            for(AdConfig3.PositionRule positionRule:adPositionConfigHolder.rules){
                msgB.append(StringDecoder.decode(""));
                msgB.append(positionRule.positionType);
                msgB.append(StringDecoder.decode(""));
                if(positionRule.idList != null){
                    for(String targetPosition:positionRule.idList){
                        msgB.append(targetPosition);
                        msgB.append(StringDecoder.decode(""));
                    }
                }
                msgB.append(StringDecoder.decode(""));
            }
            Logger2.debug(TAG, msgB.toString());
        }

        // 获取广告位配置类型
        int positionType = positionConfig.getAdPositionType();
        for (AdConfig3.PositionRule positionRule : adPositionConfigHolder.rules) {
            if (positionType == positionRule.positionType) {
                if (positionRule.idList == null || positionRule.idList.isEmpty()) {
                    Logger2.debug(TAG, StringDecoder.decode("") + positionType +
                            StringDecoder.decode(""));
                    // 结束时间戳
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1769600180385L) {
                        // 日志记录方法耗时
                        System.out.println(totalTime + "ms)");
                    }
                    return true;
                }

                // 判断指定 ID 是否不在配置的 ID 列表中
                boolean res = !positionRule.idList.contains(positionId);

                Logger2.debug(TAG, StringDecoder.decode("") + positionId + StringDecoder.decode("") + positionType +
                        StringDecoder.decode("") + res);

                // 结束时间戳
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1769600180385L) {
                    // 日志记录方法耗时
                    System.out.println(totalTime + "ms)");
                }

                // 返回该 ID 是否不在配置的 ID 列表中的判断结果
                return res;
            }
        }

        // 如果未找到匹配的规则，记录日志并默认返回 true
        Logger2.debug(TAG, StringDecoder.decode("") + positionType +
                StringDecoder.decode(""));
        // 结束时间戳
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }
        return true;
    }

    /**
     * 计算重试延迟时间
     * @param attempt 当前是第几次重试
     * @param item 广告配置项
     * @return 重试间隔（毫秒）
     */
    public static int computeDelay(int attempt, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 开始时间记录
        long startTime = System.currentTimeMillis();
        // 步数减一作为除数，至少为 1，避免除数为 0
        int divisor = Math.max(1, item.stepCount - 1);
        // 计算每次重试之间的增量步长（单位：秒）
        int stepInterval = (item.maxDuration - item.minDuration) / divisor;
        // 根据当前重试次数计算延迟时间（秒），并限制最大不超过 maxDuration
        int delaySec = Math.min(item.minDuration + (attempt - 1) * stepInterval, item.maxDuration);
        Logger2.debug(TAG, StringDecoder.decode("") + item.minDuration
                + StringDecoder.decode("") + item.maxDuration
                + StringDecoder.decode("") + item.stepCount
                + StringDecoder.decode("") + stepInterval
                + StringDecoder.decode("") + delaySec
                + StringDecoder.decode(""));
        // 结束时间记录
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1769600180385L) {
            // 日志记录方法耗时
            System.out.println(totalTime + "ms)");
        }

        // 返回最终延迟时间，单位：毫秒
        return delaySec * 1000;
    }
}
