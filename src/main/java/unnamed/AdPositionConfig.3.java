package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Configuration record for an ad position. Its hashCode folds in super.hashCode() and then a fixed
 * sequence of getter values, so any field added to equality must also be added to the hash in a
 * stable position.
 */
public class AdPositionConfig extends BaseConfig {
    private String adKey;
    private String adPosName;
    private String adPositionType;
    private String adPositionTypeName;
    private Boolean shown;
    private Boolean selected;
    private String channelName;
    private String cpAdPosId;
    private Double score2;
    private String channel;
    private String title2;
    private String sourceName;
    private String iconName;
    private String caption;
    private String tag;
    private String cacheDir;
    private String prompt;
    private String abbreviation;
    private String subtitle;
    private String hintText;
    private String target;
    private String flag;
    private String bodyText;
    private String description3;
    private String name;
    private String prefixText;
    private String schemeUrl;
    private String token;
    private String message2;
    private String displayName;
    private String hint;
    private String iconUrl;
    private String userLabel;
    private String title3;
    private String cookieValue;
    private String signature;
    private String headline;
    private String suffixText;
    private String specifier;
    private String summary2;
    private String address;
    private String title;
    private String mimeType;
    private String alias2;
    private String note;
    private String keyA;
    private String region;
    private String category;
    private String callbackUrl2;
    private String legacyKey;
    private String description2;
    private JSONObject extraJson;
    private String description;
    private String algStrategyName;
    private List<String> items;
    private List<String> items2;
    /**
     * A value of -1 marks a TTL that has not been set. Because it is a primitive, "unset" cannot
     * be told apart from an explicit -1.
     */
    private long cacheTtl = -1L;
    private Long deadline2;
    /**
     * KIND_ONE and KIND_ONE_ALT share the value 1, so code that switches on these constants cannot
     * tell the two apart.
     */
    public static final int KIND_ONE = 1;
    public static final int KIND_ONE_ALT = 1;
    public static final int TYPE_NONE = 0;
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    /**
     * Resolved once, during class initialisation. Every reader sees the decoded text, never the
     * literal argument.
     */
    public static final String KEY_A = StringDecoder.decode("XgNG");
    public static final String KEY_B = StringDecoder.decode("TgNW");
    public static final int GRADE_TWO = 2;
    public static final int LEVEL_THREE_ALT = 3;
    public static final int GRADE_FOUR = 4;
    public static final int FORMAT_DEFAULT = 0;
    public static final int FORMAT_RAW = 4;
    public static final int NO_VALUE = -1;
    public static final int CHANNEL_ONE = 1;
    public static final int CHANNEL_TWO = 2;
    public static final int CHANNEL_THREE = 3;
    private long bootTime;
    private long extraTime;
    private long startUptime;
    private long endMillis;
    private long createTime;
    private long updateTime;
    private long expireTime;
    private double amount;
    private double ratio;
    private double ratio2;
    private int showCount;
    private int clickCount;
    private int loadCount;
    private int requestCount;
    private int errorCount;
    private int width;
    private int height;
    private int retryLimit;
    private int rate;
    private int orientation;
    private int status;
    private int version;
    private boolean loaded;
    private boolean expired;
    private boolean clicked;
    private boolean reported;
    private boolean closed;
    private boolean requested;
    /**
     * -1.0 marks a ratio that has not been set. These doubles reach the hash through their bit
     * patterns, so a later 0.0 gives a different hash from this default.
     */
    private double bidRatio = -1.0;
    private double scoreRatio = -1.0;
    private double lastRatio = -1.0;
    private int attempts;

