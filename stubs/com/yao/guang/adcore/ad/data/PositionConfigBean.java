// Stand-in for the maker SDK's com.yao.guang.adcore.ad.data.PositionConfigBean: one ad position's (or pool's) strategy config as the server sends it, with its ad source items.
package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.Map;

public class PositionConfigBean {
    private String adPosId;
    private String adPosName;
    private String vAdPosId;
    private String vadPosName;
    private String cpAdPosId;
    private String adPoolId;
    private String adPoolName;
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String autoStrategyId;
    private int autoStrategyType;
    private int bidStrategyType;
    private boolean algStrategy;
    private boolean autoStrategy;
    private boolean bidStrategy;
    private int ecpmLimit;
    private double bidEcpmLimit;
    private int showLimit;
    private int fillAdTargetNum;
    private int muted;
    private String ip;
    private String limitStg;
    private Map<String,Double> predictEcpmMap;
    private String predictId;
    private String useLocalStgReason;
    private boolean usePreStg;
    private boolean usePresetCache;
    private boolean enableCache;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();

    public String getAdPosId() { return adPosId; }
    public void setAdPosId(String adPosId) { this.adPosId = adPosId; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public String getAdPoolId() { return adPoolId; }
    public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolName(String adPoolName) { this.adPoolName = adPoolName; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public int getBidStrategyType() { return bidStrategyType; }
    public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setAlgStrategy(boolean algStrategy) { this.algStrategy = algStrategy; }
    public boolean isAutoStrategy() { return autoStrategy; }
    public void setAutoStrategy(boolean autoStrategy) { this.autoStrategy = autoStrategy; }
    public boolean isBidStrategy() { return bidStrategy; }
    public void setBidStrategy(boolean bidStrategy) { this.bidStrategy = bidStrategy; }
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public double getBidEcpmLimit() { return bidEcpmLimit; }
    public void setBidEcpmLimit(double bidEcpmLimit) { this.bidEcpmLimit = bidEcpmLimit; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int showLimit) { this.showLimit = showLimit; }
    public int getFillAdTargetNum() { return fillAdTargetNum; }
    public void setFillAdTargetNum(int fillAdTargetNum) { this.fillAdTargetNum = fillAdTargetNum; }
    public int getMuted() { return muted; }
    public void setMuted(int muted) { this.muted = muted; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }
    public Map<String,Double> getPredictEcpmMap() { return predictEcpmMap; }
    public void setPredictEcpmMap(Map<String,Double> predictEcpmMap) { this.predictEcpmMap = predictEcpmMap; }
    public String getPredictId() { return predictId; }
    public void setPredictId(String predictId) { this.predictId = predictId; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean usePreStg) { this.usePreStg = usePreStg; }
    public boolean isUsePresetCache() { return usePresetCache; }
    public void setUsePresetCache(boolean usePresetCache) { this.usePresetCache = usePresetCache; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean enableCache) { this.enableCache = enableCache; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) { this.cacheEmptyAutoPush = cacheEmptyAutoPush; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) { this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean localCacheConfig) { this.localCacheConfig = localCacheConfig; }
    /** True when the config names no ad source at all. */
    public boolean isEmpty() { return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty()); }
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }

    public static class PositionConfigItem {
        private String adId;
        private String adName;
        private String adPlatform;
        private int adType;
        private String adTypeName;
        private String adProductID;
        private String adPositionID;
        private String vAdPosId;
        private String vadPosName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private int maxShowCount;
        private int ecpmLimit;
        private int muted;
        private String ip;
        private int priorityS;
        private double thirdEcpm;
        private boolean useIcon;
        private boolean usePresetCache;
        private String useLocalStgReason;
        private String recordShowCountKey;

        public String getAdId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public String getAdName() { return adName; }
        public void setAdName(String adName) { this.adName = adName; }
        public String getAdPlatform() { return adPlatform; }
        public String getPlatformName() { return adPlatform; }
        public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
        public String getAdTypeName() { return adTypeName; }
        public void setAdTypeName(String adTypeName) { this.adTypeName = adTypeName; }
        public String getAdProductID() { return adProductID; }
        public void setAdProductID(String adProductID) { this.adProductID = adProductID; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String adPositionID) { this.adPositionID = adPositionID; }
        public String getVAdPosId() { return vAdPosId; }
        public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
        public String getVadPosName() { return vadPosName; }
        public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
        public String getAdPosName() { return adPosName; }
        public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
        public String getStgId() { return stgId; }
        public void setStgId(String stgId) { this.stgId = stgId; }
        public String getStgName() { return stgName; }
        public void setStgName(String stgName) { this.stgName = stgName; }
        public String getCrowdId() { return crowdId; }
        public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
        public String getModuleId() { return moduleId; }
        public void setModuleId(String moduleId) { this.moduleId = moduleId; }
        public String getModuleName() { return moduleName; }
        public void setModuleName(String moduleName) { this.moduleName = moduleName; }
        public String getAutoStrategyId() { return autoStrategyId; }
        public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
        public int getAutoStrategyType() { return autoStrategyType; }
        public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
        public int getBidStrategyType() { return bidStrategyType; }
        public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public int getEcpmLimit() { return ecpmLimit; }
        public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
        public int getMuted() { return muted; }
        public void setMuted(int muted) { this.muted = muted; }
        public String getIp() { return ip; }
        public void setIp(String ip) { this.ip = ip; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int priorityS) { this.priorityS = priorityS; }
        public double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(double thirdEcpm) { this.thirdEcpm = thirdEcpm; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean useIcon) { this.useIcon = useIcon; }
        public boolean isUsePresetCache() { return usePresetCache; }
        public void setUsePresetCache(boolean usePresetCache) { this.usePresetCache = usePresetCache; }
        public String getUseLocalStgReason() { return useLocalStgReason; }
        public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public void setRecordShowCountKey(String recordShowCountKey) { this.recordShowCountKey = recordShowCountKey; }
    }
}
