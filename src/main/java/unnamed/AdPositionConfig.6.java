package unnamed;

import java.util.Map;

public class AdPositionConfig extends BaseConfig {

    /**
     * The constants GRADE_FOUR, LEVEL_THREE and LEVEL_LOW hold the values 4, 3 and 2. Nothing in
     * this class compares level against them.
     */
    public static final int GRADE_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_LOW = 2;
    private String deviceKey;
    private String code;
    private int flags;
    private int pageSize;
    private String codeName;
    private String codeValue;
    private String abbreviation;
    private String digestText;
    private String hintText;
    private String subtitle;
    private String label;
    private String description;
    private int amount;
    private long updateTime;
    private long expireTime;
    private String cacheKey;
    private String channel;
    private String prompt;
    private int batchSize;
    private boolean downAble;
    private String adPositionType;
    private String cached;
    private String adPositionTypeName;
    /**
     * A boxed Boolean, so it is null until something assigns it.
     */
    private Boolean enabledFlag;
    private boolean showBigPic;
    private String extraType;
    private String trafficKey;
    private String shown;
    private long startTime;
    @Deprecated
    private String legacyKey;
    private String alias;
    private String extraKey;
    private String ageTag;
    private long refreshTime;
    private int sectionCount;
    private int itemCount;
    private String address;
    private String title;
    private String summary;
    private int score;
    private double ratio;
    private long startUptime;
    private double rate;
    private int maxRetries;
    private String remark;
    private String headline;
    private String adTitle;
    private boolean paused;
    private String headerText;
    private int priority;
    private String footerText;
    private String adPosName;
    private boolean compress;
    private String channelTag;
    private String dataPath;
    private String callbackUrl;
    private String endpoint;
    private int retryCount;
    private long endTime;
    private String accountId;
    private String accountToken;
    /**
     * A boxed Boolean, so getReady returns null until setReady is called, and unboxing that result
     * without a check throws a NullPointerException.
     */
    private Boolean ready;
    private String displayName;
    private int level;
    private String groupId;
    private String shopId;
    private int status;
    /**
     * Starts at -1.0 rather than 0, so a value that has never been set can be told apart from a
     * real zero weight.
     */
    private double weight = -1.0;
    /**
     * Starts at -1.0 as an unset marker, like weight. setThreshold can overwrite it with any
     * double, including -1.0 itself.
     */
    private double threshold = -1.0;
    /**
     * Starts at -1.0 as an unset marker, like weight and threshold.
     */
    private double base = -1.0;
    /**
     * Defaults to Integer.MAX_VALUE, so the capacity stays effectively unlimited until something
     * assigns a value.
     */
    private int capacity = Integer.MAX_VALUE;
    /**
     * A Boolean rather than a boolean, so null can mean "no choice made" as distinct from true or
     * false. Callers of getSelected must handle null before unboxing.
     */
    private Boolean selected = null;
    /**
     * Read once from App.isSnapOpen() when each instance is created. Later changes in App are not
     * reflected in an existing instance.
     */
    private boolean flushed = App.isSnapOpen();

