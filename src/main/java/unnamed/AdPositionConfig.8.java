package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends BaseConfig {

    public static final int TYPE_PRIMARY = 1;
    public static final int MODE_DEFAULT = 1;
    public static final int MAX_RETRY = 3;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_MAX = 4;
    public static final int NOT_SET = -1;
    public static final String MARKER = StringDecoder.decode("");

    private String cpAdPosId;
    private List<String> items;
    private String groupId;
    private int attempts;
    private int columnCount;
    private String adPosName;
    private String altText;
    private String label;
    private String category;
    private long deadline;
    private String endpoint;
    private String adSource;
    private String notes;
    private String adType;
    private String alias;
    private String dataPath;
    private long lastFetchTime;
    private int batchSize;
    private String callbackUrl;
    private double bidFloor;
    private int depth;
    private String caption;
    private int weight;
    private Long enqueueTime;
    private double price;
    private long startUptime;
    private String extraType;
    private int rank;
    private int groupIndex;
    private String message;
    private int sortIndex;
    private String sourceName;
    private String title;
    private List<String> tags;
    private int channelOrder;
    private JSONObject extras;
    private String captionSuffix;
    private String code;
    private Double ratio;
    private long createTime;
    private boolean preload;
    private String summary;
    private boolean invisible;
    private String productId;
    private String channelId;
    private String adId;
    private String channelKey;
    private int errorCode;
    private long endMillis;
    private String adPrice;
    private String adTag;
    private String contentType;
    private Boolean cached;
    private Boolean videoAd;
    private String hint;
    private int moduleId;
    private boolean enabled;
    private String frequency;
    private double rate;
    private String format;
    private long expireTime = -1L;
    private double minPrice = -1.0;
    private double lastRatio = -1.0;
    private int loadCount = 0;
    private int index = -1;
    private int position = -1;
    private Boolean localInstall = null;
    private boolean switchOn = FeatureSwitch.isOn();

    public Double getRatio() {
        long start = System.currentTimeMillis();
        Double value = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setBidFloor(double bidFloor) {
        long start = System.currentTimeMillis();
        this.bidFloor = bidFloor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setDataPath(String dataPath) {
        long start = System.currentTimeMillis();
        this.dataPath = dataPath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getCaption() {
        long start = System.currentTimeMillis();
        String value = caption;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getCpAdPosId() {
        long start = System.currentTimeMillis();
        String value = cpAdPosId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getCaptionSuffix() {
        long start = System.currentTimeMillis();
        String value = captionSuffix;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public double getLastRatio() {
        long start = System.currentTimeMillis();
        double value = lastRatio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public double getRate() {
        long start = System.currentTimeMillis();
        double value = rate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setNotes(String notes) {
        long start = System.currentTimeMillis();
        this.notes = notes;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getLoadCount() {
        long start = System.currentTimeMillis();
        int value = loadCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setErrorCode(int errorCode) {
        long start = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setAdSource(String adSource) {
        long start = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setExtras(JSONObject extras) {
        long start = System.currentTimeMillis();
        this.extras = extras;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setCallbackUrl(String callbackUrl) {
        long start = System.currentTimeMillis();
        this.callbackUrl = callbackUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setBatchSize(int batchSize) {
        long start = System.currentTimeMillis();
        this.batchSize = batchSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getFrequency() {
        long start = System.currentTimeMillis();
        String value = frequency;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public int getChannelOrder() {
        long start = System.currentTimeMillis();
        int value = channelOrder;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    // 距 startUptime 已过去的时长，未开始时为 0
    public long getElapsedSinceStart() {
        long start = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180476L) {
                System.out.println(elapsed + "ms)");
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return max;
    }

    public void setGroupIndex(int groupIndex) {
        long start = System.currentTimeMillis();
        this.groupIndex = groupIndex;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setSummaryRange(int first, int second) {
        long start = System.currentTimeMillis();
        summary = first + StringDecoder.decode("") + second;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setFormat(String format) {
        long start = System.currentTimeMillis();
        this.format = format;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setCode(String code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getAdId() {
        long start = System.currentTimeMillis();
        String value = adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public int getAttempts() {
        long start = System.currentTimeMillis();
        int value = attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setLastFetchTime(long lastFetchTime) {
        long start = System.currentTimeMillis();
        this.lastFetchTime = lastFetchTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setAlias(String alias) {
        long start = System.currentTimeMillis();
        this.alias = alias;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        int value = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getAdType() {
        long start = System.currentTimeMillis();
        String value = adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    // enqueueTime 与 startUptime 之差，任一未设置时为 0
    public long getQueueDuration() {
        long start = System.currentTimeMillis();
        Long enqueued = enqueueTime;
        if (enqueued != null && enqueued > 0L) {
            long started = startUptime;
            if (started > 0L) {
                long max = Math.max(0L, started - enqueueTime.longValue());
                Logger2.log(null,
                        StringDecoder.decode("")
                        + enqueueTime + StringDecoder.decode("")
                        + startUptime
                        + StringDecoder.decode("") + max
                        + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1769600180476L) {
                    System.out.println(elapsed + "ms)");
                }
                return max;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return 0L;
    }

    public String getEndpoint() {
        long start = System.currentTimeMillis();
        String value = endpoint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getMessage() {
        long start = System.currentTimeMillis();
        String value = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public int getPosition() {
        long start = System.currentTimeMillis();
        int value = position;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public double getPrice() {
        long start = System.currentTimeMillis();
        double value = price;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getDeadline() {
        long start = System.currentTimeMillis();
        long value = deadline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public int getColumnCount() {
        long start = System.currentTimeMillis();
        int value = columnCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof AdPositionConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180479L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getBatchSize() {
        long start = System.currentTimeMillis();
        int value = batchSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setRank(int rank) {
        long start = System.currentTimeMillis();
        this.rank = rank;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getAdPosName() {
        long start = System.currentTimeMillis();
        String value = adPosName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setMessage(String message) {
        long start = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setWeight(int weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setItems(List<String> items) {
        long start = System.currentTimeMillis();
        this.items = items;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setAltText(String altText) {
        long start = System.currentTimeMillis();
        this.altText = altText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getFormat() {
        long start = System.currentTimeMillis();
        String value = format;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getCategory() {
        long start = System.currentTimeMillis();
        String value = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public int getModuleId() {
        long start = System.currentTimeMillis();
        int value = moduleId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setPosition(int position) {
        long start = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getGroupId() {
        long start = System.currentTimeMillis();
        String value = groupId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setRate(double rate) {
        long start = System.currentTimeMillis();
        this.rate = rate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setCpAdPosId(String cpAdPosId) {
        long start = System.currentTimeMillis();
        this.cpAdPosId = cpAdPosId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getAlias() {
        long start = System.currentTimeMillis();
        String value = alias;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getAdTag() {
        long start = System.currentTimeMillis();
        String value = adTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setExtraType(String extraType) {
        long start = System.currentTimeMillis();
        this.extraType = extraType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    // price 为 0 时退回 getDefaultPrice()
    public double getEffectivePrice() {
        long start = System.currentTimeMillis();
        double value = getPrice();
        if (value == 0.0) {
            double fallback = getDefaultPrice();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180476L) {
                System.out.println(elapsed + "ms)");
            }
            return fallback;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public int getDepth() {
        long start = System.currentTimeMillis();
        int value = depth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setHint(String hint) {
        long start = System.currentTimeMillis();
        this.hint = hint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
