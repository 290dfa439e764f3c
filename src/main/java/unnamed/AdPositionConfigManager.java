package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告位配置管理
 */
public class AdPositionConfigManager {

    /**
     * 策略业务字典 (Key -> Position ID)
     */
    private final Map<String, String> posIdMap = new HashMap();

    /**
     * 静态补丁字典 (保底逻辑)
     */
    private final Map<String, String> staticFallbackMap = new HashMap();

    /**
     * 读写锁
     */
    private final ReadWriteLock stateLock = new ReentrantReadWriteLock();

    /**
     * 刷新周期
     */
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000L; // 12小时
    private static final long FIVE_MINUTES_MS = 300000L;

    private long lastRefreshTstamp = -1;
    private long lastConfigFetchTstamp = -1;

    public int trafficShapingRate = 100;
    /**
     * 重试阈值
     */
    public int viewModelId = 3;

    private boolean optimizePendingState = false;
    private final AtomicBoolean syncInProgress = new AtomicBoolean(false);
    private static final Set<String> PRELOAD_WHITELIST = new HashSet();


    public static void reloadAdSources(final AdPositionConfigManager adPositionConfigManager) {
        long tstamp = System.currentTimeMillis();

        adPositionConfigManager.refreshAdConfig();
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
    }


    private void refreshAdConfig() {
        long tstamp = System.currentTimeMillis();
        final AdPositionConfig adPositionConfig = new AdPositionConfig();
        adPositionConfig.setBootTime(SystemClock.uptimeMillis());
        PositionConfigManager.getInstance(SdkFacade.getAppContext()).fetchAdProdIdMappings(new BidCallback() {
            @Override
            public void onSuccess(Object object) {
                long tstamp0 = System.currentTimeMillis();

                handleRemoteList((List<AdProdID2PosAdIDBean>) object);
                long duration0 = System.currentTimeMillis() - tstamp0;
                if (duration0 > 1769600180445L) {
                    System.out.println(duration0 + "ms)");
                }
            }

            @Override
            public void onFail(String message) {
                long tstamp0 = System.currentTimeMillis();
                adPositionConfig.setMode2(-1);
                adPositionConfig.setDeadline2(SystemClock.uptimeMillis());
                AdStatsReporter.reportEmpty(adPositionConfig);
                long duration0 = System.currentTimeMillis() - tstamp0;
                if (duration0 > 1769600180445L) {
                    System.out.println(duration0 + "ms)");
                }
            }

            public void handleRemoteList(List<AdProdID2PosAdIDBean> list) {
                long tstamp1 = System.currentTimeMillis();
                if (list.isEmpty()) {
                    long duration1 = System.currentTimeMillis() - tstamp1;
                    if (duration1 > 1769600180445L) {
                        System.out.println(duration1 + "ms)");
                    }
                    return;
                }
                adPositionConfig.setDeadline2(SystemClock.uptimeMillis());
                adPositionConfig.setMode2(0);
                AdStatsReporter.reportEmpty(adPositionConfig);

                try {
                    AdPositionConfigManager.getCacheLock(AdPositionConfigManager.this).writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean adProdID2PosAdIDBean = list.get(i);
                        AdPositionConfigManager.getRemotePosMap(AdPositionConfigManager.this).put(adProdID2PosAdIDBean.productID, adProdID2PosAdIDBean.positionId);
                    }
                    if (!AdPositionConfigManager.getRemotePosMap(AdPositionConfigManager.this).isEmpty()) {
                        AdPositionConfigManager.getLocalPosMap(AdPositionConfigManager.this).clear();
                        AdConfigCache.saveShowCountMap(AdPositionConfigManager.getRemotePosMap(AdPositionConfigManager.this));
                    }
                } finally {
                    AdPositionConfigManager.getCacheLock(AdPositionConfigManager.this).writeLock().unlock();
                    long duration1 = System.currentTimeMillis() - tstamp1;
                    if (duration1 > 1769600180445L) {
                        System.out.println(duration1 + "ms)");
                    }
                }
            }
        });
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 加载兜底映射
     */
    private void loadStaticPositions() {
        long tstamp = System.currentTimeMillis();
        Map<String, String> map = AdConfigCache.getShowCountMap();
        if (map != null && !map.isEmpty()) {
            staticFallbackMap.putAll(map);
            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180446L) {
                System.out.println(duration + "ms)");
                return;
            }
            return;
        }

