package unnamed;
import android.content.Context;
import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告加载管理器
 */
public class AdLoadManager2 {


    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_256 = 1 << 8;
    private static final int FLAG_1024 = 1 << 10;
    private static final int FLAG_2048 = 1 << 11;

    @Deprecated
    public static final String TAG = StringDecoder.decode("");

    public static long timeoutMillis = 5000;

    private static final LogHelper helper = new LogHelper();

    private int requestIndex;
    private AdRequest currentRequest;
    private boolean cancelled;
    private long expireTime;
    public String extraInfo;
    private String positionId;
    private long requestTime;
    private String lastError;
    private List<AdLoadRecord> loadRecords = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private Context context;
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
                if (AdLoadManager2.getListener(owner) != null) {
                    AdLoadManager2.getListener(owner).onAdError(code, msg);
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
}
