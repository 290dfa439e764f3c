package unnamed;

/**
 * 一个已加载广告的来历：请求号、广告源、广告位、会话和开始加载的时刻。交给 {@link AdLoadManager2}
 * 后，新请求的统计以它为参照（耗时从它开始加载时算起）
 */
public class TimeTracker {

    private String requestId;
    private String adSource;
    private String placeId;
    private String session;
    private long startTime;
    private Double value;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * The config id is the request id, the config name the place id, and the config type the ad
     * source.
     */
    public String getConfigId() {
        return requestId;
    }

    public String getConfigName() {
        return placeId;
    }

    public String getConfigType() {
        return adSource;
    }

    public String getSession() {
        return session;
    }

    /** 参照广告的 eCPM，没有时为 null */
    public Double getValue() {
        return value;
    }

    /**
     * Same value as getValue.
     */
    public Double getConfigEcpm() {
        return value;
    }

    /**
     * The load start time from setStartTime; durations of later requests count from it.
     */
    public long getRequestTime() {
        return startTime;
    }
}
