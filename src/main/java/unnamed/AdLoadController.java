package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives a single ad request: collects loader scores, requests the position
 * config and hands it to the bidding parent, reporting failures and timeouts.
 */
public class AdLoadController implements AdRequestHandler, AdLoadListener {

    public static final int LOAD_TIMEOUT_MS = 5000;

    private final AdLoaderManager2 slot;
    private final AdLoadManager2 request;
    private final String tag;
    private String logPrefix;
    private long requestStartMillis;
    private final AtomicBoolean running;
    private volatile boolean timedOut;
    private volatile boolean dataReady;
    private final Runnable timeoutTask = this::onTimeout;

    public AdLoadController(AdLoaderManager2 slot) {
        this.slot = slot;
        this.tag = slot.logTag;
        this.request = slot.manager;
        this.running = new AtomicBoolean(false);
        this.timedOut = false;
    }

    private void onTimeout() {
        reportError(500, StringDecoder.decode(""));
        timedOut = true;
    }

    /**
     * Convert map to JSON string for logging
     */
    private String mapToJson(Map<?, ?> map) {
        if (map == null || !AdLogger.isEnabled()) {
            return "";
        }
        return JSON.toJSONString(map);
    }

    private boolean isDataReady() {
        return dataReady;
    }

    private void reportScore(double icpm, String networkName, String positionId) {
        new AdLoadManager2.TimedAdCalls(request).updatePrice(icpm, networkName, positionId);
    }

    private Map<String, Double> collectLoaderScores() {
        Map<String, Double> scoreMap = new HashMap<>();
        AdLoader currentLoader = slot.headLoader;
        double maxScore = 0;
        String topNetwork = StringDecoder.decode("");

        while (currentLoader != null) {
            if (currentLoader.isReady() || currentLoader.isActive()) {
                String networkName = currentLoader.getConfig().getName();
                double score = (currentLoader.isBidding() || currentLoader.biddable)
                        ? currentLoader.getEcpmScore()
                        : -1;

                if (!scoreMap.containsKey(networkName)) {
                    scoreMap.put(networkName, score);
                } else {
                    Double existing = scoreMap.get(networkName);
                    if (score > (existing != null ? existing : -1)) {
                        scoreMap.put(networkName, score);
                    }
                }

                if (score > maxScore) {
                    maxScore = score;
                    topNetwork = networkName;
                }
            }
            currentLoader = currentLoader.getNext();
        }

        reportScore(maxScore, topNetwork, slot.slotId);
        return scoreMap;
    }

    private void markStarted() {
        slot.isExhausted = true;
        slot.isPreloadMode = true;
    }

    private void beginRequest() {
        slot.started = true;
        AdLogger.error(tag, logPrefix + StringDecoder.decode(""));
        requestAds();
    }

    @Override
    public void reportError(int code, String message) {
        AdLogger.info(tag, logPrefix + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
        slot.loadHandler.removeCallbacks(timeoutTask);

        if (timedOut || request == null || request.isAutoReload()) {
            return;
        }

        long now = SystemClock.uptimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setIndex(request.hashCode());
        config.setSlotId(slot.slotId);
        config.setPositionName(request.getAdPositionName());
        config.setBootTime(requestStartMillis);
        config.setDeadline2(now);
        config.setFootnote(StringDecoder.decode(""));
        config.setMode2(code);
        config.setDomain(message);
        config.setRegion(StringDecoder.decode(""));
        config.setAdPosName(request.getFlagsBinary());
        config.setScrollOffset(4);
        AdStatsReporter.reportDetail(config);
        showAd();
    }

    @Override
    public Runnable createLoadTask() {
        return this::beginRequest;
    }

    @Override
    public void refreshLoaderState() {
        AdLoader topLoader = slot.findTopReadyLoader();
        slot.hasReadyLoader = (topLoader != null);
        if (!slot.hasReadyLoader) {
            slot.markLoaderCleared(true);
        }
        slot.postSelectRound();
    }

    @Override
    public void showAd() {
        if (slot.parentController != null && isDataReady()) {
            AdLogger.info(tag, logPrefix + StringDecoder.decode(""));
            slot.parentController.releaseAd();
            return;
        }

        if (!isDataReady()) {
            AdLogger.error(tag, logPrefix + StringDecoder.decode(""));
        } else {
            AdLogger.error(tag, logPrefix + StringDecoder.decode(""));
        }
        slot.hasReadyLoader = false;
        markStarted();
        if (slot.biddingEnabled) {
            slot.postSelectRound();
        } else {
            slot.postLoadRound();
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        AdLogger.info(tag, logPrefix + StringDecoder.decode(""));
        slot.loadHandler.removeCallbacks(timeoutTask);

        if (timedOut) {
            AdLogger.info(tag, logPrefix + StringDecoder.decode(""));
            return;
        }

        if (config != null && config.getAdConfig() != null && config.getAdConfig().size() != 0) {
            if (slot.parentController instanceof BiddingAdNode) {
                AdLogger.info(tag, logPrefix + StringDecoder.decode(""));
                dataReady = true;
                long elapsed = SystemClock.uptimeMillis() - requestStartMillis;
                BiddingAdNode parent = (BiddingAdNode) slot.parentController;
                parent.setElapsed(elapsed);
                parent.setBean(config);
                showAd();
            } else {
                AdLogger.info(tag, logPrefix + StringDecoder.decode(""));
                reportError(-500, StringDecoder.decode(""));
            }
        } else {
            AdLogger.info(tag, logPrefix + StringDecoder.decode(""));
            reportError(-500, StringDecoder.decode(""));
        }
    }

    @Override
    public void requestAds() {
        if (!running.compareAndSet(false, true)) {
            return;
        }

        Map<String, Double> scoreMap = collectLoaderScores();
        new AdLoadManager2.TimedAdCalls(slot.manager).releaseAd();
        slot.loadHandler.postDelayed(timeoutTask, LOAD_TIMEOUT_MS);
        dispatchLoad(scoreMap, this);
    }

    @Override
    public void start() {
        if (!slot.isAutoRefresh) {
            slot.isAutoRefresh = true;
            AdLogger.info(tag, logPrefix + StringDecoder.decode(""));
            requestAds();
        }
    }

    /**
     * Dispatch load request through config manager
     */
    public void dispatchLoad(Map<String, Double> scoreMap, AdLoadListener callback) {
        if (SdkFacade.isFeatureEnabled()) {
            AdLogger.info(tag, logPrefix + StringDecoder.decode("") + mapToJson(scoreMap));
        }

        Settings2 extras = Settings2.newBuilder()
                .withName(slot.sourceName)
                .withDescription(slot.placeId)
                .withLabel(slot.slotId)
                .withTimeoutSeconds(slot.getMaxLoaders())
                .withWeight(slot.manager.getEcpm())
                .withEnabledFlagPlaceholder(slot.manager.getState())
                .withPriority(1)
                .withScores(scoreMap)
                .withListener(callback)
                .build();

        requestStartMillis = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(slot.context).requestPositionAd(extras);
    }

    @Override
    public boolean isValid() {
        this.logPrefix = slot.logPrefix;
        if (slot.parentController == null) {
            markStarted();
        }
        AdLogger.info(tag, logPrefix + StringDecoder.decode(""));
        if (slot.isLoadFailed()) {
            AdLogger.error(tag, logPrefix + StringDecoder.decode(""));
            markStarted();
            showAd();
            return false;
        }
        return true;
    }
}
