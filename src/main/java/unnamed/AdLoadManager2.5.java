package unnamed;
import android.os.Handler;
import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载状态管理器
 */
public class AdLoadManager2 {

    private boolean autoRefresh;
    private boolean hasShown;

    private AdCacheStore adCache;       // 广告缓存链条
    private int stateFlags = 0;          // 状态标志位
    private StringBuilder logBuilder;    // 日志内容构建
    private long delayMillis;

    public String positionId2;

    private final AdLoadManager adManager;
    private final String adPosKey; // 广告位唯一标识
    private AdLoader adLoader;
    private AdLoader activeLoader = null;
    // 高价广告配置项
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private EcpmProvider configManager;
    private final Handler mainHandler ;

    public boolean isFlagBit8() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void refreshState() {
        long start = System.currentTimeMillis();
        resetStateFlags();
        addStateFlag(256);
        addStateFlag(2);
        dispatchLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isFlagBit128() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void runOnBackground() {
        long start = System.currentTimeMillis();
        AsyncExecutor.runOrPostOnMain(() -> release(), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180498L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getCacheAge(String key) {
        long start = System.currentTimeMillis();
        long requestTime = adManager.getRequestTime(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180498L) {
            System.out.println(elapsed + "ms)");
        }
        return requestTime;
    }

    public boolean isChainPassed() {
        long start = System.currentTimeMillis();
        AdCacheStore current = adCache;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180498L) {
                System.out.println(elapsed + "ms)");
            }
            return true; // 空链条默认通过
        }

        while (current != null) {
            if (!current.hasReadyLoader()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1769600180498L) {
                    System.out.println(elapsed + "ms)");
                }
                return false; // 任意节点未就绪即失败
            }
            current = current.getParent();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180498L) {
            System.out.println(elapsed + "ms)");
        }
        return true; // 所有节点就绪则通过
    }

    public AdLoader getAdLoader() {
        long start = System.currentTimeMillis();
        AdLoader loader = activeLoader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180498L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }

    public AdRequestParams getAdData() {
        long start = System.currentTimeMillis();
        AdLoader loader = getLoader();
        AdRequestParams params = loader != null ? loader.getRequestParams() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
        return params;
    }


