package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理类
 * 负责广告加载相关的操作。
 *
 * 【工作流程】
 * 1. initAsync(): 初始化，重新加载配置
 * 2. loadAds(): 核心加载方法，遍历缓存池中的加载器
 * 3. handleLoader(): 处理单个加载器，创建并启动加载管理器
 * 4. checkConfig(): 配置检查
 *
 * 【核心设计】
 * - loading AtomicBoolean: 防止并发加载
 * - fillLoaderMap(): 将四个缓存池的加载器填充到 map 中
 */
public class AdLoaderManager {

    public static final String logTag = StringDecoder.decode("");

    public static String pendingKey = "";

    public static String pendingName = "";

    /**
     * 最后一次同步的时间戳
     */
    private static volatile long lastSyncTime = 0;

    /**
     * 并发加载标志
     * AtomicBoolean 保证线程安全的 compareAndSet 操作
     */
    private static final AtomicBoolean loading = new AtomicBoolean();

    private static void fillLoaderMap(Collection<? extends SortedSet<AdEntry>> cachePool, String placementName, String appKey, String sceneId, ArrayMap<String, AdLoader> loaderMap, String poolName) {

        if (cachePool == null || cachePool.isEmpty()) {
            AdLogger.warn(logTag, StringDecoder.decode("") + poolName + StringDecoder.decode(""));
            return;
        }

        boolean hasMatched = false;
        for (SortedSet<AdEntry> sources : cachePool) {
            if (sources == null) {
                continue;
            }
            for (AdEntry cachedLoader : sources) {
                if (cachedLoader == null) {
                    continue;
                }
                AdLoader loader = cachedLoader.loader;
                if (loader == null) {
                    continue;
                }

                // 判断是否匹配
                String loaderSceneId = loader.getSceneId();
                String loaderAppKey = loader.getAdSource().getAppKey();

                if (placementName.equals(loader.getPlacementInfo().getPlacementName()) && sceneId.equals(loaderSceneId) && appKey.equals(loaderAppKey)) {
                    String key = TextUtils.isEmpty(loader.getCacheKey()) ? loader.getPositionId() : loader.getCacheKey();
                    AdLogger.debug(logTag, StringDecoder.decode("") + poolName + StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSceneId() + StringDecoder.decode("") + loaderAppKey);
                    loader.setSelected(true);
                    loader.setStatus(8);
                    loaderMap.put(key, loader);
                    hasMatched = true;
                }
            }
        }

        if (!hasMatched) {
            AdLogger.info(logTag, StringDecoder.decode("") + poolName + StringDecoder.decode("") + appKey + StringDecoder.decode(""));
        }

    }

    /** 初始化 */
    public static void initAsync() {

        MainThreadExecutor.execute(() -> {
            AdLoaderManager.lastSyncTime = ExpiryChecker.currentTime();
            // 清除旧配置
            AdLoaderManager.clearConfig();
            AdConfigStore.getInstance().reload();
        });

    }

