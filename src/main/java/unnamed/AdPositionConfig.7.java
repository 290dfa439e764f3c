package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Every accessor times its own body and prints the elapsed milliseconds once
 * they pass a very large threshold, which in practice is never reached.
 */
public class AdPositionConfig extends BaseConfig {
    /**
     * The numeric values do not follow the declaration order. TYPE_FIRST is 0, TYPE_SECOND is 1
     * and TYPE_THIRD is 2, so compare against the constants rather than their position in the
     * source.
     */
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_THIRD = 2;
    private String displayName;
    private int moduleId;
    private int groupIndex;
    private String payload;
    private String checksum;
    private String title;
    private String tagName;
    private int adIndex;
    private long deadline;
    private String sourceName;
    private Boolean enabledFlag;
    private boolean expanded;
    private long startedAt;
    /**
     * The deprecated key can still be read and written through getLegacyKey and setLegacyKey, both
     * of which are also marked deprecated.
     */
    @Deprecated
    private String legacyKey;
    private String fileName;
    private String domain;
    private long expireAt;
    private int rate;
    private double scale;
    private String summary;
    private int limit;
    private String label;
    private int priority;
    /**
     * This is a boxed Long, so it stays null until setExpiresIn is called. The setter takes a
     * primitive long and autoboxes it, which means it can never put null back.
     */
    private Long expiresIn;
    private double weight;
    private long lastUpdated;
    private String prompt;
    private double lastRatio;
    private String channel;
    private double progress;
    private int score;
    private String codeName;
    private boolean active;
    private String channelKey;
    private int level;
    private String description;
    private String position;
    private String token;
    private String iconUrl;
    private Double ratio;
    private String schemeUrl;
    private boolean shown;
    private String message;
    private int statusCode;
    private String caption;
    private String alias;
    private List<String> items;
    private JSONObject extraJson;
    private long uptime;
    private boolean visible;
    private boolean enabled;
    private String callbackUrl;
    private String endpointPath;
    private long bootTime;
    private String sortOrder;
    private Boolean flag;
    private int rank;
    private int attempts;
    /**
     * These fields start from non-zero defaults, so a fresh instance reports -1, -1.0, 0 or
     * Integer.MAX_VALUE here until the matching setter runs.
     */
    private long cacheTtl = -1L;
    private double minRatio = -1.0;
    private double maxRatio = -1.0;
    private int offset = 0;
    /**
     * With this default, adding any positive int to the count (for example offset + maxCount with
     * offset 5) overflows to a negative number, so sums should be done in long or capped first.
     */
    private int maxCount = Integer.MAX_VALUE;
    private int selectedIndex = -1;
    private int lastIndex = -1;
    /**
     * This is read once for each instance when it is built. A later change in ConfigDefaults does
     * not reach objects that already exist, and setDefaultEnabled overrides it for this instance
     * only.
     */
    private boolean defaultEnabled = ConfigDefaults.isEnabledByDefault();

