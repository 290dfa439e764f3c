// Stands in for the maker SDK's ad loader base: ads load nothing and report no fill through the callers' error callbacks.
package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import unnamed.AdContainer;
import unnamed.AdContent;
import unnamed.AdEntry;
import unnamed.AdEventListener;
import unnamed.AdEventListener2;
import unnamed.AdListener;
import unnamed.AdLoadManager2;
import unnamed.AdLoaderChain;
import unnamed.AdLoaderManager2;
import unnamed.AdPool;
import unnamed.AdPositionConfig;
import unnamed.AdRequest2;
import unnamed.AdStateListener;
import unnamed.AdStatistics;
import unnamed.BaseAdManager;
import unnamed.LoaderBean;

/**
 * This is the base of every source loader. A load runs load, prepare, startBidding, requestBid,
 * startLoad, and its outcome goes through markLoaded or loadFailed. Subclasses override the hooks
 * their source needs, and most other methods are aliases of these.
 */
public abstract class AdLoader {
    /**
     * This message goes to onAdFailed when no ad is available. It is used by onLoadFailed(),
     * notifyFailure() and onBidUnavailable().
     */
    public static final String NO_FILL = "no fill";

    // the request as the subclasses name it
    public Context context;
    public Application appContext;
    public Application application;
    public AdRequest2 adRequest;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdListener adListener;
    public AdListener listener;
    public AdListener adConfig;
    public AdContainer adContainer;
    public AdContainer activityHolder;
    public AdContainer adCallback;
    public AdLoader adLoader;
    public AdContent ad;
    public AdContent adContent;
    public AdContent adData;

    // the ad unit of the source, under the names the subclasses use
    public String positionId, posId, codeId, slotId, placeId, adPlaceId, placementId, adSlotId, adUnitId, adSource,
            primeRitCode, sourceName, positionInfo, metaID;
    // the host's position (the last constructor argument) and its labels
    public String adPositionId, logTag, TAG, adTag, positionTag, slotName, sceneKey, getSceneName4, extraInfo, extraParam,
            displayName, failLabel, positionLabel, toastPrefix, channel, adType;
    public String requestId, token, bidToken, extraData, extInfo, requestUrl, reportTemplate, showNoticeUrl, urlListJson,
            lossUrlListJson;

    // state
    public int state, pageSize, sequence, adloadSequence, muteMode, soundMode, videoMode, lossReason, sourceCode, priceCode,
            winPrice, bidPrice;
    public Double cachedPrice, priceValue;
    public Object pendingBid;
    public boolean started, succeeded, success, cached, ready, biddable, hasNext, isFinished, loadFinished, loaded, adLoaded;
    public AdStatistics reporter = new AdStatistics();
    /**
     * This is the same AdStatistics object as reporter, not a copy, so anything recorded through
     * one shows in the other.
     */
    public AdStatistics bidReporter = reporter;

    public AdLoadManager2 owner;
    private AdLoaderChain chain;
    private AdLoaderManager2 strategy;
    private PositionConfigBean positionConfig;
    private AdPositionConfig adPositionConfig;
    private AdEventListener2 adEventListener;
    private LoaderBean bean = new LoaderBean();
    private AdPool cachePool, targetPool;
    private AdLoader next, prev;
    private double ecpm, bidEcpm;
    private int flags, index, order, cachePosition, usageCount, retryCount, loadMode, adTypeId;
    private long cacheTime, maxTimeout, loadedTime, startTime;
    private boolean destroyed, showing, shown, used, inUse, preloaded, fromCache, cachePreload, cacheBidding, cacheRefresh,
            autoRefresh, selected, preferred, usable = true, riskMatched, showCountLimited, cancelled, released;
    public String sessionId;
    private String aid, failMessage;
    private int loadCount;