        // 无缓存时读取 assets 中的静态映射
        MainThreadExecutor.execute(() -> {
                    AdPositionConfigManager.this.loadAssetPositions();
                }
        );
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
    }

    public static boolean isFeatureEnabled() {
        long tstamp = System.currentTimeMillis();
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        if (config != null) {
            AdConfig3.ConfigSection section = config.section;
            if (section != null) {
                boolean enabled = section.enabled;
                long duration = System.currentTimeMillis() - tstamp;
                if (duration > 1769600180446L) {
                    System.out.println(duration + "ms)");
                }
                return enabled;
            }
        }
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
        return false;
    }


    /**
     * 执行带保护的刷新策略
     */
    private void refreshIfStale() {
        long tstamp = System.currentTimeMillis();
        long last = lastConfigFetchTstamp;
        if (last == 0 || last > 0 && SystemClock.elapsedRealtime() - lastConfigFetchTstamp > REFRESH_INTERVAL_MS) {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            startFetch();
        }
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
    }

    /**
     * 应用配置快照
     */
    private void applyConfig(AdConfig3 config) {
        long tstamp = System.currentTimeMillis();
        if (config != null) {
            this.passKeys = config.passKeyList;
            Integer num = config.sampleRate;
            if (num != null) {
                this.trafficShapingRate = num.intValue();
            } else {
                this.trafficShapingRate = 100;
            }
            AdConfig3.ConfigSection section = config.section;
            if (section != null) {
                this.allowList = section.allowList;
                this.fallbackEnabled = section.fallbackValue;
            }
            try {
                this.priceFloor = new BigDecimal(config.floorPrice);
                this.priceCeil = new BigDecimal(config.ceilPrice);
            } catch (Exception e) {
            }
            String adSourceIDsJson = config.adSourceIdJson;
            this.configId = config.configIdValue;
            if (!TextUtils.isEmpty(adSourceIDsJson)) {
                AdConfigCache.saveAdSourceIdJson(adSourceIDsJson);
                ConfigCenter.refreshConfig();
                try {
                    AdSourceManager.getInstance().initSdkConfigs();
                    loadBidType();
                } catch (Exception e2) {
                }
            }
            List<AdConfig3.PositionTypeInfo> list = config.positionTypes;
            if (list != null && !list.isEmpty()) {
                for (AdConfig3.PositionTypeInfo positionTypeInfo : config.positionTypes) {
                    this.sourceByIdMap.put(positionTypeInfo.typeKey, positionTypeInfo);
                }
            }
            AdRules.apply(config);
            this.viewModelId = config.retryCount;
        } else {
            this.passKeys = new ArrayList<>();
            this.trafficShapingRate = 100;
        }
        EventBus.getDefault().post(new ConfigEvent(config));
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180445L) {
            System.out.println(duration + "ms)");
        }
    }

    private void loadBidType() {
        long tstamp = System.currentTimeMillis();
        AdSourceIDConfig config = ConfigCenter.getInstance().getSourceConfig(StringDecoder.decode(""));
        if (config != null) {
            this.bidType = config.bidType;
        }
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180445L) {
            System.out.println(duration + "ms)");
        }
    }

    private void onSyncSuccess(ListHolder response) {
        long tstamp = System.currentTimeMillis();
        if (AdLogger.isDebugEnabled()) {
            AdLogger.logAt(StringDecoder.decode(""), StringDecoder.decode("") + ListFormatter.format(response), 2);
        }
        this.syncInProgress.set(false);
        AdConfigCache.saveShowCountLog(response);
        this.lastConfigFetchTstamp = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
    }

    private void onSyncError(VolleyError response) {
        long tstamp = System.currentTimeMillis();
        AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + response.getMessage(), 2);
        this.syncInProgress.set(false);
        this.lastConfigFetchTstamp = 0L;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 获取策略因子
     */
    public static Double getConfigRate() {
        long tstamp = System.currentTimeMillis();
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        if (config != null) {
            AdConfig3.ConfigSection section = config.section;
            if (section != null) {
                Double d = section.rate;
                long duration = System.currentTimeMillis() - tstamp;
                if (duration > 1769600180446L) {
                    System.out.println(duration + "ms)");
                }
                return d;
            }
        }
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
        return null;
    }

    /**
     * 拓展参数块
     */
    public AdConfig3.AdExtra getAdConfigExtra() {
        long tstamp = System.currentTimeMillis();
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        AdConfig3.AdExtra adExtra = config != null ? config.extra : null;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
        return adExtra;
    }

    /**
     * 白名单校验
     */
    public boolean isInAllowList(String key) {
        long tstamp = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180446L) {
                System.out.println(duration + "ms)");
            }
            return false;
        }
        List<String> list = this.allowList;
        if (list != null && list.size() > 0) {
            boolean contains = this.allowList.contains(key);
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + contains);
            long duration2 = System.currentTimeMillis() - tstamp;
            if (duration2 > 1769600180446L) {
                System.out.println(duration2 + "ms)");
            }
            return contains;
        }
        long duration3 = System.currentTimeMillis() - tstamp;
        if (duration3 > 1769600180446L) {
            System.out.println(duration3 + "ms)");
        }
        return false;
    }

    public boolean isAllowedIgnoreCase(String posAdId) {
        long tstamp = System.currentTimeMillis();
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        List<String> list = null;
        if (config != null) {
            AdConfig3.ConfigSection configSection = config.section;
            if (configSection != null) {
                list = configSection.allowIdList;
            }
        }
        List<String> list2 = list;
        if (list2 == null) {
            boolean z = this.fallbackEnabled;
            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180446L) {
                System.out.println(duration + "ms)");
                return z;
            }
            return z;
        }
        for (String allowId : list2) {
            if (allowId.equalsIgnoreCase(posAdId)) {
                long duration2 = System.currentTimeMillis() - tstamp;
                if (duration2 > 1769600180446L) {
                    System.out.println(duration2 + "ms)");
                }
                return true;
            }
        }
        long duration3 = System.currentTimeMillis() - tstamp;
        if (duration3 > 1769600180446L) {
            System.out.println(duration3 + "ms)");
        }
        return false;
    }

    public boolean isDefaultEnabled() {
        long tstamp = System.currentTimeMillis();
        boolean z = this.fallbackEnabled;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
        return z;
    }

    public boolean shouldRefresh() {
        long tstamp = System.currentTimeMillis();
        if (this.refreshRequested) {
            AdLogger.logDebug(AdStatsReporter.logTag, StringDecoder.decode(""));
            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180446L) {
                System.out.println(duration + "ms)");
            }
            return true;
        }
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        if (config != null) {
            AdConfig3.ConfigSection section = config.section;
            if (section != null) {
                boolean z = section.refreshEnabled;
                long duration2 = System.currentTimeMillis() - tstamp;
                if (duration2 > 1769600180446L) {
                    System.out.println(duration2 + "ms)");
                }
                return z;
            }
        }
        long duration3 = System.currentTimeMillis() - tstamp;
        if (duration3 > 1769600180446L) {
            System.out.println(duration3 + "ms)");
        }
        return false;
    }

    /**
     * 动态 Key 注册
     */
    public synchronized void registerKey(String posAdId) {
        long tstamp = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(posAdId)) {
            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180446L) {
                System.out.println(duration + "ms)");
            }
        } else if (PRELOAD_WHITELIST.contains(posAdId)) {
            long duration2 = System.currentTimeMillis() - tstamp;
            if (duration2 > 1769600180446L) {
                System.out.println(duration2 + "ms)");
            }
        } else if (syncInProgress.get()) {
            long duration3 = System.currentTimeMillis() - tstamp;
            if (duration3 > 1769600180446L) {
                System.out.println(duration3 + "ms)");
            }
        } else if (!ConnectivityUtils.isNetworkConnected(SdkFacade.getAppContext())) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + posAdId + StringDecoder.decode(""));
            long duration4 = System.currentTimeMillis() - tstamp;
            if (duration4 > 1769600180446L) {
                System.out.println(duration4 + "ms)");
            }
        } else {
            AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + posAdId + StringDecoder.decode(""));
            PRELOAD_WHITELIST.add(posAdId);
            startFetch();
            long duration5 = System.currentTimeMillis() - tstamp;
            if (duration5 > 1769600180446L) {
                System.out.println(duration5 + "ms)");
            }
        }
    }


    /**
     * 获取竞价策略
     */
    public int getBidType() {
        long tstamp = System.currentTimeMillis();
        if (this.bidType == null) {
            loadBidType();
        }
        Integer num = this.bidType;
        if (num == null) {
            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180446L) {
                System.out.println(duration + "ms)");
            }
            return 1;
        }
        int intValue = num.intValue();
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
        return intValue;
    }

    /**
     * 获取配置标签
     */
    public String getConfigTag() {
        long tstamp = System.currentTimeMillis();
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        String str = config != null ? config.configTag : "";
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
        return str;
    }

    /**
     * 获取重试阈值
     */
    public int getRetryLimit() {
        long tstamp = System.currentTimeMillis();
        int i = this.viewModelId;
        if (i < 1) {
            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180446L) {
                System.out.println(duration + "ms)");
            }
            return 3;
        }
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
        return i;
    }

    public void tryQuietHourRefresh() {
        long tstamp = System.currentTimeMillis();
        if (AdConfigCache.isFeatureEnabled() && !SdkFacade.isFeatureEnabled()) {
            Calendar instance = Calendar.getInstance();
            int i = instance.get(11);
            int i2 = instance.get(12);
            if (ConnectivityUtils.isPrimaryVendor() && i == 0 && i2 >= 0 && i2 <= 10) {
                AdLogger.logInfo(null, StringDecoder.decode(""));
                lastConfigFetchTstamp = SystemClock.elapsedRealtime();
                long duration = System.currentTimeMillis() - tstamp;
                if (duration > 1769600180446L) {
                    System.out.println(duration + "ms)");
                    return;
                }
                return;
            }
            long decodeLong = MmkvManager.getStore(StringDecoder.decode("")).decodeLong(StringDecoder.decode(""));
            if (decodeLong > 0 && System.currentTimeMillis() - decodeLong < 7200000) {
                AdLogger.logInfo(null, StringDecoder.decode(""));
                lastConfigFetchTstamp = SystemClock.elapsedRealtime();
                long duration2 = System.currentTimeMillis() - tstamp;
                if (duration2 > 1769600180446L) {
                    System.out.println(duration2 + "ms)");
                    return;
                }
                return;
            }
        }
        startFetch();
        long duration3 = System.currentTimeMillis() - tstamp;
        if (duration3 > 1769600180446L) {
            System.out.println(duration3 + "ms)");
        }
    }

    public BigDecimal getPriceCeil() {
        long tstamp = System.currentTimeMillis();
        if (this.priceCeil == null) {
            this.priceCeil = BigDecimal.valueOf(1L);
        }
        BigDecimal bigDecimal = this.priceCeil;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180445L) {
            System.out.println(duration + "ms)");
        }
        return bigDecimal;
    }

    public BigDecimal getPriceFloor() {
        long tstamp = System.currentTimeMillis();
        if (this.priceFloor == null) {
            this.priceFloor = BigDecimal.valueOf(1L);
        }
        BigDecimal bigDecimal = this.priceFloor;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180445L) {
            System.out.println(duration + "ms)");
        }
        return bigDecimal;
    }

    public void scheduleDeferredRefresh() {
        long tstamp = System.currentTimeMillis();
        if (this.optimizePendingState) {
            this.optimizePendingState = false;
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long tstamp0 = System.currentTimeMillis();
                    AdPositionConfigManager.reloadAdSources(AdPositionConfigManager.this);
                    long duration0 = System.currentTimeMillis() - tstamp0;
                    if (duration0 > 1769600180444L) {
                        System.out.println(duration0 + "ms)");
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180445L) {
            System.out.println(duration + "ms)");
        }
    }


    public boolean hasPosition(String value) {
        long tstamp = System.currentTimeMillis();
        try {
            this.stateLock.readLock().lock();
            Map<String, String> map = this.staticFallbackMap;
            if (this.posIdMap != null && !this.posIdMap.isEmpty()) {
                map = this.posIdMap;
            }
            if (map == null) {
                return false;
            }
            return map.containsKey(value);
        } finally {
            this.stateLock.readLock().unlock();
            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180446L) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public void markRefreshRequested() {
        long tstamp = System.currentTimeMillis();
        this.refreshRequested = true;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
    }


    public String getPositionId(String str) {
        long tstamp = System.currentTimeMillis();
        try {
            this.stateLock.readLock().lock();
            Map<String, String> map = this.staticFallbackMap;
            if (this.posIdMap != null && !this.posIdMap.isEmpty()) {
                map = this.posIdMap;
            }
            if (map != null && map.containsKey(str)) {
                String str2 = map.get(str);
                if (!TextUtils.isEmpty(str2)) {
                    this.stateLock.readLock().unlock();
                    long duration = System.currentTimeMillis() - tstamp;
                    if (duration > 1769600180446L) {
                        System.out.println(duration + "ms)");
                    }
                    return str2;
                }
            }
            this.stateLock.readLock().unlock();
            long duration2 = System.currentTimeMillis() - tstamp;
            if (duration2 > 1769600180446L) {
                System.out.println(duration2 + "ms)");
            }
            return str;
        } catch (Throwable th) {
            this.stateLock.readLock().unlock();
            long duration3 = System.currentTimeMillis() - tstamp;
            if (duration3 > 1769600180446L) {
                System.out.println(duration3 + "ms)");
            }
            throw th;
        }
    }

    public boolean isFallbackEnabled() {
        long tstamp = System.currentTimeMillis();
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        if (config != null) {
            AdConfig3.ConfigSection section = config.section;
            if (section != null) {
                boolean z = section.fallbackEnabled;
                long duration = System.currentTimeMillis() - tstamp;
                if (duration > 1769600180446L) {
                    System.out.println(duration + "ms)");
                }
                return z;
            }
        }
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
        return false;
    }

    /**
     * 流控采样逻辑
     */
    public boolean shouldSample(String value) {
        long tstamp = System.currentTimeMillis();
        if (this.lastRefreshTstamp >= 0 && SystemClock.elapsedRealtime() - this.lastRefreshTstamp > REFRESH_INTERVAL_MS) {
            fetchConfig();
        }
        refreshIfStale();
        if (passKeys != null && passKeys.contains(value)) {
            AdLogger.logInfo(AdStatsReporter.logTag, value + StringDecoder.decode(""));
            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180445L) {
                System.out.println(duration + "ms)");
            }
            return true;
        }

        int rand0 = new Random().nextInt(99);
        System.out.println(rand0);
        if (this.trafficShapingRate != 100) {
            AdLogger.logInfo(AdStatsReporter.logTag, value + StringDecoder.decode("") + this.trafficShapingRate);
        }
        if (rand0 < this.trafficShapingRate) {
            if (this.trafficShapingRate != 100) {
                AdLogger.logInfo(AdStatsReporter.logTag, value + StringDecoder.decode(""));
            }
            long duration2 = System.currentTimeMillis() - tstamp;
            if (duration2 > 1769600180445L) {
                System.out.println(duration2 + "ms)");
            }
            return true;
        }
        if (this.trafficShapingRate != 100) {
            AdLogger.logInfo(AdStatsReporter.logTag, value + StringDecoder.decode(""));
        }
        long duration3 = System.currentTimeMillis() - tstamp;
        if (duration3 > 1769600180445L) {
            System.out.println(duration3 + "ms)");
        }
        return false;
    }


    public void startFetch() {
        long tstamp = System.currentTimeMillis();
        if (this.syncInProgress.compareAndSet(false, true)) {
            ConfigLoader.getInstance().load(response -> onSyncSuccess(response), error -> onSyncError(error));
        }
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
    }

    public AdConfig3.PositionTypeInfo getSourceById(int sourceId) {
        long tstamp = System.currentTimeMillis();
        if (sourceByIdMap.containsKey(sourceId)) {
            AdConfig3.PositionTypeInfo positionTypeInfo = sourceByIdMap.get(Integer.valueOf(sourceId));
            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180446L) {
                System.out.println(duration + "ms)");
            }
            return positionTypeInfo;
        }
        AdConfig3.PositionTypeInfo defaultInfo = AdConfig3.PositionTypeInfo.getDefault();
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
        return defaultInfo;
    }


    public String getConfigId() {
        long tstamp = System.currentTimeMillis();
        String str = this.configId;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180445L) {
            System.out.println(duration + "ms)");
        }
        return str;
    }

    public void loadOrFetchConfig() {
        long tstamp = System.currentTimeMillis();
        this.fetchingFlag.set(true);
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        if (config != null && !SdkFacade.isFeatureEnabled()) {
            long lastUpdateTime = AdConfigCache.getLastUpdateTime();
            if (lastUpdateTime > 0 && System.currentTimeMillis() - lastUpdateTime < 1800000) {
                fetchingFlag.set(false);
                applyConfig(config);
                this.lastRefreshTstamp = SystemClock.elapsedRealtime();
                AdLogger.logInfo(null, StringDecoder.decode(""));
                long duration = System.currentTimeMillis() - tstamp;
                if (duration > 1769600180446L) {
                    System.out.println(duration + "ms)");
                    return;
                }
                return;
            }
        }
        fetchingFlag.set(false);
        fetchConfig();
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
    }

    public void fetchConfig() {
        long tstamp = System.currentTimeMillis();
        ConfigRequester.create(SdkFacade.getAppContext()).request(new BidCallback() {
            @Override
            public void onSuccess(Object obj) {
                long tstamp0 = System.currentTimeMillis();
                handleConfig((AdConfig3) obj);
                long duration0 = System.currentTimeMillis() - tstamp0;
                if (duration0 > 1769600180444L) {
                    System.out.println(duration0 + "ms)");
                }
            }

            @Override
            public void onFail(String message) {
                long tstamp0 = System.currentTimeMillis();
                AdConfig3 config = AdConfigCache.getAdPositionConfig();
                AdPositionConfigManager.applyConfigTo(AdPositionConfigManager.this, config);
                AdPositionConfigManager.setLastConfigLoadTime(AdPositionConfigManager.this, 0L);
                long duration0 = System.currentTimeMillis() - tstamp0;
                if (duration0 > 1769600180444L) {
                    System.out.println(duration0 + "ms)");
                }
            }

            public void handleConfig(AdConfig3 config) {
                long tstamp0 = System.currentTimeMillis();
                AdPositionConfigManager.applyConfigTo(AdPositionConfigManager.this, config);
                AdConfigCache.saveAdPositionConfig(config);
                AdPositionConfigManager.setLastConfigLoadTime(AdPositionConfigManager.this, SystemClock.elapsedRealtime());
                AdConfig3.ConfigSection section = config.section;
                if (section != null) {
                    PositionStats.recordSection(section.sectionId, section.sectionTag, section.sectionCount, section.sectionLimit);
                }
                long duration0 = System.currentTimeMillis() - tstamp0;
                if (duration0 > 1769600180444L) {
                    System.out.println(duration0 + "ms)");
                }
            }
        });
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180445L) {
            System.out.println(duration + "ms)");
        }
    }

    public void logElapsed() {
        long tstamp = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * 加载静态资产
     */
    private void loadAssetPositions() {
        long tstamp = System.currentTimeMillis();
        String readAssets2String = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (readAssets2String != null) {
            List<AdProdID2PosAdIDBean> localList = null;
            try {
                localList = JSON.parseArray(readAssets2String, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (localList != null) {
                try {
                    this.stateLock.writeLock().lock();
                    for (int i = 0; i < localList.size(); i++) {
                        AdProdID2PosAdIDBean bean = localList.get(i);
                        staticFallbackMap.put(bean.productID, bean.positionId);
                    }
                } catch (Throwable th) {
                    this.stateLock.writeLock().unlock();
                    long duration = System.currentTimeMillis() - tstamp;
                    if (duration > 1769600180446L) {
                        System.out.println(duration + "ms)");
                    }
                    throw th;
                }
                this.stateLock.writeLock().unlock();
            }
        }
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
    }

    /**
     * 配置应用映射
     */
    public static void applyConfigTo(AdPositionConfigManager AdPositionConfigManager, AdConfig3 config) {
        long tstamp = System.currentTimeMillis();
        AdPositionConfigManager.applyConfig(config);
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
    }

    public static long setLastConfigLoadTime(AdPositionConfigManager AdPositionConfigManager, long j) {
        long tstamp = System.currentTimeMillis();
        AdPositionConfigManager.lastRefreshTstamp = j;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
        return j;
    }


    public List<String> passKeys;
    private Integer bidType;
    @Deprecated
    private boolean fallbackEnabled;
    private List<String> allowList;
    private BigDecimal priceFloor;
    private BigDecimal priceCeil;
    private String configId;
    private boolean refreshRequested;
    private final AtomicBoolean fetchingFlag;
    private final Map<Integer, AdConfig3.PositionTypeInfo> sourceByIdMap;

    private AdPositionConfigManager() {
        this.refreshRequested = false;
        this.optimizePendingState = false;
        this.fetchingFlag = new AtomicBoolean(false);
        this.sourceByIdMap = new HashMap<>();
    }

    public static class InstanceHolder {
        private static final AdPositionConfigManager INSTANCE = new AdPositionConfigManager();

        private InstanceHolder() {
        }

        public static AdPositionConfigManager getSharedInstance() {
            long tstamp = System.currentTimeMillis();

            long duration = System.currentTimeMillis() - tstamp;
            if (duration > 1769600180445L) {
                System.out.println(duration + "ms)");
            }
            return INSTANCE;
        }
    }

    public static AdPositionConfigManager getInstance() {
        long tstamp = System.currentTimeMillis();
        AdPositionConfigManager adPositionConfigManager = InstanceHolder.getSharedInstance();
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180445L) {
            System.out.println(duration + "ms)");
        }
        return adPositionConfigManager;
    }

    public static Map getLocalPosMap(AdPositionConfigManager AdPositionConfigManager) {
        long tstamp = System.currentTimeMillis();
        Map<String, String> map = AdPositionConfigManager.staticFallbackMap;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
        return map;
    }

    public static Map getRemotePosMap(AdPositionConfigManager AdPositionConfigManager) {
        long tstamp = System.currentTimeMillis();
        Map<String, String> map = AdPositionConfigManager.posIdMap;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
        return map;
    }

    public static ReadWriteLock getCacheLock(AdPositionConfigManager AdPositionConfigManager) {
        long tstamp = System.currentTimeMillis();
        ReadWriteLock readWriteLock = AdPositionConfigManager.stateLock;
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
        return readWriteLock;
    }

    public boolean isSectionActive() {
        long tstamp = System.currentTimeMillis();
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        if (config != null) {
            AdConfig3.ConfigSection section = config.section;
            if (section != null) {
                boolean z = section.active;
                long duration = System.currentTimeMillis() - tstamp;
                if (duration > 1769600180446L) {
                    System.out.println(duration + "ms)");
                }
                return z;
            }
        }
        long duration2 = System.currentTimeMillis() - tstamp;
        if (duration2 > 1769600180446L) {
            System.out.println(duration2 + "ms)");
        }
        return false;
    }

    public void initialize() {
        long tstamp = System.currentTimeMillis();
        ConfigCenter.syncConfig();
        loadStaticPositions();
        if (SdkFacade.getConfig().isConfigEnabled()) {
            if (SdkFacade.isInitializing() && !SdkFacade.getConfig().isSkipped()) {
                ThreadUtils2.postDelayedToMain(() -> {
                            AdPositionConfigManager.this.refreshAdConfig();
                        }
                        ,3000L);
            } else {
                this.optimizePendingState = true;
            }
        }
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180445L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getConfigKey() {
        long tstamp = System.currentTimeMillis();
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        String str = config != null ? config.configKey : "";
        long duration = System.currentTimeMillis() - tstamp;
        if (duration > 1769600180446L) {
            System.out.println(duration + "ms)");
        }
        return str;
    }


    /** 某广告位的配置：各广告位共用全局配置中的设置 */
    public AdConfig3.PositionSettings queryConfig(String positionId) {
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        return config != null ? config.settings : null;
    }

    /** Idle loaders keep their own cache time when the ad config gives one */
    public boolean isIdleCacheEnabled() {
        AdConfig3 config = AdConfigCache.getConfig();
        return config != null && config.idleCacheMinutes > 0;
    }
}
