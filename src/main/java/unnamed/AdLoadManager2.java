package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;


public class AdLoadManager2 {

  private static final int FLAG_16 = 16;
  private static final int FLAG_4 = 4;
  private static final int FLAG_64 = 64;
  private static final int FLAG_2048 = 2048;
  private static final int FLAG_256 = 256;
  private static final int FLAG_1024 = 1024;
  private static final int FLAG_2 = 2;
  private static final int FLAG_128 = 128;
  private static final int FLAG_32 = 32;
  private static final int FLAG_1 = 1;
  private static final int FLAG_8 = 8;
  private static final int FLAG_512 = 512;
  @Deprecated
  public static final String TAG = StringDecoder.decode("");
  public static long defaultTimeout = 5000L;
  private static final LogHelper logHelper = new LogHelper();
  private int adPositionType;
  private long lastRequestTime;
  private AdLoaderChain adCache;
  private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
  private AdLoader ad;
  private long lastShowTime;
  public String positionId2;
  private String adSlotId;
  private String adPositionTypeName;
  private long startTime2;

    private AdCallbackTask adCallback;
  private AdRequestInfo requestInfo;
  private boolean hasShown;
  private String adSource;
  private final AtomicBoolean loading = new AtomicBoolean();
  private boolean fallbackEnabled = false;
  private Context context;
  private final String positionId;
  private final String adPosKey;

    private AdContainer adConfig;
  private AdExtraParams extraParams;
  private String logTag;
  private final AtomicBoolean closed;
    private final AdLoadManager adManager;
  public volatile boolean noFill;