    public AdLoader(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener adListener, AdContainer adContainer, String positionId) {
        this.context = context;
        Context app = context != null ? context.getApplicationContext() : null;
        // The application context is kept only when it really is an Application. A null context
        // leaves both fields null.
        this.appContext = this.application = app instanceof Application ? (Application) app : null;
        this.adRequest = adRequest;
        this.positionConfigItem = positionConfigItem;
        // The three fields hold one listener. Reassigning one later does not change the others,
        // and the callbacks here use only adListener.
        this.adListener = this.listener = this.adConfig = adListener;
        this.adContainer = this.activityHolder = this.adCallback = adContainer;
        this.adLoader = this;
        String unit = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        // All these names get the config's ad id, or null when there is no config.
        this.positionId = posId = codeId = slotId = placeId = adPlaceId = placementId = adSlotId = adUnitId = adSource =
                primeRitCode = sourceName = positionInfo = metaID = unit;
        this.adPositionId = positionId;
        // For example, class XLoader at position "1001" gets the tag "XLoader_1001". extraParam is
        // not set here, so getCustomData returns null until something assigns it.
        this.logTag = TAG = adTag = positionTag = slotName = sceneKey = getSceneName4 = extraInfo = displayName = failLabel =
                positionLabel = toastPrefix = getClass().getSimpleName() + "_" + positionId;
        this.channel = positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
        this.adType = positionConfigItem != null ? String.valueOf(positionConfigItem.getAdType()) : null;
        // Without a config the base price is 0, which is what getPrice falls back to.
        this.ecpm = positionConfigItem != null ? positionConfigItem.getThirdEcpm() : 0;
        this.requestId = adContainer != null ? adContainer.getRequestId() : null;
        // sessionId is copied once; setRequestId and storeRequestId later leave it unchanged.
        this.sessionId = requestId;
        // elapsedRealtime keeps counting through wall-clock changes and sleep, so isExpired is not
        // thrown off by clock changes.
        this.startTime = SystemClock.elapsedRealtime();
    }

    // region load

    public void load() {
        // The first load is not a retry; the second one makes retryCount 1.
        if (started) retryCount++;
        started = true;
        loadCount++;
        // Sequence numbers start at 1 for the first load.
        sequence = adloadSequence = loadCount;
        biddable = supportsBidding();
        // State 4 means loading and is what isLoading checks; 5 is loaded, -1 failed and 0 reset.
        setStatus(4);
        // The whole chain down to startLoad runs synchronously, so unless a subclass overrides a
        // step, the source request is sent before load returns.
        prepare();
    }

    /** Sends the source's own request; each loader overrides the one hook its source uses. */
    public void startLoad() {
        // All three hooks run in order, so a subclass overriding more than one of them sends more
        // than one request.
        loadAd();
        loadAd2();
        requestAd();
    }

    public void begin() { load(); }
    public void startShow() { show(); }
    /**
     * This always returns true, because load sets started before it returns.
     */
    public boolean loadWithParams(JSONObject params) { load(); return started; }
    public void onLoaded(JSONObject params) { markLoaded(); }

    public void loadAd() {}
    public void loadAd2() {}
    public void requestAd() {}
    public void prepare() { startBidding(); }
    public void onAdStart() {}
    public void initSdkPlugin() {}
    public void fillAppInfo() {}
    public void onPreLoad(AdLoader loader) {}
    public void onPostLoad(AdLoader loader) {}
    public void prepareBidContext() {}

    public void markLoaded() {
        setStatus(5);
        // The flags are set before the listener runs, so the listener already sees isReady() as
        // true.
        succeeded = success = ready = loaded = adLoaded = loadFinished = isFinished = true;
        loadedTime = SystemClock.elapsedRealtime();
        if (adListener != null) adListener.onAdLoaded();
    }

    /** Records a failed load, tells the caller's listener and moves on to the next loader. */
    public void loadFailed(String message) {
        // The failure is recorded and the listener is told before the next loader starts, so the
        // listener sees this loader's failure first.
        setStatus(-1);
        failMessage = message;
        succeeded = success = ready = false;
        loadFinished = isFinished = true;
        if (adListener != null) adListener.onAdFailed(message);
        loadNext();
    }