    public void setPayload(String value) {
        // System.currentTimeMillis is wall-clock time, so the difference can be negative if the
        // clock is adjusted between the two reads. A negative elapsed value never passes the
        // check.
        long start = System.currentTimeMillis();
        payload = value;
        long elapsed = System.currentTimeMillis() - start;
        // The thresholds vary slightly between accessors, but every one is far above any realistic
        // elapsed time. The only output path is standard out.
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setLastUpdated(long value) {
        long start = System.currentTimeMillis();
        lastUpdated = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setStatusCode(int value) {
        long start = System.currentTimeMillis();
        statusCode = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Only the reference is stored. Later changes the caller makes to the same list are seen
     * through this object, and a null argument is stored as null.
     */
    public void setItems(List<String> list) {
        long start = System.currentTimeMillis();
        items = list;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Each getter copies the field into a local variable, reads the clock, and then returns that
     * local. The value returned is therefore the one read before the timing check, even if another
     * thread writes the field in between.
     */
    public int getRate() {
        long start = System.currentTimeMillis();
        int value = rate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setCodeName(String value) {
        long start = System.currentTimeMillis();
        codeName = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setPosition(String value) {
        long start = System.currentTimeMillis();
        position = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * This can return null if setExpiresIn has never been called. Assigning the result to a
     * primitive long will then throw a NullPointerException.
     */
    public Long getExpiresIn() {
        long start = System.currentTimeMillis();
        Long value = expiresIn;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getFileName() {
        long start = System.currentTimeMillis();
        String value = fileName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setTitle(String value) {
        long start = System.currentTimeMillis();
        title = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getSourceName() {
        long start = System.currentTimeMillis();
        String value = sourceName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getSchemeUrl() {
        long start = System.currentTimeMillis();
        String value = schemeUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public double getProgress() {
        long start = System.currentTimeMillis();
        double value = progress;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setUptime(long value) {
        long start = System.currentTimeMillis();
        uptime = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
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

    public void setChannelKey(String value) {
        long start = System.currentTimeMillis();
        channelKey = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setTagName(String value) {
        long start = System.currentTimeMillis();
        tagName = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setAlias(String value) {
        long start = System.currentTimeMillis();
        alias = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * This returns the held JSONObject itself. Calling put or remove on the result changes this
     * config's state.
     */
    public JSONObject getExtraJson() {
        long start = System.currentTimeMillis();
        JSONObject value = extraJson;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * This replaces the per-instance value taken from ConfigDefaults when the object was built.
     * Other instances keep their own values.
     */
    public void setDefaultEnabled(boolean value) {
        long start = System.currentTimeMillis();
        defaultEnabled = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setSchemeUrl(String value) {
        long start = System.currentTimeMillis();
        schemeUrl = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * No range check is done here. Zero or negative counts are stored as given, replacing the
     * Integer.MAX_VALUE default.
     */
    public void setMaxCount(int value) {
        long start = System.currentTimeMillis();
        maxCount = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getAdIndex() {
        long start = System.currentTimeMillis();
        int value = adIndex;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setSortOrder(String value) {
        long start = System.currentTimeMillis();
        sortOrder = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Callers that still read the legacy key get null until setLegacyKey has been called.
     */
    @Deprecated
    public String getLegacyKey() {
        long start = System.currentTimeMillis();
        String value = legacyKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public long getUptime() {
        long start = System.currentTimeMillis();
        long value = uptime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * The -1 default can be restored by passing -1 again. Any long value is accepted unchanged.
     */
    public void setCacheTtl(long value) {
        long start = System.currentTimeMillis();
        cacheTtl = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setGroupIndex(int value) {
        long start = System.currentTimeMillis();
        groupIndex = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setCallbackUrl(String value) {
        long start = System.currentTimeMillis();
        callbackUrl = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setCaption(String value) {
        long start = System.currentTimeMillis();
        caption = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Negative offsets are accepted unchanged. The default is 0, the same as Java's own default.
     */
    public void setOffset(int value) {
        long start = System.currentTimeMillis();
        offset = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setStartedAt(long value) {
        long start = System.currentTimeMillis();
        startedAt = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setDomain(String value) {
        long start = System.currentTimeMillis();
        domain = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isExpanded() {
        long start = System.currentTimeMillis();
        boolean value = expanded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getPayload() {
        long start = System.currentTimeMillis();
        String value = payload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getChannel() {
        long start = System.currentTimeMillis();
        String value = channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean value = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * The primitive argument is autoboxed into the Long field. After the first call, getExpiresIn
     * never returns null again.
     */
    public void setExpiresIn(long value) {
        long start = System.currentTimeMillis();
        expiresIn = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getChannelKey() {
        long start = System.currentTimeMillis();
        String value = channelKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setBootTime(long value) {
        long start = System.currentTimeMillis();
        bootTime = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The value is stored as given, with no comparison against minRatio, so the stored minimum can
     * end up greater than the maximum.
     */
    public void setMaxRatio(double value) {
        long start = System.currentTimeMillis();
        maxRatio = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String value = iconUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Only this field changes here. enabled, enabledFlag, visible and shown are separate fields
     * with their own accessors, and this setter never updates them.
     */
    public void setActive(boolean value) {
        long start = System.currentTimeMillis();
        active = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setEndpointPath(String value) {
        long start = System.currentTimeMillis();
        endpointPath = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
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

    @Deprecated
    public void setLegacyKey(String value) {
        long start = System.currentTimeMillis();
        legacyKey = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getExpireAt() {
        long start = System.currentTimeMillis();
        long value = expireAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * The value is stored as given, with no comparison against maxRatio. NaN is accepted too, and
     * every ordered comparison with NaN is false.
     */
    public void setMinRatio(double value) {
        long start = System.currentTimeMillis();
        minRatio = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * This reads the primitive enabled field, which defaults to false. It is unrelated to
     * defaultEnabled and to the boxed enabledFlag.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setRank(int value) {
        long start = System.currentTimeMillis();
        rank = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setChecksum(String value) {
        long start = System.currentTimeMillis();
        checksum = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setShown(boolean value) {
        long start = System.currentTimeMillis();
        shown = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The field is a boxed Boolean that nothing initialises, so this returns null until setFlag
     * runs. Unboxing it in a condition throws a NullPointerException.
     */
    public Boolean getFlag() {
        long start = System.currentTimeMillis();
        Boolean value = flag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * No setter for this field appears in this class, so the value read here is whatever the field
     * holds. A never-assigned Boolean field is null, and unboxing null throws a
     * NullPointerException.
     */
    public Boolean getEnabledFlag() {
        long start = System.currentTimeMillis();
        Boolean value = enabledFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setLastRatio(double value) {
        long start = System.currentTimeMillis();
        lastRatio = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean value = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setMessage(String value) {
        long start = System.currentTimeMillis();
        message = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * This returns a boxed Double, and no setter for it appears here. It is null unless assigned
     * elsewhere, so check for null before doing arithmetic with it.
     */
    public Double getRatio() {
        long start = System.currentTimeMillis();
        Double value = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * A null argument is accepted and stored as is, so it clears the flag back to its unset state.
     */
    public void setFlag(Boolean value) {
        long start = System.currentTimeMillis();
        flag = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setDisplayName(String value) {
        long start = System.currentTimeMillis();
        displayName = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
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
}
