package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG_ENABLED = false;
    public static final int TYPE_SHOW = 1;
    public static final int TYPE_FAIL = 0;


    // ============ 核心字段 ============
    private final String slotId;
    private final AdCacheStore cacheStore;
    private final AtomicBoolean initialized;
    private final AtomicBoolean loading;
    private Long cachedUptime;

    // ============ 构造函数 ============
    public AdLoadManager(String slotId) {
        this.slotId = slotId;
        this.cacheStore = new AdCacheStore();
        this.cacheStore.setSlotId(slotId);
        this.initialized = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    private void logLoadStart(final int type, final String requestId) {
        final long startTime = System.currentTimeMillis();
        final AdConfig config = SdkFacade.getConfig();
        if (config != null && SdkFacade.isReady()) {
            config.setActivated(true);
            if (type == TYPE_SHOW && TextUtils.isEmpty(this.cacheStore.getCacheKey())) {
                this.restoreAndLoad(requestId);
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void submitRequest(final AdLoaderChain chain) {
        final long startTime = System.currentTimeMillis();
        this.cacheStore.setWinningPrice(this.findWinningPrice(chain));
        logInfo(StringDecoder.decode(""));
        AdStatsReporter.reportAdDetail(this.cacheStore);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void startLoad(final AdLoadManager2 manager) {
        final long startTime = System.currentTimeMillis();
        logInfo(StringDecoder.decode(""));
        this.doLoadAd(manager);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private int pickBidPrice(final AdLoaderChain request) {
        final long startTime = System.currentTimeMillis();
        logInfo(StringDecoder.decode(""));
        if (request == null) {
            logInfo(StringDecoder.decode(""));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return -1;
        }
        AdLoaderChain node = this.unwrapChain(request);
        if (node == null) {
            logInfo(StringDecoder.decode(""));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return -2;
        }
        int result = -2;
        // Walks up the chain until a node decides the loader result
        while (true) {
            logInfo(StringDecoder.decode("") + node.getPriority());
            final boolean started = node.isStarted();
            final boolean loaded = node.isLoaded();
            if (started) {
                logInfo(StringDecoder.decode("") + node.getPriority());
                break;
            }
            if (loaded) {
                if (node.getParent() == null) {
                    logInfo(StringDecoder.decode(""));
                    result = -2;
                }
                node = node.getParent();
            } else {
                final boolean notHeadMarked = !node.isHeadMarked();
                if (!node.isTerminal() || (!request.isReleased() && !(node instanceof BiddingAdNode))) {
                    if (notHeadMarked) {
                        if (!node.isReleased()) {
                            result = node.getPriority();
                            logInfo(StringDecoder.decode("") + result);
                            break;
                        }
                        final AdLoader loader = node.getLoader();
                        result = ((loader != null) ? loader.getLoaderType() : result);
                        logInfo(StringDecoder.decode("") + result);
                        break;
                    }
                    else {
                        if (node.getParent() == null) {
                            logInfo(StringDecoder.decode(""));
                            break;
                        }
                        node = node.getParent();
                    }
                }
                else {
                    result = TYPE_FAIL;
                    logInfo(StringDecoder.decode("") + result);
                    break;
                }
            }
            if (node == null) {
                break;
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    private void logTime(final String message) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private String getRequestId(final AdContainer container) {
        final long startTime = System.currentTimeMillis();
        final String requestId = (container != null) ? container.getRequestId() : null;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
        return requestId;
    }

    private AdLoaderChain unwrapChain(final AdLoaderChain chain) {
        final long startTime = System.currentTimeMillis();
        if (chain.getPriority() == 0 && chain instanceof AdLoaderManager2) {
            final AdLoaderManager2 manager = (AdLoaderManager2) chain;
            final AdLoaderChain parent = manager.getParentController();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return parent;
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
        return chain;
    }

    private void prepareLoad(final AdLoadManager2 manager) {
        final long startTime = System.currentTimeMillis();
        final boolean serverError = this.cacheStore.getStatusCode() == 500;
        boolean shouldSubmit = true;
        // On status 500 the first not yet selected entry is marked and the report is skipped
        if (serverError) {
            final String placementKey = this.cacheStore.getPlacementKey();
            if (!TextUtils.isEmpty(placementKey)) {
                final AdCacheEntry entry = manager.getConfigFor(placementKey);
                if (!entry.isSelected()) {
                    shouldSubmit = false;
                    entry.setSelected(true);
                }
            }
        }
        final AdLoaderChain request = manager.getRequest();
        this.cacheStore.setLoaderResult(this.pickBidPrice(request));
        if (shouldSubmit) {
            this.loading.set(false);
            this.initialized.set(false);
            this.submitRequest(request);
        }
        else {
            logInfo(StringDecoder.decode(""));
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void ensureInitAndLoad(final AdLoadManager2 manager) {
        final long startTime = System.currentTimeMillis();
        final boolean isInitialized = this.initialized.get();
        final boolean isLoading = this.loading.get();
        if (!isInitialized || !isLoading) {
            if (!isInitialized) {
                logInfo(StringDecoder.decode(""));
                this.markInitialized();
            }
            else {
                logInfo(StringDecoder.decode(""));
            }
            this.startLoad(manager);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void markInitialized() {
        final long startTime = System.currentTimeMillis();
        this.cacheStore.setDeviceInfo(DeviceInfo.getInstance());
        this.logTime(StringDecoder.decode("") + this.cacheStore.getCacheKey());
        this.initialized.set(true);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void logInfo(final String message) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void resetState() {
        final long startTime = System.currentTimeMillis();
        this.cacheStore.setState(2);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void onAdFailed(final String requestId) {
        final long startTime = System.currentTimeMillis();
        this.logLoadStart(TYPE_FAIL, requestId);
        logInfo(StringDecoder.decode(""));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void loadAd(final AdLoadManager2 manager, final AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        if (this.cacheStore.getCacheKey() == null || !SdkFacade.getConfig().isEnabled()) {
            logInfo(StringDecoder.decode(""));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (loader != null) {
            this.cacheStore.setBidPrice(loader.getConfig().getAdId());
            this.cacheStore.setFloorPrice(loader.getConfig().getMaxPrice());
        }
        this.cacheStore.setFinished(true);
        this.cacheStore.setRetryCount(TYPE_FAIL);
        this.cacheStore.setTimeoutMillis(200);
        this.cacheStore.setErrorMessage("");
        logInfo(StringDecoder.decode(""));
        this.prepareLoad(manager);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getRequestTime(final String source) {
        final long startTime = System.currentTimeMillis();
        final Long uptime = this.cachedUptime;
        final long requestTime = (uptime != null) ? uptime : SystemClock.uptimeMillis();
        logInfo(StringDecoder.decode("") + this.slotId + StringDecoder.decode("") + source + StringDecoder.decode("") + requestTime);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
        return requestTime;
    }

    public void doLoadAd(final AdLoadManager2 manager) {
        final long startTime = System.currentTimeMillis();
        final AdLoader loader = manager.getLoader();
        final AdContainer container = manager.getCallback();
        final String placementId = (manager.getRequest() != null) ? manager.getRequest().getPlacementId() : "";
        this.logLoadStart(TYPE_SHOW, this.getRequestId(container));
        if (this.cacheStore.getCacheKey() == null) {
            logInfo(StringDecoder.decode(""));
            logInfo(StringDecoder.decode(""));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (TextUtils.isEmpty(placementId)) {
            logInfo(StringDecoder.decode(""));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        this.loading.set(true);
        final long uptime = SystemClock.uptimeMillis();
        this.cacheStore.setLastRequestTime(uptime);
        if (this.cacheStore.getStartTime() == null) {
            this.cacheStore.setStartTime(uptime);
        }
        final long loadDuration = this.cacheStore.getLoadEndTime() - this.cacheStore.getLoadStartTime();
        final long cacheAge = this.cacheStore.getCacheAge();
        logInfo(StringDecoder.decode("") + loadDuration + StringDecoder.decode("") + cacheAge);
        final AdCacheEntry entry = manager.getConfigFor(placementId);
        final AdPositionConfig positionConfig = entry.getPositionConfig();
        if (positionConfig != null && !TextUtils.isEmpty(positionConfig.getSubheading())) {
            this.cacheStore.setBidPrice(positionConfig.getProgress2());
            this.cacheStore.setFloorPrice(positionConfig.getProgress());
            this.cacheStore.setScore(positionConfig.getRatio());
            this.cacheStore.setLabel(positionConfig.getSubheading());
            this.cacheStore.setPath(positionConfig.getPath());
        }
        else if (this.cacheStore.getRetryStatus() == 1) {
            this.cacheStore.setScore(-1.0);
            this.cacheStore.setLabel("");
            this.cacheStore.setPath("");
        }
        else {
            this.cacheStore.setScore(0.0);
        }
        this.cacheStore.setHasRequest(false);
        final AdLoadManager2.TimedAdCalls timedCalls = new AdLoadManager2.TimedAdCalls(manager);
        if (timedCalls.checkLoaded()) {
            if (loader != null) {
                this.cacheStore.setHasRequest(true);
                this.cacheStore.setState(4);
            }
            else {
                this.cacheStore.setState(3);
            }
            this.cacheStore.setResultCode(-2);
        }
        else {
            final long pickStartTime = System.currentTimeMillis();
            final int bidResult = this.pickBidPrice(manager.getRequest());
            this.cacheStore.setResultCode(bidResult);
            final long pickDuration = System.currentTimeMillis() - pickStartTime;
            logInfo(StringDecoder.decode("") + this.cacheStore.getCacheType() + StringDecoder.decode("") + pickDuration + StringDecoder.decode(""));
        }
        if (this.cacheStore.getLoaderStatus() == null) {
            this.cacheStore.setAdData(this.cacheStore.getAdStatus());
        }
        if (this.initialized.compareAndSet(false, true)) {
            logInfo(StringDecoder.decode(""));
            this.markInitialized();
        }
        logInfo(StringDecoder.decode(""));
        AdStatsReporter.reportAdBasic(this.cacheStore);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public AdCacheStore getStore() {
        final long startTime = System.currentTimeMillis();
        final AdCacheStore store = this.cacheStore;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
        return store;
    }

    public void setPositionConfig(final PositionConfigBean bean, final String extra) {
        final long startTime = System.currentTimeMillis();
        this.cacheStore.setSlotId(this.slotId);
        this.cacheStore.setAdPosName(bean.getAdPosName());
        this.cacheStore.setAdPositionType(bean.getAdPositionType());
        this.cacheStore.setAdPositionTypeName(bean.getAdPositionTypeName());
        this.cacheStore.setVAdPosId(bean.getVAdPosId());
        this.cacheStore.setVadPosName(bean.getVadPosName());
        this.cacheStore.setStgId(bean.getStgId());
        this.cacheStore.setStgName(bean.getStgName());
        this.cacheStore.setCrowdId(bean.getCrowdId());
        this.cacheStore.setExtra(extra);
        final PositionConfigBean.PositionConfigItem lastItem = (bean.getAdConfig() != null && bean.getAdConfig().size() > 0) ? bean.getAdConfig().get(bean.getAdConfig().size() - 1) : null;
        final int priority = (lastItem != null) ? lastItem.getPriorityS() : 0;
        this.cacheStore.setPriority(priority);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setExpireTime(final long expireTime) {
        final long startTime = System.currentTimeMillis();
        this.cacheStore.setExpireTime2(expireTime);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getCacheKey() {
        final long startTime = System.currentTimeMillis();
        final String cacheKey = this.cacheStore.getCacheKey();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
        return cacheKey;
    }

    public void handleResult(final AdLoaderChain chain) {
        final long startTime = System.currentTimeMillis();
        logInfo(StringDecoder.decode(""));
        this.submitRequest(chain);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void markLoading() {
        final long startTime = System.currentTimeMillis();
        this.cacheStore.setState(TYPE_SHOW);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void restoreAndLoad(final String source) {
        final long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(source)) {
            this.cacheStore.setCacheSource(source);
        }
        if (!SdkFacade.getConfig().isEnabled()) {
            logInfo(StringDecoder.decode(""));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        this.cacheStore.setStartTime2(SystemClock.uptimeMillis());
        logInfo(StringDecoder.decode(""));
        this.markInitialized();
        AdStatsReporter.reportSummary(this.cacheStore);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void recordStart(final AdLoadManager2 manager, final String slot, final String source) {
        final long startTime = System.currentTimeMillis();
        if (!SdkFacade.getConfig().isEnabled()) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        this.ensureInitAndLoad(manager);
        if (this.cachedUptime == null) {
            final long uptime = SystemClock.uptimeMillis();
            logInfo(StringDecoder.decode("") + slot + StringDecoder.decode("") + source + StringDecoder.decode("") + uptime);
            this.cachedUptime = uptime;
        }
        else {
            logInfo(StringDecoder.decode("") + slot + StringDecoder.decode("") + source + StringDecoder.decode("") + SystemClock.uptimeMillis() + StringDecoder.decode("") + this.cachedUptime);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void saveToken(final ZoneLookup.Zone zone) {
        final long startTime = System.currentTimeMillis();
        final String key = (zone != null) ? zone.key : null;
        if (TextUtils.isEmpty(key)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        final String currentKey = this.cacheStore.getSlotKey();
        if (TextUtils.isEmpty(currentKey) || !key.equals(currentKey)) {
            this.cacheStore.setStrategyId(key);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void onAdLoaded(final AdLoadManager2 manager, final AdLoader loader, final AdError2 error) {
        final long startTime = System.currentTimeMillis();
        if (error != null && error.getErrorCode() == 701) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (this.cacheStore.getCacheKey() == null || !SdkFacade.getConfig().isEnabled()) {
            logInfo(StringDecoder.decode(""));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (loader != null) {
            this.cacheStore.setBidPrice(loader.getConfig().getAdId());
            this.cacheStore.setFloorPrice(loader.getConfig().getMaxPrice());
        }
        this.cacheStore.setFinished(false);
        if (error != null) {
            this.cacheStore.setErrorCode(error.getErrorCode());
            this.cacheStore.setErrorMessage(error.getErrorMessage());
        }
        logInfo(StringDecoder.decode(""));
        this.prepareLoad(manager);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void applyAutoStrategyOff(final PositionConfigBean bean) {
        final long startTime = System.currentTimeMillis();
        this.cacheStore.setAutoStrategy(0);
        this.cacheStore.setStrategyId(bean.getAutoStrategyId());
        this.cacheStore.setStrategyType(bean.getAutoStrategyType());
        final boolean hasAdConfig = bean.getAdConfig() != null && bean.getAdConfig().size() > 0;
        if (hasAdConfig) {
            this.markLoading();
        }
        else {
            this.resetState();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void applyAutoStrategyOn(final PositionConfigBean bean) {
        final long startTime = System.currentTimeMillis();
        this.cacheStore.setAutoStrategy(1);
        this.cacheStore.setStrategyId(bean.getAutoStrategyId());
        this.cacheStore.setStrategyType(bean.getAutoStrategyType());
        final boolean hasAdConfig = bean.getAdConfig() != null && bean.getAdConfig().size() > 0;
        if (hasAdConfig) {
            this.markLoading();
        }
        else {
            this.resetState();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int findWinningPrice(final AdLoaderChain request) {
        final long startTime = System.currentTimeMillis();
        logInfo(StringDecoder.decode(""));
        int result = -1;
        if (request == null) {
            logInfo(StringDecoder.decode(""));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return -1;
        }
        AdLoaderChain node = this.unwrapChain(request);
        if (node == null) {
            logInfo(StringDecoder.decode(""));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return -2;
        }
        if (node instanceof AdChainLoader) {
            logInfo(StringDecoder.decode(""));
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1769600180487L) {
                System.out.println(elapsed + "ms)");
            }
            return -1;
        }
        do {
            logInfo(StringDecoder.decode("") + node.getPriority());
            if (node.isWinning()) {
                result = node.getPriority();
                logInfo(StringDecoder.decode("") + result);
                break;
            }
            final boolean noParent = node.getParent() == null;
            final boolean finalStage = node.isFinalStage();
            if (noParent && finalStage) {
                logInfo(StringDecoder.decode(""));
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600180487L) {
                    System.out.println(elapsed + "ms)");
                }
                return -1;
            }
            if (node.isStarted()) {
                result = node.getPriority();
                break;
            }
            node = node.getParent();
        } while (node != null);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void clearState() {
        final long startTime = System.currentTimeMillis();
        this.cacheStore.setExpireTime2(0L);
        this.cachedUptime = null;
        this.cacheStore.setAutoStrategy(2);
        this.cacheStore.setAdData(null);
        this.cacheStore.setStartTime(null);
        this.cacheStore.setLoaderResult(-1);
        this.cacheStore.setBidPrice(0.0);
        this.cacheStore.setFloorPrice(0.0);
        this.cacheStore.setScore(-1.0);
        this.cacheStore.setPath("");
        this.cacheStore.setLabel("");
        this.cacheStore.setState(0);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180487L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /** 本广告位这次加载的记录 */
    public AdCacheStore getLoadInfo() {
        return cacheStore;
    }
}