    /**
     * This only records the message: no listener call, and the chain does not move on.
     */
    public void safeRequestAd(String message) { failMessage = message; }
    /**
     * The started check keeps any loader from being loaded twice through the chain, even if the
     * chain loops back.
     */
    public void loadNext() { if (next != null && !next.started) next.load(); }
    public void loadNextAd() { loadNext(); }
    public void onLoadFailed() { loadFailed(NO_FILL); }
    public void onLoadFailed(String message) { loadFailed(message); }
    public void onLoadError(String message) { loadFailed(message); }
    public void handleError(String message) { loadFailed(message); }
    public void recordError(String message) { loadFailed(message); }
    public void recordFailure(String message) { loadFailed(message); }
    public void reportLoadError(String message) { loadFailed(message); }
    public void dispatchLoadFailed(String message) { loadFailed(message); }
    public void notifyFailure() { loadFailed(NO_FILL); }
    public void notifyFailure(String message) { loadFailed(message); }
    /**
     * This sets state and the finished flag only; the listener is not told and the next loader is
     * not started.
     */
    public void markLoadFailed() { setStatus(-1); loadFinished = true; }
    public void setLoadFailMessage(String message) { failMessage = message; }
    public void reportError(String message) { failMessage = message; }
    public void dismissWithMessage(String message) { loadFailed(message); }
    public void logMessage(String message) { failMessage = message; }
    public void appendLog(String message) {}
    public void onBidUnavailable() { loadFailed(NO_FILL); }
    public void finish() { loadFinished = isFinished = true; }
    public void finishLoad() { finish(); }
    public void onLoadFinished() { finish(); }

    public boolean hasStartedLoad() { return started; }
    public boolean isLoadStarted() { return started; }
    public boolean isLoaded() { return loaded; }
    public boolean isLoading() { return state == 4; }
    public boolean isRequesting() { return state == 4; }
    public boolean isPreloading() { return state == 4 && preloaded; }
    public boolean isReady() { return ready && !destroyed; }
    public boolean isAdReady() { return isReady(); }
    public boolean isAvailable() { return isReady() && usable; }
    public boolean isValid() { return isReady(); }
    public boolean isRenderReady() { return isReady(); }
    public boolean isActive() { return started && !destroyed; }
    public boolean checkAvailable() { return isReady(); }
    public boolean isSupported() { return true; }
    public boolean isConfigValid() { return positionId != null && adRequest != null; }
    public boolean isInvalid() { return !usable || destroyed; }
    public boolean isBlocked() { return riskMatched || showCountLimited; }
    public boolean isDisabled() { return !usable; }
    public boolean isClosed() { return released; }
    public boolean isCancelled() { return cancelled; }
    /**
     * Both cacheTime and loadedTime must be positive, so a cacheTime of 0 never expires. With a
     * cacheTime of 1,800,000, a loader becomes expired 30 minutes and 1 ms after loading.
     */
    public boolean isExpired() { return cacheTime > 0 && loadedTime > 0 && SystemClock.elapsedRealtime() - loadedTime > cacheTime; }
    // endregion

    // region show

    public void show() { show(null); }
    public void show(Activity activity, int index) { this.index = index; show(activity); }
    public void show(Activity activity, int index, boolean preferred) { this.preferred = preferred; show(activity, index); }

    /**
     * The flags are set before any hook, so canShow() turns false even if every hook does nothing.
     * All hooks get the same activity, which is null when reached through show().
     */
    public void show(Activity activity) {
        showing = shown = used = true;
        showAd(activity);
        showAd2(activity);
        show2(activity);
        showInActivity(activity);
        showSplash(activity);
        addAdViewTo(activity);
        attachAdView(activity);
        attachDrawView(activity);
        attachToContainer(activity);
    }

    public void showAd(Activity activity) {}
    public void showAd2(Activity activity) {}
    public void show2(Activity activity) {}
    public void showInActivity(Activity activity) {}
    public void showSplash(Activity activity) {}
    public void addAdViewTo(Activity activity) {}
    public void attachAdView(Activity activity) {}
    public void attachDrawView(Activity activity) {}
    public void attachToContainer(Activity activity) {}
    public void bindActivity(Activity activity) {}
    public void notifyShown() { shown = true; if (adListener != null) adListener.onAdShowed(); }
    public void onShowFinished() { showing = false; }
    public void notifySelected() { selected = true; }
    public void onTaken() { inUse = true; usageCount++; }
    public void consume() { used = true; usageCount++; }
    public void release() { inUse = false; released = true; }
    public void releaseAd() { destroy(); }
    public void destroyAd() { destroy(); }
    public void dismiss() { showing = false; }
    public void cleanupBanner() {}
    public void clearAdState() { ready = loaded = false; }
    public void prepareDestroy() { usable = false; }
    /**
     * reset leaves destroyed, shown, used, retryCount and loadCount untouched, so retries keep
     * counting across resets.
     */
    public void reset() { started = ready = loaded = succeeded = success = showing = false; setStatus(0); }

