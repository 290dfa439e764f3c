package unnamed;

/**
 * 一个广告加载器的统计信息：所在的广告位、模块、状态与价格，随事件上报
 */
public class AdStatistics {
    private String cacheInfo;
    private final String sessionId = AdStatsReporter.getSessionId();
    private String status;
    private String moduleId;
    private String moduleName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String aid;
    private double basePrice;
    private double ecpm;
    private double winningEcpm;
    private int typeFlag;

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

    @Override
    public String toString() {
        return adPosName + " " + adPositionType + " " + adPositionTypeName + " " + moduleId + " " + moduleName
                + " " + status + " " + aid + " " + basePrice + " " + ecpm + " " + winningEcpm + " " + typeFlag
                + " " + cacheInfo + " " + sessionId;
    }
}