    @Override
    public int hashCode() {
        // The start time is taken before any getter runs, so the elapsed figure below covers the
        // whole computation.
        long startMillis = System.currentTimeMillis();
        // Each step multiplies the running result by 59 and adds the next field. The order of the
        // steps therefore changes the result, and equal objects must produce equal hashes under
        // Java's hashCode contract.
        int result = super.hashCode() * 59 + getPriority2();
        long bits = getDuration();
        // A long is folded into an int by XOR-ing its high 32 bits into its low 32 bits. For 5
        // this gives 5, since the high half is zero. For -1 both halves are all ones, so the
        // folded value is 0.
        result = result * 59 + (int) (bits ^ bits >>> 32);
        result = result * 59 + getPageSize();
        result = result * 59 + getSlotCount();
        result = result * 59 + getRetries();
        result = result * 59 + getRetryCount();
        result = result * 59 + getSequence();
        // doubleToLongBits gives every NaN the same bit pattern, so NaN values hash consistently.
        // It gives 0.0 and -0.0 different patterns, so those two hash differently.
        bits = Double.doubleToLongBits(getProgress2());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(getProgress());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = getElapsed();
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = getExpireTime();
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = getDeadline();
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = getLastSyncTime();
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = getReason();
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = getDuration2();
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(getScale());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(getWeight());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        result = result * 59 + getSectionCount();
        result = result * 59 + getColumnCount();
        result = result * 59 + getPageSize2();
        bits = getStartOffset();
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(getScore3());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(getRateValue());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        result = result * 59 + getIndex();
        result = result * 59 + getTimeoutMillis();
        // A boolean contributes 79 when true and 97 when false. Using two distinct non-zero
        // constants keeps true and false from cancelling out under the multiply-and-add.
        result = result * 59 + (getVisible() ? 79 : 97);
        result = result * 59 + (isFlushed() ? 79 : 97);
        result = result * 59 + (isPaused() ? 79 : 97);
        result = result * 59 + getPosition();
        result = result * 59 + getCountN();
        result = result * 59 + getLevel();
        result = result * 59 + (isForced() ? 79 : 97);
        result = result * 59 + (isEnabled() ? 79 : 97);
        result = result * 59 + getTagCount();
        result = result * 59 + (isInitialized() ? 79 : 97);
        result = result * 59 + (isHidden() ? 79 : 97);
        result = result * 59 + (isActive() ? 79 : 97);
        result = result * 59 + getItemCount();
        bits = Double.doubleToLongBits(getAmount());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(getRatio());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        result = result * 59 + getMaxRetries();
        result = result * 59 + getAttempts();
        result = result * 59 + getChannelId();
        result = result * 59 + getSortOrder();
        result = result * 59 + getPriority();
        bits = Double.doubleToLongBits(getThreshold());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        result = result * 59 + getMaxCount();
        // From here on, reference-typed values go through a single Object variable. A null
        // contributes the fixed constant 43, so a null field never throws here.
        Object value = getDeadline2();
        // deadline2 is a boxed Long, unlike the primitive times above. Null is therefore a
        // separate case here rather than being folded like a long.
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getScore();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getShown();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getEnabledFlag();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getEnabledFlag2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getScore2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSelected();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getTitle2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSourceName();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getIconName();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getCaption();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getTag();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getCacheDir();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getPrompt();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getAbbreviation();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSubtitle();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getHintText();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getTarget();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getFlag();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getBodyText();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getDescription3();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getName();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getPrefixText();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSchemeUrl();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getToken();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getMessage2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getDisplayName();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getHint();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getIconUrl();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getUserLabel();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getTitle3();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getCookieValue();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSignature();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getHeadline();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSuffixText();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSpecifier();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSummary2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getAddress();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getTitle();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getMimeType();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getAlias2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getNote();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getKeyA();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getRegion();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getCategory();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getCallbackUrl2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getLegacyKey();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getDescription2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getExtraJson();
        // A JSONObject contributes its own hashCode. Mutating the JSON after this object is stored
        // in a hash-based collection changes its hash while it is stored.
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getDescription();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getAlgStrategyName();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSummary3();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getAccountToken();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getItems();
        // A List hash depends on its elements and their order. Two lists with the same strings in
        // a different order produce different hashes.
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getItems2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getPlaceholder();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getMessage();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getAlias();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getHeaderText();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getCategory2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getNote2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSubheading();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getLabel2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getCacheKey();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getCallbackUrl();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        // Reports the computation time only when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startMillis;
        // The elapsed value is a difference of two wall-clock readings. It can be negative if the
        // system clock is moved back during the call. Output goes to standard out, not to a
        // logger.
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        // The result may overflow and wrap around; int arithmetic wraps silently. Any int,
        // including negative values, is a valid hash.
        return result;
    }

}