    public synchronized void loadAd(String key) {
        long start = System.currentTimeMillis();
        AdLoaderHolder holder = getConfigFor(key);
        boolean available = holder.isAvailable();
        int level = holder.getLevel();
        int order = holder.getOrder();
        int mode = holder.getMode();
        String format = holder.getFormat();
        AdPositionConfig config = holder.getAdPositionConfig();
        int itemCount = config.getItemCount();
        boolean active = config.isActive();
        String category = config.getCategory();
        config.setLoadInfo(adManager.getLoadInfo());

        boolean loaded;
        if (!available) {
            AdLoader loader = getLoader();
            long loadStartTime = config.getLoadStartTime();
            long uptimeMillis = SystemClock.uptimeMillis();
            AdLoader current = activeLoader;
            if (current != null && current.getPositionId().equals(key)) {
                if (loader == null || loader.getEcpm() < activeLoader.getEcpm()) {
                    loader = activeLoader;
                    Logger2.logDebug(StringDecoder.decode("") + adPosKey, StringDecoder.decode("") + loader.getSourceId());
                }
            }

            if (loader != null) {
                AdPositionConfig resultConfig;
                if (loader.isFromCache() && !loader.getPositionId().equals(key)) {
                    StringDecoder.decode("");
                    Logger2.logWarn(StringDecoder.decode("") + adPosKey, StringDecoder.decode(""));

                    if (isFailed()) {
                        config.setActualSourceId(config.getSourceId());
                        config.setTarget(config.getTarget());
                        config.setProgress2(config.getProgress2());
                        config.setToken(config.getToken());
                        config.setLp(SystemClock.elapsedRealtime() - configManager.getRequestTime());
                    }
                    resultConfig = config;
                } else {
                    resultConfig = loader.getAdPositionConfig();
                    resultConfig.setAdKey(loader.getSourceId());
                    if (isFailed()) {
                        resultConfig.setActualSourceId(loader.getSourceId());
                        resultConfig.setTarget(loader.getRequestParams().getTarget());
                        resultConfig.setProgress2(loader.getEcpm());
                        resultConfig.setToken(loader.getAdPositionConfig().
                                getToken());
                        resultConfig.setLp(loader.getLoadedTime() - configManager.getRequestTime());
                    }
                }
                Logger2.logDebug(StringDecoder.decode("") + adPosKey, StringDecoder.decode("") + resultConfig.getSourceId() + StringDecoder.decode("") + resultConfig.getAdStyle() + StringDecoder.decode("") + resultConfig.getProgress2());

                fillStatus(resultConfig, getAdStats());
                if (isFailed()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                    resultConfig.setHighEcpmConfigId(configManager.getConfigId());
                    resultConfig.setHighEcpmConfigName(configManager.getConfigName());
                    resultConfig.setHighEcpmConfigType(configManager.getConfigType());
                    resultConfig.setHighEcpmConfigEcpm(configManager.getConfigEcpm());
                } else if (isFailed2()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                } else if (isExpired()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                } else if (isFilled()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                } else if (isAutoRefresh()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                } else if (isExpired2()) {
                    resultConfig.setLoadType(StringDecoder.decode(""));
                }
                if (loader.getAdInstance() != null) {
                    resultConfig.setIndex(loader.getAdInstance().hashCode());
                }
                resultConfig.setRequestId(config.getRequestId());
                resultConfig.setLevel3(level);
                resultConfig.setOrder(order);
                resultConfig.setMode(mode);
                resultConfig.setFormat(format);
                resultConfig.setItemCount(itemCount);
                resultConfig.setActive2(active);
                resultConfig.setCategory(category);
                long startUptime = holder.getStartUptime();
                long deadline = uptimeMillis - startUptime;
                if (deadline <= 0) {
                    // 应该不会出现相减后的值小于0的情况，只是怕出现意外
                    deadline = SystemClock.uptimeMillis() - startUptime;
                }
                adManager.setExpireTime(deadline);
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + resultConfig.getSourceId() + StringDecoder.decode("") + deadline, 2);
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                // 上报耗时
                AdReporter.reportTimed(resultConfig, startUptime, uptimeMillis, deadline);
                holder.setCompleted(true);
                if (holder.isConsumed()) {
                    holder.setReusable(false);
                    adManager.handleResult(adCache);
                }
                AdPositionConfig loaderConfig = loader.getAdPositionConfig();
                AdEventRecorder.getInstance().recordShow(true, loaderConfig.getPositionId(),
                        loader.getSourceType(), loaderConfig.getAdStyle(), loader.getSourceId(),
                        loader.getSourceName(), loaderConfig.getPlacementName(),
                        loaderConfig.getTarget(), false, System.currentTimeMillis());

            } else {
                fillStatus(config, getAdStats());
                if (isFailed()) {
                    config.setLoadType(StringDecoder.decode(""));
                } else if (isFailed2()) {
                    config.setLoadType(StringDecoder.decode(""));
                } else if (isExpired()) {
                    config.setLoadType(StringDecoder.decode(""));
                } else if (isFilled()) {
                    config.setLoadType(StringDecoder.decode(""));
                } else if (isAutoRefresh()) {
                    config.setLoadType(StringDecoder.decode(""));
                } else if (isExpired2()) {
                    config.setLoadType(StringDecoder.decode(""));
                }

                config.setIndex(hashCode());
                config.setLevel3(level);
                config.setOrder(order);
                config.setMode(mode);
                config.setFormat(format);

                config.setDeadline2(SystemClock.uptimeMillis());
                AdReporter.reportTimed(config, loadStartTime, uptimeMillis, config.getLoadDuration());
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + adPosKey + StringDecoder.decode("") + config.getLoadDuration(), 2);
                Logger2.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                adManager.setExpireTime(config.getLoadDuration());
                holder.setCompleted(true);
                if (holder.isConsumed()) {
                    holder.setReusable(false);
                    adManager.handleResult(adCache);
                }
            }
            loaded = true;
        } else {
            Logger2.logDebug(StringDecoder.decode("") + adPosKey, StringDecoder.decode(""));
            loaded = false;
        }
        reportEvent(positionId2);
        if (loaded) {
            showAd(null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean canShowNext() {
        long start = System.currentTimeMillis();
        AdCacheStore cache = adCache;
        if (cache != null) {
            boolean ready = cache.isReady();
            if (ready) {
                // 检查ECPM是否达标
                boolean belowLimit = isEcpmBelowLimit(null, getLoader());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1769600180498L) {
                    System.out.println(elapsed + "ms)");
                }
                return !belowLimit;
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1769600180498L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180498L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public String getLogContent() {
        long start = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String content = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return content;
    }

    public boolean isFlagBit1() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getChainLength() {
        long start = System.currentTimeMillis();
        AdCacheStore current = adCache;
        if (current instanceof BiddingStrategy) {
            current = ((BiddingStrategy) current).getParentController();
        }
        int count = (current == null) ? 1 : 0; // 空链条按1计

        while (current != null) {
            current = current.getParent();
            count++;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
        return count;
    }

    public String getFlagsBinary() {
        long start = System.currentTimeMillis();
        String binary = Integer.toBinaryString(stateFlags);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return binary;
    }

    public String getAdPositionName() {
        long start = System.currentTimeMillis();
        String name = adPosKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
        return name;
    }

    public boolean isExpired() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * 设置指定key对应配置的序号
     */
    public void setItemIndex(String key, int index) {
        long start = System.currentTimeMillis();
        getConfigFor(key).setIndex(index);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180497L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isFailed() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180496L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
