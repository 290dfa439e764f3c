package unnamed;

import android.os.SystemClock;

import java.util.List;

/**
 * Holds the per-position settings on top of the BaseConfig fields, and copy() duplicates both sets
 * into a new instance.
 */
public class AdPositionConfig extends BaseConfig {

    public static final int STATUS_OK = 1;
    public static final int STATUS_NONE = 0;
    public static final int LEVEL_FOUR = 4;
    public static final int MODE_TWO = 2;
    public static final int KIND_ONE = 1;
    public static final int GRADE_FOUR = 4;
    public static final int LEVEL_LOW = 2;
    public static final int KIND_ONE_ALT = 1;
    public static final int TYPE_NONE = 0;
    public static final int GRADE_TWO = 2;
    public static final int LEVEL_THREE_ALT = 3;
    public static final int FORMAT_DEFAULT = 0;
    public static final int FORMAT_RAW = 4;
    public static final int NO_VALUE = -1;
    public static final int CHANNEL_ONE = 1;
    public static final int CHANNEL_THREE = 3;
    public static final int CHANNEL_TWO = 2;

    public static final String LOOKUP_1 = StringDecoder.decode("HA==");
    public static final String LOOKUP_2 = StringDecoder.decode("HQ==");
    public static final String LOOKUP_3 = StringDecoder.decode("Hw==");
    public static final String LOOKUP_5 = StringDecoder.decode("Hg==");
    public static final String LOOKUP_4 = StringDecoder.decode("GQ==");
    public static final String LOOKUP_6 = StringDecoder.decode("GA==");
    public static final String LOOKUP_7 = StringDecoder.decode("Gw==");
    public static final String LOOKUP_8 = StringDecoder.decode("Gg==");
    public static final String LOOKUP_9 = StringDecoder.decode("HA==");
    public static final String LOOKUP_10 = StringDecoder.decode("HQ==");
    public static final String LOOKUP_11 = StringDecoder.decode("Hw==");
    public static final String LOOKUP_12 = StringDecoder.decode("TgNG");
    public static final String LOOKUP_13 = StringDecoder.decode("XgNG");
    public static final String KEY_B = StringDecoder.decode("TgNW");

    private String displayTag;
    private List<String> tagList;
    private String sourceLabel;
    private int pageIndex;
    private String endpoint;
    private int elapsed2;
    private int tier;
    private int moduleId;
    private String region;
    private String accountId;
    private String headerText;
    private String adPosName;
    private String extraLabel;
    private String adHost;
    private String digestText;
    private String channel;
    private String autoStrategyType;
    private int batchSize;
    private long cacheTimestamp;
    private long endMillis;
    private String cacheKey;
    private String algStrategyName;
    private String adKey;
    private int flags;
    private boolean enabled;

    private String captionSuffix;
    private String altText;
    private String accountToken;
    private Boolean boxA;
    private boolean visible;
    private String code;
    private String label;
    private String countD;
    private long elapsed3;
    private String codeName;
    private String abbreviation;
    private String dataPath;
    private long elapsed4;
    private int countE;
    private String callbackUrl;
    private String author;
    private int countG;
    private String caption;
    private long elapsed5;
    private String iconUrl;
    private String channel2;
    private String channelName;
    private int channelIndex;
    private String channelKey;
    private List<String> items;
    private Double ratio2;
    private String contentType;
    private String placeholder2;
    private String presenter;
    /**
     * Starts at -1.0 so an unset threshold can be told apart from a real zero.
     */
    private double thresholdValue = -1.0;
    /**
     * Starts at -1, matching NO_VALUE, so a new instance reads as having no index until setIndex
     * is called.
     */
    private int index = -1;
    /**
     * Fixed when the object is constructed, but isInitialized() also checks the manager's flag
     * again at read time. If the feature is turned off later, every instance reports false
     * whatever it captured.
     */
    private boolean initialized = AdConfigManager.isFeatureEnabled();

