package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载管理器
 * 负责协调不同类型的广告加载器
 */
public class AdLoadManager3 {
    
    /**
     * 创建合适的广告加载器
     * 
     * @param context 上下文
     * @param adapter 广告平台适配器
     * @param config 广告配置项
     * @param adGroup 广告配置组
     * @param container 广告容器
     * @param blockTag 广告位标识
     * @return 广告加载器实例
     */
    public static AdLoader createLoader(Context context, AdRequest2 adapter,
                                       PositionConfigBean.PositionConfigItem config, AdListener adGroup,
                                       AdContainer container, String blockTag) {
        long startTime = System.currentTimeMillis();
        
        // 按顺序尝试不同类型的加载器
        
        // 1. 首先尝试第一类加载器
        AdLoader loader = PrimaryLoaderFactory.createLoader(
            context, adapter, config, adGroup, container, blockTag);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180401L) {
                System.out.println(elapsed + "ms)");
            }
            return loader;
        }
        
        // 2. 然后尝试第二类加载器
        loader = SecondaryLoaderFactory.createLoader(
            context, adapter, config, adGroup, container, blockTag);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180401L) {
                System.out.println(elapsed + "ms)");
            }
            return loader;
        }
        
        // 3. 最后尝试第三类加载器
        loader = FallbackLoaderFactory.createLoader(
            context, adapter, config, adGroup, container, blockTag);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180401L) {
                System.out.println(elapsed + "ms)");
            }
            return loader;
        }
        
        // 4. 如果没有找到合适的加载器，创建一个默认的占位加载器
        PlaceholderAdLoader placeholder = new PlaceholderAdLoader(
            context, adapter, config, adGroup, container, blockTag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180401L) {
            System.out.println(elapsed + "ms)");
        }
        return placeholder;
    }

    /**
     * 为单个广告配置项创建加载器
     *
     * @param aid 广告位标识
     * @param context 上下文
     * @param adItem 广告配置项
     * @param adGroup 广告配置组
     * @param adContainer 广告容器
     * @param mAdCb 事件监听器
     * @param mMaxTimeout 最大超时时间
     * @param mBlockName 广告位名称
     * @param adFactory 广告请求工厂
     * @param type 广告类型
     * @return 广告加载器，找不到适配器或只得到占位加载器时为 null
     */
    public static AdLoader createLoaderForItem(
            final String aid, Context context, final PositionConfigBean.PositionConfigItem adItem,
            final AdConfig adGroup, AdContainer adContainer, AdEventListener2 mAdCb,
            long mMaxTimeout, String mBlockName, AdLoadManager2 adFactory, int type) {
        long startTime = System.currentTimeMillis();
        String className = adItem.getAdPlatform();

        AdRequest2 adapter = AdSourceManager.getInstance().findAdapter(className);
        if (adapter == null) {
            // 适配器未找到，使用空平台处理
            String errorMsg = StringDecoder.decode("") + className;
            AdLogger.logError(null, errorMsg);
            
            AdRequest2 emptyPlatform = new EmptyPlatform(className);
            AdLoader loader = new PlaceholderAdLoader(context, emptyPlatform, adItem, (AdListener) adGroup, adContainer, mBlockName);
            
            // 上报错误日志
            AdStatsReporter.reportError(loader.getSourceEntity(),
                501, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180401L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        AdLoader mRequester = createLoader(context, adapter, adItem, (AdListener) adGroup, adContainer, mBlockName);
        // 设置监听器和超时时间
        mRequester.setAdEventListener(mAdCb);
        mRequester.setMaxTimeout(mMaxTimeout);
        mRequester.bindFactory(adFactory, aid);
        mRequester.setAid(aid);
        mRequester.setAdTypeId(type);
        
        mRequester.getSourceEntity().setAid(aid);
        
        if (mRequester instanceof PlaceholderAdLoader) {
            AdStatsReporter.reportError(mRequester.getSourceEntity(), 502,
                    StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180401L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180401L) {
            System.out.println(elapsed + "ms)");
        }
        return mRequester;
    }

    /**
     * 为单个广告配置项准备加载器，并检查拦截、底价、竞价支持与展示次数限制
     *
     * @param ctx 加载上下文
     * @param adCfg 广告配置项
     * @param typeInfo 广告位类型信息
     * @param filter 广告配置过滤器
     * @return 加载结果
     */
    public static LoadResult requestAd(LoadContext ctx,
                                       PositionConfigBean.PositionConfigItem adCfg,
                                       AdConfig3.PositionTypeInfo typeInfo,
                                       @Nullable AdFilter filter) {
        long startTime = System.currentTimeMillis();
        LoadResult ret = new LoadResult();
        final String aid = ctx.aid;
        final boolean quitCtrl = ctx.quitCtrl;
        final Context context = ctx.context;
        final PositionConfigBean adInfo = ctx.content;
        final AdLoadManager2 adFactory = ctx.adFactory;
        final String blockName = adFactory.getAdPositionName();
        final AdConfig groupCfg = adFactory.getAdGroup();
        final AdContainer adContainer = adFactory.getCallback();
        final AdEventListener2 adCb = ctx.iAdListener;
        final long maxTimeout = ctx.maxTimeout;
        final int type = typeInfo.typeId;
        final int flag = typeInfo.typeFlag;

        // 1. 首先检查广告配置项是否需要被过滤
        boolean shouldFilter = filter != null && filter.shouldFilter(adCfg);
        if (shouldFilter) {
            ret.filtered = true;
            ret.logMessage = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180401L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }

        Double adItemPrice = adCfg.getThirdEcpm();
        if (adFactory.isFailed()
                && adFactory.getEcpm() != null
                && adItemPrice != null
                && adFactory.getEcpm() >= adItemPrice
        ) {
            ret.logMessage = StringDecoder.decode("")
                    + adCfg.getAdId() + StringDecoder.decode("") + adItemPrice
                    + StringDecoder.decode("")
                    + adFactory.getEcpm() + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180401L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }

        // 2. 使用广告配置创建加载器
        AdLoader mRequester = createLoaderForItem(
                aid, context, adCfg, groupCfg, adContainer, adCb, maxTimeout, blockName, adFactory, type
        );
        if (mRequester == null) {
            AdLogger.logError(null, ret.logMessage = StringDecoder.decode("")
                    + adCfg.getAdPlatform());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180401L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }

        mRequester.setPositionConfig(adInfo);

        // 3. 竞价模式下检查适配器类型是否支持竞价，不支持则跳过
        boolean isBidNotSupported = quitCtrl && !mRequester.supportsQuitCtrl();
        if (isBidNotSupported) {
            mRequester.setUsable(false);

            // 上报错误码
            AdStatsReporter.reportError(mRequester.getSourceEntity()
                    , 508
                    , StringDecoder.decode(""));

            AdLogger.logError(null, ret.logMessage = StringDecoder.decode("")
                    + adCfg.getAdPlatform());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180401L) {
                System.out.println(elapsed + "ms)");
            }
            return ret;
        }

        mRequester.setShowCountLimited(false);
        AdLogger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode(""));

        String recordedShowKey = adCfg.getRecordShowCountKey();
        if (recordedShowKey == null) {
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } else {
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode("")
                    + recordedShowKey);

            final int ecpmLimit = adInfo.getEcpmLimit();
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode("")
                    + ecpmLimit);
            if (ecpmLimit == Integer.MAX_VALUE) { // 不限制
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("") + adItemPrice);
                if (adItemPrice != null) {
                    if (adItemPrice >= ecpmLimit) {
                        AdLogger.logInfo(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        int showCounter = adCfg.getMaxShowCount();
                        AdLogger.logInfo(StringDecoder.decode(""),
                                StringDecoder.decode("")
                                + showCounter);
                        // 获取记录的展示次数
                        int purchaseCount = RecordCounter.getInstance().getCount(recordedShowKey);
                        AdLogger.logInfo(StringDecoder.decode(""),
                                StringDecoder.decode("")
                                + purchaseCount);
                        mRequester.setShowCountLimited(true);

                        if (purchaseCount >= showCounter) {
                            AdStatsReporter.reportWithCode(mRequester.getSourceEntity(), 4);

                            AdLogger.logInfo(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            AdLogger.logInfo(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            AdLogger.logInfo(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            AdLogger.logInfo(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            ret.logMessage = StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1769600180401L) {
                                System.out.println(elapsed + "ms)");
                            }
                            return ret;
                        }
                    } else {
                        AdLogger.logInfo(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        AdLogger.logInfo(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                } else {
                    AdLogger.logInfo(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        }
        AdLogger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode(""));
        AdLogger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode(""));
        AdLogger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode(""));
        mRequester.getSourceEntity().setTypeFlag(flag);
        ret.request = mRequester;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180401L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    /**
     * 加载广告
     * 构建竞价加载管理器与按优先级分层的瀑布流节点
     *
     * @param ctx       加载上下文
     * @param callback  结果回调
     */
    @WorkerThread
    public static void loadAds(LoadContext ctx, AdCallback2<AdLoaderChain> callback) {
        long startTime = System.currentTimeMillis();
        final String             aid              = ctx.aid;
        final boolean            isAutoBidding    = ctx.quitCtrl;
        final Context            context          = ctx.context;
        final PositionConfigBean adInfo           = ctx.content;
        final AdLoadManager2     adFactory        = ctx.adFactory;
        final String             blockName        = adFactory.getAdPositionName();
        final String             scene            = ctx.scene;
        final AdConfig           adGroup          = adFactory.getAdGroup();
        final AdContainer        adContainer      = adFactory.getCallback();
        final AdEventListener2   adCb             = ctx.iAdListener;
        final long               maxTimeout       = ctx.maxTimeout;
        final int                autoStrategyType = adInfo.getAutoStrategyType();
        final boolean            bAuto            = adInfo.isAutoStrategy();
        final boolean            bAdConfig        = adInfo.isBidStrategy();

        boolean isAdConfigRequest = bAdConfig && adInfo.getBidConfigs() != null
                && adInfo.getBidConfigs().size() > 0 && !adInfo.isConfigFromCache();
        if (AdLogger.isDebug() && bAdConfig && !isAdConfigRequest) {
            if (adInfo.isConfigFromCache()) {
                AdLogger.logWarn(StringDecoder.decode(""),
                        StringDecoder.decode("") + blockName
                        + StringDecoder.decode(""));
            } else {
                AdLogger.logWarn(StringDecoder.decode(""),
                        StringDecoder.decode("") + blockName
                        + StringDecoder.decode(""));
            }
        }

        final String             autoId        = adInfo.getAutoStrategyId();
        final LoaderBundle       groupRequest  = new LoaderBundle(blockName);
        int adPositionType = adInfo.getAdPositionType();
        AdConfig3.PositionTypeInfo typeInfo = AdPositionConfigManager.getInstance().getSourceById(adPositionType);
        final int type = typeInfo.typeId;
        final int flag = typeInfo.typeFlag;
        final ArrayList<PositionConfigBean.PositionConfigItem> adCfgList = adInfo.getBidConfigs() != null
                ? adInfo.getBidConfigs() : new ArrayList<PositionConfigBean.PositionConfigItem>(); // 广告源间进行竞价竞争
        ArrayList<PositionConfigBean.PositionConfigItem> adInfoList = adInfo.getAdConfig();
        if (isAdConfigRequest) {
            // 竞价配置请求时只保留一个空配置项作为节点占位
            adInfoList = new ArrayList<>();
            adInfoList.add(new PositionConfigBean.PositionConfigItem());
        }
        AdFilter filter;

        if (SdkFacade.isFeatureEnabled()) {
            filter = new AdFilterImpl();
        } else {
            filter = null;
        }

        final AdRequestContext.RetryCounter rtCounter = new AdRequestContext.RetryCounter();
        rtCounter.setOptions(adCb);
        rtCounter.setLastSeen(maxTimeout);

        AggregateLoaderManager aggregateLoaderManager = null;
        BiddingStrategy2 bidLoaderManager = null;
        boolean hasShouldBeFilted = false;
        for (PositionConfigBean.PositionConfigItem adItem : adCfgList) {
            if (filter != null && filter.shouldFilter(adItem)) {
                hasShouldBeFilted = true;
                continue;
            }
            AdLoader loader = createLoaderForItem(aid, context, adItem, adGroup, adContainer, adCb,
                    maxTimeout, blockName, adFactory, type);
            if (loader != null) {
                loader.setPositionConfig(adInfo);
                // 判断是不是支持竞价
                if (!loader.isBidSupported()) {
                    continue;
                }
                AdRequestContext adCtx = new AdRequestContext();
                adCtx.setConfig(adFactory);
                adCtx.setVersion(0);
                adCtx.setHost(blockName);
                adCtx.setToken(scene);
                adCtx.setError(adGroup);
                adCtx.setContext(context);
                adCtx.setPreferences(adContainer);
                adCtx.setUserName(adInfo.getStgId());
                adCtx.setTimeoutMs(adPositionType);
                adCtx.setTitle(aid);
                adCtx.setFlags(adInfo.getFillAdTargetNum());
                adCtx.setRetryCounter(rtCounter);
                adCtx.setActive(bAuto);
                adCtx.setPageCount(autoStrategyType);
                adCtx.setSummary(autoId);
                adCtx.setEnabled(bAdConfig);

                if (!isAutoBidding) {
                    if (aggregateLoaderManager == null) {
                        aggregateLoaderManager = new AggregateLoaderManager(adCtx);
                        aggregateLoaderManager.setLastRequestTime(flag);
                        aggregateLoaderManager.setHandler(createStrategy(aggregateLoaderManager, bAuto, isAdConfigRequest));
                    }
                    aggregateLoaderManager.insertLoader(loader);
                    loader.getSourceEntity().setTypeFlag((int) aggregateLoaderManager.getLastRequestTime());
                    continue;
                }

                // 竞价请求模式
                if (loader.supportsQuitCtrl()) {
                    if (bidLoaderManager == null) {
                        bidLoaderManager = new BiddingStrategy2(adCtx);
                        bidLoaderManager.setLastRequestTime(flag);
                        bidLoaderManager.setHandler(createStrategy(bidLoaderManager, bAuto, isAdConfigRequest));
                    }
                    bidLoaderManager.insertLoader(loader);
                    loader.getSourceEntity().setTypeFlag((int) bidLoaderManager.getLastRequestTime());
                    continue;
                }

                loader.setUsable(false);
                AdStatsReporter.reportError(loader.getSourceEntity(), 508,
                        StringDecoder.decode(""));
                AdLogger.logError(null,
                        StringDecoder.decode("")
                        + adItem.getAdPlatform());
            } else {
                String adPlatform = adItem.getAdPlatform();
                AdLogger.logError(null,
                        StringDecoder.decode("") + adPlatform);
                AdLogger.logError(null,
                        adPlatform + StringDecoder.decode(""));
            }
        }

        AdLoaderChain parentAdLoader = null;
        AdLoaderChain prevAdLoader = null;
        int lastPriority = -1;
        for (PositionConfigBean.PositionConfigItem item : adInfoList) {
            boolean isAutoBiddingItem = (bAuto || isAdConfigRequest);
            AdLoader adReq;
            if (!isAutoBiddingItem) {
                LoadResult ret = requestAd(ctx, item, typeInfo, filter);
                hasShouldBeFilted |= ret.filtered;
                adReq = ret.request;
                if (adReq == null) {
                    continue;
                }
                groupRequest.add(adReq);
            } else {
                adReq = null;
            }

            int priority = item.getPriorityS();
            // 自动竞价模式下, 最外层瀑布流的 priority 都是一样的
            priority = isAutoBiddingItem ? 1 : priority;

            AdLoaderChain curAdLoader;
            if (lastPriority != priority) {
                AdRequestContext adCtx = new AdRequestContext();
                adCtx.setConfig(adFactory);
                adCtx.setVersion(priority);
                adCtx.setHost(blockName);
                adCtx.setToken(scene);
                adCtx.setError(adGroup);
                adCtx.setContext(context);
                adCtx.setPreferences(adContainer);
                adCtx.setUserName(adInfo.getStgId());
                adCtx.setTitle(aid);
                adCtx.setRetryCounter(rtCounter);
                adCtx.setTimeoutMs(adPositionType);
                adCtx.setFlags(adInfo.getFillAdTargetNum());
                adCtx.setRetryCounter(rtCounter);
                adCtx.setActive(bAuto);
                adCtx.setPageCount(autoStrategyType);
                adCtx.setSummary(autoId);
                adCtx.setEnabled(bAdConfig);

                if (bAuto) {
                    if (isAutoBidding) {
                        curAdLoader = new AutoBiddingSlot(adCtx, adInfo);
                    } else {
                        curAdLoader = new AutoSlot(adCtx, adInfo);
                    }
                } else if (isAdConfigRequest) {
                    if (isAutoBidding) {
                        curAdLoader = new BiddingSlot(adCtx, adInfo);
                    } else {
                        curAdLoader = new BasicBiddingSlot(adCtx, adInfo);
                    }
                } else {
                    if (isAutoBidding) {
                        curAdLoader = new BiddingWaterfallSlot(adCtx);
                    } else {
                        curAdLoader = new AdShowController(adCtx);
                    }
                }
                AdLoaderManager2 parentLoader;
                if (isAutoBidding) {
                    parentLoader = bidLoaderManager;
                } else {
                    parentLoader = aggregateLoaderManager;
                }
                if (parentLoader != null) {
                    curAdLoader.addObserver(parentLoader);
                }
                curAdLoader.setLastRequestTime(flag);
                // 第一个节点作为链头, 之后的节点挂到上一个节点之后
                if (parentAdLoader == null) {
                    parentAdLoader = curAdLoader;
                } else {
                    prevAdLoader.setParent(curAdLoader);
                }
                lastPriority = priority;
            } else {
                curAdLoader = prevAdLoader;
            }

            if (!isAutoBiddingItem && adReq != null) {
                curAdLoader.insertLoader(adReq);
            }
            prevAdLoader = curAdLoader;
        }

        // 有广告配置被拦截时给出提示
        if (hasShouldBeFilted) {
            ToastUtils.showShort(StringDecoder.decode(""));
        }
        AdLoaderManager2 curLoaderManager;
        if (isAutoBidding) {
            curLoaderManager = bidLoaderManager;
        } else {
            curLoaderManager = aggregateLoaderManager;
        }
        if (!bAuto) {
            groupRequest.bind(curLoaderManager, blockName);
        }
        if (curLoaderManager != null) {
            if (parentAdLoader != null) {
                curLoaderManager.setParentController(parentAdLoader);
            }
            callback.onResult(curLoaderManager);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180401L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        callback.onResult(parentAdLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180401L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 根据自动策略与竞价配置选择请求处理策略
     */
    private static AdRequestHandler createStrategy(AdLoaderManager2 parentLoader, boolean isAutoBidding, boolean bAdConfig){
        long startTime = System.currentTimeMillis();
        AdRequestHandler strategy;
        if (isAutoBidding) {
            strategy = new BiddingStrategy(parentLoader);
        } else if (bAdConfig) { // 广告源间进行竞价竞争
            strategy = new AdLoadController(parentLoader);
        } else {
            strategy = new DefaultStrategy(parentLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180401L) {
            System.out.println(elapsed + "ms)");
        }
        return strategy;
    }

    public static final class LoadResult {
        public AdLoader             request;
        public String               logMessage;
        public boolean              filtered;
    }

    public static final class LoadContext {
        public String               aid;
        public PositionConfigBean   content;
        public AdLoadManager2       adFactory;
        public long                 maxTimeout;
        public Context              context;
        public AdEventListener2     iAdListener;
        public String               scene;
        public boolean              quitCtrl;
    }
}