    /**
     * loaded stays true after destroy; isReady() turns false through the destroyed flag.
     */
    public void destroy() {
        destroyed = true;
        showing = ready = false;
    }

    /**
     * shown is never cleared in this class, so each loader passes canShow() at most once.
     */
    public boolean canShow() { return isReady() && !shown; }
    public boolean hasBeenShown() { return shown; }
    public boolean isShown() { return shown; }
    public boolean isShowing() { return showing; }
    public boolean isUsed() { return used; }
    public boolean isInUse() { return inUse; }
    public boolean isDestroyed() { return destroyed; }
    public boolean needsDestroy() { return shown && !destroyed; }
    public boolean needsRebuild() { return destroyed || isExpired(); }
    public boolean hasActivity() { return context instanceof Activity; }
    public Activity getCurrentActivity() { return context instanceof Activity ? (Activity) context : null; }
    public ContextWrapper getActivityWrapper() { return context instanceof ContextWrapper ? (ContextWrapper) context : null; }
    // endregion

    // region bidding

    public boolean supportsBidding() { return false; }
    public boolean isBiddingEnabled() { return supportsBidding(); }
    public boolean isBidSupported() { return supportsBidding(); }
    public boolean canBid() { return supportsBidding(); }
    public boolean isBidding() { return supportsBidding(); }
    public boolean isClientBidding() { return supportsBidding(); }
    public boolean isServerBidding() { return false; }
    public boolean isBidFallback() { return false; }
    public boolean isFixedPrice() { return !supportsBidding(); }
    public boolean isCpcBilling() { return false; }
    public boolean isPriceValid() { return getPrice() > 0; }
    public boolean shouldRefresh() { return autoRefresh; }
    public boolean supportsQuitCtrl() { return false; }

    public void startBidding() { requestBid(); }
    public void requestBid() { startLoad(); }
    public void extractBidFields() {}
    public void updateBidPrice(double price) { bidEcpm = price; }
    public void setBidEcpm(double price) { bidEcpm = price; }
    public void applyPrice(double price) { bidEcpm = price; }
    public void applyPrice(Double price) { if (price != null) bidEcpm = price; }
    public void clearBidState() { pendingBid = null; cachedPrice = null; }
    public void dispatchBidResult(String result) { loadFailed(result); }
    public void onBidWin(String token, Double price, String winUrl, String lossUrl) { onBidSuccess(token, price, winUrl, lossUrl); }
    public void submitBidResult(String token, Double price, String winUrl, String lossUrl) { onBidSuccess(token, price, winUrl, lossUrl); }

    /**
     * A null price keeps the previous bidEcpm. The request goes straight to startLoad without
     * load(), so started, loadCount and retryCount stay as they were.
     */
    public void onBidSuccess(String token, Double price, String winUrl, String lossUrl) {
        this.token = bidToken = extInfo = extraData = token;
        this.cachedPrice = priceValue = price;
        this.requestUrl = showNoticeUrl = winUrl;
        this.reportTemplate = lossUrl;
        if (price != null) bidEcpm = price;
        startLoad();
    }

    /**
     * pageSize carries the bid outcome: 5 for a win and -1 for a loss.
     */
    public void sendBiddingSuccess(AdLoader nextLoader) { pageSize = 5; }
    public void sendBiddingFail(AdLoader nextLoader) { pageSize = -1; }
    /**
     * The price is stored in hundredths, rounded: a price of 12.5 gives 1250.
     */
    public void reportWin() { pageSize = 5; winPrice = bidPrice = getBiddingPrice(); }
    public void notifyWin() { reportWin(); }
    public void sendWin() { reportWin(); }
    public void onBidWin() { reportWin(); }
    public void reportLoss(String winner, int price) { pageSize = -1; }
    public void notifyLoss(String winner, int price) { reportLoss(winner, price); }
    public void sendLoss(String winner, int price) { reportLoss(winner, price); }
    public void onBidLoss(String winner, int price) { reportLoss(winner, price); }
    public void reportBidUrls() {}
    public void reportWinUrls() {}
    public void reportLossUrls() {}
    public void reportNetwork() {}
    public void reportLoadInfo() {}
    public void sendPriceNotice() {}
    public void sendShowNotice() {}
    public void uploadPrice() {}

