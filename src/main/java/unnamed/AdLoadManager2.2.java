package unnamed;

import android.app.Activity;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    private static final int LOG_LEVEL = 2;
    private int adPositionType;
    private boolean autoRefresh;
    public String positionId2;
    private String adSlotId;
    private String adPositionTypeName;
    private boolean pendingShow;
    private String adSource;
    private int stateFlags = 0;
    private boolean fallbackEnabled = false;
    private AdLoader activeLoader = null;
    private final String adPosKey;
    private AdLoadParams loadParams;
    private String logTag;
    private final AdLoadManager adManager;

    private void loadAd(Activity activity, int i, PositionConfigBean positionConfigBean) {
        Logger2.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + adPosKey + StringDecoder.decode("") + (this.adCache != null) + StringDecoder.decode("") + autoRefresh + StringDecoder.decode("") + this);
        if (!isDestroyed() && stateFlags != 0 && positionConfigBean != null) {
            AdLoader adLoader = getReadyLoader();
            if (autoRefresh && adLoader != null) {
                fallbackEnabled = true;
                activeLoader = adLoader;
                showAdAtIndex(activity, i);
                return;
            }
            adSource = positionConfigBean.getVAdPosId();
            adPositionType = positionConfigBean.getAdPositionType();
            adPositionTypeName = positionConfigBean.getAdPositionTypeName();
            AdLoader[] candidates = getCandidateLoaders();
            AdLoader adLoader2 = candidates[0];
            Logger2.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + adLoader2);
            if (adLoader2 != null && !adLoader2.isInvalid() && !isLoaderExcluded(positionConfigBean, adLoader2)) {
                Logger2.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + adLoader2.getAdSourceName() + StringDecoder.decode("") + adLoader2.getPositionId() + StringDecoder.decode("") + adLoader2.getAdStyle() + StringDecoder.decode("") + adLoader2.needsRebuild() + StringDecoder.decode("") + adLoader2.getEcpm() + StringDecoder.decode("") + adLoader2.getSourceId() + StringDecoder.decode("") + adLoader2.getSessionId() + StringDecoder.decode("") + adSlotId);
                if (adLoader2.needsRebuild()) {
                    adLoader2 = adLoader2.rebuild(activity, this, loadParams, adSlotId, adCallback);
                    if (adLoader2 != null && adCache != null) {
                        adLoader2.setAdCache(adCache);
                    }
                }
                if (adLoader2 != null) {
                    adManager.register(this, adPosKey, adSlotId);
                    fallbackEnabled = true;
                    activeLoader = adLoader2;
                    String sourceKey;
                    if (adCache != null) {
                        sourceKey = adCache.getStoreKey();
                    } else {
                        sourceKey = getDefaultSourceKey();
                    }
                    AdReporter.recordShow(adPosKey, sourceKey);
                    if (adLoader2.getAdSource() != null && StringDecoder.decode("").equals(adLoader2.getAdSource().getSourceType())) {
                        AdBidHelper.notifyBidResult(adLoader2, adLoader2, candidates[1]);
                    }
                    adLoader2.show(activity, i, true);
                    AdLoaderHolder configFor = getConfigFor(sourceKey);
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

    private final AtomicBoolean closed;
                private AdCallback adCallback;
                private AdLoader adLoader;
                private AdCacheStore adCache;

    /**
     * 根据广告位配置获取广告加载器
     * @param positionConfigBean 广告位配置
     */
    public static AdLoader requestAd(AdLoadManager2 qf, PositionConfigBean positionConfigBean, boolean z) {
        return qf.fetchAdLoader(positionConfigBean, z);
    }

    private AdLoader fetchAdLoader(PositionConfigBean dailyLoader, boolean preferDaily) {
        // 各缓存池的查询键
        String autoKey = getCacheKey();
        String dailyKey = getHighEcpmKey();
        String cacheKey = getSharedKey();

        AdLoader dailyAdLoader = null;
        boolean daySetCached = getLoadParams() == null || !getLoadParams().isHighEcpmDisabled();
        if (daySetCached && HighEcpmManager.getInstance().hasHighEcpmAd(adPosKey, dailyLoader)) {
            Logger2.log(logTag, StringDecoder.decode(""), 2);
            dailyAdLoader = AdCacheManager.highEcpmCache().getLoader(dailyKey, false);
            if (dailyAdLoader != null) {
                Logger2.logDebug(logTag, StringDecoder.decode("") + dailyAdLoader.getPositionId());
                Logger2.logDebug(logTag, StringDecoder.decode("") + dailyAdLoader.getEcpm());
            } else {
                Logger2.log(logTag, StringDecoder.decode(""), 2);
                HighEcpmManager.getInstance().onCacheMiss(dailyKey);
            }
        } else {
            if (!daySetCached) {
                Logger2.logDebug(logTag, StringDecoder.decode(""));
            } else {
                Logger2.logDebug(logTag, StringDecoder.decode(""));
            }
        }

        AdLoader adLoader = AdCacheManager.sharedCache().getSharedLoader(cacheKey, getPositionGroup(), getPositionName(), false);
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

        AdLoader best = pickBetter(defaultLoader, pickBetter(dailyAdLoader, adLoader));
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
            }
            if (best.isFromSharedCache()) {
                positionId2 = cacheKey;
            }
            positionId2 = autoKey;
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

}
