package unnamed;

public class AdStatistics {
    private String cacheInfo;

    public void setCacheInfo(String value) {
        this.cacheInfo = value;
    }
}
