package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {

    private static final String POSITION_CONFIG_STORE_ID = StringDecoder.decode("");
    private static final String CONFIG_STORE_ID = StringDecoder.decode("");
    private static final String AD_CONFIG_KEY = StringDecoder.decode("");
    private static final String AD_CONFIG_SAVE_TIME_KEY = StringDecoder.decode("");
    // Used both as the MMKV id and as the key inside it
    private static final String SHOW_COUNT_MAP_KEY = StringDecoder.decode("");
    private static final String AD_SOURCE_ID_CONFIG_KEY = StringDecoder.decode("");
    private static final String HIGH_ECPM_CONFIG_KEY = StringDecoder.decode("");
    private static final String POSITION_SHOW_COUNT_KEY = StringDecoder.decode("");
    private static final String TYPE_SHOW_COUNT_KEY = StringDecoder.decode("");
    private static final String SOURCE_SHOW_COUNT_KEY = StringDecoder.decode("");
    @NonNull
    public static PositionShowCountState getPositionShowCount() {
        long startTime = System.currentTimeMillis();
        PositionShowCountState state = null;
        String data = null;
        try {
            data = MmkvManager.getMmkv(CONFIG_STORE_ID).decodeString(POSITION_SHOW_COUNT_KEY);
            if (!TextUtils.isEmpty(data)) {
                state = JSON.parseObject(data, PositionShowCountState.class);
            }
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = data;
            errorInfo.message = StringDecoder.decode("");
            AdStatsReporter.reportError(errorInfo);
        }
        if (state == null) {
            state = new PositionShowCountState();
            state.creationTime = System.currentTimeMillis();
            state.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (state.adPositionCurrentShowCountMap == null) {
            state.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return state;
    }

    private static volatile AdConfig3 cachedConfig = null;
    private static volatile HighEcpmPositionConfigBean cachedHighEcpmConfig = null;

    private static final Set<String> loadedPositionIds = new HashSet<>();
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();
    private static String channelCode;
    private static volatile LruCache<String, PositionConfigBean> positionConfigCache = new LruCache<>(20);

    public static void putMemoryPositionConfig(String id, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        memoryPositionConfigs.put(id, config);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void saveShowCountLog(ListHolder log) {
        long startTime = System.currentTimeMillis();
        AdShowCountManager.saveLog(log);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            List<AdSourceIDConfig> configs = JSON.parseArray(MmkvManager.getMmkv(CONFIG_STORE_ID).decodeString(AD_SOURCE_ID_CONFIG_KEY), AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig config : configs) {
                    if (config.platform != null) {
                        result.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config;
        if (cachedHighEcpmConfig != null) {
            config = cachedHighEcpmConfig;
        } else {
            String data = null;
            config = null;
            try {
                data = MmkvManager.getMmkv(CONFIG_STORE_ID).decodeString(HIGH_ECPM_CONFIG_KEY, null);
                config = JSON.parseObject(data, HighEcpmPositionConfigBean.class);
                cachedHighEcpmConfig = config;
            } catch (Exception e) {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.content = data;
                errorInfo.message = StringDecoder.decode("");
                AdStatsReporter.reportError(errorInfo);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return config;
    }

    public static String getStgIdByPositionId(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = getPositionConfig(positionId);
        if (config != null) {
            String limitStg = config.getLimitStg();
            if (TextUtils.isEmpty(limitStg)) {
                String stgId = config.getStgId();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1769600180439L) {
                    System.out.println((endTime - startTime) + "ms)");
                }
                return stgId;
            } else {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1769600180439L) {
                    System.out.println((endTime - startTime) + "ms)");
                }
                return null;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return null;
    }

    public static boolean containsPositionId(String positionId) {
        long startTime = System.currentTimeMillis();
        boolean contains = loadedPositionIds.contains(positionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return contains;
    }

    public static AdConfig3 getAdPositionConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config;
        if (cachedConfig != null) {
            config = cachedConfig;
        } else {
            String data = null;
            config = null;
            try {
                data = MmkvManager.getMmkv(CONFIG_STORE_ID).decodeString(AD_CONFIG_KEY, null);
                config = JSON.parseObject(data, AdConfig3.class);
                cachedConfig = config;
            } catch (Exception e) {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.content = data;
                errorInfo.message = StringDecoder.decode("");
                AdStatsReporter.reportError(errorInfo);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return config;
    }

    public static TypeShowCountState getTypeShowCount() {
        long startTime = System.currentTimeMillis();
        TypeShowCountState state = null;
        String data = null;
        try {
            data = MmkvManager.getMmkv(CONFIG_STORE_ID).decodeString(TYPE_SHOW_COUNT_KEY);
            state = JSON.parseObject(data, TypeShowCountState.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = data;
            errorInfo.message = StringDecoder.decode("");
            AdStatsReporter.reportError(errorInfo);
        }
        if (state == null) {
            state = new TypeShowCountState();
            state.creationTime = System.currentTimeMillis();
            state.todayTypeShowCountMap = new ConcurrentHashMap<>();
            state.totalTypeShowCountMap = new ConcurrentHashMap<>();
            state.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        if (state.todayTypeShowCountMap == null) {
            state.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (state.totalTypeShowCountMap == null) {
            state.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (state.todayTypeShowCountMapExcludeBingomobi == null) {
            state.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return state;
    }

    public static AdConfig3 loadAdPositionConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config;
        if (cachedConfig != null) {
            config = cachedConfig;
        } else {
            config = null;
            try {
                config = JSON.parseObject(MmkvManager.getMmkv(CONFIG_STORE_ID).decodeString(AD_CONFIG_KEY, null), AdConfig3.class);
            } catch (Exception e) {
                if (AdLogger.isDebugEnabled()) {
                    e.printStackTrace();
                    AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return config;
    }

    public static void addPositionId(String positionId) {
        long startTime = System.currentTimeMillis();
        loadedPositionIds.add(positionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void saveSourceShowCountState(SourceShowCountState state) {
        long startTime = System.currentTimeMillis();
        MainThreadExecutor.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MmkvManager.getMmkv(CONFIG_STORE_ID).encode(SOURCE_SHOW_COUNT_KEY, JSON.toJSONString(state));
            } catch (Exception e) {
            }
            long innerEndTime = System.currentTimeMillis();
            if (innerEndTime - innerStartTime > 1769600180439L) {
                System.out.println((innerEndTime - innerStartTime) + "ms)");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = positionConfigCache.get(positionId);
        if (config == null) {
            String data = null;
            try {
                data = MmkvManager.getMmkv(POSITION_CONFIG_STORE_ID).decodeString(positionId, null);
                if (data != null) {
                    config = JSON.parseObject(data, PositionConfigBean.class);
                }
            } catch (Exception e) {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.key = positionId;
                errorInfo.content = data;
                errorInfo.message = StringDecoder.decode("");
                AdStatsReporter.reportError(errorInfo);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1769600180439L) {
                    System.out.println((endTime - startTime) + "ms)");
                }
                return null;
            }
        }
        if (config != null) {
            config.setConfigFromCache(true);
            config.setAdPosId(positionId);
            positionConfigCache.put(positionId, config);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return config;
    }

    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        positionConfigCache.put(positionId, config);
        MainThreadExecutor.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            String data = "";
            try {
                MMKV mMkv = MmkvManager.getMmkv(POSITION_CONFIG_STORE_ID);
                data = JSON.toJSONString(config);
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + data, 2);
                mMkv.encode(positionId, data);
            } catch (Exception e) {
            }
            long innerEndTime = System.currentTimeMillis();
            if (innerEndTime - innerStartTime > 1769600180439L) {
                System.out.println((innerEndTime - innerStartTime) + "ms)");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void savePositionConfigAsync(String positionId, PositionConfigBean config, Runnable callback) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.postToBackground(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MmkvManager.getMmkv(POSITION_CONFIG_STORE_ID).encode(positionId, JSON.toJSONString(config));
            } catch (Exception e) {
            } finally {
                ThreadUtils2.postToMain(callback);
                long innerEndTime = System.currentTimeMillis();
                if (innerEndTime - innerStartTime > 1769600180439L) {
                    System.out.println((innerEndTime - innerStartTime) + "ms)");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void saveAdSourceIdJson(String json) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(json)) {
            try {
                MmkvManager.getMmkv(CONFIG_STORE_ID).encode(AD_SOURCE_ID_CONFIG_KEY, EncryptedConfigCodec.decryptPayload(json));
            } catch (Exception e) {
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static PositionConfigBean findPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = getPositionConfig(positionId);
        if (config != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1769600180439L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return config;
        }
        config = memoryPositionConfigs.get(positionId);
        if (config != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1769600180439L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return config;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return config;
    }

    public static void saveAdPositionConfig(AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        if (config != null && config.positions != null && !config.positions.isEmpty()) {
            try {
                MMKV mMkv = MmkvManager.getMmkv(CONFIG_STORE_ID);
                String data = JSON.toJSONString(config);
                cachedConfig = config;
                mMkv.encode(AD_CONFIG_KEY, data);
                mMkv.encode(AD_CONFIG_SAVE_TIME_KEY, System.currentTimeMillis());
            } catch (Exception e) {
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1769600180439L) {
                System.out.println((endTime - startTime) + "ms)");
            }
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1769600180439L) {
                System.out.println((endTime - startTime) + "ms)");
            }
        }
    }

    public static void saveShowCountState(ListHolder.Section state) {
        long startTime = System.currentTimeMillis();
        AdShowCountManager.saveSection(state);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void saveShowCountMap(Map<String, String> map) {
        long startTime = System.currentTimeMillis();
        try {
            MmkvManager.getMmkv(SHOW_COUNT_MAP_KEY).encode(SHOW_COUNT_MAP_KEY, JSON.toJSONString(map));
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    private static void initChannel() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = AdStatsReporter.getSessionId();
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode("") + channelCode,
                    2);
        } else {
            AdLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    2);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static String getChannel() {
        long startTime = System.currentTimeMillis();
        String channel = channelCode;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return channel;
    }

    public static ListHolder getShowCountStore() {
        long startTime = System.currentTimeMillis();
        ListHolder log = AdShowCountManager.getList();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return log;
    }

    public static void saveTypeShowCount(TypeShowCountState state) {
        long startTime = System.currentTimeMillis();
        MainThreadExecutor.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MmkvManager.getMmkv(CONFIG_STORE_ID).encode(TYPE_SHOW_COUNT_KEY, JSON.toJSONString(state));
            } catch (Exception e) {
            }
            long innerEndTime = System.currentTimeMillis();
            if (innerEndTime - innerStartTime > 1769600180439L) {
                System.out.println((innerEndTime - innerStartTime) + "ms)");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void refreshChannel() {
        long startTime = System.currentTimeMillis();
        initChannel();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void saveShowCountStateToStore(ListHolder.Section section) {
        long startTime = System.currentTimeMillis();
        AdShowCountManager.saveShowCountState(section);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void saveShowCount(PositionShowCountState state) {
        long startTime = System.currentTimeMillis();
        MainThreadExecutor.execute(() -> {
            long innerStartTime = System.currentTimeMillis();
            try {
                MmkvManager.getMmkv(CONFIG_STORE_ID).encode(POSITION_SHOW_COUNT_KEY, JSON.toJSONString(state));
            } catch (Exception e) {
            }
            long innerEndTime = System.currentTimeMillis();
            if (innerEndTime - innerStartTime > 1769600180439L) {
                System.out.println((innerEndTime - innerStartTime) + "ms)");
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static long getLastUpdateTime() {
        long startTime = System.currentTimeMillis();
        long time = MmkvManager.getMmkv(CONFIG_STORE_ID).decodeLong(AD_CONFIG_SAVE_TIME_KEY);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return time;
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MainThreadExecutor.execute(() -> {
                long innerStartTime = System.currentTimeMillis();
                String data = JSON.toJSONString(config);
                ThreadUtils2.postToMain(() -> {
                    long mainStartTime = System.currentTimeMillis();
                    MmkvManager.getMmkv(CONFIG_STORE_ID).encode(HIGH_ECPM_CONFIG_KEY, data);
                    long mainEndTime = System.currentTimeMillis();
                    if (mainEndTime - mainStartTime > 1769600180439L) {
                        System.out.println((mainEndTime - mainStartTime) + "ms)");
                    }
                });
                long innerEndTime = System.currentTimeMillis();
                if (innerEndTime - innerStartTime > 1769600180439L) {
                    System.out.println((innerEndTime - innerStartTime) + "ms)");
                }
            });
            cachedHighEcpmConfig = config;
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = AdShowCountManager.isEnabled();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return enabled;
    }

    public static SourceShowCountState getSourceShowCountState() {
        long startTime = System.currentTimeMillis();
        SourceShowCountState state = null;
        String data = null;
        try {
            data = MmkvManager.getMmkv(CONFIG_STORE_ID).decodeString(SOURCE_SHOW_COUNT_KEY);
            state = JSON.parseObject(data, SourceShowCountState.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = data;
            errorInfo.message = StringDecoder.decode("");
            AdStatsReporter.reportError(errorInfo);
        }
        if (state == null) {
            state = new SourceShowCountState();
            state.creationTime = System.currentTimeMillis();
            state.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (state.todaySourcesShowCountMap == null) {
            state.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return state;
    }

    public static Map<String, String> getShowCountMap() {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = null;
        String data = null;
        try {
            data = MmkvManager.getMmkv(SHOW_COUNT_MAP_KEY).decodeString(SHOW_COUNT_MAP_KEY, null);
            map = JSON.parseObject(data, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.content = data;
            errorInfo.message = StringDecoder.decode("");
            AdStatsReporter.reportError(errorInfo);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1769600180439L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return map;
    }

    public static class PositionShowCountState {
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    public static class TypeShowCountState {
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
    }

    public static class SourceShowCountState {
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }

    public static final String CHANNEL_KEY = StringDecoder.decode("");

    private static volatile PositionBlockConfig positionBlockConfig;

    /** 各广告位类型下被屏蔽、不从兜底池取广告的广告位；没有下发时为 null（都不屏蔽） */
    public static PositionBlockConfig getPositionBlockConfig() {
        return positionBlockConfig;
    }

    public static AdConfig3 getConfig() {
        return getAdPositionConfig();
    }
}
