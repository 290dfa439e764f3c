package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    private static final int FLAG_1 = 1 << 0;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_256 = 1 << 8;
    private static final int FLAG_512 = 1 << 9;
    private static final int FLAG_2048 = 1 << 11;

    private final String adPosKey;
    @Deprecated
    public static final String TAG = StringDecoder.decode("");

    public static long timeoutMillis = 5000;

    private static final LogHelper helper = new LogHelper();

    public volatile boolean noFill;

    private int adPositionType;
    private long lastRequestTime;
    private long startTime;
    public String positionId2;
    private long startTime2;

    private Context context;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loading = new AtomicBoolean();
    private AdLoaderChain adCache;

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

            AdLoadManager2.getConfigHandler(owner).setPositionConfig(positionBean, posId);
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
                        AdLogger.log(AdLoadManager2.getLogTag(owner), StringDecoder.decode("") + AdLoadManager2.appKey(owner) + StringDecoder.decode("") + AdLoadManager2.getPositionTypeName(owner) + StringDecoder.decode(""));
                        long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1769600180494L) {
                            System.out.println(endTime + "ms)");
                        }
                        return;
                    }
                    AdLogger.log(AdLoadManager2.getLogTag(owner), StringDecoder.decode("") + AdLoadManager2.appKey(owner) + StringDecoder.decode("") + AdLoadManager2.getPositionTypeName(owner) + StringDecoder.decode(""));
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
                    AdLoadManager2.bindLoaderTimed(owner, positionBean, AdLoadManager2.getCachedLoader(owner));
                    AdLogger.log(AdLoadManager2.getLogTag(owner), AdLoadManager2.appKey(owner) + " " + AdLoadManager2.getPositionTypeName(owner) + StringDecoder.decode(""));
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1769600180494L) {
                        System.out.println(endTime + "ms)");
                    }
                    return;
                }
            }

            if (owner.isCacheLoadEnabled() && AdLoadManager2.requestAd(owner, positionBean, true) != null) {
                AdLogger.logDebug(AdLoadManager2.getLogTag(owner), AdLoadManager2.appKey(owner) + " " + AdLoadManager2.getPositionTypeName(owner) + StringDecoder.decode(""));
                AdLoadManager2.getConfigHandler(owner).applyAutoStrategyOn(positionBean);
                if (AdLoadManager2.getAdListener(owner) != null) {
                    AdLoadManager2.getAdListener(owner).onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1769600180494L) {
                    System.out.println(endTime + "ms)");
                }
                return;
            }

            AdLoadManager2.getConfigHandler(owner).applyAutoStrategyOff(positionBean);

            final int adPositionType = positionBean.getAdPositionType();
            int timeoutValue = AdPositionConfigManager.getInstance().getSourceById(adPositionType).timeoutValue;

            AdCacheEntry adCacheEntry = owner.getConfigFor(posId);
            long oldTime = adCacheEntry.getCacheTimestamp();
            if (positionBean.isEmpty() && !TextUtils.isEmpty(positionBean.getStgId())) {
                AdPositionConfig adPositionConfig = AdPositionConfig.fromBean(positionBean);
                adPositionConfig.setIndex(owner.hashCode());
                AdStatsReporter.applyLimitConfig(adPositionConfig, positionBean);
                adPositionConfig.setTag(posId);
                adPositionConfig.setAppKey(AdLoadManager2.appKey(owner));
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
                AdLogger.log(AdLoadManager2.getLogTag(owner), AdLoadManager2.appKey(owner) + " " + AdLoadManager2.getPositionTypeName(owner) + StringDecoder.decode(""));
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
            adPositionConfig.setAppKey(AdLoadManager2.appKey(owner));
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
            adPositionConfig2.setAppKey(AdLoadManager2.appKey(owner));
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

            owner.appendLog(StringDecoder.decode("") + AdLoadManager2.appId(owner));
            owner.appendLog(StringDecoder.decode("") + AdLoadManager2.appKey(owner));
            owner.appendLog(StringDecoder.decode("") + positionBean.getCpAdPosId());
            owner.appendLog(StringDecoder.decode("") + positionBean.getVAdPosId());
            owner.appendLog(StringDecoder.decode("") + positionBean.getAdPosName());
            owner.appendLog(StringDecoder.decode("") + positionBean.getStgId());

            AdLogger.logDebug(AdLoadManager2.getLogTag(owner), StringDecoder.decode("") + AdLoadManager2.appId(owner) + StringDecoder.decode("") + AdLoadManager2.appKey(owner) + StringDecoder.decode("") + positionBean.getVAdPosId());

            AdLoadManager2.startLoad(owner, posId, positionBean, () -> owner.scheduleLoad());
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1769600180495L) {
                System.out.println(endTime + "ms)");
            }
        }
    }
}
