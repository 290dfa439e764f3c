package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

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
  private IAdListener adCallback;
  private AdRequestInfo requestInfo;
  private boolean hasShown;
  private String adSource;
  private final AtomicBoolean loading = new AtomicBoolean();
  private boolean fallbackEnabled = false;
  private Context context;
  private final String positionId;
  private final String adPosKey;
  private AdWorkerParams adConfig;
  private AdExtraParams extraParams;
  private String logTag;
  private final AtomicBoolean closed;
  private final AdTracker adManager;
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
          if (!CachedLoader.isTimedOut(adLoaderDetail)) {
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
    createRequest(adSlotId).setStartTime(SystemClock.uptimeMillis());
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
    AdLoadManager2 amm = ad.getOwner();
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
    adCache.onDestroy();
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
    } else if (isRefreshed()) {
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
}
