package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends BaseConfig {
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int NO_VALUE = -1;

    public static final String KEY_A = StringDecoder.decode("");

    public static final String KEY_B = StringDecoder.decode("");

    private String message;
    private List<String> items;
    private String title;
    private int sectionCount;
    private int level;
    private String prefixText;
    private String suffixText;
    private String displayName;
    private String sortKey;
    private String caption;
    private String alias;
    private String hint;
    private String prompt;
    private String keyName;
    private int count;
    private long timeoutMillis;
    private long expireTime;
    private String category;
    private String channel;
    private String summary;
    private boolean enabled;
    private String userLabel;
    private String address;
    private String iconName;
    private Boolean visible;
    private boolean paused;
    private String sequence;
    private String region;
    private long startTime;
    private String description;
    private String reason;
    private String position;
    private long endTime;
    private int retries;
    private int attempts;
    private String sourceName;
    private String accountToken;
    private int priority;
    private String tag;
    private int index;
    private Long updateTime;
    private double weight;
    private long createTime;
    private String path;
    private String schemeUrl;
    private double ratio;
    private String brand;
    private boolean selected;
    private String target;
    private int amount;
    private String subheading;
    private String name;
    private String channelName;
    private String iconUrl;
    private Double thresholdValue;
    private String extraType;
    private boolean flag;
    private String bodyText;
    private int sortOrder;
    private String label;
    private String text;
    private List<String> tags;
    private int retryCount;
    private JSONObject extras;
    private String callbackUrl;
    private String cacheDir;
    private long duration;
    private boolean checked;
    private boolean active;
    private String value;
    private String hintText;
    private String content;
    private String note;
    private int slot;
    private long interval;
    private String subtitle;
    private String linkUrl;
    private String imageUrl;
    private Boolean muted;
    private String packageName;
    private int width;
    private int height;
    private String source;
    private double score;
    private String extraInfo;
    private String detail;
    private long cacheTtl = -1L;
    private double scale = -1.0;
    private double threshold = -1.0;
    private double rate = -1.0;

    public void setThreshold(Double threshold) {
        long start = System.currentTimeMillis();
        this.thresholdValue = threshold;
        long elapsed = System.currentTimeMillis() - start;
        // reports only when the elapsed time passes a fixed, very large bound
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public double getScale() {
        long start = System.currentTimeMillis();
        double result = scale;
        long elapsed = System.currentTimeMillis() - start;
        // reports only when the elapsed time passes a fixed, very large bound
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public long getCacheTtl() {
        long start = System.currentTimeMillis();
        long result = cacheTtl;
        long elapsed = System.currentTimeMillis() - start;
        // reports only when the elapsed time passes a fixed, very large bound
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode("")+ this.getTitle2() + StringDecoder.decode("")+ this.getSourceName() + StringDecoder.decode("")+ this.getIconName() + StringDecoder.decode("")+ this.getCaption() + StringDecoder.decode("")+ this.getTag() + StringDecoder.decode("")
                + this.getCacheDir() + StringDecoder.decode("")+ this.getPriority2() + StringDecoder.decode("")+ this.getPrompt() + StringDecoder.decode("")
                + this.getAbbreviation() + StringDecoder.decode("")+ this.getThreshold() + StringDecoder.decode("")+ this.getCacheTtl() + StringDecoder.decode("")
                + this.getAlias() + StringDecoder.decode("")+ this.getLevel() + StringDecoder.decode("")+ this.getSummary()
                + StringDecoder.decode("")+ this.getCacheDir2() + StringDecoder.decode("")+ this.getTarget() + StringDecoder.decode("")+ this.getFlag() + StringDecoder.decode("")
                + this.getHint() + StringDecoder.decode("")+ this.getDescription3() + StringDecoder.decode("")+ this.getPath() + StringDecoder.decode("")
                + this.getName() + StringDecoder.decode("")+ this.getPrefixText() + StringDecoder.decode("")+ this.getVisible() + StringDecoder.decode("")
                + this.getEnabledFlag() + StringDecoder.decode("")+ this.getSectionCount() + StringDecoder.decode("")+ this.getSelected()
                + StringDecoder.decode("")+ this.getSubheading() + StringDecoder.decode("")+ this.getHintText() + StringDecoder.decode("")
                + this.getDeadline() + StringDecoder.decode("")+ this.getAlias2() + StringDecoder.decode("")+ this.getItemCount()
                + StringDecoder.decode("")+ this.getWeight() + StringDecoder.decode("")+ this.getAlias3()
                + StringDecoder.decode("")+ this.getCaption2() + StringDecoder.decode("")+ this.getDescription()
                + StringDecoder.decode("")+ this.getDescription2() + StringDecoder.decode("")+ this.getReason()
                + StringDecoder.decode("")+ this.getPosition() + StringDecoder.decode("")+ this.getRegion()
                + StringDecoder.decode("")+ this.getScore3() + StringDecoder.decode("")+ this.getRatio()
                + StringDecoder.decode("")+ this.getScale() + StringDecoder.decode("")+ this.getScore2()
                + StringDecoder.decode("")+ this.getTimeoutMillis() + StringDecoder.decode("")+ this.getSuffixText()
                + StringDecoder.decode("")+ this.getProgress() + StringDecoder.decode("")+ this.getExpireTime()
                + StringDecoder.decode("")+ this.getAttempts() + StringDecoder.decode("")+ this.getAmount()
                + StringDecoder.decode("")+ this.getCategory2() + StringDecoder.decode("")+ this.getRetries()
                + StringDecoder.decode("")+ this.getDisplayName() + StringDecoder.decode("")+ this.getIcon()
                + StringDecoder.decode("")+ this.getAccountToken() + StringDecoder.decode("")+ this.getRateValue()
                + StringDecoder.decode("")+ this.getCookieValue() + StringDecoder.decode("")+ this.getMessage2()
                + StringDecoder.decode("")+ this.getLegacyKey() + StringDecoder.decode("")+ this.getTitle3()
                + StringDecoder.decode("")+ this.getRetryCount() + StringDecoder.decode("")+ this.getStartOffset()
                + StringDecoder.decode("")+ this.getItems2() + StringDecoder.decode("")+ this.getToken()
                + StringDecoder.decode("")+ this.getExtraData() + StringDecoder.decode("")+ this.getCallbackUrl2()
                + StringDecoder.decode("")+ this.getPaused() + StringDecoder.decode("")+ this.getUserLabel()
                + StringDecoder.decode("")+ this.getBrand() + StringDecoder.decode("")+ this.getSchemeUrl()
                + StringDecoder.decode("")+ this.getFlag2() + StringDecoder.decode("")+ this.getCount()
                + StringDecoder.decode("")+ this.getIsEnabled() + StringDecoder.decode("")+ this.getSummary3()
                + StringDecoder.decode("")+ this.getSummary2() + StringDecoder.decode("")+ this.getScore()
                + StringDecoder.decode("")+ this.getEnabledFlag2() + StringDecoder.decode("")+ this.getCaption3()
                + StringDecoder.decode("")+ this.getIndex2() + StringDecoder.decode("")+ this.getDescription4()
                + StringDecoder.decode("")+ this.getAttempts2() + StringDecoder.decode("")+ this.getCount2()
                + StringDecoder.decode("")+ this.getChannel() + StringDecoder.decode("")+ this.getChannel2()
                + StringDecoder.decode("")+ this.getDescription5() + StringDecoder.decode("")+ this.getIndex()
                + StringDecoder.decode("")+ this.getSortOrder() + StringDecoder.decode("")+ this.getRateValue2()
                + StringDecoder.decode("")+ this.getExtraType() + StringDecoder.decode("")+ this.getDisplayName2()
                + StringDecoder.decode("")+ this.getCategory3() + StringDecoder.decode("")+ this.getMessage3()
                + StringDecoder.decode("")+ this.getProgress3() + StringDecoder.decode("")+ this.getCount3()
                + StringDecoder.decode("")+ this.getBodyText() + StringDecoder.decode("")+ this.getStartOffset2()
                + StringDecoder.decode("")+ this.getRatio2() + StringDecoder.decode("")+ this.getItems()
                + StringDecoder.decode("")+ this.getSequence() + StringDecoder.decode("")+ this.getChannelName()
                + StringDecoder.decode("")+ this.getKeyA() + StringDecoder.decode("")+ this.getPosition2()
                + StringDecoder.decode("")+ this.getLevelFour() + StringDecoder.decode("")+ this.getCategory4()
                + StringDecoder.decode("")+ this.getRetries2() + StringDecoder.decode("")+ this.getLevel2()
                + StringDecoder.decode("")+ this.getSummary4() + StringDecoder.decode("")+ this.getSortOrder2()
                + StringDecoder.decode("")+ this.getCount4() + StringDecoder.decode("")+ this.getAlias4()
                + StringDecoder.decode("")+ this.getAddress() + StringDecoder.decode("")+ this.getExtraTime()
                + StringDecoder.decode("")+ this.getAdWeight() + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - start;
        // reports only when the elapsed time passes a fixed, very large bound
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }


}
