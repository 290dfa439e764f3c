package unnamed;
import android.content.Context;
import android.os.Handler;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {
    private static final int FLAG_2 = 2;
    private static final int FLAG_8 = 8;
    private static final int FLAG_32 = 32;
    private static final int FLAG_128 = 128;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1 = 1;
    public static long timeoutMillis = 5000L;
    @Deprecated
    public static final String TAG = StringDecoder.decode("");
    private static final LogHelper helper = new LogHelper();
    private final String adPosKey;
    private final AtomicBoolean loading = new AtomicBoolean();
    private final AdLoadManager adManager;
    private boolean hasShown;
    private final Map<String, AdCacheEntry> adCache2 = new ConcurrentHashMap<>();
    private AdLoader activeLoader = null;
    private AdLoaderChain adCache;
    private Context context;
    public volatile boolean noFill;
    private final AtomicBoolean closed;
    private long startTime;
    private AdContainer adConfig;
    private long delayMillis;
    private final Handler mainHandler;
    private AdCallbackTask adCallback;
    private AdLoader adLoader;
    private AdLoadListener listener;

    private long startTime2;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();

    public String positionId2;
    private boolean autoRefresh;
    private String adSource;
    private String adSlotId;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String logTag;

    // 构建本广告位的广告链并启动
    private void initAdChain(PositionConfigBean bean, AdLoader loader) {
        AdChainParams params = new AdChainParams();
        params.setManager(this);
        params.setAdPosKey(adPosKey);
        params.setCallback(adCallback);
        params.setContext(context);
        params.setConfig(adConfig);
        params.setStgId(bean.getStgId());
        params.setAdPositionType(bean.getAdPositionType());
        params.setPriceFlag(loader.getPrice() == 0 ? 0 : 1);
        params.setLoadMode(loader.getLoadMode());
        adCache = AdChainFactory.create(params, loader);
        appendLog(StringDecoder.decode("")
                + loader.getSourceInfo().getSourceName());
        appendLog(StringDecoder.decode("")
                + loader.getPrice());
        appendLog(StringDecoder.decode("")
                + loader.getLoaderId());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("")
                + loader.getAdCode());
        adManager.prepare(bean);
        adCache.start();
    }

    public static void dispatchBid(AdLoadManager2 request, AdError2 error) {
        request.notifyError(error);
    }

    private void loadAdsWithCallback(AdLoadManager3.LoadParams params, Runnable callback) {
        AdLoadManager3.loadAds(params, chain -> runWithCallback(callback, chain));
    }

    private void applyChain(AdLoaderChain chain, Runnable runnable) {
        adCache = chain;
        runnable.run();
    }

    public static void logInfo(String message) {
        helper.info(message);
    }

    public static void logDebug(String header, String content) {
        helper.debug(header, content);
    }

    /**
     * 绑定广告监听
     *
     * @param adListener 广告监听
     */
    public void bindListener(AdListener adListener) {
        adCallback = new AdCallbackTask(adListener, listeners) {
            @Override
            public void onAdFailed(String error) {
                AdLogger.debug(getLogTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode("") + error);
                if (isFlagBit1()) {
                    AdReporter3.reportAdEvent(getAppKey(AdLoadManager2.this), error);
                }
                timedFinishRequest(AdLoadManager2.this);
                if (StringDecoder.decode("").equals(error)) {
                    noFill = true;
                }
                super.onAdFailed(error);
            }

            @Override
            public void onAdLoaded() {
                AdLoader rs = AdLoadManager2.this.getLoader();
                AdLoadScheduler2.recordLoaded(AdLoadManager2.this, rs);
                AdLogger.debug(getLogTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode("") + (rs != null ? rs.getEcpm() : -1));
                // 拦截低于底价的广告
                if (isEcpmBelowLimit(null, rs)) {
                    onAdFailed(StringDecoder.decode(""));
                    AdStatsReporter.reportEventCode(rs.getEventBean(), 2, StringDecoder.decode(""));
                    return;

                }
                if (isFlagBit1()) {
                    AdReporter3.reportLoader(getAppKey(AdLoadManager2.this), AdLoadManager2.this.getLoader());
                }
                timedFinishRequest(AdLoadManager2.this);
                super.onAdLoaded();
                if (isAutoReload() && rs != null && !rs.isDisabled() && !rs.isClosed() && rs.getPrice() != 0) {
                    if (isFailed2()) {
                        AdLoaderPool.getSourceBuilder().put(positionId2, rs);
                    } else {
                        AdLoaderPool.getCacheSource().add(positionId2, rs);
                    }
                }
            }

            @Override
            public void onAdStart() {
                AdReporter3.reportTag(getAppKey(AdLoadManager2.this));
                ThreadUtils2.postToMain(() -> loadCurrentAd());
                super.onAdStart();
            }

            private void loadCurrentAd() {
                getLoaderFactory(AdLoadManager2.this).loadAd(AdLoadManager2.this, AdLoadManager2.this.getLoader());
            }

            @Override
            public void onAdError(AdError2 error) {
                AdReporter3.reportAdResult(getAppKey(AdLoadManager2.this), error);
                dispatchBid(AdLoadManager2.this, error);
                super.onAdError(error);
            }

            @Override
            public void onAdClosed() {
                setClosed(AdLoadManager2.this, true);
                super.onAdClosed();
            }
        };
    }

    private void resetState() {
        mainHandler.removeCallbacksAndMessages(null);
        closed.compareAndSet(true, false);
        autoRefresh = true;
    }

    public static String setRequestId2(AdLoadManager2 request, String requestId) {
        request.adSource = requestId;
        return requestId;
    }

    public static String getAppKey(AdLoadManager2 manager) {
        return manager.adPosKey;
    }

    public static boolean setAutoRefresh(AdLoadManager2 manager, boolean autoRefresh) {
        manager.autoRefresh = autoRefresh;
        return autoRefresh;
    }

    public static void updatePositionId(AdLoadManager2 manager, String id) {
        manager.applyPositionId(id);
    }

    public static void startLoad(AdLoadManager2 manager, String id, PositionConfigBean bean, Runnable runnable) {
        manager.doLoad(id, bean, runnable);
    }

    public void setPlaceName(String logTag) {
        this.logTag = logTag;
    }


    private AdLoader pickBetterLoader(AdLoader cachedAdLoader, AdLoader adLoader) {
        if (adLoader == null) {
            return cachedAdLoader;
        }

        if (cachedAdLoader == null) {
            return adLoader;
        }

        return cachedAdLoader.getScore() >= adLoader.getScore() ? cachedAdLoader : adLoader;
    }

    private void reportLoadError(AdError2 error) {
        adManager.onLoadError(this, getLoader(), error);
    }

    private void showAd(PositionConfigBean config) {
        if (activeLoader != null && adCache != null) {
            activeLoader.bindChain(adCache);
            if (activeLoader.getParams() != null) {
                activeLoader.setRequestId(activeLoader.getParams().getId());
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            }

        } else {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + activeLoader + StringDecoder.decode("") + adCache, 2);
        }
    }

    /**
     * 获取广告链对象
     */
    public static AdLoaderChain getCurrentRequest(AdLoadManager2 request) {
        return request.adCache;
    }

    /**
     * 获取广告加载
     */
    public static AdLoader getAdLoader(AdLoadManager2 request) {
        return request.adLoader;
    }

    public static void finishLoad(AdLoadManager2 request) {
        request.cancelTimeout();
    }

    public int getState() {
        if (isLoadSuccess()) {
            return 2;
        }
        if (isFailed()) {
            return 3;
        }
        if (isSkipped()) {
            return 4;

        }
        if (isAutoRefresh()) {
            return 5;
        }
        if (isExpired()) {
            return 6;
        }
        if (isExpired2()) {
            return 7;
        }
        return -1;
    }

    public void prepareHighEcpm(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long delayMillis, long ecpmLimit) {
        resetStateFlags();
        addStateFlag(64);
        this.highEcpmItem = config;
        this.delayMillis = delayMillis;
        this.startTime = ecpmLimit;
        dispatchLoad();
    }
}