    /** 载入广告列表 */
    public static void loadAds(Context context, String placementId, String appKey, String sceneId, int adType, boolean forcePreload) {

        if(!isPlacementEnabled(placementId, adType, forcePreload) || TextUtils.isEmpty(appKey)) {
            if (!TextUtils.isEmpty(appKey) ) {
                AdLogger.info(logTag, StringDecoder.decode("") + placementId+ StringDecoder.decode("") + adType + StringDecoder.decode("") + (forcePreload ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode(""));
            }
            return;
        }
        AdLogger.info(logTag, StringDecoder.decode("") + sceneId + StringDecoder.decode("") + appKey);
        // 防止并发加载
        if (loading.compareAndSet(false, true)) {
            try {
            ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();
            AdLogger.info(logTag, StringDecoder.decode(""));
            fillLoaderMap(AdLoaderPool.getCacheSource().getLoaderGroups(), placementId, appKey, sceneId, loaderMap, StringDecoder.decode(""));
            AdLogger.info(logTag, StringDecoder.decode(""));
            fillLoaderMap(AdLoaderPool.getSourceBuilder().getLoaderGroups(), placementId, appKey, sceneId, loaderMap, StringDecoder.decode(""));
            AdLogger.info(logTag, StringDecoder.decode(""));
            fillLoaderMap(AdLoaderPool.getSettings().getLoaderGroups(), placementId, appKey, sceneId, loaderMap, StringDecoder.decode(""));
            AdLogger.info(logTag, StringDecoder.decode(""));
            fillLoaderMap(AdLoaderPool.getLoaderFactory().getLoaderGroups(), placementId, appKey, sceneId, loaderMap, StringDecoder.decode(""));
            showLoaders(context, loaderMap);
            } finally {
                loading.set(false);
            }
            AdLogger.info(logTag, StringDecoder.decode(""));
        } else {
            AdLogger.info(logTag,StringDecoder.decode(""));
        }

    }

    /**
     * 检查广告加载器是否可用
     *
     * <p>验证加载器的加载管理器是否可以启动新的广告请求。</p>
     *
     * @param loader 广告加载器
     * @return 是否可用
     */
    private static boolean isLoaderAvailable(AdLoader loader) {

        if (loader == null || loader.getLoadManager() == null) {
            return false;
        }
        AdLoadManager2 loadManager = loader.getLoadManager();
        if (loadManager.isLoading()) {
            AdLogger.warn(logTag, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSceneId() + StringDecoder.decode(""));
            return false;
        }
        if (loadManager.isShowing()) {
            AdLogger.warn(logTag, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSceneId() + StringDecoder.decode(""));
            return false;
        }
        if (loadManager.isDestroyed()) {
            AdLogger.warn(logTag, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSceneId()  + StringDecoder.decode(""));
            return false;
        }
        if (AdLoaderPool.getCacheSource().findByKey(loadManager.getCacheId()) != null) {
            AdLogger.warn(logTag, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSceneId()  + StringDecoder.decode(""));
            return false;
        }
        if ((loadManager.getSourceConfig() == null || !loadManager.getSourceConfig().isForceLoad()) && AdLoaderPool.getSourceBuilder().findBySource(loadManager.getSourceKey(), true) != null) {
            AdLogger.warn(logTag, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSceneId()  + StringDecoder.decode(""));
            return false;
        }
        if (AdLoaderPool.getSettings().findByPosition(loadManager.getPositionId(), loadManager.getSourceType(), loadManager.getPlacementId(), true) != null) {
            AdLogger.warn(logTag, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSceneId()  + StringDecoder.decode(""));
            return false;
        }
        if (AdLoaderPool.getLoaderFactory().findByKey(loadManager.getFactoryKey()) != null) {
            AdLogger.warn(logTag, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSceneId()  + StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    /**
     * 处理单个广告加载器
     *
     * <p>创建加载管理器并启动广告请求。</p>
     *
     * @param context  上下文
     * @param loader   广告加载器
     */
    private static void handleLoader(Context context, AdLoader loader) {
        // 基础检查
        if (context == null || loader == null) {
            return;
        }

        AdLogger.warn(logTag, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
        // 创建事件监听器
        AdEventListener2 listener = new AdEventListener2(loader.getPositionId());
        // 创建并启动加载管理器
        new AdLoadManager2(context, listener).resetAndLoad();
    }

    /**
     * 更新配置（底层）
     */
    public static void updateConfig(String placementList, String oldAdGuard, String oldTgMenu) {
        AdConfigStore.getInstance().update(placementList, oldAdGuard, oldTgMenu);
        // 检查是否需要重新初始化
        checkAndInit();
    }

    /**
     * 检查配置
     *
     * @return 是否允许加载
     */
    public static boolean checkConfig(String placementId, String sceneId) {
        boolean result = AdConfigStore.getInstance().isAllowed(placementId, sceneId);
        return result;
    }

    /**
     * 按广告类型检查代码位是否启用
     *
     * <p>从配置缓存中查找对应代码位和广告类型的启用状态。</p>
     *
     * @param placementId 代码位ID
     * @param adTye       广告类型
     * @return 该类型是否启用
     */
    public static boolean isPlacementEnabled(String placementId, int adTye, boolean forcePreload) {

        // 基础检查
        if (TextUtils.isEmpty(placementId) || adTye <= 0) {
            return false;
        }

        // 从缓存获取配置
        AdConfig3 adConfig = AdConfigCache.getAdPositionConfig();
        if (adConfig == null) {
            return false;
        }

        // 获取缓存列表
        AdConfig3.CacheInfo cacheInfo = adConfig.cacheInfo;
        if (cacheInfo == null || cacheInfo.entries == null || cacheInfo.entries.size() <= 0) {
            return false;
        }

        // 遍历查找匹配的代码位
        for (AdConfig3.CacheEntry cache : cacheInfo.entries) {
            // 匹配广告位ID
            if (!placementId.equals(cache.positionId)) {
                continue;
            }

            // 匹配广告类型
            if (cache.adTypes == null || !cache.adTypes.contains(adTye)) {
                continue;
            }

            if(!forcePreload) {
                return true;
            }

            if (cache.preloadEnabled) {
                return true;
            }else{
                return false;
            }
        }

        return false;

    }

    /**
     * 检查并初始化（底层）
     */
    private static void checkAndInit() {
        if (!ExpiryChecker.isStillValid(lastSyncTime, ExpiryChecker.currentTime())) {
            AdLogger.info(logTag, StringDecoder.decode(""));
            initAsync();
        }
    }

    /**
     * 清除配置
     */
    private static void clearConfig() {
        AdConfigStore.getInstance().clear();
    }

    /**
     * 启动可用的加载器
     */
    private static void showLoaders(Context context, ArrayMap<String, AdLoader> loaderMap) {
        if (loaderMap == null || loaderMap.isEmpty()) {
            return;
        }
        boolean hasValidLoader = false;
        for (String key : loaderMap.keySet()) {
            // 检查广告加载器是否可用
            AdLoader loader = loaderMap.get(key);
            if (loader == null) {
                continue;
            }
            if (isLoaderAvailable(loader)) {
                hasValidLoader = true;
                handleLoader(context, loader);
            }
        }
        if (!hasValidLoader) {
            AdLogger.info(logTag, StringDecoder.decode(""));
        }

    }

}
