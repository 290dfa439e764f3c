package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    private final AdLoadManager adManager;


    private final AtomicBoolean closed;


    private AdLoaderChain adCache;

    private final String positionId;

    private AdContainer adConfig;


    private final String adPosKey;

    private Context context;

    private final Handler mainHandler;

    private long startTime2;

    private AdCallbackTask adCallback;

    private AdLoadSession loadSession;

    private boolean adLoaded;

    private AdEventListener2 adConfig2;

    private String adSlotId;
    private String adPositionTypeName;


    private final Map<String, AdCacheEntry> adCache2 = new ConcurrentHashMap<>();

    public String positionId2;
    private static final LogHelper logHelper = new LogHelper();


    public static void logRecord(String path, int type) {
        long encodeStart = System.currentTimeMillis();

        logHelper.record(path, type);

        long encodeDuration = System.currentTimeMillis() - encodeStart;
        if (encodeDuration > 1769600180498L) {
            System.out.println(encodeDuration + "ms)");
        }
    }

    private String logTag;


    private static final int FLAG_32 = 32;


    private static final int FLAG_128 = 128;



    public static AdContainer getContainerOf(AdLoadManager2 adRequest) {
        long start = System.currentTimeMillis();

        AdContainer result = adRequest.adConfig;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180498L) {
            System.out.println(duration + "ms)");
        }
        return result;

    }

    public static Handler getMainHandler(AdLoadManager2 adRequest) {
        long start = System.currentTimeMillis();

        Handler result = adRequest.mainHandler;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180498L) {
            System.out.println(duration + "ms)");
        }
        return result;

    }

    public static LogHelper getLogHelper() {
        long start = System.currentTimeMillis();

        LogHelper result = logHelper;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180498L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public static boolean setAdLoaded(AdLoadManager2 adRequest, boolean loaded) {
        long start = System.currentTimeMillis();

        adRequest.adLoaded = loaded;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180498L) {
            System.out.println(duration + "ms)");
        }
        return loaded;
    }

    public static AdCallbackTask getAdCallback(AdLoadManager2 adRequest) {
        long start = System.currentTimeMillis();

        AdCallbackTask result = adRequest.adCallback;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180498L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }


    private void notifyBidOnWorker(AdError2 adError) {
        long start = System.currentTimeMillis();

        ThreadUtils2.postToMain(() -> notifyBid(adError));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180497L) {
            System.out.println(duration + "ms)");
        }
    }

    private void showWithActivity(Activity activity, int flag) {
        long start = System.currentTimeMillis();

        if (!isAutoReload()) {
            {
                if (adCache != null) {
                    adManager.recordStart(this, adPosKey, adCache.getSlotId());
                    AdStatsReporter.reportKeyValue(adPosKey, adCache.getSlotId());
                    adCache.showAd(activity, flag);
                }
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180498L) {
            System.out.println(duration + "ms)");
        }
    }


    private void retryOnFail(final AdLoader adLoader) {
        long start = System.currentTimeMillis();

        adManager.doLoadAd(this);
        if (closed.get()) {
            notifyBidOnWorker(new AdError2(500, StringCipher.decode("")));
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180498L) {
            System.out.println(duration + "ms)");
        }
    }


    private void doLoad(final String slotId, final PositionConfigBean cfg, final Runnable callback) {
        long start = System.currentTimeMillis();

        if (cfg.getAdConfig() == null && !cfg.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180497L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        if (adCache != null) {
            if (SdkFacade.isFeatureEnabled()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isReady() && !adLoaded) {
                    AdLogger.logWarn(logTag, StringCipher.decode(""));
                    AdLogger.logWarn(logTag, StringCipher.decode(""));
                    ToastUtils.showShort(StringCipher.decode(""));
                }
            }
            adLoaded = false;
            adCache.destroy();
        }

        long elapsedMs = SystemClock.uptimeMillis() - startTime2;
        boolean isTimeout = isExpired() || isFailed()
                || isSkipped() || isFailed2()
                || isPreloaded();


        AdLoadManager3.LoadParams params = new AdLoadManager3.LoadParams();
        params.posId = slotId;
        params.scene = positionId;
        params.bidding = isTimeout;
        params.context = context;
        params.adRequest = this;
        params.config = cfg;
        params.listener = adConfig2;
        params.timeout = elapsedMs;

        Runnable adapter = () -> adapter(params, callback);

        if (SdkFacade.getConfig().isEnabled()) {
            TaskDispatcher.dispatch(adapter);
        } else {
            adapter.run();
        }


        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180497L) {
            System.out.println(duration + "ms)");
        }
    }

    private AdLoader pickFirstLoader() {
        long start = System.currentTimeMillis();

        AdLoader[] loaders = pickLoaders();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180498L) {
            System.out.println(duration + "ms)");
        }
        return loaders[0];
    }

    private AdLoader[] pickLoaders() {
        long start = System.currentTimeMillis();

        AdLoader[] loaders = LoaderSelector.requestLoaders(adPosKey,
                this, null, true, false);
        if (loaders != null && loaders[0] != null) {
            AdLogger.logDebug(StringCipher.decode(""),
                    StringCipher.decode("")
                    + loaders[0].getPositionId() + StringCipher.decode("")
                    + loaders[0].getSourceType() + StringCipher.decode("")
                    + loaders[0].getAdType() + StringCipher.decode("")
                    + loaders[0].getStrategyName() + StringCipher.decode("")
                    + loaders[0].getEcpm() + StringCipher.decode("")
                    + loaders[0].getLoaderIndex() + StringCipher.decode("")
                    + loaders[0].getSessionId() + StringCipher.decode("")
                    + adSlotId);
        }
        if (loaders != null && loaders[1] != null) {
            AdLogger.logDebug(StringCipher.decode(""),
                    StringCipher.decode("")
                    + loaders[1].getPositionId() + StringCipher.decode("")
                    + loaders[1].getSourceType() + StringCipher.decode("")
                    + loaders[1].getAdType() + StringCipher.decode("")
                    + loaders[1].getStrategyName() + StringCipher.decode("")
                    + loaders[1].getEcpm() + StringCipher.decode("")
                    + loaders[1].getLoaderIndex() + StringCipher.decode("")
                    + loaders[1].getSessionId() + StringCipher.decode("")
                    + adSlotId);
        }

        AdLoader cacheL0 = null;
        AdLoader cacheL1 = null;

        String cacheKey = getSlotKey();
        if (cacheKey != null) {
            cacheL0 = createLoader(cacheKey, adSlotId, 0);
            if (cacheL0 != null) {
                AdLogger.logDebug(StringCipher.decode(""),
                        StringCipher.decode("")
                        + cacheL0.getPositionId() + StringCipher.decode("")
                        + cacheL0.getSourceType() + StringCipher.decode("")
                        + cacheL0.getAdType() + StringCipher.decode("")
                        + cacheL0.getStrategyName() + StringCipher.decode("")
                        + cacheL0.getEcpm() + StringCipher.decode("")
                        + cacheL0.getLoaderIndex() + StringCipher.decode("")
                        + cacheL0.getSessionId() + StringCipher.decode("")
                        + adSlotId);
            }
            cacheL1 = createLoader(cacheKey, adSlotId, 1);
            if (cacheL1 != null) {
                AdLogger.logDebug(StringCipher.decode(""),
                        StringCipher.decode("")
                        + cacheL1.getPositionId() + StringCipher.decode("")
                        + cacheL1.getSourceType() + StringCipher.decode("")
                        + cacheL1.getAdType() + StringCipher.decode("")
                        + cacheL1.getStrategyName() + StringCipher.decode("")
                        + cacheL1.getEcpm() + StringCipher.decode("")
                        + cacheL1.getLoaderIndex() + StringCipher.decode("")
                        + cacheL1.getSessionId() + StringCipher.decode("")
                        + adSlotId);
            }
        }

        // Merge the cached loaders into the top two slots, highest ecpm first.
        AdLoader[] merged = {loaders[0], loaders[1]};
        if (merged[0] != null) {
            if (cacheL0 != null && cacheL0.getEcpm() >= merged[0].getEcpm()) {
                merged[1] = merged[0];
                merged[0] = cacheL0;
            } else if (cacheL0 != null && (merged[1] == null || cacheL0.getEcpm() >= merged[1].getEcpm())) {
                merged[1] = cacheL0;
            }
        } else {
            merged[0] = cacheL0;
        }

        if (merged[0] != null) {
            if (cacheL1 != null && cacheL1.getEcpm() >= merged[0].getEcpm()) {
                merged[1] = merged[0];
                merged[0] = cacheL1;
            } else if (cacheL1 != null && (merged[1] == null || cacheL1.getEcpm() >= merged[1].getEcpm())) {
                merged[1] = cacheL1;
            }
        } else {
            merged[0] = cacheL1;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180498L) {
            System.out.println(duration + "ms)");
        }
        return merged;
    }

    private void loadAdFor(PositionConfigBean config, String slotId) {
        long start = System.currentTimeMillis();

        loadAd(config, slotId);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180498L) {
            System.out.println(duration + "ms)");
        }
    }

    private void logLoaderChain(String slotId) {
        long start = System.currentTimeMillis();

        AdLoaderChain head = adCache;
        boolean isManager = head instanceof AdLoaderManager2;
        boolean bidding = false;
        boolean waterfall = false;

        // Walk the chain until both single-loader and multi-loader stages are seen.
        while (head != null) {
            if (head.getLoaderCount() >= 2) {
                if (!bidding) {
                    bidding = true;
                }
            } else if (!waterfall) {
                waterfall = true;
            }
            if (waterfall && bidding) {
                break;
            }
            head = head.getParent();
        }

        String modeName;
        if (bidding) {
            modeName = isManager ? StringCipher.decode("") : StringCipher.decode("");
        } else {
            modeName = isManager ? StringCipher.decode("") : StringCipher.decode("");
        }

        getConfigFor(slotId).setState(modeName);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180496L) {
            System.out.println(duration + "ms)");
        }
    }

}