    /**
     * These getters declare Throwable, so every caller must catch or declare it.
     */
    public Object getAdInfo() throws Throwable { return null; }
    public Object getAdInfoObject() throws Throwable { return getAdInfo(); }
    public Object getBidExtra() throws Throwable { return null; }
    public Object getBidInfo() throws Throwable { return null; }
    public Object getBiddingInfo() throws Throwable { return null; }
    public Object getBiddingObject() throws Throwable { return null; }
    public Object getExtra() throws Throwable { return null; }
    public Object getRawData() throws Throwable { return null; }
    public Object getResponseData() throws Throwable { return null; }
    public String getRewardExtra() { return null; }
    public Object getBidResponse() { return null; }
    public Object getRawConfig() { return null; }
    public Object getLoadedAd() { return null; }
    public Object getSdkObject() { return adRequest; }
    public Object getAdInstance() { return ad; }
    public String buildBidExtra() { return null; }
    public String buildMediaExtra() { return null; }
    public String buildExtraInfo(boolean reward) { return null; }
    public String getRequestToken() { return bidToken; }
    public String getCustomData() { return extraParam; }
    public String getUserId() { return null; }
    public String getDeviceInfo() { return null; }
    public AdStatistics getBidPriceInfo() { return reporter; }

    /** The plain fields (text, numbers, flags) of a source's ad object, for the bid report. */
    public JSONObject buildJson(Object adObject) {
        // A null object gives null, not an empty JSON object.
        if (adObject == null) return null;
        JSONObject json = new JSONObject();
        // Only fields declared on the object's own class are read, not inherited ones.
        for (Field field : adObject.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                // A field that cannot be made accessible or read is skipped without stopping the
                // rest.
                field.setAccessible(true);
                Object value = field.get(adObject);
                // Null values and object-typed fields are left out, and text is stored as a
                // String.
                if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                    json.put(field.getName(), value instanceof CharSequence ? value.toString() : value);
                }
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    public JSONObject buildAdInfo(Object adObject) { return buildJson(adObject); }
    public JSONObject extractAdInfo(Object adObject) { return buildJson(adObject); }
    public JSONObject toJsonObject(Object adObject) { return buildJson(adObject); }

    /**
     * A positive bid price wins; otherwise the configured ecpm is used. With bidEcpm 0 and ecpm
     * 3.2 the price is 3.2.
     */
    public double getPrice() { return bidEcpm > 0 ? bidEcpm : ecpm; }
    public double getEcpm() { return getPrice(); }
    public double getEcpmScore() { return getPrice(); }
    public double getScore() { return getPrice(); }
    public double getBasePrice() { return ecpm; }
    public int getBiddingPrice() { return (int) Math.round(getPrice() * 100); }
    public int getPriceTier() { return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0; }
    public int getBidLevel() { return getPriceTier(); }
    /**
     * The codes are 2 for server bidding, 1 for client bidding and 0 for fixed price, with server
     * bidding checked first.
     */
    public int getBiddingType() { return isServerBidding() ? 2 : supportsBidding() ? 1 : 0; }
    // endregion

    // region cache

    public boolean isCacheEnabled() { return false; }
    public boolean isSupportCache() { return isCacheEnabled(); }
    public boolean canCache() { return isCacheEnabled() && isReady(); }
    public boolean supportsPreload() { return false; }
    public boolean isPreloadSupported() { return supportsPreload(); }
    public boolean isEvictable() { return !inUse; }
    public boolean isReserved() { return inUse; }
    public boolean isPreloaded() { return preloaded; }
    public boolean isFromCache() { return fromCache; }
    public boolean isFromHighEcpmCache() { return fromCache && cacheBidding; }
    public boolean isFromSharedCache() { return fromCache && cacheRefresh; }
    public boolean usesPoolCache() { return cachePreload; }
    public boolean usesSettings() { return cacheRefresh; }
    public boolean usesLoaderFactory() { return cacheBidding; }
    public void markPreloaded() { preloaded = fromCache = cached = true; }
    public void markPreloadCache() { cachePreload = fromCache = cached = true; }
    public void markBiddingCache() { cacheBidding = fromCache = cached = true; }
    public void markRefreshCache() { cacheRefresh = fromCache = cached = true; }
    public void setCacheTime(long cacheTime) { this.cacheTime = cacheTime; }
    public long getCacheTime() { return cacheTime; }
    /**
     * Milliseconds become whole minutes by truncation: 90,000 gives 1.
     */
    public int getCacheMinutes() { return (int) (cacheTime / 60000); }
    public void setCachePosition(int position) { cachePosition = position; }
    public String getCacheKey() { return adPositionId; }
    public String getLoaderKey() { return getCacheKey(); }
    public int getTargetKey() { return cachePosition; }
    public int getCacheState() { return cachePosition; }
    public AdPool getCachePool() { return cachePool; }
    public AdPool getTargetPool() { return targetPool; }
    public AdLoader getCacheLoader() { return next; }
    public AdLoader getPinnedLoader() { return preferred ? this : null; }
    public AdEntry getLoadRecord() { return AdEntry.create(this, cacheTime); }
    public long getLoadedTime() { return loadedTime; }
    public long getStartTime() { return startTime; }
    public int getUsageCount() { return usageCount; }
    /**
     * The result is 0 without a config and goes negative once usageCount passes the configured
     * maximum.
     */
    public int getRemainingTimes() { return positionConfigItem != null ? positionConfigItem.getMaxShowCount() - usageCount : 0; }
    // endregion

    // region chain and owner

    public void setNext(AdLoader next) { this.next = next; hasNext = next != null; }
    public AdLoader getNext() { return next; }
    public AdLoader getNextLoader() { return next; }
    public void setPrev(AdLoader prev) { this.prev = prev; }
    public AdLoader getPrev() { return prev; }
    public void attach(AdLoaderChain chain) { this.chain = chain; }
    public void bindChain(AdLoaderChain chain) { this.chain = chain; }
    public void setAdCache(AdLoaderChain chain) { this.chain = chain; }
    /**
     * The manager goes into the same field as the chain and replaces any chain set before.
     */
    public void attachManager(BaseAdManager manager) { this.chain = manager; }
    public AdLoaderChain getChain() { return chain; }
    public AdLoaderChain getRelatedManager() { return chain; }
    public void setListener(AdLoaderChain chain) { this.chain = chain; }
    public void setListener(AdLoaderManager2 strategy) { this.strategy = strategy; }
    public void bindFactory(AdLoadManager2 owner, String aid) { this.owner = owner; this.aid = aid; }
    /**
     * This returns the chain, not the owner set by bindFactory; getLoadManager returns that owner.
     */
    public AdLoaderChain getOwner() { return chain; }
    public AdLoadManager2 getLoadManager() { return owner; }
    public AdLoadManager2 getManager() { return owner; }
    public AdLoadManager2 getAdItem() { return owner; }
    public AdListener getOwnerConfig() { return adListener; }
    public void setAdEventListener(AdEventListener2 listener) { adEventListener = listener; }
    public AdEventListener2 getLoaderOptions() { return adEventListener; }
    public AdEventListener wrapAdEventListener(AdEventListener listener) { return listener; }
    public AdStateListener wrapAdStateListener(AdStateListener listener) { return listener; }
    // endregion

    // region plain state

    public void setStatus(int status) { state = status; }
    public int getStatus() { return state; }
    public int getState() { return state; }
    public int getLoadState() { return state; }
    public void addFlags(int flags) { this.flags |= flags; }
    public boolean hasFlag(int flag) { return (flags & flag) != 0; }
    public int getFlagsValue() { return flags; }
    public void setIndex(int index) { this.index = index; }
    public int getLoaderIndex() { return index; }
    public int getLoadIndex() { return index; }
    public int getSortIndex() { return index; }
    public void setOrder(int order) { this.order = order; }
    public int getSequence() { return order; }
    public int getLevel() { return order; }
    public int getPriority() { return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0; }
    public int getWeight() { return getPriority(); }
    public int getRetryCount() { return retryCount; }
    public void setLoadCount(int count) { loadCount = count; }
    public int getLoadCount() { return loadCount; }
    public void setLoadMode(int mode) { loadMode = mode; }
    public int getLoadMode() { return loadMode; }
    public void setMaxTimeout(long timeout) { maxTimeout = timeout; }
    public void setAdTypeId(int id) { adTypeId = id; }
    public int getAdType() { return positionConfigItem != null ? positionConfigItem.getAdType() : adTypeId; }
    public int getAdPosType() { return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0; }
    public int getLoaderType() { return getAdType(); }
    public void setAid(String aid) { this.aid = aid; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public AdLoader getLoaderInfo() { return this; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setPreferred(boolean preferred) { this.preferred = preferred; }
    public void setUsable(boolean usable) { this.usable = usable; }
    public void setSuccess(boolean success) { this.success = this.succeeded = success; }
    public void setRiskMatched(boolean matched) { riskMatched = matched; }
    public void setShowCountLimited(boolean limited) { showCountLimited = limited; }
    public void enableAutoRefresh() { autoRefresh = true; }
    public boolean isAutoRefresh() { return autoRefresh; }
    public void storeRequestId(String requestId) { this.requestId = requestId; }
    public boolean isVideoType() { AdSourceType t = getAdSourceType(); return t == AdSourceType.REWARD_VIDEO || t == AdSourceType.FULL_VIDEO; }
    public boolean isFullScreenType() { AdSourceType t = getAdSourceType(); return t == AdSourceType.FULL_VIDEO || t == AdSourceType.INTERACTION || t == AdSourceType.SPLASH; }
    public boolean isPrimaryKind() { return getAdSourceType() == AdSourceType.FEED; }
    public boolean isSecondaryKind() { return getAdSourceType() == AdSourceType.INTERACTION; }

    public AdSourceType getAdSourceType() { return AdSourceType.ERROR; }
    public AdSourceType getSourceType() { return getAdSourceType(); }
    public AdPositionConfig getConfig() { return adPositionConfig; }
    public AdRequest2 getAdSource() { return adRequest; }
    public AdRequest2 getSource() { return adRequest; }
    public AdRequest2 getSourceInfo() { return adRequest; }
    public AdRequest2 getItem() { return adRequest; }
    public AdContainer getRequestParams() { return adContainer; }
    public AdContainer getParams() { return adContainer; }
    public AdContainer getInfo() { return adContainer; }
    public AdContainer getAdRequest() { return adContainer; }
    public PositionConfigBean.PositionConfigItem getAdConfig() { return positionConfigItem; }
    public void setPositionConfig(PositionConfigBean config) { positionConfig = config; }
    public PositionConfigBean getConfigSource() { return positionConfig; }
    public AdPositionConfig getAdPositionConfig() { return adPositionConfig; }
    public AdPositionConfig getPositionConfig() { return adPositionConfig; }
    public AdPositionConfig getLoaderConfig() { return adPositionConfig; }
    public AdPositionConfig getPlacementInfo() { return adPositionConfig; }
    public LoaderBean getBean() { return bean; }
    public AdStatistics getStatistics() { return reporter; }
    public AdStatistics getReporter() { return reporter; }
    public AdStatistics getSourceEntity() { return reporter; }
    public AdStatistics getStatisticsBean() { return reporter; }
    public AdStatistics getReportBean() { return reporter; }
    public AdStatistics getEventBean() { return reporter; }
    public AdStatistics getStatKey() { return reporter; }

    public String getPositionId() { return positionId; }
    public String getPosId() { return positionId; }
    public String getSlotId() { return positionId; }
    public String getPlaceId() { return positionId; }
    public String getPlacementId() { return positionId; }
    public String getUnitId() { return positionId; }
    public String getAdUnitId() { return positionId; }
    public String getAdId() { return positionId; }
    public String getAdCode() { return positionId; }
    public String getSourceId() { return positionId; }
    public String getAdSlot() { return positionId; }
    public String getVAdPosId() { return positionConfigItem != null ? positionConfigItem.getVAdPosId() : null; }
    public String getSubscribeId() { return positionConfigItem != null ? positionConfigItem.getAdPositionID() : null; }
    public String getAdPositionId() { return adPositionId; }
    public String getSceneId() { return adPositionId; }
    public String getSlotTag() { return adPositionId; }
    public String getTag() { return logTag; }
    public String getPlatform() { return channel; }
    public String getProviderName() { return channel; }
    public String getSourceName() { return channel; }
    public String getAdSourceName() { return channel; }
    public String getName() { return channel; }
    public String getAppId() { return adRequest != null ? adRequest.getAppId() : null; }
    public String getAppKey() { return adRequest != null ? adRequest.getKey() : null; }
    public String getAdStyle() { return positionConfigItem != null ? positionConfigItem.getAdTypeName() : null; }
    public String getTypeName() { return getAdStyle(); }
    public String getStrategyName() { return positionConfigItem != null ? positionConfigItem.getStgName() : null; }
    /**
     * An aid set through bindFactory or setAid takes precedence over the position id.
     */
    public String getId() { return aid != null ? aid : positionId; }
    public String getLoaderId() { return getId(); }
    public String getLoaderName() { return getClass().getSimpleName(); }
    public String getRequestId() { return requestId; }
    public String getSessionId() { return sessionId; }
    public String getDescription() { return getSummary(); }
    /**
     * Null parts print as "null" in the summary.
     */
    public String getSummary() { return channel + " " + positionId + " " + getPrice(); }
    // endregion

    /** 用同一平台、同一配置新建一个加载器（本加载器已销毁或过期时替换它） */
    public AdLoader rebuild(Activity activity, AdLoadManager2 manager, unnamed.AdLoadParams params, String slotId, unnamed.AdCallbackTask callback) {
        // With no activity, the new loader gets this loader's context. It takes the same request,
        // config and listener and is not linked into this loader's chain.
        AdLoader fresh = cloneFor(activity != null ? activity : context, null, adContainer, slotId, null);
        if (fresh != null && manager != null) {
            // bindFactory sets the new loader's aid to slotId, so its getId() returns slotId.
            fresh.bindFactory(manager, slotId);
        }
        return fresh;
    }

    public AdLoader cloneFor(Context context, unnamed.SessionState session, AdContainer container, String slotId, unnamed.AdConfig callback) {
        return unnamed.AdLoadManager3.createLoader(context, adRequest, positionConfigItem, adListener, container, slotId);
    }

    public AdLoader createLoader(Context context, unnamed.SessionState session, AdContainer container, String slotId, unnamed.AdConfig callback) {
        return cloneFor(context, session, container, slotId, callback);
    }

    /** 展示失败：记下原因 */
    public void recordFailure(unnamed.SessionState session, String message) {
        // This goes through loadFailed, so the listener is told and the next loader in the chain
        // starts.
        recordFailure(message);
    }

    public void attach(unnamed.SessionState session, String message) {
        recordFailure(session, message);
    }

    public void onShowFailed(AdLoadManager2 manager, String message) {
        // A failed show is handled like a failed load: listener told and chain advanced.
        recordFailure(message);
    }

    /** 同一平台、同一配置的新加载器，交给 owner 的这个广告位 */
    public AdLoader createCopy(String placeId, AdLoadManager2 owner, String sourceName, String adType, unnamed.AdConfig callback) {
        AdLoader copy = cloneFor(context, null, adContainer, placeId, callback);
        if (copy != null && owner != null) {
            // The copy's aid becomes placeId, so its getId() returns placeId.
            copy.bindFactory(owner, placeId);
        }
        return copy;
    }

    private unnamed.ZoneLookup.Zone priceZone;

    /** 记下竞价后本加载器所在的价格档 */
    public void applyZone(unnamed.ZoneLookup.Zone zone, Object extra) {
        // The zone is kept until the next call, and passing null clears it.
        this.priceZone = zone;
    }

    public unnamed.ZoneLookup.Zone getPriceZone() {
        return priceZone;
    }
}