    public void setLabelValue(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long cost = System.currentTimeMillis() - start;
        // The cost threshold is a huge constant that a millisecond difference between two reads of
        // the wall clock can only exceed if the clock jumps, so the print line normally never
        // runs. The same pattern with slightly different constants repeats in every accessor
        // below.
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180481L) {
            System.out.println(cost + "ms)");
        }
    }

    public long getElapsedUptimeMillis() {
        long start = System.currentTimeMillis();
        // A start value of zero or below counts as never recorded, and the result is 0 rather than
        // the whole uptime.
        if (elapsed5 <= 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1769600180476L) {
                System.out.println(cost + "ms)");
            }
            return 0;
        }
        // Measured against SystemClock.uptimeMillis(), so elapsed5 must be stored on the same
        // clock. Uptime stops while the device sleeps and is unaffected by wall-clock changes. The
        // max(0, ...) clamp keeps a start value from the future from giving a negative result. For
        // example, with elapsed5 = 5000 and uptime = 7500 the result is 2500.
        long delta = Math.max(0L, SystemClock.uptimeMillis() - elapsed5);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return delta;
    }

    /**
     * Returns elapsed4 minus elapsed3, clamped at zero. It gives 0 when elapsed3 was never set,
     * meaning it is zero or below. For example, elapsed3 = 1000 and elapsed4 = 4000 give 3000. If
     * elapsed4 is still below elapsed3, the result is 0.
     */
    public long getRemainingDurationMillis() {
        long start = System.currentTimeMillis();
        if (elapsed3 <= 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1769600180476L) {
                System.out.println(cost + "ms)");
            }
            return 0;
        }
        long delta = Math.max(0L, elapsed4 - elapsed3);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return delta;
    }

    public void setUserName(String userName) {
        long start = System.currentTimeMillis();
        this.author = userName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180481L) {
            System.out.println(cost + "ms)");
        }
    }

    public void setNote(String note) {
        long start = System.currentTimeMillis();
        this.contentType = note;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
    }

    public List<String> getItems() {
        long start = System.currentTimeMillis();
        List<String> result = items;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public int getSequence() {
        long start = System.currentTimeMillis();
        int result = channelIndex;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180481L) {
            System.out.println(cost + "ms)");
        }
    }

    public String getChannelName() {
        long start = System.currentTimeMillis();
        String result = channelName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public String getNote() {
        long start = System.currentTimeMillis();
        String result = contentType;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public String getCategory() {
        long start = System.currentTimeMillis();
        String result = placeholder2;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public String getCallbackUrl() {
        long start = System.currentTimeMillis();
        String result = callbackUrl;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public void setVerified(Boolean verified) {
        long start = System.currentTimeMillis();
        this.boxA = verified;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180481L) {
            System.out.println(cost + "ms)");
        }
    }

    public void setMode(int mode) {
        long start = System.currentTimeMillis();
        this.countG = mode;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
    }

    public void setTheme(String theme) {
        long start = System.currentTimeMillis();
        this.iconUrl = theme;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
    }

    public void setRatio(Double ratio) {
        long start = System.currentTimeMillis();
        this.ratio2 = ratio;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180481L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Same computation as getElapsedUptimeMillis(), so any change to one should be made to the
     * other.
     */
    public long getUptimeElapsed() {
        long start = System.currentTimeMillis();
        if (elapsed5 <= 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1769600180476L) {
                System.out.println(cost + "ms)");
            }
            return 0;
        }
        long delta = Math.max(0L, SystemClock.uptimeMillis() - elapsed5);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return delta;
    }

    public void setHostName(String hostName) {
        long start = System.currentTimeMillis();
        this.caption = hostName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Returns channelKey, not the iconUrl field that setTheme writes. Because copy() pairs
     * setIconUrl with this getter, the copy receives whatever channelKey held.
     */
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String result = channelKey;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * Returns channel2.
     */
    public String getSignature() {
        long start = System.currentTimeMillis();
        String result = channel2;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public void setMessage(String message) {
        long start = System.currentTimeMillis();
        this.accountToken = message;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180481L) {
            System.out.println(cost + "ms)");
        }
    }

    public String getMimeType() {
        long start = System.currentTimeMillis();
        String result = digestText;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * Both conditions must hold: the manager's feature flag at call time and the value captured at
     * construction.
     */
    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        boolean result = AdConfigManager.isFeatureEnabled() ? initialized : false;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    public String getBrand() {
        long start = System.currentTimeMillis();
        String result = presenter;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * Creates a new configuration carrying over all properties of this one.
     */
    public AdPositionConfig copy() {
        long start = System.currentTimeMillis();
        AdPositionConfig copy = new AdPositionConfig();
        copy.setPositionId(getPositionId());
        copy.setPositionName(getPositionName());
        copy.setPositionType(getPositionType());
        copy.setAppKey(getAppKey());
        copy.setSlotId(getSlotId());
        copy.setSlotName(getSlotName());
        copy.setPlatform(getPlatform());
        copy.setPlatformName(getPlatformName());
        copy.setSdkVersion(getSdkVersion());
        copy.setStrategyId(getStrategyId());
        copy.setStrategyName(getStrategyName());
        copy.setGroupId(getGroupId());
        copy.setGroupName(getGroupName());
        copy.setCrowdId(getCrowdId());
        copy.setHostName(getHostName());
        copy.setTheme(getTheme());
        copy.setRequestId(getRequestId());
        copy.setTraceId(getTraceId());
        copy.setPageName(getPageName());
        copy.setPageType(getPageType());
        copy.setChannelName(getChannelName());
        copy.setKeywords(getKeywords());
        copy.setExtraInfo(getExtraInfo());
        copy.setMode(getMode());
        copy.setReportFlag(getReportFlag());
        copy.setShowCount(getShowCount());
        copy.setClickCount(getClickCount());
        copy.setCloseCount(getCloseCount());
        copy.setSummary(getSummary());
        copy.setDescription(getDescription());
        copy.setIconPath(getIconPath());
        copy.setImageUrl(getImageUrl());
        copy.setVideoUrl(getVideoUrl());
        copy.setLandingUrl(getLandingUrl());
        copy.setDeepLink(getDeepLink());
        copy.setSequence(getSequence());
        copy.setRenderType(getRenderType());
        copy.setAdType(getAdType());
        copy.setAdSource(getAdSource());
        copy.setAdStyle(getAdStyle());
        copy.setAdFormat(getAdFormat());
        copy.setIconUrl(getIconUrl());
        copy.setWidth(getWidth());
        copy.setHeight(getHeight());
        copy.setOrientation(getOrientation());
        copy.setPriority(getPriority());
        copy.setWeight(getWeight());
        copy.setMaxShowCount(getMaxShowCount());
        copy.setMaxClickCount(getMaxClickCount());
        // Converts a null interval to 0 because the setter takes a primitive long.
        copy.setInterval(getInterval() != null
                ? getInterval().longValue() : 0L);
        copy.setTimeout(getTimeout());
        copy.setCacheTime(getCacheTime());
        copy.setExpireTime(getExpireTime());
        copy.setSignature(getSignature());
        copy.setEndTime(getEndTime());
        copy.setStartTime(getStartTime());
        copy.setLoadTime(getLoadTime());
        copy.setShowTime(getShowTime());
        Double price = getPrice();
        // Also serves as the value used when getRatio() is null, further down.
        double fallback = 0.0;
        // Converts a null price to 0.0 for the primitive setter, so a copy never keeps a null
        // price.
        copy.setPrice(price != null ? getPrice().doubleValue() : 0.0);
        copy.setCurrency(getCurrency());
        copy.setBidType(getBidType());
        copy.setEcpm(getEcpm());
        copy.setPreloadEnabled(getPreloadEnabled());
        copy.setUserId(getUserId());
        copy.setMimeType(getMimeType());
        copy.setLayoutId(getLayoutId());
        copy.setNote(getNote());
        copy.setBrand(getBrand());
        copy.setLabelValue(getLabelValue());
        copy.setCategory(getCategory());
        copy.setScene(getScene());
        copy.setSceneId(getSceneId());
        copy.setFeatureOn(getFeatureOn());
        copy.setLocation(getLocation());
        copy.setRetryTimes(getRetryTimes());
        copy.setRetryDelay(getRetryDelay());
        copy.setExtraParams(getExtraParams());
        copy.setAppName(getAppName());
        copy.setPackageName(getPackageName());
        copy.setAppVersion(getAppVersion());
        copy.setOsVersion(getOsVersion());
        copy.setIndex(getIndex());
        copy.setLoadStartTime(getLoadStartTime());
        copy.setNetworkType(getNetworkType());
        copy.setCarrier(getCarrier());
        copy.setDeviceModel(getDeviceModel());
        copy.setDeviceBrand(getDeviceBrand());
        copy.setScreenSize(getScreenSize());
        copy.setMessage(getMessage());
        copy.setItems(getItems());
        copy.setLanguage(getLanguage());
        copy.setCountry(getCountry());
        copy.setUserName(getUserName());
        // Null Boolean flags become FALSE here and below, so the copy never carries a null for
        // muted, autoPlay, verified or testMode.
        copy.setMuted(getMuted() != null ? getMuted() : Boolean.FALSE);
        copy.setAutoPlay(getAutoPlay() != null ? getAutoPlay() : Boolean.FALSE);
        copy.setVerified(getVerified() != null ? getVerified()
                : Boolean.FALSE);
        copy.setBiddingMode(getBiddingMode());
        // Copied directly rather than through the feature check in isInitialized(). This keeps the
        // captured value even when the feature flag is currently off.
        copy.initialized = initialized;
        copy.setCustomData(getCustomData());
        // cacheKey, sourceLabel and requestTag are assigned directly because no setter is called
        // for them here.
        copy.cacheKey = cacheKey;
        copy.setRewardName(getRewardName());
        copy.setRewardAmount(getRewardAmount());
        copy.setRewardType(getRewardType());
        copy.setSkipTime(getSkipTime());
        copy.setCountdown(getCountdown());
        copy.setButtonText(getButtonText());
        copy.setTitle(getTitle());
        copy.setSubtitle(getSubtitle());
        copy.setLogoUrl(getLogoUrl());
        copy.setTemplateId(getTemplateId());
        copy.setTemplateData(getTemplateData());
        copy.sourceLabel = sourceLabel;
        copy.requestTag = requestTag;
        copy.setCallbackUrl(getCallbackUrl());
        copy.setChannelCode(getChannelCode());
        copy.setChannelId(getChannelId());
        // Converts a null ratio to 0.0, so the copy's ratio is never null even if the original's
        // was.
        copy.setRatio(getRatio() != null ? getRatio().doubleValue() : fallback);
        copy.setSessionId(getSessionId());
        copy.setTestMode(getTestMode() != null ? getTestMode() : Boolean.FALSE);
        copy.setAbTestGroup(getAbTestGroup());
        copy.setExperimentId(getExperimentId());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return copy;
    }
}
