package unnamed;

/**
 * 一个广告加载器的统计信息：所在的广告位、模块、状态与价格，随事件上报
 */
public class AdStatistics {
    private String cacheInfo;
    /**
     * Taken once when the object is created, from the per-process id, so all statistics in one
     * process share it.
     */
    private final String sessionId = AdStatsReporter.getSessionId();
    private String status;
    private String moduleId;
    private String moduleName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String aid;
    /**
     * The three prices stay 0.0 until they are set.
     */
    private double basePrice;
    private double ecpm;
    private double winningEcpm;
    private int typeFlag;
    /**
     * toString prints only the position, module, status, price, type flag, cache and session
     * fields; the fields declared from here on are not part of it.
     */
    private String adId, price, notifyUrl, requestId, source, pluginVersion, token;
    private String keyword, legacyKey, sdkClass, note, searchQuery, detail2, comment, tagName;
    private String hint, reportExtra;
    /**
     * Boxed so that null can mean no price; nothing in this class sets it, so callers of
     * getPriceValue must not unbox it without a check.
     */
    private Double priceValue;
    private String creatId, bidPrice, duration, tranId, bidFrom, customParams;
    /**
     * All three stay false until they are set.
     */
    private boolean shown, verified, enabledFlag;

    public void setCacheInfo(String value) {
        this.cacheInfo = value;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setWinningEcpm(double winningEcpm) {
        this.winningEcpm = winningEcpm;
    }

    public void setTypeFlag(int typeFlag) {
        this.typeFlag = typeFlag;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLegacyKey(String legacyKey) {
        this.legacyKey = legacyKey;
    }

    public void setSdkClass(String sdkClass) {
        this.sdkClass = sdkClass;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setDetail2(String detail2) {
        this.detail2 = detail2;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setCreatId(String creatId) {
        this.creatId = creatId;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public void setBidFrom(String bidFrom) {
        this.bidFrom = bidFrom;
    }

    public void setCustomParams(String customParams) {
        this.customParams = customParams;
    }

    /** 这次展示是否由本次的展示调用触发 */
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /** 展示后点击或关闭时，是否还有请求过的展示在进行 */
    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getLegacyKey() {
        return legacyKey;
    }

    public String getHint() {
        return hint;
    }

    public String getReportExtra() {
        return reportExtra;
    }

    public Double getPriceValue() {
        return priceValue;
    }

    @Override
    public String toString() {
        // Fields are joined with single spaces, and a null field prints as null; doubles print as
        // 0.0 and 1.5.
        return adPosName + " " + adPositionType + " " + adPositionTypeName + " " + moduleId + " " + moduleName
                + " " + status + " " + aid + " " + basePrice + " " + ecpm + " " + winningEcpm + " " + typeFlag
                + " " + cacheInfo + " " + sessionId;
    }
}
