package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

public class AdLoadDispatcher {
  public static final int CODE_OK_1 = 1;
  public static final int CODE_SECONDARY_2 = 2;
  public static final int CODE_EMPTY_3 = 3;
  public static final int CODE_FAIL_4 = 4;
  public static final int CODE_SKIP_5 = 5;
  public static final int CODE_FILTER_6 = 6;
  public static final int CODE_REPORT_7 = 7;
  public static final int CODE_SKIP_8 = 8;
  public static final int CODE_TIMEOUT_9 = 9;
  public static final int CODE_NO_LOADER = 1;
  public static final int CODE_MATCHED_2 = 2;
  public static final int CODE_RETRY_3 = 3;
  public static final int CODE_LOADED_4 = 4;
  public static final int CODE_REPORT_25 = 25;
  public static final int CODE_BID_22 = 22;
  public static final int CODE_CANCEL_23 = 23;
  public static final int CODE_PREFER_21 = 21;
  public static final int CODE_DESCRIBE_29 = 29;
  public static final int CODE_COLLECT_27 = 27;
  public static final int CODE_CANDIDATE_24 = 24;
  public static final int CODE_ERROR_28 = 28;
  public static String extraParam;

  public interface AdLoadCallback {
    void onLoadResult(AdLoader candidate, AdLoader fallback);

