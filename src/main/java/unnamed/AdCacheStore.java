package unnamed;

/**
 * Holder of cache and load state, and its getters and setters do no checks or copying.
 */
public class AdCacheStore {
    private int adStatus;

    public int getAdStatus() {
        return adStatus;
    }
    private long cacheAge;

    public long getCacheAge() {
        return cacheAge;
    }
    private String cacheKey;

    public String getCacheKey() {
        return cacheKey;
    }
    private int cacheType;

    public int getCacheType() {
        return cacheType;
    }
    private long loadEndTime;

    public long getLoadEndTime() {
        return loadEndTime;
    }
    private long loadStartTime;

    public long getLoadStartTime() {
        return loadStartTime;
    }
    /**
     * Boxed, so it can be null, and a caller unboxing it must check first.
     */
    private Integer loaderStatus;

    public Integer getLoaderStatus() {
        return loaderStatus;
    }
    private String placementKey;

    public String getPlacementKey() {
        return placementKey;
    }
    private int retryStatus;

    public int getRetryStatus() {
        return retryStatus;
    }
    private String slotKey;

    public String getSlotKey() {
        return slotKey;
    }
    /**
     * Boxed, so null means no start time was set, unlike startTime2, which defaults to 0.
     */
    private Long startTime;

    public Long getStartTime() {
        return startTime;
    }
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
    private Object adData;

    public void setAdData(Object value) {
        this.adData = value;
    }
    private int autoStrategy;

    public void setAutoStrategy(int value) {
        this.autoStrategy = value;
    }
    /**
     * bidPrice and floorPrice are doubles, while winningPrice below is a whole number.
     */
    private double bidPrice;

    public void setBidPrice(double value) {
        this.bidPrice = value;
    }
    private String bidAdId;

    /**
     * This overload stores the bid's ad id, not a price, and a String argument, null included,
     * picks it over the double one.
     */
    public void setBidPrice(String adId) {
        this.bidAdId = adId;
    }
    private String cacheSource;

    public void setCacheSource(String value) {
        this.cacheSource = value;
    }
    private String errorMessage;

    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }
    private long expireTime2;

    public void setExpireTime2(long value) {
        this.expireTime2 = value;
    }
    private String extra;

    public void setExtra(String value) {
        this.extra = value;
    }
    private boolean finished;

    public void setFinished(boolean value) {
        this.finished = value;
    }
    private double floorPrice;

    public void setFloorPrice(double value) {
        this.floorPrice = value;
    }
    private boolean hasRequest;

    public void setHasRequest(boolean value) {
        this.hasRequest = value;
    }
    private String label;

    public void setLabel(String value) {
        this.label = value;
    }
    private long lastRequestTime;

    public void setLastRequestTime(long value) {
        this.lastRequestTime = value;
    }
    private int loaderResult;

    public void setLoaderResult(int value) {
        this.loaderResult = value;
    }
    private String path;

    public void setPath(String value) {
        this.path = value;
    }
    private int priority;

    public void setPriority(int value) {
        this.priority = value;
    }
    private int resultCode;

    public void setResultCode(int value) {
        this.resultCode = value;
    }
    private int retryCount;

    public void setRetryCount(int value) {
        this.retryCount = value;
    }
    private double score;

    public void setScore(double value) {
        this.score = value;
    }
    private String slotId;

    public void setSlotId(String value) {
        this.slotId = value;
    }

    public void setStartTime(Long value) {
        this.startTime = value;
    }
    private long startTime2;

    public void setStartTime2(long value) {
        this.startTime2 = value;
    }
    private int state;

    public void setState(int value) {
        this.state = value;
    }
    private String strategyId;

    public void setStrategyId(String value) {
        this.strategyId = value;
    }
    /**
     * Milliseconds held in an int, which reaches at most about 24.8 days.
     */
    private int timeoutMillis;

    public void setTimeoutMillis(int value) {
        this.timeoutMillis = value;
    }
    /**
     * A whole number, so a fractional price cannot be kept here.
     */
    private int winningPrice;

    public void setWinningPrice(int value) {
        this.winningPrice = value;
    }
    private DeviceInfo deviceInfo;

    public void setDeviceInfo(DeviceInfo value) {
        this.deviceInfo = value;
    }
    private String adPosName;

    public void setAdPosName(String value) {
        this.adPosName = value;
    }
    private int adPositionType;

    public void setAdPositionType(int value) {
        this.adPositionType = value;
    }
    private String adPositionTypeName;

    public void setAdPositionTypeName(String value) {
        this.adPositionTypeName = value;
    }
    private String vAdPosId;

    public void setVAdPosId(String value) {
        this.vAdPosId = value;
    }
    private String vadPosName;

    public void setVadPosName(String value) {
        this.vadPosName = value;
    }
    private String stgId;

    public void setStgId(String value) {
        this.stgId = value;
    }
    private String stgName;

    public void setStgName(String value) {
        this.stgName = value;
    }
    private String crowdId;

    public void setCrowdId(String value) {
        this.crowdId = value;
    }
    private int errorCode;

    public void setErrorCode(int value) {
        this.errorCode = value;
    }
    private int strategyType;

    public void setStrategyType(int value) {
        this.strategyType = value;
    }

    /** 存放用的键：缓存键 */
    public String getStoreKey() {
        // Same value as the cache key, and null while no cache key is held.
        return cacheKey;
    }
}