    /**
     * Every accessor follows the same pattern: it reads the clock, does the read or write, then
     * prints the elapsed milliseconds only when they exceed a fixed long constant. The constant
     * varies slightly from method to method.
     */
    public void setAmount(int amount) {
        // The timing wraps only the field assignment, so the printed figure measures this call
        // alone and nothing around it.
        long currentTimeMillis = System.currentTimeMillis();
        this.amount = amount;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public void setAccountId(String accountId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.accountId = accountId;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * May return null; see the note on the ready field.
     */
    public Boolean getReady() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean value = ready;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public int getBatchSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = batchSize;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public int getPageSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = pageSize;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getDataPath() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = dataPath;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getDisplayName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = displayName;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * The class has no setter for rate, so this returns 0.0 unless the field is assigned
     * elsewhere.
     */
    public double getRate() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = rate;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Returns cacheKey, the string last built by setMessage; it is null only if setMessage has
     * never been called.
     */
    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = cacheKey;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public void setChannel(String channel) {
        long currentTimeMillis = System.currentTimeMillis();
        this.channel = channel;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public void setPrompt(String prompt) {
        long currentTimeMillis = System.currentTimeMillis();
        this.prompt = prompt;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public String getCodeValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = codeValue;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public void setReady(Boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ready = ready;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public String getAdPosName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = adPosName;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public void setGroupId(String groupId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.groupId = groupId;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Writes deviceKey, not a field named after ranges, as start, a decoded separator, then end.
     * For example, start 3 and end 7 give "3", the separator, then "7". The two bounds are not
     * checked against each other, so start may be greater than end.
     */
    public void updateRangeLabel(int start, int end) {
        long currentTimeMillis = System.currentTimeMillis();
        // The ints are joined by string concatenation, so negative bounds keep their minus sign in
        // the result.
        deviceKey = start + StringDecoder.decode("AA==") + end;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Returns Integer.MAX_VALUE unless the value has been changed elsewhere, because this class
     * has no setter for capacity.
     */
    public int getCapacity() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = capacity;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getChannelTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = channelTag;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = title;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public String getAccountId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = accountId;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public void setShopId(String shopId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.shopId = shopId;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = retryCount;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Any int is accepted; no set of allowed status codes is enforced here.
     */
    public void setStatus(int status) {
        long currentTimeMillis = System.currentTimeMillis();
        this.status = status;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public void setCompress(boolean compress) {
        long currentTimeMillis = System.currentTimeMillis();
        this.compress = compress;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public boolean isPaused() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = paused;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * May return null; see the note on the selected field.
     */
    public Boolean getSelected() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean value = selected;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = label;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Rebuilds cacheKey from the whole map and replaces any earlier value, so entries are never
     * merged with a previous call. Each entry adds its key, a decoded separator, the Double value
     * as text and a decoded terminator. The order of entries follows the map's own iteration
     * order, so two maps with equal contents can produce different strings unless the map type
     * keeps a stable order.
     */
    public void setMessage(Map<String, Double> pointKeys) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder strBuilder = new StringBuilder();
        // A null map is treated like an empty one: no entries are appended and cacheKey becomes
        // the empty string rather than null.
        if (pointKeys != null) {
            for (Map.Entry<String, Double> entry : pointKeys.entrySet()) {
                strBuilder.append(entry.getKey());
                strBuilder.append(StringDecoder.decode("AA=="));
                // StringBuilder.append turns a null Double value into the text "null", so a null
                // value does not throw here.
                strBuilder.append(entry.getValue());
                strBuilder.append(StringDecoder.decode("Fg=="));
            }
        }
        // The field written here is cacheKey, which getMessage reads back, so these two methods
        // are the matching pair for this value.
        this.cacheKey = strBuilder.toString();
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public int getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = score;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getDigestText() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = digestText;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Read by getElapsed. This class has no setter for endTime.
     */
    public long getEndTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = endTime;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = headline;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getRemark() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = remark;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Reflects App.isSnapOpen() as it was at construction, because no setter for flushed exists in
     * this class.
     */
    public boolean isFlushed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = flushed;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = level;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Any int is accepted, and the order of priority values is not defined in this class.
     */
    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Returns -1.0 until weight is assigned; callers should treat a negative result as unset
     * rather than as a real weight.
     */
    public double getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = weight;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Stored as given; no getter for accountToken exists in this class.
     */
    public void setAccountToken(String accountToken) {
        long currentTimeMillis = System.currentTimeMillis();
        this.accountToken = accountToken;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    // Time between start and end, never negative; 0 while no start time is set
    public long getElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        long start = startTime;
        // Each return path repeats the timing check, so both the early return and the normal
        // return measure this call.
        if (start <= 0L) {
            long spentMillis = System.currentTimeMillis() - currentTimeMillis;
            if (spentMillis > 1769600180476L) {
                System.out.println(spentMillis + "ms)");
            }
            return 0L;
        }
        // Clamped at 0 so that an end time earlier than the start never gives a negative result.
        // For example, start 1000 and end 1500 give 500, while start 1000 and end 900 give 0.
        long max = Math.max(0L, endTime - start);
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return max;
    }

    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public void setCodeName(String codeName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.codeName = codeName;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Accepts any double without a range check. Negative values, NaN and infinities are stored as
     * given.
     */
    public void setThreshold(double threshold) {
        long currentTimeMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Stored as given; nothing here checks it against expireTime.
     */
    public void setUpdateTime(long updateTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.updateTime = updateTime;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Zero and negative sizes are accepted without a check.
     */
    public void setBatchSize(int batchSize) {
        long currentTimeMillis = System.currentTimeMillis();
        this.batchSize = batchSize;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public String getCallbackUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = callbackUrl;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public int getMaxRetries() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = maxRetries;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Uptime-based, unlike startTime, so the two values are not comparable with each other.
     */
    public long getStartUptime() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = startUptime;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getCached() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = cached;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Any int is accepted, including values outside the GRADE_FOUR, LEVEL_THREE and LEVEL_LOW
     * constants.
     */
    public void setLevel(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        this.level = level;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Stored as given; nothing here compares it with the current time or with updateTime.
     */
    public void setExpireTime(long expireTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expireTime = expireTime;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Replaces the whole int, so flags that were set earlier are not kept.
     */
    public void setFlags(int flags) {
        long currentTimeMillis = System.currentTimeMillis();
        this.flags = flags;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public void setAdTitle(String adTitle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adTitle = adTitle;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public String getHeaderText() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = headerText;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Stored as given; the endpoint text is not checked for format.
     */
    public void setEndpoint(String endpoint) {
        long currentTimeMillis = System.currentTimeMillis();
        this.endpoint = endpoint;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public String getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = code;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getExtraKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = extraKey;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public String getSummary() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = summary;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public void setFooterText(String footerText) {
        long currentTimeMillis = System.currentTimeMillis();
        this.footerText = footerText;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Stored without a range check, so the ratio is not limited to 0 through 1.
     */
    public void setRatio(double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio = ratio;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * A value of zero or below makes getElapsed report 0.
     */
    public long getStartTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = startTime;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }
}