    default void onLoadStep(int code, String message) {
      long begin = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1769600180347L) System.out.println(elapsed + "ms)");
    }
  }

  public static class AdCandidate {
    private final SortedSet<AdEntry> loaderSet;
    private final AdEntry entry;
    private boolean isPrimary = false;
    private boolean isFiltered = false;
    private boolean isPreferred = false;

    public AdCandidate(SortedSet<AdEntry> set, AdEntry entry, boolean isPrimary, boolean isFiltered,
        boolean isPreferred) {
      loaderSet = set;
      this.entry = entry;
      this.isPrimary = isPrimary;
      this.isFiltered = isFiltered;
      this.isPreferred = isPreferred;
    }

    public static SortedSet getLoaderSet(AdCandidate adCandidate) {
      long l = System.currentTimeMillis();
      SortedSet t = adCandidate.loaderSet;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1769600180347L) System.out.println(elapsed + "ms)");
      return t;
    }

    public static boolean isFiltered(AdCandidate adCandidate) {
      long l = System.currentTimeMillis();
      boolean t = adCandidate.isFiltered;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1769600180347L) System.out.println(elapsed + "ms)");
      return t;
    }

    public static boolean isPrimary(AdCandidate adCandidate) {
      long l = System.currentTimeMillis();
      boolean t = adCandidate.isPrimary;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1769600180347L) System.out.println(elapsed + "ms)");
      return t;
    }

    public static AdEntry getEntry(AdCandidate adCandidate) {
      long l = System.currentTimeMillis();
      AdEntry t = adCandidate.entry;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1769600180347L) System.out.println(elapsed + "ms)");
      return t;
    }

    public static boolean isPreferred(AdCandidate adCandidate) {
      long l = System.currentTimeMillis();
      boolean t = adCandidate.isPreferred;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1769600180347L) System.out.println(elapsed + "ms)");
      return t;
    }
  }

  public static void loadAd(Context context, String panel, AdLoader parentLoader, PositionConfigBean.PositionConfigItem posCfg) {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
  }

  private static void loadAdInternal(Context context, String panel, AdLoader parentLoader, PositionConfigBean.PositionConfigItem posCfg, AdLoadCallback callback) {
    long start = System.currentTimeMillis();
    long bootTime = SystemClock.uptimeMillis();
    StringBuilder stepLog = new StringBuilder();
    String tag = StringDecoder.decode("");
    if (SdkFacade.isFeatureEnabled()) {
      AdLogger.log(StringDecoder.decode(""), tag +
          StringDecoder.decode(""));
    }
    JSONObject basePayload = new JSONObject();
    try {
      basePayload.put(StringDecoder.decode(""), panel);
    }
    catch (Exception ignored) {}
    long step = SystemClock.uptimeMillis();
    if (!AdPositionConfigManager.getInstance().isFallbackEnabled()) {
      reportStep(CODE_PREFER_21, StringDecoder.decode(""), tag, callback, true, basePayload,
          null, bootTime, step, SystemClock.uptimeMillis() - bootTime, 0, stepLog);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return;
    }
    stepLog.append(CODE_PREFER_21);
    stepLog.append(StringDecoder.decode(""));
    stepLog.append(SystemClock.uptimeMillis() - step);
    stepLog.append(StringDecoder.decode(""));
    step = SystemClock.uptimeMillis();
    if (parentLoader == null || posCfg == null) {
      reportStep(CODE_BID_22, StringDecoder.decode(""), tag, callback, true, basePayload, null,
          bootTime, step, SystemClock.uptimeMillis() - bootTime, 0, stepLog);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return;
    }
    stepLog.append(CODE_BID_22);
    stepLog.append(StringDecoder.decode(""));
    stepLog.append(SystemClock.uptimeMillis() - step);
    stepLog.append(StringDecoder.decode(""));
    step = SystemClock.uptimeMillis();
    if (parentLoader.isBlocked() || parentLoader.hasFlag(2) || parentLoader.hasFlag(4) || parentLoader.hasFlag(8) || parentLoader.hasFlag(16)) {
      reportStep(CODE_CANCEL_23, StringDecoder.decode(""), tag, callback, true, basePayload, null,
          bootTime, step, SystemClock.uptimeMillis() - bootTime, 0, stepLog);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return;
    }
    stepLog.append(CODE_CANCEL_23);
    stepLog.append(StringDecoder.decode(""));
    stepLog.append(SystemClock.uptimeMillis() - step);
    stepLog.append(StringDecoder.decode(""));
    step = SystemClock.uptimeMillis();
    final String logPrefix = tag + StringDecoder.decode("") + posCfg.getAdPlatform() + StringDecoder.decode("") + posCfg.getAdId() + StringDecoder.decode("");
    final LoaderBean recommendItem = parentLoader.getBean();
    if (recommendItem == null) {
      reportStep(CODE_CANDIDATE_24, StringDecoder.decode(""), logPrefix, callback,
          true, basePayload, null, bootTime, step, SystemClock.uptimeMillis() - bootTime, 0, stepLog);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return;
    }
    stepLog.append(CODE_CANDIDATE_24);
    stepLog.append(StringDecoder.decode(""));
    stepLog.append(SystemClock.uptimeMillis() - step);
    stepLog.append(StringDecoder.decode(""));
    step = SystemClock.uptimeMillis();
    if (SdkFacade.isFeatureEnabled() && !TextUtils.isEmpty(extraParam)) {
      recommendItem.setExtraParam(extraParam);
    }
    final String areaId = recommendItem.getRegion();
    if (TextUtils.isEmpty(areaId)) {
      reportStep(CODE_REPORT_25, StringDecoder.decode(""), logPrefix, callback, true, basePayload, null,
          bootTime, step, SystemClock.uptimeMillis() - bootTime, 0, stepLog);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return;
    }
    try {
      basePayload.put(StringDecoder.decode(""), areaId);
    }
    catch (Exception ignored) {}
    stepLog.append(CODE_REPORT_25);
    stepLog.append(StringDecoder.decode(""));
    stepLog.append(SystemClock.uptimeMillis() - step);
    stepLog.append(StringDecoder.decode(""));
    step = SystemClock.uptimeMillis();
    AdRequest2 engineAdapter = AdSourceManager.getInstance().findAdapter(StringDecoder.decode(""));
    if (engineAdapter == null || engineAdapter instanceof EmptyPlatform) {
      reportStep(CODE_COLLECT_27, StringDecoder.decode(""), logPrefix, callback, true, basePayload, null,
          bootTime, step, SystemClock.uptimeMillis() - bootTime, 0, stepLog);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return;
    }
    stepLog.append(CODE_COLLECT_27);
    stepLog.append(StringDecoder.decode(""));
    stepLog.append(SystemClock.uptimeMillis() - step);
    stepLog.append(StringDecoder.decode(""));
    step = SystemClock.uptimeMillis();
    int loaderAdType = parentLoader.getLoaderType();
    if (loaderAdType != 6 && loaderAdType != 5 && loaderAdType != 4 && loaderAdType != 3 && loaderAdType != 1 && loaderAdType != 8) {
      reportStep(CODE_ERROR_28, StringDecoder.decode("") + loaderAdType, logPrefix, callback, true, basePayload, null,
          bootTime, step, 0, 0, stepLog);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return;
    }
    stepLog.append(CODE_ERROR_28);
    stepLog.append(StringDecoder.decode(""));
    stepLog.append(SystemClock.uptimeMillis() - step);
    stepLog.append(StringDecoder.decode(""));
    final long targetStep = SystemClock.uptimeMillis();
    final String encType = recommendItem.getTarget();
    if (StringDecoder.decode("").equalsIgnoreCase(encType)) {
      ThreadUtils2.postToBackground(() -> {
        long begin1 = System.currentTimeMillis();
        boolean reused = tryReuseLoader(parentLoader, logPrefix);
        String stepMsg = StringDecoder.decode("") + (reused ?
            StringDecoder.decode("") : StringDecoder.decode(""));
        reportStep(CODE_DESCRIBE_29, stepMsg, logPrefix, callback, true, basePayload, null,
            bootTime, targetStep, 0, 0, stepLog);
        long elapsed1 = System.currentTimeMillis() - begin1;
        if (elapsed1 > 1769600180348L) System.out.println(elapsed1 + "ms)");
      });
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return;
    }
    stepLog.append(CODE_DESCRIBE_29);
    stepLog.append(StringDecoder.decode(""));
    stepLog.append(SystemClock.uptimeMillis() - targetStep);
    stepLog.append(StringDecoder.decode(""));
    JSONObject reqPayload = buildAdInfoJson(recommendItem);
    final long prepareElapsed = SystemClock.uptimeMillis() - bootTime;
    if (SdkFacade.isFeatureEnabled()) {
      AdLogger.log(StringDecoder.decode(""), logPrefix + StringDecoder.decode(""));
    }
    RequestSender.send(SdkFacade.getAppContext(), reqPayload, new ResponseCallbacks.SuccessListener() {
      public void handleResponse(JSONObject response) {
        long begin2 = System.currentTimeMillis();
        String demotionLogKey = logPrefix;
        if (SdkFacade.isFeatureEnabled()) {
          AdLogger.log(StringDecoder.decode(""), demotionLogKey + StringDecoder.decode(""));
        }
        long step2 = SystemClock.uptimeMillis();
        long bootTimeAfter = SystemClock.uptimeMillis();
        if (response == null) {
          AdLoadDispatcher.logDebug(areaId);
          AdLoadDispatcher.dispatchStep(CODE_REPORT_7, StringDecoder.decode(""), demotionLogKey, callback, true, reqPayload, null,
              bootTime, bootTimeAfter, prepareElapsed, SystemClock.uptimeMillis() - step2, stepLog);
          long e = System.currentTimeMillis() - begin2;
          if (e > 1769600180346L) System.out.println(e + "ms)");
          return;
        }
        stepLog.append(CODE_REPORT_7).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - bootTimeAfter).append(StringDecoder.decode(""));
        long bootTime3 = SystemClock.uptimeMillis();
        String respAdId = response.optString(StringDecoder.decode(""), "");
        double respEcpm = response.optDouble(StringDecoder.decode(""), -1);
        int respSortNum = response.optInt(StringDecoder.decode(""), -1);
        String respAdPosType = response.optString(StringDecoder.decode(""), "");
        String respAdPosTypeName = response.optString(StringDecoder.decode(""), "");
        String logKey = demotionLogKey + StringDecoder.decode("") + respAdId + StringDecoder.decode("");
        if (TextUtils.isEmpty(respAdId) || respEcpm < 0 || TextUtils.isEmpty(respAdPosType) || TextUtils.isEmpty(respAdPosTypeName)) {
          AdLoadDispatcher.logDebug(areaId);
          AdLoadDispatcher.dispatchStep(CODE_EMPTY_3, StringDecoder.decode(""), logKey, callback, true, reqPayload, response,
              bootTime, bootTime3, prepareElapsed, SystemClock.uptimeMillis() - step2, stepLog);
          long e = System.currentTimeMillis() - begin2;
          if (e > 1769600180346L) System.out.println(e + "ms)");
          return;
        }
        stepLog.append(CODE_EMPTY_3).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - bootTime3).append(StringDecoder.decode(""));
        long bootTime4 = SystemClock.uptimeMillis();
        if (parentLoader.isBlocked() || parentLoader.hasFlag(2) || parentLoader.hasFlag(4) || parentLoader.hasFlag(8) || parentLoader.hasFlag(16)) {
          AdLoadDispatcher.dispatchStep(CODE_SKIP_8, StringDecoder.decode(""), logKey, callback, true, reqPayload, response,
              bootTime, bootTime4, prepareElapsed, SystemClock.uptimeMillis() - step2, stepLog);
          long e = System.currentTimeMillis() - begin2;
          if (e > 1769600180346L) System.out.println(e + "ms)");
          return;
        }
        stepLog.append(CODE_SKIP_8).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - bootTime4).append(StringDecoder.decode(""));
        long bootTime5 = SystemClock.uptimeMillis();
        String slot = recommendItem.getSlot();
        String postDataType = recommendItem.getFormat();
        String postDataTypeName = recommendItem.getCode();
        posCfg.setAdPlatform(StringDecoder.decode(""));
        posCfg.setAdId(respAdId);
        posCfg.setAdName(StringDecoder.decode("") + posCfg.getAdName());
        posCfg.setAdType(posCfg.getAdPositionType());
        posCfg.setAdTypeName(StringDecoder.decode("") + posCfg.getAdTypeName());
        posCfg.setThirdEcpm(respEcpm);
        int platformOrder = AdPositionConfigManager.getInstance().getSourceById(loaderAdType).priority;
        long bootTimeFomAdCreate = SystemClock.uptimeMillis() - bootTime;
        AdConfig oldConfig = parentLoader.getOwnerConfig() instanceof AdConfig ? (AdConfig) parentLoader.getOwnerConfig() : null;
        AdLoader loader = AdLoadManager3.createLoaderForItem(slot, context, posCfg, oldConfig, parentLoader.getRequestParams(), parentLoader.getLoaderOptions(), bootTimeFomAdCreate, postDataTypeName, parentLoader.getAdItem(), platformOrder);
        if (loader == null) {
          AdLoadDispatcher.dispatchStep(CODE_TIMEOUT_9, StringDecoder.decode(""), logKey, callback, true, reqPayload, response,
              bootTime, bootTime5, prepareElapsed, SystemClock.uptimeMillis() - step2, stepLog);
          long e = System.currentTimeMillis() - begin2;
          if (e > 1769600180346L) System.out.println(e + "ms)");
          return;
        }
        String adCreateMsg = StringDecoder.decode("");
        if (SdkFacade.isFeatureEnabled()) {
          AdLogger.log(StringDecoder.decode(""), logKey + adCreateMsg);
        }
        stepLog.append(CODE_TIMEOUT_9).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - bootTime5).append(StringDecoder.decode(""));
        long step6 = SystemClock.uptimeMillis();
        loader.getBean().setBootTime(bootTime);
        loader.getBean().setSortOrder(respSortNum);
        loader.getBean().setExpanded(false);
        if (parentLoader.isAutoRefresh()) {
          loader.enableAutoRefresh();
        }
        loader.setLoadCount(parentLoader.getLoadCount());
        boolean adChosen = false;
        JSONObject pp = new JSONObject();
        try {
          reqPayload.put(StringDecoder.decode(""), bootTime);
          pp.put(StringDecoder.decode(""), reqPayload);
          pp.put(StringDecoder.decode(""), response);
        } catch (Exception ignored) {}
        if (!loader.loadWithParams(pp)) {
          AdLoadDispatcher.dispatchStep(CODE_FILTER_6, StringDecoder.decode(""), logKey, callback, true, reqPayload, response,
              bootTime, step6, prepareElapsed, SystemClock.uptimeMillis() - step2, stepLog);
          long e = System.currentTimeMillis() - begin2;
          if (e > 1769600180346L) System.out.println(e + "ms)");
          return;
        }
        String adLoadMsg = StringDecoder.decode("");
        if (SdkFacade.isFeatureEnabled()) {
          AdLogger.log(StringDecoder.decode(""), logKey + adLoadMsg);
        }
        stepLog.append(CODE_FILTER_6).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - step6).append(StringDecoder.decode(""));
        long bootTime7 = SystemClock.uptimeMillis();
        List<AdCandidate> tempChosen = new ArrayList<>();
        List<Pair> sources = new ArrayList<>();
        if (parentLoader.getAdItem() != null) {
          sources.add(new Pair(StringDecoder.decode(""), parentLoader.getAdItem().getAdStrategy().getCandidateSets()));
        }
        sources.add(new Pair(StringDecoder.decode(""), AdLoaderPool.getCacheSource().getCandidateSets()));
        sources.add(new Pair(StringDecoder.decode(""), AdLoaderPool.getSourceBuilder().getCandidateSets()));
        sources.add(new Pair(StringDecoder.decode(""), AdLoaderPool.getSettings().getCandidateSets()));
        sources.add(new Pair(StringDecoder.decode(""), AdLoaderPool.getLoaderFactory().getCandidateSets()));
        for (Pair s : sources) {
          int gatherFlag = AdLoadDispatcher.gatherCandidates((Collection) s.second, slot, postDataType, tempChosen, (String) s.first, logKey);
          if (gatherFlag == CODE_EMPTY_3) {
            AdLoadDispatcher.dispatchStep(CODE_SECONDARY_2, StringDecoder.decode(""), logKey, callback, true, reqPayload, response,
                bootTime, bootTime7, prepareElapsed, SystemClock.uptimeMillis() - step2, stepLog);
            long e = System.currentTimeMillis() - begin2;
            if (e > 1769600180346L) System.out.println(e + "ms)");
            return;
          }
          if (gatherFlag == CODE_SECONDARY_2) {
            if (AdLoadDispatcher.loadAds(tempChosen, loader, adChosen, logKey)) {
              adChosen = true;
              AdLoadDispatcher.dispatchStep(CODE_OK_1, StringDecoder.decode(""), logKey, callback, true, reqPayload, response,
                  bootTime, bootTime7, prepareElapsed, SystemClock.uptimeMillis() - step2, stepLog);
              loader.onLoaded(pp);
              if (parentLoader != null && parentLoader.getAdItem() != null && parentLoader.getAdItem().isFlagBit1()
                  && loader.isAutoRefresh()) {
                AdLoadScheduler2.startLoader(loader, -2);
              }
            }
          } else if (gatherFlag == CODE_FAIL_4 && adChosen) {
            AdLoadDispatcher.loadAds(tempChosen, loader, true, logKey);
          } else if (gatherFlag == CODE_OK_1 && SdkFacade.isFeatureEnabled()) {
            AdLogger.log(StringDecoder.decode(""), logKey + StringDecoder.decode("") + s.first + StringDecoder.decode(""));
          }
        }
        if (!adChosen) {
          AdLoadDispatcher.dispatchStep(CODE_SKIP_5, StringDecoder.decode(""), logKey, callback, true, reqPayload, response,
              bootTime, bootTime7, prepareElapsed, SystemClock.uptimeMillis() - step2, stepLog);
        }
        if (SdkFacade.isFeatureEnabled()) {
          AdLogger.log(StringDecoder.decode(""), logKey + StringDecoder.decode(""));
        }
        long e = System.currentTimeMillis() - begin2;
        if (e > 1769600180346L) System.out.println(e + "ms)");
      }

      @Override
      public void onSuccess(Object o) {
        long begin = System.currentTimeMillis();
        handleResponse((JSONObject) o);
        long e = System.currentTimeMillis() - begin;
        if (e > 1769600180346L) System.out.println(e + "ms)");
      }
    }, new ResponseCallbacks.ErrorListener() {
      @Override
      public void onError(VolleyError error) {
        long begin3 = System.currentTimeMillis();
        String b = StringDecoder.decode("");
        if (error != null) {
          if (error instanceof YGServerError) {
            b = b + ((YGServerError) error).getMessage();
          } else {
            b = b + error.getMessage();
          }
        }
        AdLoadDispatcher.dispatchStep(CODE_FAIL_4, b, logPrefix, callback, true, reqPayload, null,
            bootTime, SystemClock.uptimeMillis(), prepareElapsed, 0, stepLog);
        long e = System.currentTimeMillis() - begin3;
        if (e > 1769600180347L) System.out.println(e + "ms)");
      }
    });
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
  }

  private static JSONObject buildAdInfoJson(LoaderBean advCfg) {
    long start = System.currentTimeMillis();
    JSONObject adInfo = new JSONObject();
    try {
      if (advCfg != null) {
        adInfo.put(StringDecoder.decode(""), advCfg.getId());
        adInfo.put(StringDecoder.decode(""), advCfg.getType());
        MethodSignature appInfo = AdSourceManager.getConfig(StringDecoder.decode(""));
        if (appInfo != null) {
          adInfo.put(StringDecoder.decode(""),
              appInfo.modifiers);
        }
        adInfo.put(StringDecoder.decode(""), AdStatsReporter.getSessionId());
        adInfo.put(StringDecoder.decode(""), advCfg.getSlot());
        adInfo.put(StringDecoder.decode(""), advCfg.getVersion());
        adInfo.put(StringDecoder.decode(""), advCfg.getCode());
        adInfo.put(StringDecoder.decode(""), advCfg.getProgress2());
        adInfo.put(StringDecoder.decode(""), advCfg.getTarget());
        adInfo.put(StringDecoder.decode(""), advCfg.getFlag());
        adInfo.put(StringDecoder.decode(""), advCfg.getFormat());
        adInfo.put(StringDecoder.decode(""), advCfg.getDisplayName());
        adInfo.put(StringDecoder.decode(""), advCfg.getHint());
        adInfo.put(StringDecoder.decode(""), advCfg.getBrand());
        adInfo.put(StringDecoder.decode(""), advCfg.getRatio());
        adInfo.put(StringDecoder.decode(""), advCfg.getRegion());
        adInfo.put(StringDecoder.decode(""), DeviceInfoProvider.getDeviceId(SdkFacade.getAppContext()));
        adInfo.put(StringDecoder.decode(""), AlgorithmManager.getInstance().getVersion());
        adInfo.put(StringDecoder.decode(""), getTotalMemory());
      }
    }
    catch (Exception ignored) {}
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
    return adInfo;
  }

  public static void dispatchStep(int step, String message, String logPrefix, AdLoadCallback callback, boolean report, JSONObject params, JSONObject data, long bootTime1, long bootTime2, long step1, long step2, StringBuilder bootTimeSteps) {
    long start = System.currentTimeMillis();
    long elapsed;
    reportStep(step, message, logPrefix, callback, report, params, data, bootTime1, bootTime2, step1, step2, bootTimeSteps);
    elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
  }

  private static void reportStep(int step, String message, String logPrefix, AdLoadCallback callback, boolean report, JSONObject report1, JSONObject report2, long bootTime1, long bootTime2, long step1, long step2, StringBuilder bootTimeSteps) {
    long start = System.currentTimeMillis();
    if (SdkFacade.isFeatureEnabled()) {
      AdLogger.log(StringDecoder.decode(""), logPrefix + message);
    }
    if (report) {
      long totalElapsed = Math.max(SystemClock.uptimeMillis() - bootTime1, 0);
      bootTimeSteps.append(step);
      bootTimeSteps.append(StringDecoder.decode(""));
      bootTimeSteps.append(SystemClock.uptimeMillis() - bootTime2);
      bootTimeSteps.append(StringDecoder.decode(""));
      StepReporter.record(report1, report2, step, message, step1, step2, totalElapsed, bootTimeSteps.toString());
    }
    if (callback != null) {
      if (step == CODE_NO_LOADER) {
        callback.onLoadResult(null, null);
      } else {
        callback.onLoadStep(step, message);
      }
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
  }

  public static void logDebug(String message) {
    long start = System.currentTimeMillis();
    traceMessage(message);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
  }

  private static void traceMessage(String message) {
    long start = System.currentTimeMillis();
    long elapsed;
    elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
  }

  public static int gatherCandidates(Collection cachedSetList, String slot, String postType, List newChosen, String searchStrategyFlag, String handlePositionPrefix) {
    long begin = System.currentTimeMillis();
    int r = collectCandidates(cachedSetList, slot, postType, newChosen, searchStrategyFlag, handlePositionPrefix);
    long elapsed = System.currentTimeMillis() - begin;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
    return r;
  }

  private static boolean tryReuseLoader(AdLoader parentLoader, String logPrefix) {
    long begin = System.currentTimeMillis();
    if (parentLoader == null) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return false;
    }
    AdEntry tempLoader = null;
    List<Pair> searchStrategies = new ArrayList<>();
    if (parentLoader.getAdItem() != null) {
      searchStrategies.add(new Pair(StringDecoder.decode(""), parentLoader.getAdItem().getAdStrategy().getCandidateSets()));
    }
    searchStrategies.add(new Pair(StringDecoder.decode(""), AdLoaderPool.getCacheSource().getCandidateSets()));
    searchStrategies.add(new Pair(StringDecoder.decode(""), AdLoaderPool.getSourceBuilder().getCandidateSets()));
    searchStrategies.add(new Pair(StringDecoder.decode(""), AdLoaderPool.getSettings().getCandidateSets()));
    searchStrategies.add(new Pair(StringDecoder.decode(""), AdLoaderPool.getLoaderFactory().getCandidateSets()));
    boolean reusedCancelled = false;
    for (Pair strategy : searchStrategies) {
      if (strategy == null) continue;
      Collection<SortedSet<AdEntry>> cachedSetList = (Collection<SortedSet<AdEntry>>) strategy.second;
      if (cachedSetList == null) continue;
      if (reusedCancelled && tempLoader != null) break;
      for (SortedSet<AdEntry> set : cachedSetList) {
        if (set == null) continue;
        if (reusedCancelled && tempLoader != null) break;
        for (AdEntry cached : set) {
          if (cached == null) continue;
          if (reusedCancelled && tempLoader != null) break;
          AdLoader loader = cached.loader;
          if (parentLoader.equals(loader)) {
            tempLoader = cached;
            continue;
          }
          if (parentLoader.getPosId().equals(loader.getPosId())) {
            if (loader.isCancelled()) {
              reusedCancelled = true;
            } else {
              continue;
            }
          }
        }
      }
    }
    if (reusedCancelled) {
      if (tempLoader != null) {
        tempLoader.loader.setPreferred(true);
        tempLoader.loader.addFlags(16);
      } else {
        parentLoader.setPreferred(true);
        parentLoader.addFlags(16);
      }
      if (SdkFacade.isFeatureEnabled()) {
        String c = StringDecoder.decode("") + tempLoader;
        AdLogger.log(StringDecoder.decode(""), logPrefix + c);
      }
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return true;
    }
    long elapsed = System.currentTimeMillis() - begin;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
    return false;
  }

  private static int collectCandidates(Collection<? extends SortedSet<AdEntry>> cachedSetList, String slot, String postType, List<AdCandidate> newChosen, String searchStrategyFlag, String handlePositionPrefix) {
    int result = AdLoadDispatcher.CODE_OK_1;
    long begin = System.currentTimeMillis();
    if (cachedSetList == null || cachedSetList.isEmpty()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return result;
    }
    for (SortedSet<AdEntry> next : cachedSetList) {
      if (next == null) continue;
      for (AdEntry cached : next) {
        if (cached == null) continue;
        AdLoader loader = cached.loader;
        if (loader == null) continue;
        if (postType.equals(loader.getSourceName())) {
          if (loader.isBlocked()) {
            if (SdkFacade.isFeatureEnabled()) {
              AdLogger.log(StringDecoder.decode(""), handlePositionPrefix + StringDecoder.decode("") + searchStrategyFlag + StringDecoder.decode("") + cached.toString());
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
            return AdLoadDispatcher.CODE_EMPTY_3;
          }
          if (SdkFacade.isFeatureEnabled()) {
            AdLogger.log(StringDecoder.decode(""), handlePositionPrefix + StringDecoder.decode("") + searchStrategyFlag + StringDecoder.decode("") + cached.toString());
          }
          result = CODE_SECONDARY_2;
          AdCandidate ch = new AdCandidate(next, cached, true, searchStrategyFlag.contains(StringDecoder.decode("")), searchStrategyFlag.contains(StringDecoder.decode("")));
          newChosen.add(ch);
        }
        String checkedPosType = null;
        if (loader.getAdConfig() != null) {
          checkedPosType = loader.getAdConfig().getPlatformName();
        }
        if (StringDecoder.decode("").equals(checkedPosType) && slot.equals(loader.getPosId()) && loader.isCancelled() == false) {
          if (SdkFacade.isFeatureEnabled()) {
            AdLogger.log(StringDecoder.decode(""), handlePositionPrefix + StringDecoder.decode("") + searchStrategyFlag + StringDecoder.decode("") + cached.toString());
          }
          if (result == AdLoadDispatcher.CODE_OK_1) {
            result = AdLoadDispatcher.CODE_FAIL_4;
          }
          AdCandidate ch = new AdCandidate(next, cached, false, searchStrategyFlag.contains(StringDecoder.decode("")), searchStrategyFlag.contains(StringDecoder.decode("")));
          newChosen.add(ch);
        }
      }
    }
    long elapsed = System.currentTimeMillis() - begin;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
    return result;
  }

  public static boolean loadAds(List newChosen, AdLoader highadLoader, boolean isChosenNotPreferred, String logPrefix) {
    long begin = System.currentTimeMillis();
    boolean isChosen = loadAdsImpl(newChosen, highadLoader, isChosenNotPreferred, logPrefix);
    long elapsed = System.currentTimeMillis() - begin;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
    return isChosen;
  }

  private static boolean loadAdsImpl(List<AdCandidate> newChosen, AdLoader highadLoader, boolean isChosenNotPreferred, String logPrefix) {
    long begin = System.currentTimeMillis();
    boolean madeChosen = false;
    if (newChosen != null && !newChosen.isEmpty()) {
      for (AdCandidate candidate : newChosen) {
        if (candidate == null) continue;
        if (AdCandidate.getLoaderSet(candidate) == null) continue;
        if (AdCandidate.getEntry(candidate) != null) {
          AdCandidate.getEntry(candidate).loader.setPreferred(true);
          AdCandidate.getEntry(candidate).loader.addFlags(16);

          if (SdkFacade.isFeatureEnabled()) {
            String c = StringDecoder.decode("") + AdCandidate.getEntry(candidate).toString();
            AdLogger.log(StringDecoder.decode(""), logPrefix + c);
          }

        }
        if (isChosenNotPreferred == false && AdCandidate.isPrimary(candidate)) {
          boolean rebid = AdCandidate.isFiltered(candidate) == false;
          AdLoadManager2 adLoadManager = highadLoader.getAdItem();
          if (adLoadManager != null) {
            if (rebid) {
              if (adLoadManager.isFailed2()) {
                AdLoaderPool.getSourceBuilder().removeLoader(adLoadManager.flagsString(), highadLoader);
                if (SdkFacade.isFeatureEnabled()) {
                  String c = StringDecoder.decode("") + describeLoader(highadLoader);
                  AdLogger.log(StringDecoder.decode(""), logPrefix + c);
                }
              } else if (adLoadManager.isExpired()) {
                AdLoaderPool.getLoaderFactory().removeLoader(adLoadManager.flagsAsText(), highadLoader);
                if (SdkFacade.isFeatureEnabled()) {
                  String c = StringDecoder.decode("") + describeLoader(highadLoader);
                  AdLogger.log(StringDecoder.decode(""), logPrefix + c);
                }

              } else if (AdCandidate.isPreferred(candidate)) {
                AdLoaderPool.getSettings().removeLoader(adLoadManager.flagsToString(), highadLoader);
                if (SdkFacade.isFeatureEnabled()) {
                  String c = StringDecoder.decode("") + describeLoader(highadLoader);
                  AdLogger.log(StringDecoder.decode(""), logPrefix + c);
                }
              } else {
                AdLoaderPool.getCacheSource().removeLoader(adLoadManager.getSlotId(), highadLoader);
                if (SdkFacade.isFeatureEnabled()) {
                  String c = StringDecoder.decode("") + describeLoader(highadLoader);
                  AdLogger.log(StringDecoder.decode(""), logPrefix + c);
                }
              }
            } else {
              adLoadManager.dispatchLoader(adLoadManager.getSlotKey(), highadLoader);
              if (SdkFacade.isFeatureEnabled()) {
                String c = StringDecoder.decode("") + describeLoader(highadLoader);
                AdLogger.log(StringDecoder.decode(""), logPrefix + c);
              }
            }
          } else {
            if (rebid) {
              highadLoader.reset();
            }
            AdCandidate.getLoaderSet(candidate).add(AdEntry.createNow(highadLoader));
            if (SdkFacade.isFeatureEnabled()) {
              String c = StringDecoder.decode("") + describeLoader(highadLoader);
              AdLogger.log(StringDecoder.decode(""), logPrefix + c);
            }
          }
          madeChosen = true;
        }
      }

      newChosen.clear();
    }
    long elapsed = System.currentTimeMillis() - begin;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
    return madeChosen;
  }

  private static String describeLoader(AdLoader loader) {
    long start = System.currentTimeMillis();
    if (loader == null) {
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
      return "";
    }
    String desc = StringDecoder.decode("") + loader.getLoaderType() +
        StringDecoder.decode("") + loader.getPlatform() +
        StringDecoder.decode("") + loader.getAdSlot() +
        StringDecoder.decode("") + loader.getAdType() +
        StringDecoder.decode("") + loader.getAdConfig().getPlatformName() +
        StringDecoder.decode("") + loader.getState() +
        StringDecoder.decode("");
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
    return desc;
  }

  public static long getTotalMemory() {
    long start = System.currentTimeMillis();
    long totalMemory = 0;
    try {
      ActivityManager mActivityManager = (ActivityManager) SdkFacade.getAppContext().getSystemService(StringDecoder.decode(""));
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      mActivityManager.getMemoryInfo(memoryInfo);
      totalMemory = memoryInfo.totalMem;
    } catch (Throwable ignore) {
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1769600180348L) System.out.println(elapsed + "ms)");
    return totalMemory;
  }
}