  private void loadAd(@Nullable PositionConfigBean positionConfig, String adSlotId) {
    long currentTimeMillis = System.currentTimeMillis();
    startTime2 = SystemClock.uptimeMillis();
    boolean enabled = false;
    int bidStrategyType;
    if (positionConfig != null) {
      bidStrategyType = positionConfig.getBidStrategyType();
    } else {
      bidStrategyType = 0;
    }
    AdLogger.logWithLevel(logTag, StringDecoder.decode("") + getPositionInfo() + StringDecoder.decode("") + Settings2.kindLabel(bidStrategyType), 2);
    this.adSlotId = adSlotId;

    if (isFlagBit1()) {
      AdPositionConfig positionS = new AdPositionConfig();
      positionS.setAdPosKey(adPosKey);
      positionS.setSlotId(adSlotId);
      AdStatsReporter.reportDeviceState(positionS);
      if (positionConfig != null) {
        adSource = positionConfig.getVAdPosId();
        adPositionType = positionConfig.getAdPositionType();
        adPositionTypeName = positionConfig.getAdPositionTypeName();
        adManager.setPositionConfig(positionConfig, adSlotId);
        positionId2 = getSlotId();

        if (!TextUtils.isEmpty(adSource)) {
          if (AdCacheManager.getInstance().tryServeFromCache(adSource, this)) {
            AdLogger.logDebug(logTag, adPosKey + " " + adSource + StringDecoder.decode(""));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180497L) {
              System.out.println(l + "ms)");
            }
            return;
          } else {
            AdLogger.logDebug(logTag, adPosKey + " " + adSource + StringDecoder.decode(""));
          }
        }
      }
      if (!closed.compareAndSet(false, true)) {
        String aaa = StringDecoder.decode("");
        AdLogger.logWarn(logTag, aaa);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
          System.out.println(l + "ms)");
        }
        return;
      }
      if (!isChainPassed()) {
        AdLoader adLoaderDetail = getLoader();
        if (adLoaderDetail != null && !adLoaderDetail.isCancelled() && !isEcpmBelowLimit(positionConfig, adLoaderDetail)) {
          if (!AdEntry.isTimedOut(adLoaderDetail)) {
            AdLogger.logWarn(logTag, StringDecoder.decode(""));
            if (adCallback != null) {
              adCallback.onAdLoaded();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180497L) {
              System.out.println(l + "ms)");
            }
            return;
          }
        }
      }
      String adKey = getCallback() != null ? getCallback().getAdKey() : null;
      adManager.restoreAndLoad(adKey);
      if (positionConfig != null) {
        adSource = positionConfig.getVAdPosId();
        adPositionType = positionConfig.getAdPositionType();
        adPositionTypeName = positionConfig.getAdPositionTypeName();
        AdLoader loader = fetchAdLoader(positionConfig, false);
        if (loader != null && !isEcpmBelowLimit(positionConfig, loader)) {
          showAd(positionConfig, loader, adSlotId);
          if (!Settings2.isSingleKind(bidStrategyType)) {
            Settings2 settings2 = Settings2.newBuilder().withName(positionId).withDescription(adPosKey).withTimeoutSeconds(adPositionType).withLabel(adSlotId).withWeight(getEcpm()).withEnabledFlagPlaceholder(getState()).withPriority(bidStrategyType).build();
            PositionConfigManager.getInstance(context).requestPositionAd(settings2);
          }
          long l = System.currentTimeMillis() - currentTimeMillis;
          if (l > 1769600180497L) {
            System.out.println(l + "ms)");
          }
          return;
        }
      }
    }
    if (isFlagBit8() && positionConfig != null) {
      adSource = positionConfig.getVAdPosId();
      adPositionType = positionConfig.getAdPositionType();
      adPositionTypeName = positionConfig.getAdPositionTypeName();
      positionId2 = getSlotId();
      AdLoader loader = ad;
      if (loader != null) {
        sendLoadReport(positionConfig, loader);
        AdLogger.logDebug(logTag, adPosKey + " " + adSource + StringDecoder.decode(""));
      }
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1769600180497L) {
        System.out.println(l + "ms)");
      }
      return;
    }
    if (isFlagBit128() && positionConfig != null) {
      adSource = positionConfig.getVAdPosId();
      AdLoader loader = fetchAdLoader(positionConfig, true);
      if (loader != null && !isEcpmBelowLimit(positionConfig, loader)) {
        AdLogger.logInfo(logTag, adPosKey + " " + adSource + StringDecoder.decode(""));
        adManager.applyAutoStrategyOn(positionConfig);
        if (adCallback != null) {
          adCallback.onAdLoaded();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
          System.out.println(l + "ms)");
        }
        return;
      }
    }
    AdLogger.logDebug(logTag, StringDecoder.decode("") + adPosKey + StringDecoder.decode(""));
    getConfigFor(adSlotId).setStartTime(SystemClock.uptimeMillis());
    adPositionType = positionConfig != null ? positionConfig.getAdPositionType() : 0;
    Settings2 settings2 = Settings2.newBuilder().withName(positionId).withDescription(adPosKey).withTimeoutSeconds(adPositionType).withLabel(adSlotId).withWeight(getEcpm()).withEnabledFlagPlaceholder(getState()).withPriority(bidStrategyType).withListener(new AdConfigCallback(this, adSlotId)).withEnabled(adConfig != null && adConfig.isActive() ? true : enabled).build();
    PositionConfigManager.getInstance(context).requestPositionAd(settings2);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1769600180497L) {
      System.out.println(l + "ms)");
    }
  }

  public static String getAppId(AdLoadManager2 amm3) {
    long currentTimeMillis = System.currentTimeMillis();
    String id = amm3.positionId;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1769600180498L) {
      System.out.println(l + "ms)");
    }
    return id;
  }

  public static Context getContext(AdLoadManager2 amm4) {
    long currentTimeMillis = System.currentTimeMillis();
    Context ctx = amm4.context;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1769600180498L) {
      System.out.println(l + "ms)");
    }
    return ctx;
  }

  private void showAd(PositionConfigBean positionConfig, AdLoader ad, String adSlotId) {
    long currentTimeMillis = System.currentTimeMillis();
    SessionState gdkSessionProxy = new SessionState();
    gdkSessionProxy.setConfig(this);
    gdkSessionProxy.setHost(adPosKey);
    gdkSessionProxy.setError(adCallback);
    gdkSessionProxy.setContext(context);
    gdkSessionProxy.setPreferences(adConfig);
    gdkSessionProxy.setUserName(positionConfig.getStgId());
    gdkSessionProxy.setTimeoutMs(positionConfig.getAdPositionType());
    gdkSessionProxy.setTitle(adSlotId);
    gdkSessionProxy.setVersion(ad.getRetryCount() == 0 ? 0 : 1);
    AdLoadManager2 amm = ad.getLoadManager();
    if (amm != null) {
      amm.hasShown = true;
      if (!amm.isPreloaded() && !amm.isFailed2()) {
        if (positionConfig.isLocalCacheConfig()) {
          ad.getReporter().setStatus(StringDecoder.decode(""));
        } else {
          ad.getReporter().setStatus(StringDecoder.decode(""));
        }
      } else {
        if (amm.isFailed2()) {
          ad.getReporter().setModuleId(positionConfig.getModuleId());
          ad.getReporter().setModuleName(positionConfig.getModuleName());
          ad.getReporter().setAdPosName(positionConfig.getAdPosName());
          ad.getReporter().setAdPositionType(positionConfig.getAdPositionType());
          ad.getReporter().setAdPositionTypeName(positionConfig.getAdPositionTypeName());
        }
      }
    }
    adCache = AdChainLoader.create(gdkSessionProxy, ad);
    hasShown = true;
    appendLog(StringDecoder.decode("") + ad.getInfo().getSourceId());
    appendLog(StringDecoder.decode("") + ad.getRetryCount());
    appendLog(StringDecoder.decode("") + ad.getLoadState());
    appendLog(StringDecoder.decode(""));
    appendLog(StringDecoder.decode("") + ad.getCacheState());
    adManager.applyAutoStrategyOn(positionConfig);
    adCache.requestLoad();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1769600180497L) {
      System.out.println(l + "ms)");
    }
  }

  private void fillStatus(AdPositionConfig positionS, AdCacheStore modelKey) {
    long currentTimeMillis = System.currentTimeMillis();
    positionS.setUserName(modelKey.getStoreKey());
    if (isPreloaded()) {
      positionS.setRetryCount(3);
    } else if (isFailed2()) {
      positionS.setRetryCount(4);
    } else if (!isAutoRefresh() && !isSkipped()) {
      positionS.setRetryCount(0);
    } else if (isFilled()) {
      positionS.setRetryCount(1);
    } else if (isFlagBit128()) {
      positionS.setRetryCount(2);
    } else if (isExpired2()) {
      positionS.setRetryCount(2);
    } else {
      positionS.setRetryCount(0);
    }
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1769600180497L) {
      System.out.println(l + "ms)");
    }
  }

  private void dispatchLoad() {
    long currentTimeMillis = System.currentTimeMillis();
    if (!SdkFacade.isInitialized()) {
      if (adCallback != null) {
        String aaa = StringDecoder.decode("");
        adCallback.onAdFailed(aaa);
      }
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1769600180497L) {
        System.out.println(l + "ms)");
      }
      return;
    }
    if (isAutoReload()) {
      AdLogger.logWarn(logTag, StringDecoder.decode(""));
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1769600180497L) {
        System.out.println(l + "ms)");
      }
      return;
    }
    noFill = false;
    fallbackEnabled = false;
    AdConfig3 adPositionConfig = AdConfigCache.getAdPositionConfig();
    List<String> idList = adPositionConfig != null ? adPositionConfig.blockedPositionIds : null;
    // Positions listed in the config are not loaded
    if (idList != null && idList.size() > 0 && idList.contains(adPosKey)) {
      String aaa = StringDecoder.decode("");
      AdLogger.logError(logTag, StringDecoder.decode(""));
      if (adCallback != null) {
        adCallback.onAdFailed(aaa);
      }
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1769600180497L) {
        System.out.println(l + "ms)");
      }
      return;
    }
    adManager.clearState();
    if (isFailed2()) {
      AdLogger.logInfo(logTag, StringDecoder.decode("") + adPosKey);
      MainThreadExecutor.getInstance().execute(() -> postLoadAd());
    } else if (isPreloadEnabled()) {
      AdLogger.logInfo(logTag, StringDecoder.decode("") + adPosKey);
      MainThreadExecutor.getInstance().execute(() -> preloadPositionConfig());
    } else {
      MainThreadExecutor.post(() -> {
        loadPositionConfig();
      });
    }
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1769600180497L) {
      System.out.println(l + "ms)");
    }
  }

    private static final int LOG_LEVEL = 2;
    private boolean autoRefresh;
    private boolean pendingShow;
    private int stateFlags = 0;
    private AdLoader activeLoader = null;
    private AdLoadParams loadParams;

    private void loadAd(Activity activity, int i, PositionConfigBean positionConfigBean) {
        Logger2.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + adPosKey + StringDecoder.decode("") + (this.adCache != null) + StringDecoder.decode("") + autoRefresh + StringDecoder.decode("") + this);
        if (!isDestroyed() && stateFlags != 0 && positionConfigBean != null) {
            AdLoader adLoader = pickFirstLoader();
            if (autoRefresh && adLoader != null) {
                fallbackEnabled = true;
                activeLoader = adLoader;
                showAdAtIndex(activity, i);
                return;
            }
            adSource = positionConfigBean.getVAdPosId();
            adPositionType = positionConfigBean.getAdPositionType();
            adPositionTypeName = positionConfigBean.getAdPositionTypeName();
            AdLoader[] candidates = pickLoaders();
            AdLoader adLoader2 = candidates[0];
            Logger2.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + adLoader2);
            if (adLoader2 != null && !adLoader2.isInvalid() && !isEcpmBelowLimit(positionConfigBean, adLoader2)) {
                Logger2.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + adLoader2.getAdSourceName() + StringDecoder.decode("") + adLoader2.getPositionId() + StringDecoder.decode("") + adLoader2.getAdStyle() + StringDecoder.decode("") + adLoader2.needsRebuild() + StringDecoder.decode("") + adLoader2.getEcpm() + StringDecoder.decode("") + adLoader2.getSourceId() + StringDecoder.decode("") + adLoader2.getSessionId() + StringDecoder.decode("") + adSlotId);
                if (adLoader2.needsRebuild()) {
                    adLoader2 = adLoader2.rebuild(activity, this, loadParams, adSlotId, adCallback);
                    if (adLoader2 != null && adCache != null) {
                        adLoader2.setAdCache(adCache);
                    }
                }
                if (adLoader2 != null) {
                    adManager.recordStart(this, adPosKey, adSlotId);
                    fallbackEnabled = true;
                    activeLoader = adLoader2;
                    String sourceKey;
                    if (adCache != null) {
                        sourceKey = adCache.getSlotId();
                    } else {
                        sourceKey = getRequestId();
                    }
                    AdReporter.recordShow(adPosKey, sourceKey);
                    if (adLoader2.getAdSource() != null && StringDecoder.decode("").equals(adLoader2.getAdSource().getSourceType())) {
                        AdBidHelper.notifyBidResult(adLoader2, adLoader2, candidates[1]);
                    }
                    adLoader2.show(activity, i, true);
                    AdCacheEntry configFor = getConfigFor(sourceKey);
                    if (configFor != null && configFor.isAutoShow()) {
                        showAd(positionConfigBean);
                        return;
                    }
                    return;
                }
            }
            handleNoCachedAd(positionConfigBean, i);
            if (adCallback != null) {
                AdErrorInfo adErrorInfo = new AdErrorInfo();
                adErrorInfo.setCode(701);
                adErrorInfo.setMessage(StringDecoder.decode(""));
                adCallback.onAdFailed(adErrorInfo);
            }
        }
    }
                private AdLoader adLoader;

    /**
     * 根据广告位配置获取广告加载器
     * @param positionConfigBean 广告位配置
     */
    public static AdLoader requestAd(AdLoadManager2 qf, PositionConfigBean positionConfigBean, boolean z) {
        return qf.fetchAdLoader(positionConfigBean, z);
    }

    private AdLoader fetchAdLoader(PositionConfigBean dailyLoader, boolean preferDaily) {
        // 各缓存池的查询键
        String autoKey = getSlotId();
        String dailyKey = flagsString();
        String cacheKey = flagsToString();

        AdLoader dailyAdLoader = null;
        boolean daySetCached = getLoadParams() == null || !getLoadParams().isHighEcpmDisabled();
        if (daySetCached && HighEcpmPositionManager.getInstance().isPoolEligible(adPosKey, dailyLoader)) {
            Logger2.log(logTag, StringDecoder.decode(""), 2);
            dailyAdLoader = AdCacheManager.highEcpmCache().getLoader(dailyKey, false);
            if (dailyAdLoader != null) {
                Logger2.logDebug(logTag, StringDecoder.decode("") + dailyAdLoader.getPositionId());
                Logger2.logDebug(logTag, StringDecoder.decode("") + dailyAdLoader.getEcpm());
            } else {
                Logger2.log(logTag, StringDecoder.decode(""), 2);
                HighEcpmPositionManager.getInstance().preloadPosition(dailyKey);
            }
        } else {
            if (!daySetCached) {
                Logger2.logDebug(logTag, StringDecoder.decode(""));
            } else {
                Logger2.logDebug(logTag, StringDecoder.decode(""));
            }
        }

        AdLoader adLoader = AdCacheManager.sharedCache().getSharedLoader(cacheKey, getAdPositionName(), getSourceName(), false);
        boolean enableShare = AdCacheManager.sharedCache().isSharing(autoKey, cacheKey);
        if (adLoader != null) {
            Logger2.logDebug(logTag, StringDecoder.decode("") + adLoader.getPositionId());
            Logger2.logDebug(logTag, StringDecoder.decode("") + adLoader.getEcpm());
        } else {
            Logger2.log(logTag, StringDecoder.decode(""), 2);
        }

        AdLoader defaultLoader = null;
        if (dailyLoader.isEnableCache()) {
            Logger2.log(logTag, StringDecoder.decode(""), 2);
            defaultLoader = AdCacheManager.normalCache().pollLoader(autoKey);
            if (defaultLoader != null) {
                Logger2.logDebug(logTag, StringDecoder.decode("") + defaultLoader.getPositionId());
                Logger2.logDebug(logTag, StringDecoder.decode("") + defaultLoader.getEcpm());
            } else {
                Logger2.log(logTag, StringDecoder.decode(""), 2);
            }
        } else {
            Logger2.logDebug(logTag, StringDecoder.decode(""));
        }

        AdLoader best = pickBetterLoader(defaultLoader, pickBetterLoader(dailyAdLoader, adLoader));
        if (dailyAdLoader == null && defaultLoader == null && !enableShare) {
            Logger2.logWarn(logTag, StringDecoder.decode(""));
            best = null;
        }
        if (best != null) {
            if (dailyAdLoader != null && best != dailyAdLoader) {
                dailyAdLoader.getStatistics().setEcpm(dailyAdLoader.getEcpm());
                dailyAdLoader.getStatistics().setWinningEcpm(best.getEcpm());
            }
            Logger2.logDebug(logTag, StringDecoder.decode("") + best.getPositionId());
            if (!preferDaily) {
                best.consume();
            }
            if (best.isFromHighEcpmCache()) {
                positionId2 = dailyKey;
            } else if (best.isFromSharedCache()) {
                positionId2 = cacheKey;
            } else {
                positionId2 = autoKey;
            }
            return best;
        }
        return null;
    }

    /** 添加状态标志位 */
    private void addStateFlag(int i) {
        stateFlags = i | stateFlags;
    }

    /** 清除状态标志位 */
    private void clearStateFlag(int i) {
        stateFlags = (i ^ -1) & stateFlags;
    }

    /** 重置广告管理状态 */
    private void cancelTimeout() {
        closed.compareAndSet(true, false);
        if (!autoRefresh) {
            AdCacheChecker.getInstance().unregister(this);
        }
    }

    private final Handler mainHandler;

    private AdLoadSession loadSession;

    private boolean adLoaded;

    private AdEventListener2 adConfig2;


    private final Map<String, AdCacheEntry> adCache2 = new ConcurrentHashMap<>();


    public static void logRecord(String path, int type) {
        long encodeStart = System.currentTimeMillis();

        logHelper.record(path, type);

        long encodeDuration = System.currentTimeMillis() - encodeStart;
        if (encodeDuration > 1769600180498L) {
            System.out.println(encodeDuration + "ms)");
        }
    }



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

    public static AdCallbackTask getCallback(AdLoadManager2 adRequest) {
        return adRequest.adCallback;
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
            notifyBidOnWorker(new AdError2(500, StringDecoder.decode("")));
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
                    AdLogger.logWarn(logTag, StringDecoder.decode(""));
                    AdLogger.logWarn(logTag, StringDecoder.decode(""));
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            }
            adLoaded = false;
            adCache.destroy();
        }

        long elapsedMs = SystemClock.uptimeMillis() - startTime2;
        boolean isTimeout = isExpired() || isFailed()
                || isSkipped() || isFailed2()
                || isPreloaded();


        AdLoadManager3.LoadContext params = new AdLoadManager3.LoadContext();
        params.aid = slotId;
        params.scene = positionId;
        params.quitCtrl = isTimeout;
        params.context = context;
        params.adFactory = this;
        params.content = cfg;
        params.iAdListener = adConfig2;
        params.maxTimeout = elapsedMs;

        Runnable adapter = () -> loadAdsWithCallback(params, callback);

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
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode("")
                    + loaders[0].getPositionId() + StringDecoder.decode("")
                    + loaders[0].getSourceType() + StringDecoder.decode("")
                    + loaders[0].getAdType() + StringDecoder.decode("")
                    + loaders[0].getStrategyName() + StringDecoder.decode("")
                    + loaders[0].getEcpm() + StringDecoder.decode("")
                    + loaders[0].getLoaderIndex() + StringDecoder.decode("")
                    + loaders[0].getSessionId() + StringDecoder.decode("")
                    + adSlotId);
        }
        if (loaders != null && loaders[1] != null) {
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode("")
                    + loaders[1].getPositionId() + StringDecoder.decode("")
                    + loaders[1].getSourceType() + StringDecoder.decode("")
                    + loaders[1].getAdType() + StringDecoder.decode("")
                    + loaders[1].getStrategyName() + StringDecoder.decode("")
                    + loaders[1].getEcpm() + StringDecoder.decode("")
                    + loaders[1].getLoaderIndex() + StringDecoder.decode("")
                    + loaders[1].getSessionId() + StringDecoder.decode("")
                    + adSlotId);
        }

        AdLoader cacheL0 = null;
        AdLoader cacheL1 = null;

        String cacheKey = getSlotKey();
        if (cacheKey != null) {
            cacheL0 = createLoader(cacheKey, adSlotId, 0);
            if (cacheL0 != null) {
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + cacheL0.getPositionId() + StringDecoder.decode("")
                        + cacheL0.getSourceType() + StringDecoder.decode("")
                        + cacheL0.getAdType() + StringDecoder.decode("")
                        + cacheL0.getStrategyName() + StringDecoder.decode("")
                        + cacheL0.getEcpm() + StringDecoder.decode("")
                        + cacheL0.getLoaderIndex() + StringDecoder.decode("")
                        + cacheL0.getSessionId() + StringDecoder.decode("")
                        + adSlotId);
            }
            cacheL1 = createLoader(cacheKey, adSlotId, 1);
            if (cacheL1 != null) {
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + cacheL1.getPositionId() + StringDecoder.decode("")
                        + cacheL1.getSourceType() + StringDecoder.decode("")
                        + cacheL1.getAdType() + StringDecoder.decode("")
                        + cacheL1.getStrategyName() + StringDecoder.decode("")
                        + cacheL1.getEcpm() + StringDecoder.decode("")
                        + cacheL1.getLoaderIndex() + StringDecoder.decode("")
                        + cacheL1.getSessionId() + StringDecoder.decode("")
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
            modeName = isManager ? StringDecoder.decode("") : StringDecoder.decode("");
        } else {
            modeName = isManager ? StringDecoder.decode("") : StringDecoder.decode("");
        }

        getConfigFor(slotId).setState(modeName);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1769600180496L) {
            System.out.println(duration + "ms)");
        }
    }
    public static long timeoutMillis = 5000L;
    private static final LogHelper helper = new LogHelper();
    private long startTime;
    private long delayMillis;
    private AdLoadListener listener;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();

    // 构建本广告位的广告链并启动
    private void initAdChain(PositionConfigBean bean, AdLoader loader) {
        SessionState params = new SessionState();
        params.setConfig(this);
        params.setHost(adPosKey);
        params.setError(adCallback);
        params.setContext(context);
        params.setPreferences(adConfig);
        params.setUserName(bean.getStgId());
        params.setTimeoutMs(bean.getAdPositionType());
        params.setVersion(loader.getPrice() == 0 ? 0 : 1);
        params.setFlags(loader.getLoadMode());
        adCache = AdChainLoader.create(params, loader);
        appendLog(StringDecoder.decode("")
                + loader.getSourceInfo().getSourceName());
        appendLog(StringDecoder.decode("")
                + loader.getPrice());
        appendLog(StringDecoder.decode("")
                + loader.getLoaderId());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("")
                + loader.getAdCode());
        adManager.applyAutoStrategyOn(bean);
        adCache.requestLoad();
    }

    public static void dispatchBid(AdLoadManager2 request, AdError2 error) {
        request.notifyBid(error);
    }

    private void loadAdsWithCallback(AdLoadManager3.LoadContext params, Runnable callback) {
        AdLoadManager3.loadAds(params, chain -> applyChain(chain, callback));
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
                finishLoad(AdLoadManager2.this);
                if (StringDecoder.decode("").equals(error)) {
                    noFill = true;
                }
                super.onAdFailed(error);
            }

            @Override
            public void onAdLoaded() {
                AdLoader rs = AdLoadManager2.this.getLoader();
                AdLoadScheduler2.handleLoaded(AdLoadManager2.this, rs);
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
                finishLoad(AdLoadManager2.this);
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
        manager.positionId2 = id;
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
        adManager.onAdLoaded(this, getLoader(), error);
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
   private StringBuilder logBuilder;
   private TimeTracker configManager;

    public boolean isFlagBit8() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void refreshState() {
        long start = System.currentTimeMillis();
        resetStateFlags();
        addStateFlag(256);
        addStateFlag(2);
        dispatchLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isFlagBit128() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void runOnBackground() {
        long start = System.currentTimeMillis();
        AsyncExecutor.runOrPostOnMain(() -> release(), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180498L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getCacheAge(String key) {
        long start = System.currentTimeMillis();
        long requestTime = adManager.getRequestTime(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180498L) {
            System.out.println(elapsed + "ms)");
        }
        return requestTime;
    }

    public boolean isChainPassed() {
        long start = System.currentTimeMillis();
        AdLoaderChain current = adCache;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180498L) {
                System.out.println(elapsed + "ms)");
            }
            return true; // 空链条默认通过
        }

        while (current != null) {
            if (!current.hasReadyLoader()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1769600180498L) {
                    System.out.println(elapsed + "ms)");
                }
                return false; // 任意节点未就绪即失败
            }
            current = current.getParent();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180498L) {
            System.out.println(elapsed + "ms)");
        }
        return true; // 所有节点就绪则通过
    }

    public AdLoader getAdLoader() {
        long start = System.currentTimeMillis();
        AdLoader loader = activeLoader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180498L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }

    public AdContainer getAdData() {
        long start = System.currentTimeMillis();
        AdLoader loader = getLoader();
        AdContainer params = loader != null ? loader.getRequestParams() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
        return params;
    }


    public synchronized void loadAd(String key) {
        long start = System.currentTimeMillis();
        AdCacheEntry holder = getConfigFor(key);
        boolean available = holder.isAvailable();
        int level = holder.getLevel();
        int order = holder.getOrder();
        int mode = holder.getMode();
        String format = holder.getFormat();
        AdPositionConfig config = holder.getAdPositionConfig();
        int itemCount = config.getItemCount();
        boolean active = config.isActive();
        String category = config.getCategory();
        config.setLoadInfo(adManager.getLoadInfo());

        boolean loaded;
        if (!available) {
            AdLoader loader = getLoader();
            long loadStartTime = config.getLoadStartTime();
            long uptimeMillis = SystemClock.uptimeMillis();
            AdLoader current = activeLoader;
            if (current != null && current.getPositionId().equals(key)) {
                if (loader == null || loader.getEcpm() < activeLoader.getEcpm()) {
                    loader = activeLoader;
                    Logger2.logDebug(StringDecoder.decode("") + adPosKey, StringDecoder.decode("") + loader.getSourceId());
                }
            }

            if (loader != null) {
                AdPositionConfig resultConfig;
                if (loader.isFromCache() && !loader.getPositionId().equals(key)) {
                    StringDecoder.decode("");
                    Logger2.logWarn(StringDecoder.decode("") + adPosKey, StringDecoder.decode(""));

                    if (isFailed()) {
                        config.setActualSourceId(config.getSourceId());
                        config.setTarget(config.getTarget());
                        config.setProgress2(config.getProgress2());
                        config.setToken(config.getToken());
                        config.setLp(SystemClock.elapsedRealtime() - configManager.getRequestTime());
                    }
                    resultConfig = config;
                } else {
                    resultConfig = loader.getAdPositionConfig();
                    resultConfig.setAdKey(loader.getSourceId());
                    if (isFailed()) {
                        resultConfig.setActualSourceId(loader.getSourceId());
                        resultConfig.setTarget(loader.getRequestParams().getTarget());
                        resultConfig.setProgress2(loader.getEcpm());
                        resultConfig.setToken(loader.getAdPositionConfig().
                                getToken());
                        resultConfig.setLp(loader.getLoadedTime() - configManager.getRequestTime());
                    }
                }
                Logger2.logDebug(StringDecoder.decode("") + adPosKey, StringDecoder.decode("") + resultConfig.getSourceId() + StringDecoder.decode("") + resultConfig.getAdStyle() + StringDecoder.decode("") + resultConfig.getProgress2());

                fillStatus(resultConfig, getAdStats());
                if (isFailed()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                    resultConfig.setHighEcpmConfigId(configManager.getConfigId());
                    resultConfig.setHighEcpmConfigName(configManager.getConfigName());
                    resultConfig.setHighEcpmConfigType(configManager.getConfigType());
                    resultConfig.setHighEcpmConfigEcpm(configManager.getConfigEcpm());
                } else if (isFailed2()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                } else if (isExpired()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                } else if (isFilled()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                } else if (isAutoRefresh()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                } else if (isExpired2()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                }
                if (loader.getAdInstance() != null) {
                    resultConfig.setIndex(loader.getAdInstance().hashCode());
                }
                resultConfig.setRequestId(config.getRequestId());
                resultConfig.setLevel3(level);
                resultConfig.setOrder(order);
                resultConfig.setMode(mode);
                resultConfig.setFormat(format);
                resultConfig.setItemCount(itemCount);
                resultConfig.setActive2(active);
                resultConfig.setCategory(category);
                long startUptime = holder.getStartUptime();
                long deadline = uptimeMillis - startUptime;
                if (deadline <= 0) {
                    // 应该不会出现相减后的值小于0的情况，只是怕出现意外
                    deadline = SystemClock.uptimeMillis() - startUptime;
                }
                adManager.setExpireTime(deadline);
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + resultConfig.getSourceId() + StringDecoder.decode("") + deadline, 2);
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                // 上报耗时
                AdReporter.reportTimed(resultConfig, startUptime, uptimeMillis, deadline);
                holder.setCompleted(true);
                if (holder.isConsumed()) {
                    holder.setReusable(false);
                    adManager.handleResult(adCache);
                }
                AdPositionConfig loaderConfig = loader.getAdPositionConfig();
                AdEventRecorder.getInstance().recordShow(true, loaderConfig.getPositionId(),
                        loader.getSourceType(), loaderConfig.getAdStyle(), loader.getSourceId(),
                        loader.getSourceName(), loaderConfig.getPlacementName(),
                        loaderConfig.getTarget(), false, System.currentTimeMillis());

            } else {
                fillStatus(config, getAdStats());
                if (isFailed()) {
                    config.setLoadType(StringDecoder.decode(""));
                } else if (isFailed2()) {
                    config.setLoadType(StringDecoder.decode(""));
                } else if (isExpired()) {
                    config.setLoadType(StringDecoder.decode(""));
                } else if (isFilled()) {
                    config.setLoadType(StringDecoder.decode(""));
                } else if (isAutoRefresh()) {
                    config.setLoadType(StringDecoder.decode(""));
                } else if (isExpired2()) {
                    config.setLoadType(StringDecoder.decode(""));
                }

                config.setIndex(hashCode());
                config.setLevel3(level);
                config.setOrder(order);
                config.setMode(mode);
                config.setFormat(format);

                config.setDeadline2(SystemClock.uptimeMillis());
                AdReporter.reportTimed(config, loadStartTime, uptimeMillis, config.getLoadDuration());
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + adPosKey + StringDecoder.decode("") + config.getLoadDuration(), 2);
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                adManager.setExpireTime(config.getLoadDuration());
                holder.setCompleted(true);
                if (holder.isConsumed()) {
                    holder.setReusable(false);
                    adManager.handleResult(adCache);
                }
            }
            loaded = true;
        } else {
            Logger2.logDebug(StringDecoder.decode("") + adPosKey, StringDecoder.decode(""));
            loaded = false;
        }
        reportEvent(positionId2);
        if (loaded) {
            showAd((PositionConfigBean) null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean canShowNext() {
        long start = System.currentTimeMillis();
        AdLoaderChain cache = adCache;
        if (cache != null) {
            boolean ready = cache.isReady();
            if (ready) {
                // 检查ECPM是否达标
                boolean belowLimit = isEcpmBelowLimit(null, getLoader());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1769600180498L) {
                    System.out.println(elapsed + "ms)");
                }
                return !belowLimit;
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1769600180498L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180498L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public String getLogContent() {
        long start = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String content = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return content;
    }

    public boolean isFlagBit1() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getChainLength() {
        long start = System.currentTimeMillis();
        AdLoaderChain current = adCache;
        if (current instanceof AggregateLoaderManager) {
            current = ((AggregateLoaderManager) current).getParentController();
        }
        int count = (current == null) ? 1 : 0; // 空链条按1计

        while (current != null) {
            current = current.getParent();
            count++;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
        return count;
    }

    public String getFlagsBinary() {
        long start = System.currentTimeMillis();
        String binary = Integer.toBinaryString(stateFlags);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return binary;
    }

    public String getAdPositionName() {
        long start = System.currentTimeMillis();
        String name = adPosKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
        return name;
    }

    public boolean isExpired() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * 设置指定key对应配置的序号
     */
    public void setItemIndex(String key, int index) {
        long start = System.currentTimeMillis();
        getConfigFor(key).setIndex(index);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isFailed() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
   private AdReporter2 adReporter;
   private boolean loadStarted;

   public void updateLoader(AdLoader loader) {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(8);
      this.adLoader = loader;
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }

   public boolean isLoading() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(16);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public AdLoader getLoader() {
      long s=System.currentTimeMillis();
      AdLoader loader = null;
      if (adCache != null) {
         loader = adCache.getAvailableLoader();
      }
      // 如果启用后备策略，且正常缓存链中没有可用的加载器
      if (fallbackEnabled && (loader == null || loader.isInvalid())) {
         loader = getAdLoader();  // 获取后备加载器
      }
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return loader;
   }

   public void clearState() {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(512);
      addStateFlag(32);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }

   public boolean isExpired2() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(2048);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }

   public void setConfig(AdReporter2 yf) {
      long s=System.currentTimeMillis();
      resetStateFlags();
      this.adReporter = yf;
      addStateFlag(1024);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }

   public AdSource getAdData2() {
      long s=System.currentTimeMillis();
      AdLoader loader = getLoader();
      if (loader != null) {
         AdSource o= loader.getAdSource();
         long t=System.currentTimeMillis()-s;
         if(t>1769600180498L){
            System.out.println(t+"ms)");
         }
         return o;
      }
      long t=System.currentTimeMillis()-s;
      if(t>1769600180498L){
         System.out.println(t+"ms)");
      }
      return null;
   }

   public void markClosed() {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(2048);
      addStateFlag(2);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public AdContainer getCallback() {
      long s=System.currentTimeMillis();
      AdContainer rf=this.adConfig;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180498L){
         System.out.println(t+"ms)");
      }
      return rf;
   }
   public boolean isSlotEnabled(String s) {
      long s1=System.currentTimeMillis();
      boolean qg=getConfigFor(s).isEnabled();
      long t=System.currentTimeMillis()-s1;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public boolean isLoadSuccess() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(1);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public String flagsAsText() {
      long s=System.currentTimeMillis();
      String str= String.valueOf(this.adPositionType);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return str;
   }

   public boolean isReady() {
      long s=System.currentTimeMillis();
      boolean qg=hasShown;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public String flagsToString() {
      long s=System.currentTimeMillis();
      String str= String.valueOf(this.adPositionType);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return str;
   }

   public void markLoaded() {
      long s=System.currentTimeMillis();
      addStateFlag(16);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }

   public void resetPending() {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(256);
      addStateFlag(32);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public AdCacheEntry getConfigFor(String s) {
      long s1=System.currentTimeMillis();
      AdCacheEntry yd;
      if (adCache2.containsKey(s)) {
         yd= adCache2.get(s);
      } else {
         // 首次访问时创建并缓存
         yd = new AdCacheEntry();
         yd.applyConfig(  AdPositionConfigManager.getInstance()
                 .queryConfig(adPosKey));
         adCache2.put(s, yd);
      }
      long t=System.currentTimeMillis()-s1;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return yd;
   }
   public int getFlags() {
      long s=System.currentTimeMillis();
      int i=adPositionType;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return i;
   }

   public boolean isSkipped() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(32);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }

   public int getConfigPriority(String s) {
      long s1=System.currentTimeMillis();
      int i= getConfigFor(s).getPriority();
      long t=System.currentTimeMillis()-s1;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return i;
   }

   public boolean isFailed2() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(64);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public AdCacheStore getAdStats() {
      long s=System.currentTimeMillis();
      AdCacheStore vd= adManager.getStore();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return vd;
   }
   public void processCurrentLoader() {
      long s=System.currentTimeMillis();
      AdLoader loader = getLoader();
      processLoader(loader);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180498L){
         System.out.println(t+"ms)");
      }
   }
   public boolean isEcpmBelowLimit(PositionConfigBean bean, AdLoader loader) {
      long s=System.currentTimeMillis();
      boolean qg=false;
      if (loader == null || !loader.isBidding()) {
         long t=System.currentTimeMillis()-s;
         if(t>1769600180498L){
            System.out.println(t+"ms)");
         }
         return false;
      }
      if (bean == null) {
         bean = AdConfigCache.getPositionConfig(adPosKey);
      }
      double ecpmLimit = bean != null ? bean.getBidEcpmLimit() : -1;
      AdLogger.log(
              StringDecoder.decode(""),
              StringDecoder.decode("") + adPosKey +
                      StringDecoder.decode("") + loader.getSourceId() +
                      StringDecoder.decode("") + loader.getEcpm() +
                      StringDecoder.decode("") + ecpmLimit
      );

      qg=loader.getEcpm() < ecpmLimit;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180498L){
         System.out.println(t+"ms)");
      }
      return qg;
   }

   public String getConfigName(String s) {
      long s1=System.currentTimeMillis();
      String str= getConfigFor(s).getName();
      long t=System.currentTimeMillis()-s1;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return str;
   }

   public  void  showAd(Activity activity,AdContainer adContainer){
      long s=System.currentTimeMillis();
      showAdInternal(activity, -1, adContainer);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public  void  showAdAtIndex(Activity activity,int index){
      long s=System.currentTimeMillis();
      showAdInternal(activity, index, null);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public String appendLog(String message) {
      long s=System.currentTimeMillis();
      if (!SdkFacade.isFeatureEnabled()) {
         String crlf=StringDecoder.decode("");
         long t=System.currentTimeMillis()-s;
         if(t>1769600180496L){
            System.out.println(t+"ms)");
         }
         return crlf;
      }
      if (logBuilder == null) {
         logBuilder = new StringBuilder("");
      }
      logBuilder.append(message);
      logBuilder.append("\n");
      String crlf=logBuilder.toString();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return crlf;
   }

   public String getSourceName() {
      long s=System.currentTimeMillis();
      String str= logTag;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return str;
   }
   public String getSceneId() {
      long s=System.currentTimeMillis();
      String str= adSource;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return str;
   }
   public boolean isAutoRefresh() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(512);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public void reportEvent(String eventType) {
      long s=System.currentTimeMillis();
      AdStrategy config = getAdStrategy();

      if (isFailed2()) {
         AdLoaderPool.priorityPool().postEvent(eventType, config);
      } else if (isExpired()) {
         AdLoaderPool.bottomPool().postEvent(eventType, config);
      } else {
         AdLoaderPool.defaultPool().postEvent(eventType, config);
      }
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public boolean isLoaderAllowed(AdLoader previous, AdLoader loader) {
      long s=System.currentTimeMillis();
      if (adCache != null) {
         boolean z= adCache.isHead(loader);
         long t=System.currentTimeMillis()-s;
         if(t>1769600180497L){
            System.out.println(t+"ms)");
         }
         return z;
      };
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return false;

   }
   public boolean isFilled() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(256);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }

   public AdLoader createLoader(String posKey, String posName, int sourceType) {
      long s=System.currentTimeMillis();
      AdLoader loader =  getAdStrategy().createLoader(posKey, posName, sourceType);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return loader;
   }
   public AdLoaderChain getRequest() {
      long s=System.currentTimeMillis();
      AdLoaderChain e=  adCache;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return e;
   }
   public void setListener(TimeTracker cg) {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(4);
      this.configManager = cg;
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public void clearErrors() {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(2);
      addStateFlag(128);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }
   public String flagsString() {
      long s=System.currentTimeMillis();
      String str= String.valueOf(this.adPositionType);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return str;
   }
   public boolean isPreloaded() {
      long s=System.currentTimeMillis();
      boolean qg=hasFlag(2);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180496L){
         System.out.println(t+"ms)");
      }
      return qg;
   }
   public AdConfig getAdGroup() {
      long s=System.currentTimeMillis();
      AdCallbackTask e= adCallback;
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return e;
   }
   public void showAdInternal( Activity activity,
                              int position,  AdContainer config) {
      long s=System.currentTimeMillis();
      // 仅当 config 非空时才更新
      if (config != null) {
         adConfig = config;
      }
      ThreadUtils2.postToMain(() -> showWithActivity(activity,position));
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }

   }
   public void clearSkipped() {
      long s=System.currentTimeMillis();
      resetStateFlags();
      addStateFlag(32);
      dispatchLoad();
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
   }

   public AdLoader selectBestLoader(boolean needLog, boolean loadOnce) {
      long s=System.currentTimeMillis();
      String slotId = getSlotId();
      String typeText = flagsString();
      String typeText2 = flagsToString();
      String flagsText = flagsAsText();
      List sortedLoaders = new ArrayList<>();
      if (needLog) {
         AdLoader priorityLoader = AdLoaderPool.priorityPool()
                 .getPriorityLoader(typeText, loadOnce);
         sortedLoaders.add(priorityLoader);
      }
      AdLoader sharedLoader = AdLoaderPool.sharedPool()
              .getSharedLoader(typeText2, getAdPositionName(),
                      getSourceName(), loadOnce);
      sortedLoaders.add(sharedLoader);
      AdLoader defaultLoader = AdLoaderPool.defaultPool()
              .getDefaultLoader(slotId, loadOnce);
      sortedLoaders.add(defaultLoader);
      PositionConfigBean bean = AdConfigCache.getPositionConfig(adPosKey);
      if (BottomAdPoolManager.getInstance()
              .isAllowed(adPosKey, bean)) {
         AdLoader bottomLoader = AdLoaderPool.bottomPool()
                 .getBottomLoader(flagsText);
         sortedLoaders.add(bottomLoader);
      }
      Collections.sort(sortedLoaders, new AdLoaderComparator());
      AdLoader selectedLoader = (AdLoader) sortedLoaders.get(0);
      long t=System.currentTimeMillis()-s;
      if(t>1769600180497L){
         System.out.println(t+"ms)");
      }
      return selectedLoader;

   }

    private static final AdLoaderRegistry loaderRegistry = new AdLoaderRegistry();
    private AdContainer container;
    private AdStrategy adStrategy;

    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.adSource)) {
            String adPosKey = this.adPosKey;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180496L) {
                System.out.println(l + "ms)");
            }
            return adPosKey;
        }
        String adSource2 = this.adSource;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180496L) {
            System.out.println(l + "ms)");
        }
        return adSource2;
    }

    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = this.highEcpmItem;
        if (item == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180496L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        Double d = item.bidLimitEcpm;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180496L) {
            System.out.println(l + "ms)");
        }
        return d;
    }

    public String getSlotKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.positionId2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180496L) {
            System.out.println(l + "ms)");
        }
        return str;
    }

    public void increaseRequestCount(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheEntry configFor = getConfigFor(str);
        configFor.setRequestCount(configFor.getRequestCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean isAutoReload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.loading.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180498L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    @Deprecated
    public void showToastAndReport() {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkFacade.isFeatureEnabled()) {
            Toast.makeText(this.context, StringDecoder.decode(""), 0).show();
        }
        AdLoadManager adLoadManager = this.adManager;
        AdContainer adContainer = this.container;
        adLoadManager.onAdFailed(adContainer != null ? adContainer.getId() : null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180498L) {
            System.out.println(l + "ms)");
        }
    }

    public void increaseShowCount(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheEntry configFor = getConfigFor(str);
        configFor.setShowCount(configFor.getShowCount() + 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean isReady(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = getConfigFor(str).isValid();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180496L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public Double getEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        TimeTracker timeTracker = this.configManager;
        if (timeTracker == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180496L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        Double d = timeTracker.getValue();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180496L) {
            System.out.println(l + "ms)");
        }
        return d;
    }

    public void applyExtraConfig(String str,
                              ZoneLookup.Zone zone) {
        long currentTimeMillis = System.currentTimeMillis();
        if (zone == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180497L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        AdCacheEntry configFor = getConfigFor(str);
        AdPositionConfig positionConfig = configFor.getPositionConfig();
        if (positionConfig != null) {
            positionConfig.setHost(zone.code);
            positionConfig.setAlias2(zone.label);
            positionConfig.setAmount(zone.offset);
            positionConfig.setWeight(zone.lower);
            positionConfig.setKey2(zone.key);
            positionConfig.setScrollOffset(2);
            if (positionConfig.getSortOrder() > 0) {
                positionConfig.setScrollOffset(positionConfig.getSortOrder());
            } else {
                positionConfig.setScrollOffset(2);
            }
            if (zone.group != null) {
                positionConfig.setMaxRetries(zone.group.getTotal());
                positionConfig.updateRangeLabel(zone.group.getLevel(), zone.group.getDepth());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void addListener(AdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listeners.add(adListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void requestAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isAutoReload() && this.stateFlags != 0) {
            PositionConfigBean findPositionConfig = AdConfigCache.findPositionConfig(this.adPosKey);
            if (findPositionConfig == null) {
                // No cached config yet: load the ad once the config arrives
                this.listener = new AdLoadListener() {
                    @Override
                    public void onAdError(int i, String str) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (AdLoadManager2.getAdCallback(AdLoadManager2.this) != null) {
                            AdError2 adError2 = new AdError2();
                            adError2.setCode(i);
                            adError2.setMessage(str);
                            AdLoadManager2.getAdCallback(AdLoadManager2.this).onError(adError2);
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1769600180493L) {
                            System.out.println(l + "ms)");
                        }
                    }

                    @Override
                    public void onConfigLoaded(PositionConfigBean positionConfigBean) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLoadManager2.timedShowAd(AdLoadManager2.this, activity, i, positionConfigBean);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1769600180493L) {
                            System.out.println(l + "ms)");
                        }
                    }
                };
                if (this.autoRefresh) {
                    AdLogger.log(this.logTag, StringDecoder.decode("") + this.adPosKey);
                    this.listener.onAdError(701, StringDecoder.decode(""));
                } else {
                    AdLogger.log(this.logTag, StringDecoder.decode("") + this.adPosKey);
                }
            } else {
                AdLogger.log(this.logTag, StringDecoder.decode("") + this.adPosKey);
                loadAd(activity, i, findPositionConfig);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180497L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void refreshAd() {
        long currentTimeMillis = System.currentTimeMillis();
        resetStateFlags();
        addStateFlag(2);
        dispatchLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void reloadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        resetStateFlags();
        addStateFlag(512);
        addStateFlag(2);
        dispatchLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void bindLoaderConfig(String str, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheEntry configFor = getConfigFor(str);
        AdPositionConfig positionConfig = adLoader2.getPositionConfig();
        AdPositionConfig positionConfig2 = configFor.getPositionConfig();
        if (positionConfig2 != null) {
            positionConfig2.setLegacyKey(positionConfig.getLegacyKey());
            positionConfig2.setKeyword(positionConfig.getDescription2());
            positionConfig2.setSourceName(positionConfig.getTarget());
            positionConfig2.setAlternateText(positionConfig.getFlag());
            positionConfig2.setScale(positionConfig.getProgress2());
            positionConfig2.setWeight3(positionConfig.getFlag2());
            positionConfig2.setInitialized(positionConfig.getReady());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public AdStrategy getAdStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategy adStrategy2 = this.adStrategy;
        if (adStrategy2 != null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1769600180497L) {
                System.out.println(l + "ms)");
            }
            return adStrategy2;
        }
        if (isPreloadEnabled()) {
            this.adStrategy = AdLoaderPool.createSource(this.positionId2);
        } else if (isFallbackAllowed()) {
            this.adStrategy = AdLoaderPool.createAltSource(this.positionId2);
        } else {
            this.adStrategy = AdLoaderPool.createSettingsSource(this.positionId2);
        }
        AdStrategy adStrategy3 = this.adStrategy;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
        return adStrategy3;
    }

    public String getRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adSlotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180498L) {
            System.out.println(l + "ms)");
        }
        return str;
    }

    public void resetAndLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.log(this.logTag, this + StringDecoder.decode(""));
        resetStateFlags();
        addStateFlag(1);
        dispatchLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean hasValidLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = getLoader() != null && getLoader().isLoaded();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180498L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public void dispatchLoader(String str, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        getAdStrategy().dispatch(str, adLoader2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void setAllowFlag(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        getConfigFor(str).getPositionConfig().setPending(z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public void onAdClosed2() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallbackTask adCallbackTask = this.adCallback;
        if (adCallbackTask != null) {
            adCallbackTask.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null && loader.needsDestroy()) {
            destroyLoader(loader);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180498L) {
            System.out.println(l + "ms)");
        }
    }

    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showAdInternal(activity, -1, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1769600180497L) {
            System.out.println(l + "ms)");
        }
    }

    public AdLoadManager2(Context context2, @NonNull AdEventListener2 adEventListener2, AdContainer adContainer) {
        this(context2, adEventListener2, adContainer, null);
    }

    public AdLoadManager2(Context context2, @NonNull AdEventListener2 adEventListener2, AdContainer adContainer, AdListener adListener) {
        this.context = context2;
        this.appKey = SdkFacade.getAppKey();
        this.appId = this.appKey; // the app's config gives one id, used as its key too
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Known positions are mapped to the id used for loading
        if (AdPositionConfigManager.getInstance().hasPosition(adEventListener2.getPositionId())) {
            String originalId = this.positionId = adEventListener2.getPositionId();
            this.adPosKey = AdPositionConfigManager.getInstance().getPositionId(originalId);
        } else {
            this.positionId = null;
            this.adPosKey = adEventListener2.getPositionId();
        }
        this.container = adContainer;
        bindListener(adListener);
        this.adConfig2 = adEventListener2;
        this.logTag = StringDecoder.decode("") + this.adPosKey;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.closed = atomicBoolean;
        this.adManager = new AdLoadManager(this.adPosKey);
        this.noFill = false;
    }

    private int requestIndex;
    private AdRequest currentRequest;
    private boolean cancelled;
    private long expireTime;
    public String extraInfo;
    private long requestTime;
    private String lastError;
    private List<AdLoadRecord> loadRecords = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final String appId;
    private final String appKey;

    /**
     * 广告配置回调
     */
    public static class AdConfigCallback implements AdLoadListener {

        private final String posId;
        private final AdLoadManager2 owner;

        public AdConfigCallback(AdLoadManager2 parent, String posId) {
            this.posId = posId;
            this.owner = parent;
        }

        @Override
        public void onAdError(int code, String msg) {
            long callStartTime = System.currentTimeMillis();
            AdLoadManager2 manager = owner;
            if (manager != null && !manager.isAutoReload()) {
                if (AdLoadManager2.getLoadListener(owner) != null) {
                    AdLoadManager2.getLoadListener(owner).onAdError(code, msg);
                }
                long startTime = owner.getConfigFor(posId).getStartTime();
                if (code == -2) {
                    AdLogger.logDebug(null, StringDecoder.decode(""));
                    AdLogger.logDebug(null, StringDecoder.decode("") + AdLoadManager2.getAppKey(owner) + StringDecoder.decode("")  + code + " " + msg+ StringDecoder.decode(""));
                    AdLogger.logDebug(null, StringDecoder.decode(""));
                    AdLogger.logDebug(null, StringDecoder.decode(""));
                    AdLogger.logDebug(null, StringDecoder.decode(""));
                    AdLogger.logDebug(null, StringDecoder.decode(""));
                } else {
                    AdLogger.logDebug(null,  AdLoadManager2.getAppKey(owner) + StringDecoder.decode("") + code + " " + msg);
                }

                long costTime = SystemClock.uptimeMillis() - startTime;
                AdLogger.logWarn(null,StringDecoder.decode("")+ AdLoadManager2.getAppKey(owner) + StringDecoder.decode("") + costTime);

                AdPositionConfig config = new AdPositionConfig();
                config.setIndex(owner.hashCode());
                config.setPosId(posId);
                config.setAppKey(AdLoadManager2.getAppKey(owner));
                config.setBootTime(startTime);
                if (owner.isFailed2()) {
                    config.setDeadline2(AdLoadManager2.getExpireTime(owner));
                } else {
                    config.setDeadline2(SystemClock.uptimeMillis());
                }

                // the first matching state decides the marker
                if (owner.isFailed()) {
                    config.setFootnote(StringDecoder.decode(""));
                } else if (owner.isFailed2()) {
                    config.setFootnote(StringDecoder.decode(""));
                } else if (owner.isExpired()) {
                    config.setFootnote(StringDecoder.decode(""));
                } else if (owner.isFilled()) {
                    config.setFootnote(StringDecoder.decode(""));
                } else if (owner.isAutoRefresh()){
                    config.setFootnote(StringDecoder.decode(""));
                } else if (owner.isExpired2()) {
                    config.setFootnote(StringDecoder.decode(""));
                } else {
                    config.setFootnote(StringDecoder.decode(""));
                }


                config.setMode2(code);
                config.setDomain(msg);
                config.setFlagsBinary(owner.getFlagsBinary());
                if (AdLoadManager2.getContainer(owner) != null) {
                    config.setExtras(AdLoadManager2.getContainer(owner).getExtras());
                }
                AdStatsReporter.reportPayload(config);
                EventReporter.getInstance(AdLoadManager2.getContext(owner)).reportAdEvent(3, AdLoadManager2.getAppKey(owner), "", "", msg);
                ThreadUtils2.postToMain(() -> reportFailure(msg));

                long callCost = System.currentTimeMillis() - callStartTime;
                if (callCost > 1769600180495L) {
                    System.out.println(callCost + "ms)");
                }
                return;
            }

            long callCost = System.currentTimeMillis() - callStartTime;
            if (callCost > 1769600180495L) {
                System.out.println(callCost + "ms)");
            }
        }

        private void reportPositionFailure(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();

            owner.appendLog(bean.getAdPosName());
            if (AdLoadManager2.getCallback(owner) != null) {
                AdLoadManager2.getCallback(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(""));
            }

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180495L) {
                System.out.println(costTime + "ms)");
            }
        }

        private void reportFailure(String fail) {
            long startTime = System.currentTimeMillis();

            owner.appendLog(fail);
            if (AdLoadManager2.getCallback(owner) != null) {
                AdLoadManager2.getCallback(owner).onAdFailed(fail);
            }

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180495L) {
                System.out.println(costTime + "ms)");
            }
        }

        private void notifyRequestMissing() {
            long startTime = System.currentTimeMillis();

            if (owner.isFailed()) {
                AdLogger.logWarn(AdLoadManager2.getLogTag(owner), StringDecoder.decode(""));
                owner.loadAd(posId);
            }
            if (AdLoadManager2.getCallback(owner) != null) {
                AdLoadManager2.getCallback(owner).onAdFailed(StringDecoder.decode("") + AdLoadManager2.getAppId(owner) + StringDecoder.decode("") + AdLoadManager2.getAppKey(owner) + StringDecoder.decode(""));
            }

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180495L) {
                System.out.println(costTime + "ms)");
            }
        }

        private void tryAnother() {
            long startTime = System.currentTimeMillis();

            // nothing left to load: report the failure on the main thread
            if (AdLoadManager2.getCurrentRequest(owner) == null) {
                AdLogger.logDebug(AdLoadManager2.getLogTag(owner), StringDecoder.decode("") + AdLoadManager2.getAppId(owner) + StringDecoder.decode("") + AdLoadManager2.getAppKey(owner) + StringDecoder.decode(""));
                ThreadUtils2.postToMain(() -> notifyRequestMissing());

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1769600180495L) {
                    System.out.println(costTime + "ms)");
                }
                return;
            }

            AdLoadManager2.setPositionId(owner, posId);
            AdLogger.logInfo(AdLoadManager2.getLogTag(owner), StringDecoder.decode("") + AdLoadManager2.getAppKey(owner));
            AdLoadManager2.setCancelled(owner, false);
            AdLoadManager2.getCurrentRequest(owner).getSourceName();
            int originalDelayRatio = owner.getChainLength();
            AdLoadManager2.getHandler(owner).removeCallbacksAndMessages(null);
            AdLoadManager2.getHandler(owner).postDelayed(()->{
                long startTime1 = System.currentTimeMillis();

                AdLoadManager2.finishLoad(owner);

                long endTime1 = System.currentTimeMillis();
                long costTime1 = endTime1 - startTime1;
                if (costTime1 > 1769600180495L) {
                    System.out.println(costTime1 + "ms)");
                }
            }, AdLoadManager2.getCurrentRequest(owner).getLastRequestTime() * originalDelayRatio);

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180495L) {
                System.out.println(costTime + "ms)");
            }
        }
    }

    public static final class TimedAdCalls {
        private final AdLoadManager2 manager;

        public TimedAdCalls(AdLoadManager2 manager) {
            this.manager = manager;
        }

        public static Map<String, String> getStatsMap() {
            long startTime = System.currentTimeMillis();

            Map<String, String> stats = AdLoadManager2.getLogHelper().snapshot();

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180494L) {
                System.out.println(costTime + "ms)");
            }

            return stats;
        }

        public static void applyJsonConfig(JSONObject config) {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getLogHelper().applyJson(config);

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180494L) {
                System.out.println(costTime + "ms)");
            }
        }

        public static boolean isAdReady() {
            long startTime = System.currentTimeMillis();

            boolean result = AdLoadManager2.getLogHelper().isReady();

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180494L) {
                System.out.println(costTime + "ms)");
            }

            return result;
        }

        public void refreshAd() {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getLoaderFactory(manager).markLoading();

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180494L) {
                System.out.println(costTime + "ms)");
            }
        }

        public void updatePrice(double price, String originalSource, String sceneId) {
            long startTime = System.currentTimeMillis();

            AdPositionConfig config = manager.getConfigFor(sceneId).getConfig();
            if (config != null) {
                config.setWeight(price);
                config.setAmount(price);
                config.setAlias2(originalSource);
                config.setHost(originalSource);
            }

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180494L) {
                System.out.println(costTime + "ms)");
            }
        }

        public void releaseAd() {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getLoaderFactory(manager).resetState();

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180494L) {
                System.out.println(costTime + "ms)");
            }
        }

        public boolean checkLoaded() {
            long startTime = System.currentTimeMillis();

            boolean result = AdLoadManager2.isPreloadEnabled(manager);

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180494L) {
                System.out.println(costTime + "ms)");
            }

            return result;
        }

        public void setCallback(ZoneLookup.Zone token) {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getLoaderFactory(manager).saveToken(token);

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1769600180494L) {
                System.out.println(costTime + "ms)");
            }
        }
    }

    public static class MyAdLoadListener implements AdLoadListener {

        private final String posId;
        private final AdLoadManager2 owner;

        public MyAdLoadListener(AdLoadManager2 owner, String posId) {
            this.owner = owner;
            this.posId = posId;
        }

        @Override
        public void onConfigLoaded(PositionConfigBean positionBean) {
            long startTime = System.currentTimeMillis();

            if (owner == null || owner.isAutoReload()) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1769600180494L) {
                    System.out.println(endTime + "ms)");
                }
                return;
            }

            if (AdLoadManager2.getLoadListener(owner) != null) {
                AdLoadManager2.getLoadListener(owner).onConfigLoaded(positionBean);
            }

            AdLoadManager2.setVAdPosId(owner, positionBean.getVAdPosId());
            AdLoadManager2.setAdPositionType(owner, positionBean.getAdPositionType());
            AdLoadManager2.setPositionTypeName(owner, positionBean.getAdPositionTypeName());

            AdLoadManager2.getLoaderFactory(owner).setPositionConfig(positionBean, posId);
            if (owner.isFailed2() || owner.isExpired()) {
                owner.positionId2 = String.valueOf(positionBean.getAdPositionType());
            } else {
                owner.positionId2 = owner.getSlotId();
            }

            if (positionBean.isAutoStrategy() || positionBean.isBidStrategy()) {
                AdLogger.logInfo(AdStatsReporter.logTag, owner.getAdPositionName() + StringDecoder.decode(""));
                AdPositionConfigManager.getInstance().markRefreshRequested();
            }

            if (owner.isFlagBit1()) {
                if (!TextUtils.isEmpty(AdLoadManager2.getPositionTypeName(owner))) {
                    if (AdCacheManager.getInstance().isCached(AdLoadManager2.getPositionTypeName(owner), owner)) {
                        AdLogger.log(AdLoadManager2.getLogTag(owner), StringDecoder.decode("") + AdLoadManager2.getAppKey(owner) + StringDecoder.decode("") + AdLoadManager2.getPositionTypeName(owner) + StringDecoder.decode(""));
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1769600180494L) {
                            System.out.println(endTime + "ms)");
                        }
                        return;
                    }
                    AdLogger.log(AdLoadManager2.getLogTag(owner), StringDecoder.decode("") + AdLoadManager2.getAppKey(owner) + StringDecoder.decode("") + AdLoadManager2.getPositionTypeName(owner) + StringDecoder.decode(""));
                }
                AdLoader adLoader = AdLoadManager2.requestAd(owner, positionBean, false);
                if (adLoader != null) {
                    AdLoadManager2.timedBindAd(owner, positionBean, adLoader, posId);
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1769600180494L) {
                        System.out.println(endTime + "ms)");
                    }
                    return;
                }
            }

            if (owner.isFlagBit8()) {
                if (AdLoadManager2.getCachedLoader(owner) != null) {
                    owner.initAdChain(positionBean, AdLoadManager2.getCachedLoader(owner));
                    AdLogger.log(AdLoadManager2.getLogTag(owner), AdLoadManager2.getAppKey(owner) + " " + AdLoadManager2.getPositionTypeName(owner) + StringDecoder.decode(""));
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1769600180494L) {
                        System.out.println(endTime + "ms)");
                    }
                    return;
                }
            }

            if (owner.isFlagBit128() && AdLoadManager2.requestAd(owner, positionBean, true) != null) {
                AdLogger.logDebug(AdLoadManager2.getLogTag(owner), AdLoadManager2.getAppKey(owner) + " " + AdLoadManager2.getPositionTypeName(owner) + StringDecoder.decode(""));
                AdLoadManager2.getLoaderFactory(owner).applyAutoStrategyOn(positionBean);
                if (AdLoadManager2.getAdCallback(owner) != null) {
                    AdLoadManager2.getAdCallback(owner).onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1769600180494L) {
                    System.out.println(endTime + "ms)");
                }
                return;
            }

            AdLoadManager2.getLoaderFactory(owner).applyAutoStrategyOff(positionBean);

            final int adPositionType = positionBean.getAdPositionType();
            int timeoutValue = AdPositionConfigManager.getInstance().getSourceById(adPositionType).timeoutValue;

            AdCacheEntry adCacheEntry = owner.getConfigFor(posId);
            long oldTime = adCacheEntry.getCacheTimestamp();
            if (positionBean.isEmpty() && !TextUtils.isEmpty(positionBean.getStgId())) {
                AdPositionConfig adPositionConfig = AdPositionConfig.fromBean(positionBean);
                adPositionConfig.setIndex(owner.hashCode());
                AdStatsReporter.applyLimitConfig(adPositionConfig, positionBean);
                adPositionConfig.setTag(posId);
                adPositionConfig.setAppKey(AdLoadManager2.getAppKey(owner));
                adPositionConfig.setBootTime(SystemClock.uptimeMillis());
                if (owner.isFailed()) {
                    adPositionConfig.setFootnote(StringDecoder.decode(""));
                } else if (owner.isFailed2()) {
                    adPositionConfig.setFootnote(StringDecoder.decode(""));
                } else if (owner.isExpired()) {
                    adPositionConfig.setFootnote(StringDecoder.decode(""));
                } else if (owner.isFilled()) {
                    adPositionConfig.setFootnote(StringDecoder.decode(""));
                } else if (owner.isAutoRefresh()) {
                    adPositionConfig.setFootnote(StringDecoder.decode(""));
                } else if (owner.isExpired2()) {
                    adPositionConfig.setFootnote(StringDecoder.decode(""));
                } else {
                    adPositionConfig.setFootnote(positionBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                adPositionConfig.setActive2(positionBean.isConfigFromCache());
                if (owner.isFailed2()) {
                    adPositionConfig.setDeadline2(getExpireTime(owner));
                } else {
                    adPositionConfig.setDeadline2(SystemClock.uptimeMillis());
                }
                adPositionConfig.setMode2(0);
                adPositionConfig.setStartedAt(timeoutValue);
                adPositionConfig.setFlagsBinary(owner.getFlagsBinary());
                if (getContainer(owner) != null) {
                    adPositionConfig.setCachedUptime(getContainer(owner).getCachedUptime());
                }
                AdStatsReporter.reportPayload(adPositionConfig);
                AdLogger.log(AdLoadManager2.getLogTag(owner), AdLoadManager2.getAppKey(owner) + " " + AdLoadManager2.getPositionTypeName(owner) + StringDecoder.decode(""));
                ThreadUtils2.postToMain(() -> {
                    owner.reportBeanFailure(positionBean);
                });
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1769600180494L) {
                    System.out.println(endTime + "ms)");
                }
                return;
            }

            long currentTime = SystemClock.uptimeMillis();
            adCacheEntry.setCacheTimestamp(currentTime);
            final AdPositionConfig adPositionConfig = AdPositionConfig.fromBean(positionBean);
            adPositionConfig.setTag(posId);
            adPositionConfig.setAppKey(AdLoadManager2.getAppKey(owner));
            adPositionConfig.setItemCount(positionBean.getFillAdTargetNum());
            adPositionConfig.setBootTime(currentTime);
            if (owner.isFailed()) {
                adPositionConfig.setFootnote(StringDecoder.decode(""));
            } else if (owner.isFailed2()) {
                adPositionConfig.setFootnote(StringDecoder.decode(""));
            } else if (owner.isExpired()) {
                adPositionConfig.setFootnote(StringDecoder.decode(""));
            } else if (owner.isFilled()) {
                adPositionConfig.setFootnote(StringDecoder.decode(""));
            } else if (owner.isAutoRefresh()) {
                adPositionConfig.setFootnote(StringDecoder.decode(""));
            } else if (owner.isExpired2()) {
                adPositionConfig.setFootnote(StringDecoder.decode(""));
            } else {
                adPositionConfig.setFootnote(positionBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            adPositionConfig.setStartedAt(timeoutValue);
            adPositionConfig.setActive2(positionBean.isConfigFromCache());
            adPositionConfig.setEnabled(positionBean.isUsePresetCache());
            adPositionConfig.setCategory(positionBean.getUseLocalStgReason());
            adPositionConfig.setFlagsBinary(owner.getFlagsBinary());
            if (getContainer(owner) != null) {
                adPositionConfig.setCachedUptime(getContainer(owner).getCachedUptime());
            }
            adPositionConfig.setRatio(owner.getEcpm());
            AdStatsReporter.applyLimitConfig(adPositionConfig, positionBean);
            adCacheEntry.addItem(adPositionConfig);

            AdPositionConfig adPositionConfig2 = AdPositionConfig.fromBean(positionBean);
            AdStatsReporter.applyLimitConfig(adPositionConfig2, positionBean);
            adPositionConfig2.setTag(posId);
            adPositionConfig2.setIndex(owner.hashCode());
            adPositionConfig2.setAppKey(AdLoadManager2.getAppKey(owner));
            adPositionConfig2.setBootTime(oldTime);
            if (owner.isFailed()) {
                adPositionConfig2.setFootnote(StringDecoder.decode(""));
            } else if (owner.isFailed2()) {
                adPositionConfig2.setFootnote(StringDecoder.decode(""));
            } else if (owner.isExpired()) {
                adPositionConfig2.setFootnote(StringDecoder.decode(""));
            } else if (owner.isFilled()) {
                adPositionConfig2.setFootnote(StringDecoder.decode(""));
            } else if (owner.isAutoRefresh()) {
                adPositionConfig2.setFootnote(StringDecoder.decode(""));
            } else if (owner.isExpired2()) {
                adPositionConfig2.setFootnote(StringDecoder.decode(""));
            } else {
                adPositionConfig2.setFootnote(positionBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }

            adPositionConfig2.setActive2(positionBean.isConfigFromCache());
            adPositionConfig2.setCategory(positionBean.getUseLocalStgReason());
            if (owner.isFailed2()) {
                adPositionConfig2.setDeadline2(AdLoadManager2.getExpireTime(owner));
            } else {
                adPositionConfig2.setDeadline2(SystemClock.uptimeMillis());
            }
            adPositionConfig2.setMode2(0);
            adPositionConfig2.setStartedAt(timeoutValue);
            adPositionConfig2.setFlagsBinary(owner.getFlagsBinary());
            if (getContainer(owner) != null) {
                adPositionConfig2.setCachedUptime(getContainer(owner).getCachedUptime());
            }
            AdStatsReporter.reportPayload(adPositionConfig2);

            owner.appendLog(StringDecoder.decode("") + AdLoadManager2.getAppId(owner));
            owner.appendLog(StringDecoder.decode("") + AdLoadManager2.getAppKey(owner));
            owner.appendLog(StringDecoder.decode("") + positionBean.getCpAdPosId());
            owner.appendLog(StringDecoder.decode("") + positionBean.getVAdPosId());
            owner.appendLog(StringDecoder.decode("") + positionBean.getAdPosName());
            owner.appendLog(StringDecoder.decode("") + positionBean.getStgId());

            AdLogger.logDebug(AdLoadManager2.getLogTag(owner), StringDecoder.decode("") + AdLoadManager2.getAppId(owner) + StringDecoder.decode("") + AdLoadManager2.getAppKey(owner) + StringDecoder.decode("") + positionBean.getVAdPosId());

            AdLoadManager2.startLoad(owner, posId, positionBean, () -> owner.scheduleLoad());
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1769600180495L) {
                System.out.println(endTime + "ms)");
            }
        }
    }

    // ---- state flags and accessors that the class and its listeners use ----

    private boolean destroyed;

    /** 是否带有某个状态标志位 */
    private boolean hasFlag(int flag) {
        return (stateFlags & flag) != 0;
    }

    /** 清空全部状态标志位，随后的请求再按自己的方式置位 */
    private void resetStateFlags() {
        stateFlags = 0;
    }

    /** 底池（1024）的请求按预加载方式走 */
    private boolean isPreloadEnabled() {
        return isExpired();
    }

    /** 高价（64）的请求允许改用后备来源 */
    private boolean isFallbackAllowed() {
        return isFailed2();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    private AdLoadParams getLoadParams() {
        return loadParams;
    }

    /** 广告位的简短描述，写进日志 */
    private String getPositionInfo() {
        return adPosKey + " " + getSlotId();
    }

    /** 新请求：以新的请求号读取广告位配置再加载 */
    private void loadPositionConfig() {
        loadAdFor(AdConfigCache.findPositionConfig(adPosKey), java.util.UUID.randomUUID().toString());
    }

    /** 预加载：不等配置刷新，直接用缓存的配置发起请求 */
    private void preloadPositionConfig() {
        loadPositionConfig();
    }

    /** 高价广告位的加载，按 {@link #prepareHighEcpm} 给的延迟发起 */
    private void postLoadAd() {
        if (delayMillis > 0) {
            mainHandler.postDelayed(this::loadPositionConfig, delayMillis);
        } else {
            loadPositionConfig();
        }
    }

    /** 已缓存的加载器直接作为本次结果，回报加载成功 */
    private void sendLoadReport(PositionConfigBean positionConfig, AdLoader loader) {
        adManager.setPositionConfig(positionConfig, adSlotId);
        activeLoader = loader;
        fallbackEnabled = true;
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
    }

    /** 没有可展示的广告：记下日志 */
    private void handleNoCachedAd(PositionConfigBean positionConfig, int index) {
        appendLog(adPosKey + " " + positionConfig.getVAdPosId() + " " + index);
        AdLogger.logWarn(logTag, adPosKey + " " + index);
    }

    private void notifyBid(AdError2 error) {
        reportLoadError(error);
        if (adCallback != null) {
            adCallback.onError(error);
        }
    }

    private void processLoader(AdLoader loader) {
        if (loader != null) {
            adManager.loadAd(this, loader);
        }
    }

    private void destroyLoader(AdLoader loader) {
        loader.destroy();
        if (activeLoader == loader) {
            activeLoader = null;
        }
    }

    /** 释放本广告位：取消待执行的任务，丢弃广告链与监听 */
    private void release() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (adCache != null) {
            adCache.destroy();
            adCache = null;
        }
        activeLoader = null;
        listeners.clear();
    }

    public static String getLogTag(AdLoadManager2 manager) {
        return manager.logTag;
    }

    public static String getPositionTypeName(AdLoadManager2 manager) {
        return manager.adPositionTypeName;
    }

    public static void setVAdPosId(AdLoadManager2 manager, String vAdPosId) {
        manager.adSource = vAdPosId;
    }

    public static void setAdPositionType(AdLoadManager2 manager, int adPositionType) {
        manager.adPositionType = adPositionType;
    }

    public static void setPositionTypeName(AdLoadManager2 manager, String name) {
        manager.adPositionTypeName = name;
    }

    public static void setPositionId(AdLoadManager2 manager, String slotId) {
        manager.adSlotId = slotId;
    }

    public static void setCancelled(AdLoadManager2 manager, boolean cancelled) {
        manager.cancelled = cancelled;
    }

    public static void setClosed(AdLoadManager2 manager, boolean closed) {
        manager.closed.set(closed);
    }

    public static Handler getHandler(AdLoadManager2 manager) {
        return manager.mainHandler;
    }

    public static long getExpireTime(AdLoadManager2 manager) {
        return manager.expireTime;
    }

    public static AdContainer getContainer(AdLoadManager2 manager) {
        return manager.container;
    }

    /** {@link #updateLoader} 交来的加载器 */
    public static AdLoader getCachedLoader(AdLoadManager2 manager) {
        return manager.adLoader;
    }

    public static AdLoadListener getLoadListener(AdLoadManager2 manager) {
        return manager.listener;
    }

    public static AdLoadManager getLoaderFactory(AdLoadManager2 manager) {
        return manager.adManager;
    }

    public static boolean isPreloadEnabled(AdLoadManager2 manager) {
        return manager.isPreloadEnabled();
    }

    public static void timedBindAd(AdLoadManager2 manager, PositionConfigBean bean, AdLoader loader, String slotId) {
        manager.showAd(bean, loader, slotId);
    }

    public static void timedShowAd(AdLoadManager2 manager, Activity activity, int index, PositionConfigBean bean) {
        manager.loadAd(activity, index, bean);
    }

    /** 配置表明该广告位不可用：回报失败 */
    private void reportBeanFailure(PositionConfigBean bean) {
        appendLog(bean.getAdPosName());
        if (adCallback != null) {
            adCallback.onAdFailed(bean.getAdPosName());
        }
    }

    /** 广告链建好后开始请求；没有建成时回报失败 */
    private void scheduleLoad() {
        if (adCache == null) {
            if (adCallback != null) {
                adCallback.onAdFailed(adPosKey);
            }
            return;
        }
        logLoaderChain(adSlotId);
        adCache.requestLoad();
    }

    // Keys of the pools this manager's loaders go to (see AdLoadDispatcher: the same keys under the names its callers use)

    /** 组队广告池的键 */
    public String getGroupKey() {
        return flagsAsText();
    }

    public String getFactoryKey() {
        return flagsAsText();
    }

    public String getLoaderFactoryKey() {
        return flagsAsText();
    }

    public String getAdsCreativeKey() {
        return flagsAsText();
    }

    public String getFlowId() {
        return flagsAsText();
    }

    public String getPoolKey() {
        return flagsAsText();
    }

    /** 高价位池的键 */
    public String getSourceKey() {
        return flagsString();
    }

    public String getHighEcpmKey() {
        return flagsString();
    }

    public String getPoolCacheKey() {
        return flagsString();
    }

    /** 广告缓存池的键 */
    public String getCacheKey() {
        return getSlotId();
    }

    public String getCacheId() {
        return getSlotId();
    }

    public String getCacheSourceKey() {
        return getSlotId();
    }

    public String getVAdId() {
        return getSlotId();
    }

    /** 共享池的键与取用参数 */
    public String getSdkKey() {
        return flagsToString();
    }

    public String getSettingsKey() {
        return flagsToString();
    }

    public String getPositionType() {
        return flagsToString();
    }

    public String getAdStyle() {
        return getAdPositionName();
    }

    public String getSubType() {
        return getSceneId();
    }

    public String getSdkLoadParam() {
        return getSceneId();
    }

    public String getSourceType() {
        return adPositionTypeName;
    }

    public String getPlacementId() {
        return adSlotId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionKey() {
        return adPosKey;
    }

    public String getTag() {
        return logTag;
    }

    public String getMarkId() {
        return adSource;
    }

    public String getAdSpace() {
        return adPositionTypeName;
    }

    public AdLoadParams getParams() {
        return getLoadParams();
    }

    public AdStrategy getCacheHolder() {
        return getAdStrategy();
    }

    public AdLoadParams getSourceConfig() {
        return getLoadParams();
    }

    // Load modes, read from the request flags

    public boolean isBiddingMode() {
        return isFlagBit8();
    }

    public boolean needsPriceCompare() {
        return isFlagBit8();
    }

    public boolean isParallelMode() {
        return isFlagBit128();
    }

    public boolean isRefreshMode() {
        return isAutoRefresh();
    }

    public boolean isPreloadMode() {
        return isPreloaded();
    }

    public boolean isPinnedFirst() {
        return isFlagBit1();
    }

    public boolean isShowing() {
        return ad != null && ad.isShowing();
    }

    public boolean isDisabled() {
        return noFill;
    }

    public void setRequestId(String requestId) {
        setRequestId2(this, requestId);
    }

    /** 该加载器是否在本请求的加载链上 */
    public boolean holds(AdLoader loader) {
        return loader != null && (loader == ad || (adCache != null && adCache.holds(loader)));
    }

    /** 按本请求的条件从各广告池选出加载器 */
    public AdLoader selectLoader(boolean fromList, boolean isPriority) {
        AdLoader[] loaders = LoaderSelector.requestLoaders(adSource, this, ad, isPriority, fromList);
        return loaders != null ? loaders[0] : null;
    }

    public AdLoader findLoader(String position, String expectedPositionId, int queryType) {
        return getAdStrategy().createLoader(position, expectedPositionId, queryType);
    }

    /** 本请求的加载器被池中更好的加载器换下 */
    public void onReplaced(String slotId, AdLoader loader) {
        if (loader != null && loader == ad) {
            ad = null;
        }
        AdLogger.logDebug(logTag, "replaced by a better pooled loader, slot " + slotId);
    }

    /** 同一广告位、同一监听的新请求 */
    public static AdLoadManager2 cloneController(AdLoadManager2 source) {
        return new AdLoadManager2(source.context, source.adConfig2, source.container);
    }

    /** 是否按竞价方式加载（日志里据此标出加载方式） */
    public boolean isEnabled() {
        return isBiddingMode();
    }

    public AdLoadManager2(Context context2, @NonNull AdEventListener2 adEventListener2) {
        this(context2, adEventListener2, null);
    }

    /** 本请求加载链的会话里，该类型不再记为被换下 */
    public void clearAdType(String adType) {
        if (adCache != null && adCache.getSession() != null) {
            adCache.getSession().clearAdType(adType);
        }
    }

    /** 本请求加载链的会话是否仍占着这个广告位（展示失败时据此给出 509） */
    public boolean hasActiveLoader(String adType) {
        return adCache != null && adCache.getSession() != null && adCache.getSession().isEnabled(adCache.slotId);
    }
}
