/*
 * Holds the settings and runtime values of one ad position as a large set of mutable per-instance
 * fields. Instances are created from a PositionConfigBean by fromBean or duplicated value by value
 * by copy. Besides its own fields, the class reads static switches when an instance is built
 * (SdkSwitches, AdConfigManager, App, ConfigDefaults, FeatureSwitch), and reads AdConfigManager
 * again inside isInitialized. Several accessor pairs meet in a field whose name matches neither of
 * them, for example setHostName and getCaption sharing caption, or setMessage(Map) and getMessage
 * sharing cacheKey, so values must be traced by field. Accessors in the first part of the class
 * wrap their work in a millisecond timing check that prints past a fixed bound, while those near
 * the end touch fields directly. equals, hashCode and toString each walk a long, fixed list of
 * getters rather than the fields themselves.
 */
package unnamed;

import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;


/**
 * 广告位置配置实体类 - 存储广告位置的配置信息
 */
public class AdPositionConfig extends BaseConfig {

	/**
	 * Integer codes exposed as public constants. Several names share a value (CHANNEL_ONE,
	 * KIND_ONE, KIND_ONE_ALT, STAGE_ONE and STATUS_OK are all 1), so a value alone cannot tell
	 * which name a caller meant.
	 */
	public static final int CHANNEL_ONE = 1;
    public static final int STATUS_NONE = 0;
    public static final int GRADE_FOUR = 4;
    public static final int GRADE_TWO_ALT = 2;
    public static final int KIND_ONE_ALT = 1;
    public static final int LEVEL_FOUR_B = 4;
    public static final int CHANNEL_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int KIND_ONE = 1;
    public static final int FORMAT_DEFAULT = 0;
    public static final int CHANNEL_TWO = 2;
    public static final int STAGE_ONE = 1;
    public static final int GRADE_THREE = 3;
    public static final int LEVEL_THREE_ALT = 3;
    public static final int TYPE_NONE = 0;
    public static final int LEVEL_FOUR = 4;
    /**
     * -1 matches the default given to several fields below, such as expireTime, cacheTtl, weight
     * and index.
     */
    public static final int NO_VALUE = -1;
    public static final int LEVEL_LOW = 2;
    public static final int STATUS_OK = 1;
    public static final int FORMAT_RAW = 4;
    public static final int LEVEL_THREE = 3;
    public static final int GRADE_TWO = 2;

    // 配置键常量
    public static final String CP_AD_POS_ID_KEY = StringDecoder.decode("HA==");
    /**
     * Each key string is produced by StringDecoder.decode while the class initialises. An
     * exception thrown by the decoder would surface as an initialisation error on the first use of
     * AdPositionConfig, not at the call that reads the key.
     */
    public static final String SECONDARY_KEY = StringDecoder.decode("HQ==");
    public static final String TERTIARY_KEY = StringDecoder.decode("Hw==");
    public static final String AD_POS_NAME_KEY = StringDecoder.decode("Hg==");
    public static final String AD_POSITION_TYPE_KEY = StringDecoder.decode("GQ==");
    public static final String AD_POSITION_TYPE_NAME_KEY = StringDecoder.decode("GA==");
    public static final String EXTRA_TYPE_KEY = StringDecoder.decode("Gw==");
    public static final String EXTRA_TYPE_NAME_KEY = StringDecoder.decode("Gg==");
    /**
     * CROWD_ID_KEY, CROWD_SECONDARY_KEY and CROWD_TERTIARY_KEY pass the same encoded arguments as
     * CP_AD_POS_ID_KEY, SECONDARY_KEY and TERTIARY_KEY, and DEFAULT_TAG passes the same argument
     * as AD_POS_NAME_KEY.
     */
    public static final String CROWD_ID_KEY = StringDecoder.decode("HA==");
    public static final String CROWD_SECONDARY_KEY = StringDecoder.decode("HQ==");
    public static final String CROWD_TERTIARY_KEY = StringDecoder.decode("Hw==");
    public static final String DEFAULT_TAG = StringDecoder.decode("Hg==");
    /**
     * The three format keys are decoded once at class initialisation. Their encoded inputs
     * reappear in EXTRA_KEY, KEY_B, KEY_A, LOOKUP_12 and LOOKUP_13 further down.
     */
    public static final String FORMAT_KEY = StringDecoder.decode("TgNG");
    public static final String FORMAT_ALT_KEY = StringDecoder.decode("XgNG");
    public static final String FORMAT_EXTRA_KEY = StringDecoder.decode("TgNW");

    /**
     * Set by fromBean through setCpAdPosId and read by getCpAdPosId; no other shown accessor
     * touches it.
     */
    private String cpAdPosId;
    /**
     * Returned as-is by getItems2, so equals, hashCode and toString see this list under that
     * getter's name.
     */
    private List<String> tags;
    private String adPosName;
    /**
     * Written by setLevel3 and read by getPageSize; equals and hashCode both include it.
     */
    private int pageSize;
    private int adPositionType;
    private int retryCount;
    /**
     * Starts explicitly at zero and is read by getLoadCount.
     */
    private int loadCount = 0;
    private int moduleIndex;
    private String adPositionTypeName;
    /**
     * Written by setAccountId and read both by getAccountId and by getCacheDir, so equals and
     * hashCode see it through getCacheDir.
     */
    private String accountId;
    /**
     * Written by setChannel and read by getChannel, which toString includes.
     */
    private String channel;
    /**
     * Written by setChannelName and compared as a nullable string in equals.
     */
    private String channelName;
    /**
     * Written by setCode and read by both getCode and getDescription3.
     */
    private String code;
    /**
     * Written by both setLabel and setLabelValue, and read by getLabel.
     */
    private String label;
    private String autoStrategyType;
    private String adTag;
    /**
     * Written by setSourceName and read by getSourceName; equals, hashCode and toString include
     * it.
     */
    private String sourceName;
    private int sourceType;
    /**
     * Reference point for getRemainingMillis, which treats a value of zero or less as unset and
     * returns 0.
     */
    private long cacheTimestamp;
    private long requestTime;
    private String requestId;
    private String sessionId;
    private String appId;
    /**
     * Written by setPriority and read by getPriority; equals and hashCode include it.
     */
    private int priority;
    /**
     * Holds the bean's usePresetCache flag after fromBean; isEnabled returns it.
     */
    private boolean enabled;
    private String placementId;
    private String placementName;
    private String sdkVersion;
    /**
     * Nullable Boolean, so equals compares it null-safely and hashCode adds 43 while it is null.
     */
    private Boolean flag;
    /**
     * Holds the bean's configFromCache flag after fromBean, written through setActive2.
     */
    private boolean active2;
    private String extraInfo;
    private String strategyId;
    private String strategyName;
    private long showTime;
    @Deprecated
    private String legacyKey;
    /**
     * Written only by setCrowdId. fromBean stores the bean's crowd id in caption through
     * setHostName, so this field stays null after fromBean.
     */
    private String crowdId;
    private int moduleId;
    private String moduleName;
    private long loadDuration;
    private int showCount;
    private int clickCount;
    private String useLocalStgReason;
    private String predictId;
    /**
     * Primitive ratio written by setRatio(double); getRatio boxes it, so that getter never returns
     * null.
     */
    private double ratio;
    private String sourceAdId;
    private int adType;
    private String adStyle;
    private int adCount;
    /**
     * -1 until setExpireTime stores another value; equals, hashCode and copy all carry it.
     */
    private long expireTime = -1L;
    private double bidPrice;
    private long expireDuration;
    private String title;
	/**
	 * Starts at -1.0 like several other numeric fields below.
	 */
	private double floorPrice = -1.0;
    private String description;
    /**
     * -1.0 until setWeight stores another value; equals and hashCode include it through getWeight.
     */
    private double weight = -1.0;
    private int timeout;
    /**
     * Written by both setTheme and setIconUrl; getIconUrl returns whichever was called last.
     */
    private String iconUrl;
    private boolean active3;
    private String imageUrl;
    private int width;
    private String videoUrl;
    private String packageName;
    private String appName;
    private String downloadUrl;
    private Double predictEcpm;
    private String landingUrl;
    private boolean flagA;
    private String deeplink;
    private int height;
    private String buttonText;
    private String sourceId;
    private List<String> trackUrls;
    private int interactionType;
    /**
     * Returned by getExtraJson and compared with JSONObject.equals in equals.
     */
    private JSONObject extraJson;
    private String vAdPosId;
    private String vadPosName;
    private Double realEcpm;
    /**
     * Start of the span measured by getElapsed; a value of zero or less makes that getter return
     * 0.
     */
    private long startTime;
    private boolean expanded;
    private String stgId;
    private boolean bidding;
    private String stgName;
    private String groupId;
    private String groupName;
    private String sceneId;
    private int sceneType;
    /**
     * End of the span measured by getElapsed, read together with startTime.
     */
    private long endTime;
    private String traceId;
    private String userTag;
    private String mediaId;
    private Boolean reportShow;
    private Boolean reportClick;
    /**
     * Holds the flattened predict-ECPM text built by setMessage(Map). getMessage and getCacheKey
     * both return it, and copy assigns it directly.
     */
    private String cacheKey;
    private int cacheCount;
    private int autoStrategyValue;
    private boolean fromCache;
    private String adSourceName;
    private double ecpm;
    private String adSourceType;
    private String errorMessage;
    private int errorCode;
    /**
     * -1 until setCacheTtl is called.
     */
    private long cacheTtl = -1L;
    /**
     * minEcpm, maxEcpm, targetEcpm and avgEcpm start at -1.0; getMaxPrice returns maxEcpm.
     */
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double targetEcpm = -1.0;
    private double avgEcpm = -1.0;
    private int retryIndex = 0;
    /**
     * Integer.MAX_VALUE until setLimit stores a value, which fromBean does with the bean's ECPM
     * limit.
     */
    private int limit = Integer.MAX_VALUE;
    private int positionIndex = -1;
    private int bidIndex = -1;
    /**
     * Nullable until setCached or setPending runs; getCached turns it into "true", "false" or
     * null.
     */
    private Boolean cached = null;
    /**
     * Read from SdkSwitches each time an instance is constructed, so two configs built at
     * different moments may start with different values.
     */
    private boolean active = SdkSwitches.isEnabledByDefault();

    /**
     * Creates a config by passing each bean value to one setter. dataBean must not be null, since
     * the first getter call on it would throw NullPointerException. Several values land in fields
     * whose names differ from the bean's: stgId in label2, stgName in iconName, crowdId in
     * caption, moduleId in iconUrl, moduleName in footerText, showLimit in offset,
     * useLocalStgReason in category and predictId in endpointPath.
     */
    public static AdPositionConfig fromBean(PositionConfigBean dataBean) {
            // Taken once so that the conversion time can be checked just before returning.
            long startLoadTime = System.currentTimeMillis();
            AdPositionConfig adPositionModel = new AdPositionConfig();
            // The position ids and names go to same-named fields; cpAdPosId and adPosName can be
            // read back through getCpAdPosId and getAdPosName.
            adPositionModel.setCpAdPosId(dataBean.getCpAdPosId());
            adPositionModel.setVAdPosId(dataBean.getVAdPosId());
            adPositionModel.setVadPosName(dataBean.getVadPosName());
            adPositionModel.setAdPosName(dataBean.getAdPosName());
            adPositionModel.setAdPositionType(dataBean.getAdPositionType());
            adPositionModel.setAdPositionTypeName(dataBean.getAdPositionTypeName());
            // From here on, strategy, crowd and module values pass through setters named after
            // other fields. setLabel2 keeps stgId (getLabel2), setIconName keeps stgName
            // (getIconName), setHostName puts crowdId in caption (getCaption) and setTheme puts
            // moduleId in iconUrl (getIconUrl).
            adPositionModel.setLabel2(dataBean.getStgId());
            adPositionModel.setIconName(dataBean.getStgName());
            adPositionModel.setHostName(dataBean.getCrowdId());
            adPositionModel.setTheme(dataBean.getModuleId());
            adPositionModel.setFooterText(dataBean.getModuleName());
            // The ECPM limit replaces limit's Integer.MAX_VALUE default, and the show limit
            // replaces offset's default of 0.
            adPositionModel.setLimit(dataBean.getEcpmLimit());
            adPositionModel.setOffset(dataBean.getShowLimit());
            // Two cache flags: configFromCache goes to active2, and usePresetCache goes to
            // enabled, which isEnabled returns and equals compares.
            adPositionModel.setActive2(dataBean.isConfigFromCache());
            adPositionModel.setEnabled(dataBean.isUsePresetCache());
            // useLocalStgReason is kept in category, readable through getCategory and compared by
            // equals.
            adPositionModel.setCategory(dataBean.getUseLocalStgReason());
            // The algorithm-strategy flag is kept in expanded and read by isExpanded.
            adPositionModel.setExpanded(dataBean.isAlgStrategy());
            // The predict-ECPM map goes to the Map overload of setMessage, which flattens it into
            // cacheKey. A null map yields an empty string, and the text is read back with
            // getMessage or getCacheKey.
            adPositionModel.setMessage(dataBean.getPredictEcpmMap());
            // predictId is kept in endpointPath.
            adPositionModel.setEndpointPath(dataBean.getPredictId());
            // autoStrategyType is stored twice: as the raw number in scrollOffset and, through
            // setCached, as a Boolean that is true for any nonzero value. For example, 0 gives
            // cached false and getCached() returns "false", while 2 gives true.
            adPositionModel.setScrollOffset(dataBean.getAutoStrategyType());
            adPositionModel.setCached(dataBean.getAutoStrategyType());
            // 耗时统计
            long costTime = System.currentTimeMillis() - startLoadTime;
            // Prints the elapsed milliseconds only when they exceed the fixed bound; the check
            // never changes the returned object.
            if (costTime > 1769600180476L) {
                System.out.println(costTime + "ms)");
            }
            return adPositionModel;
    }

	/**
	 * EXTRA_KEY passes the same encoded input as FORMAT_ALT_KEY and KEY_A.
	 */
	public static final String EXTRA_KEY = StringDecoder.decode("XgNG");

	/**
	 * KEY_B passes the same encoded input as FORMAT_EXTRA_KEY.
	 */
	public static final String KEY_B = StringDecoder.decode("TgNW");

	private String adId;
	private List<String> trackingUrls;
	private String positionId;
	private String slotName;
	private String adTitle;
	private String adDescription;
	private String deepLink;
	private long createdAt;
	private long updatedAt;
	private String appIconUrl;
	private boolean autoPlay;
	private String clickUrl;
	private String impressionUrl;
	private String channelCode;
	private Boolean clickable;
	private boolean muted;
	private String sourceCode;
	private String styleName;
	private int displayPosition;
	private String layoutName;
	private String templateId;
	private String extraText;
	private int maxShowCount;
	/**
	 * Nullable Long; getExpireAt turns null into 0L.
	 */
	private Long expireAt;
	/**
	 * Read by getPrice. getEffectivePrice treats exactly 0.0 here as missing and returns
	 * getDefaultPrice() instead.
	 */
	private double price;
	private long lastShowTime;
	private String reportUrl;
	private String vendorName;
	private boolean skippable;
	private String brandName;
	private int intervalSeconds;
	private String coverUrl;
	private String logoUrl;
	private String versionName;
	private String startDate;
	private Double bidFactor;
	private String endDate;
	private boolean preload;
	private String regionCode;
	private int refreshInterval;
	private String languageCode;
	private String userAgent;
	private List<String> keywords;
	private int timeoutSeconds;
	private JSONObject extras;
	private String deviceId;
	private String networkType;
	private long lastClickTime;
	private boolean closable;
	private boolean fullScreen;
	private String osVersion;
	private String pageName;
	private String sceneName;
	private int status;
	private long cacheDuration;
	private String tagName;
	private String remark;
	private Boolean showCloseButton;
	private int orientation;
	private int displayStyle;
	private String subtitle;
	private String templateName;
	private String actionText;
	/**
	 * -1 until setLoadTime is called; copy carries it through getLoadTime.
	 */
	private long loadTime = -1L;

	/**
	 * The result is true only when other is this same object, or is an AdPositionConfig whose
	 * canEqual accepts this, for which super.equals(other) returns true and whose values from a
	 * fixed list of getters all match. Primitives are compared with !=, doubles with
	 * Double.compare and references with a null-safe equals. The first mismatch returns false, and
	 * every exit runs the same elapsed-time check first.
	 */
	@Override
	public boolean equals(final Object other) {
		// Read once so that every return path can measure the comparison time.
		long start = System.currentTimeMillis();
		// Identity short-cut: an object equals itself without any getter being called.
		if (other == this) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return true;
		}
		// Also rejects null, because instanceof is false for a null reference.
		if (!(other instanceof AdPositionConfig)) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		final AdPositionConfig that = (AdPositionConfig) other;
		// Asks the other object whether it accepts this one, so a subclass that overrides canEqual
		// can refuse and the result stays the same in both directions.
		if (!that.canEqual(this)) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// The superclass comparison runs before any getter here, so a difference there ends the
		// check early.
		if (!super.equals(other)) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// From here, each step compares one getter pair. The order only decides how soon a
		// mismatch is found, not the final result.
		if (getPriority2() != that.getPriority2()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Long getters such as getDuration are compared by value with !=.
		if (getDuration() != that.getDuration()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getPageSize() != that.getPageSize()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getSlotCount() != that.getSlotCount()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getBoxD() != that.getBoxD()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getRetries() != that.getRetries()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getRetryCount() != that.getRetryCount()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getSequence() != that.getSequence()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Double.compare is used instead of != so that NaN matches NaN, keeping equals reflexive;
		// it also treats 0.0 and -0.0 as different.
		if (Double.compare(getProgress2(), that.getProgress2()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (Double.compare(getProgress(), that.getProgress()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getElapsed is derived from startTime and endTime, so spans 1000 to 1500 and 2000 to 2500
		// both give 500 and match on this step.
		if (getElapsed() != that.getElapsed()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// expireTime starts at -1, so two fresh instances match here.
		if (getExpireTime() != that.getExpireTime()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getDeadline() != that.getDeadline()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getLastSyncTime() != that.getLastSyncTime()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getReason returns the primitive long reason field.
		if (getReason() != that.getReason()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getDuration2() != that.getDuration2()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (Double.compare(getScale(), that.getScale()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (Double.compare(getWeight(), that.getWeight()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getSectionCount() != that.getSectionCount()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getColumnCount() != that.getColumnCount()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getPageSize2() != that.getPageSize2()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getStartOffset() != that.getStartOffset()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (Double.compare(getScore3(), that.getScore3()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (Double.compare(getRateValue(), that.getRateValue()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getIndex() != that.getIndex()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getTimeoutMillis() != that.getTimeoutMillis()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getVisible reads the visible field directly; isVisible reads the same field inside the
		// timing check.
		if (getVisible() != that.getVisible()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// flushed starts from App.isSnapOpen() at construction, so instances created under
		// different switch states differ here.
		if (isFlushed() != that.isFlushed()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getPaused() != that.getPaused()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getPosition parses the position text on every call. A null or empty position counts as 0
		// and so matches "0", while non-numeric text makes equals throw NumberFormatException.
		if (getPosition() != that.getPosition()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getCountN returns the int countN field.
		if (getCountN() != that.getCountN()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getLevel() != that.getLevel()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (isForced() != that.isForced()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// isEnabled returns the flag fromBean fills from usePresetCache.
		if (isEnabled() != that.isEnabled()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getTagCount() != that.getTagCount()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getPriority() != that.getPriority()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// isInitialized also consults AdConfigManager.isFeatureEnabled(), so while that switch is
		// off, configs with different stored flags match on this step.
		if (isInitialized() != that.isInitialized()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (isHidden() != that.isHidden()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// active starts from SdkSwitches.isEnabledByDefault() at construction.
		if (isActive() != that.isActive()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (Double.compare(getAmount(), that.getAmount()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getRatio boxes the primitive ratio field, so the Double is never null when
		// Double.compare unboxes it.
		if (Double.compare(getRatio(), that.getRatio()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getMaxRetries() != that.getMaxRetries()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getAttempts() != that.getAttempts()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Null-safe string test: two nulls match, a null and a non-null do not, and otherwise
		// String.equals decides.
		if (getChannelName() == null ? that.getChannelName() != null : !getChannelName().equals(that.getChannelName())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getSortOrder() != that.getSortOrder()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getItemCount returns the int set by setItemCount.
		if (getItemCount() != that.getItemCount()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getRatio2 returns bidFloor, the field written by setBidFloor.
		if (Double.compare(getRatio2(), that.getRatio2()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getContentType reads contentType, which setNote also writes.
		if (getContentType() == null ? that.getContentType() != null : !getContentType().equals(that.getContentType())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Long values are compared with equals, so two separate Long objects holding the same
		// number still match.
		if (getDeadline2() == null ? that.getDeadline2() != null : !getDeadline2().equals(that.getDeadline2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getScore returns the primitive score field, compared by value.
		if (getScore() != that.getScore()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// shown is a nullable Boolean, so null and false count as different here.
		if (getShown() == null ? that.getShown() != null : !getShown().equals(that.getShown())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getEnabledFlag() == null ? that.getEnabledFlag() != null : !getEnabledFlag().equals(that.getEnabledFlag())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getEnabledFlag2 returns a String, compared with the same null-safe rule.
		if (getEnabledFlag2() == null ? that.getEnabledFlag2() != null : !getEnabledFlag2().equals(that.getEnabledFlag2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, the same rule
		// Double.compare applied to primitive doubles above.
		if (getScore2() == null ? that.getScore2() != null : !getScore2().equals(that.getScore2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// selected starts null, so two fresh instances match here.
		if (getSelected() == null ? that.getSelected() != null : !getSelected().equals(that.getSelected())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getTitle2() == null ? that.getTitle2() != null : !getTitle2().equals(that.getTitle2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getSourceName() == null ? that.getSourceName() != null : !getSourceName().equals(that.getSourceName())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// After fromBean, getIconName holds the bean's stgName.
		if (getIconName() == null ? that.getIconName() != null : !getIconName().equals(that.getIconName())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getCaption holds the bean's crowdId after fromBean; setHostName and setCaption both
		// write it.
		if (getCaption() == null ? that.getCaption() != null : !getCaption().equals(that.getCaption())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getTag() == null ? that.getTag() != null : !getTag().equals(that.getTag())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getCacheDir returns accountId.
		if (getCacheDir() == null ? that.getCacheDir() != null : !getCacheDir().equals(that.getCacheDir())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getPrompt() == null ? that.getPrompt() != null : !getPrompt().equals(that.getPrompt())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getAbbreviation() == null ? that.getAbbreviation() != null : !getAbbreviation().equals(that.getAbbreviation())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getNote2() == null ? that.getNote2() != null : !getNote2().equals(that.getNote2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getHintText() == null ? that.getHintText() != null : !getHintText().equals(that.getHintText())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getTarget() == null ? that.getTarget() != null : !getTarget().equals(that.getTarget())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getFlag() == null ? that.getFlag() != null : !getFlag().equals(that.getFlag())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getBodyText() == null ? that.getBodyText() != null : !getBodyText().equals(that.getBodyText())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getDescription3 returns code, the same field getCode reads.
		if (getDescription3() == null ? that.getDescription3() != null : !getDescription3().equals(that.getDescription3())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getName() == null ? that.getName() != null : !getName().equals(that.getName())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getPrefixText() == null ? that.getPrefixText() != null : !getPrefixText().equals(that.getPrefixText())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getSchemeUrl() == null ? that.getSchemeUrl() != null : !getSchemeUrl().equals(that.getSchemeUrl())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getToken returns adKey, the field setAdKey writes; setToken writes a different field.
		if (getToken() == null ? that.getToken() != null : !getToken().equals(that.getToken())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getMessage2() == null ? that.getMessage2() != null : !getMessage2().equals(that.getMessage2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getDisplayName() == null ? that.getDisplayName() != null : !getDisplayName().equals(that.getDisplayName())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getHint() == null ? that.getHint() != null : !getHint().equals(that.getHint())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getIconUrl holds the bean's moduleId after fromBean unless setIconUrl ran later.
		if (getIconUrl() == null ? that.getIconUrl() != null : !getIconUrl().equals(that.getIconUrl())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getUserLabel() == null ? that.getUserLabel() != null : !getUserLabel().equals(that.getUserLabel())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getTitle3 reads algStrategyName, the same field getAlgStrategyName compares further
		// down.
		if (getTitle3() == null ? that.getTitle3() != null : !getTitle3().equals(that.getTitle3())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getCookieValue() == null ? that.getCookieValue() != null : !getCookieValue().equals(that.getCookieValue())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getSignature returns channel2; setSignature writes a different field.
		if (getSignature() == null ? that.getSignature() != null : !getSignature().equals(that.getSignature())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getHeadline() == null ? that.getHeadline() != null : !getHeadline().equals(that.getHeadline())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getSuffixText() == null ? that.getSuffixText() != null : !getSuffixText().equals(that.getSuffixText())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getDeadline3() == null ? that.getDeadline3() != null : !getDeadline3().equals(that.getDeadline3())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getSummary2() == null ? that.getSummary2() != null : !getSummary2().equals(that.getSummary2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getAddress() == null ? that.getAddress() != null : !getAddress().equals(that.getAddress())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getTitle() == null ? that.getTitle() != null : !getTitle().equals(that.getTitle())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getMimeType returns digestText; setMimeType writes a different field.
		if (getMimeType() == null ? that.getMimeType() != null : !getMimeType().equals(that.getMimeType())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getAlias2() == null ? that.getAlias2() != null : !getAlias2().equals(that.getAlias2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getTitle4() == null ? that.getTitle4() != null : !getTitle4().equals(that.getTitle4())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getBrand returns presenter; setBrand writes a different field.
		if (getBrand() == null ? that.getBrand() != null : !getBrand().equals(that.getBrand())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getRegion() == null ? that.getRegion() != null : !getRegion().equals(that.getRegion())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getCategory holds the bean's useLocalStgReason after fromBean.
		if (getCategory() == null ? that.getCategory() != null : !getCategory().equals(that.getCategory())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getCallbackUrl2() == null ? that.getCallbackUrl2() != null : !getCallbackUrl2().equals(that.getCallbackUrl2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getLegacyKey() == null ? that.getLegacyKey() != null : !getLegacyKey().equals(that.getLegacyKey())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getDescription2() == null ? that.getDescription2() != null : !getDescription2().equals(that.getDescription2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getExtraJson() == null ? that.getExtraJson() != null : !getExtraJson().equals(that.getExtraJson())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getDescription() == null ? that.getDescription() != null : !getDescription().equals(that.getDescription())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getAlgStrategyName() == null ? that.getAlgStrategyName() != null : !getAlgStrategyName().equals(that.getAlgStrategyName())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getSummary3 returns dataPath, the same field getDataPath reads.
		if (getSummary3() == null ? that.getSummary3() != null : !getSummary3().equals(that.getSummary3())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getAccountToken() == null ? that.getAccountToken() != null : !getAccountToken().equals(that.getAccountToken())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// List equality follows the List contract: same size and equal elements in the same order.
		if (getItems() == null ? that.getItems() != null : !getItems().equals(that.getItems())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getItems2 returns the tags list.
		if (getItems2() == null ? that.getItems2() != null : !getItems2().equals(that.getItems2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getPlaceholder() == null ? that.getPlaceholder() != null : !getPlaceholder().equals(that.getPlaceholder())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getMessage returns cacheKey, so after fromBean this compares the flattened predict-ECPM
		// text.
		if (getMessage() == null ? that.getMessage() != null : !getMessage().equals(that.getMessage())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getAlias() == null ? that.getAlias() != null : !getAlias().equals(that.getAlias())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getHeaderText() == null ? that.getHeaderText() != null : !getHeaderText().equals(that.getHeaderText())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getCategory2() == null ? that.getCategory2() != null : !getCategory2().equals(that.getCategory2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getEndpoint() == null ? that.getEndpoint() != null : !getEndpoint().equals(that.getEndpoint())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getSubheading() == null ? that.getSubheading() != null : !getSubheading().equals(that.getSubheading())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180479L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getPath() == null ? that.getPath() != null : !getPath().equals(that.getPath())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180479L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getSummary() == null ? that.getSummary() != null : !getSummary().equals(that.getSummary())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180479L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// getLabel2 holds the bean's stgId after fromBean.
		if (getLabel2() == null ? that.getLabel2() != null : !getLabel2().equals(that.getLabel2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180479L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getCallbackUrl() == null ? that.getCallbackUrl() != null : !getCallbackUrl().equals(that.getCallbackUrl())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180479L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Reached only when every listed getter pair matched.
		long ts = System.currentTimeMillis() - start;
		if (ts > 1769600180479L) {
			System.out.println(ts + "ms)");
		}
		return true;
	}
    private String adKey;
    private Boolean shown;
    private Boolean selected = null;
    private Double score2;
    private String title2;
    private String iconName;
    private String caption;
    private String tag;
    private String cacheDir;
    private String prompt;
    private String abbreviation;
    private String hintText;
    private String target;
    private String bodyText;
    private String description3;
    private String name;
    private String prefixText;
    private String schemeUrl;
    private String token;
    private String message2;
    private String displayName;
    private String hint;
    private String userLabel;
    private String title3;
    private String cookieValue;
    private String signature;
    private String headline;
    private String suffixText;
    private String specifier;
    private String summary2;
    private String address;
    private String mimeType;
    private String alias2;
    private String note;
    private String keyA;
    private String region;
    private String category;
    private String callbackUrl2;
    private String description2;
    private String algStrategyName;
    private List<String> items;
    private List<String> items2;
    private Long deadline2;
    public static final String KEY_A = StringDecoder.decode("XgNG");
    private long bootTime;
    private long extraTime;
    private long startUptime;
    private long endMillis;
    private long createTime;
    private long updateTime;
    private double amount;
    private double ratio2;
    private int requestCount;
    private int errorCount;
    private int retryLimit;
    private double rate = -1.0;
    private int version;
    private boolean loaded;
    private boolean expired;
    private boolean clicked;
    private boolean reported;
    private boolean closed;
    private boolean requested;
    private double bidRatio = -1.0;
    private double scoreRatio = -1.0;
    private double lastRatio = -1.0;
    private int attempts;

    /**
     * Combines super.hashCode() with values from a fixed list of getters as result = result * 59 +
     * part, in int arithmetic that wraps silently on overflow. A long contributes its high and low
     * 32 bits XORed, a double does the same on Double.doubleToLongBits, a boolean adds 79 for true
     * and 97 for false, and a null reference adds 43. For example, with super.hashCode() of 1 and
     * getPriority2() of 2, the first step gives 1 * 59 + 2 = 61.
     */
    @Override
    public int hashCode() {
        // Start of the timing measurement that is checked before returning.
        long startMillis = System.currentTimeMillis();
        int result = super.hashCode() * 59 + getPriority2();
        long bits = getDuration();
        // Folds a long into an int. A duration of 4294967298 (0x100000002) has high word 1 and low
        // word 2, and 1 XOR 2 gives 3.
        result = result * 59 + (int) (bits ^ bits >>> 32);
        result = result * 59 + getPageSize();
        result = result * 59 + getSlotCount();
        result = result * 59 + getRetries();
        result = result * 59 + getRetryCount();
        result = result * 59 + getSequence();
        // doubleToLongBits maps every NaN to one bit pattern, so NaN values hash alike, in line
        // with Double.compare in equals.
        bits = Double.doubleToLongBits(getProgress2());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(getProgress());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        // getElapsed is recomputed from startTime and endTime on each call, not read from a stored
        // field.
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
        // true and false add two different primes, 79 and 97, so flipping a flag changes the hash.
        result = result * 59 + (getVisible() ? 79 : 97);
        result = result * 59 + (isFlushed() ? 79 : 97);
        // isPaused and getPaused read the same paused field; this one also runs the timing check.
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
        // getChannelId reads channelId, set by setChannelId.
        result = result * 59 + getChannelId();
        result = result * 59 + getSortOrder();
        result = result * 59 + getPriority();
        // threshold is -1.0 until one of the setThreshold overloads stores a value.
        bits = Double.doubleToLongBits(getThreshold());
        result = result * 59 + (int) (bits ^ bits >>> 32);
        result = result * 59 + getMaxCount();
        // Reference values add their own hashCode, or 43 when null, so a missing value still
        // shifts the result.
        Object value = getDeadline2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        // The int from getScore is boxed to Integer here. Integer.hashCode is the int itself and
        // the box is never null, so the 43 branch cannot apply.
        value = getScore();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null gives 43, so all three
        // states hash differently.
        value = getShown();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getEnabledFlag();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getEnabledFlag2();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        // Double.hashCode folds doubleToLongBits the same way as the primitive doubles above.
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
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getDescription();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getAlgStrategyName();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getSummary3();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getAccountToken();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        // List.hashCode depends on every element and its position, so reordering a list changes
        // the hash.
        value = getItems();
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
        // getCacheKey reads cacheKey, the same field getMessage contributed a few lines earlier.
        value = getCacheKey();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = getCallbackUrl();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        // Reports the computation time only when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
    /**
     * More integer codes that overlap with the ones at the top of the class; for example, KIND_TWO
     * and MODE_TWO are both 2, and LEVEL_ONE and MODE_ONE are both 1.
     */
    public static final int KIND_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    /**
     * Written by setMessage(String); getMessage returns cacheKey rather than this field.
     */
    private String message;
    /**
     * Read by getSectionCount and compared in equals.
     */
    private int sectionCount;
    private int level;
    private String sortKey;
    private String alias;
    private String keyName;
    /**
     * Read by getCount, which toString includes.
     */
    private int count;
    private int timeoutMillis;
    private String summary;
    private boolean visible;
    private boolean paused;
    private String sequence;
    /**
     * Primitive long returned by getReason and compared by value in equals.
     */
    private long reason;
    /**
     * Kept as text. getPosition parses it into an int, so a non-numeric value only fails when it
     * is read.
     */
    private String position;
    private int retries;
    private String accountToken;
    /**
     * -1 until setIndex stores a value; getIndex returns it.
     */
    private int index = -1;
    private String path;
    private String brand;
    private String subheading;
    /**
     * Boxed copy of the last setThreshold(Double) argument, null included.
     */
    private Double thresholdValue;
    private String extraType;
    /**
     * setSortOrder(String) parses into this int; getSortOrder returns it.
     */
    private int sortOrder;
    private String text;
    private String callbackUrl;
    /**
     * Read by getDuration and compared by value in equals.
     */
    private long duration;
    private boolean checked;
    private String value;
    private String content;
    private int slot;
    /**
     * getInterval boxes this primitive into a Long.
     */
    private long interval;
    private String linkUrl;
    private String source;
    /**
     * Primitive score read by getScore.
     */
    private int score;
    private String detail;
    /**
     * -1.0 until setScale is called; getScale returns it.
     */
    private double scale = -1.0;
    /**
     * -1.0 until a setThreshold overload writes it; getThreshold returns it.
     */
    private double threshold = -1.0;

    /**
     * Keeps the boxed argument in thresholdValue and, only when it is not null, unboxes it into
     * threshold. A null argument leaves threshold at its previous value, which is -1.0 on a new
     * instance. The double overload writes threshold alone.
     */
    public void setThreshold(Double threshold) {
        long start = System.currentTimeMillis();
        // Stored before the null check, so thresholdValue records null as well.
        this.thresholdValue = threshold;
        // Guards the unboxing, which would throw NullPointerException for a null argument.
        if (threshold != null) {
            this.threshold = threshold;
        }
        long elapsed = System.currentTimeMillis() - start;
        // reports only when the elapsed time passes a fixed, very large bound
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns scale, which is -1.0 until setScale stores another value. equals, hashCode and
     * toString all read it through here.
     */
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

    /**
     * Returns cacheTtl, which is -1 until setCacheTtl is called.
     */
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

    /**
     * Builds one string from a fixed sequence of getter values. Each value is preceded, and the
     * last is also followed, by a StringDecoder.decode result that is evaluated again on every
     * call. Null values appear as "null" through string concatenation, and the timed getters in
     * the list run their own elapsed-time checks along the way.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Any getter that throws makes toString throw as well; getPosition, for example, does so
        // when position holds non-numeric text.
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
        // Measures the whole concatenation, including every getter call inside it.
        long elapsed = System.currentTimeMillis() - start;
        // reports only when the elapsed time passes a fixed, very large bound
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * LOOKUP_1 to LOOKUP_13 reuse encoded inputs of the key constants above. LOOKUP_1 and LOOKUP_9
     * share CP_AD_POS_ID_KEY's input and LOOKUP_12 shares FORMAT_KEY's; LOOKUP_5 is declared
     * before LOOKUP_4.
     */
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

    private String displayTag;
    private List<String> tagList;
    private String sourceLabel;
    private int pageIndex;
    private String endpoint;
    private int elapsed2;
    private int tier;
    private String headerText;
    private String extraLabel;
    private String adHost;
    /**
     * Read by both getMimeType and getDigestText.
     */
    private String digestText;
    private int batchSize;
    private int flags;

    private String captionSuffix;
    private String altText;
    /**
     * Nullable value behind setVerified and getVerified; copy turns null into FALSE.
     */
    private Boolean boxA;
    private String countD;
    /**
     * elapsed3 and elapsed4 are the start and end of the span returned by
     * getRemainingDurationMillis.
     */
    private long elapsed3;
    private String codeName;
    private String dataPath;
    private long elapsed4;
    private int countE;
    private String author;
    /**
     * Written by setMode and read by getMode.
     */
    private int countG;
    /**
     * Uptime reference for getElapsedUptimeMillis and getUptimeElapsed; zero or less means unset.
     */
    private long elapsed5;
    /**
     * Read by getSignature and getChannel2.
     */
    private String channel2;
    /**
     * Written by setSequence and read by getSequence.
     */
    private int channelIndex;
    private String channelKey;
    /**
     * Written by setNote and read by both getNote and getContentType.
     */
    private String contentType;
    private String placeholder2;
    /**
     * Read by getBrand.
     */
    private String presenter;
    /**
     * Read from AdConfigManager when the instance is built; isInitialized checks the same switch
     * again on each read.
     */
    private boolean initialized = AdConfigManager.isFeatureEnabled();

    /**
     * Stores into label, the same field setLabel writes and getLabel reads. getLabelValue reads a
     * separate labelValue field.
     */
    public void setLabelValue(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Plain write; fromBean feeds it the bean's usePresetCache, and isEnabled returns it.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Milliseconds of SystemClock.uptimeMillis() elapsed since the reference in elapsed5, or 0
     * while that reference is zero or less. The uptime clock does not advance during deep sleep.
     */
    public long getElapsedUptimeMillis() {
        long start = System.currentTimeMillis();
        // A reference of zero or less means no start was recorded, so nothing is subtracted.
        if (elapsed5 <= 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1769600180476L) {
                System.out.println(cost + "ms)");
            }
            return 0;
        }
        // Math.max clamps to 0 when elapsed5 is ahead of the current uptime. With elapsed5 at 1000
        // and an uptime of 4500, the result is 3500.
        long delta = Math.max(0L, SystemClock.uptimeMillis() - elapsed5);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return delta;
    }

    /**
     * Span from elapsed3 to elapsed4, clamped at zero, or 0 while elapsed3 is zero or less.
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
        // With elapsed3 at 200 and elapsed4 at 150, the difference is -50, so the result is 0;
        // with elapsed4 at 900 it is 700.
        long delta = Math.max(0L, elapsed4 - elapsed3);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return delta;
    }

    /**
     * Stores into author. getUserName reads a separate userName field, so copy moves the source's
     * userName into the copy's author.
     */
    public void setUserName(String userName) {
        long start = System.currentTimeMillis();
        this.author = userName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180481L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Stores into contentType, which both getNote and getContentType read.
     */
    public void setNote(String note) {
        long start = System.currentTimeMillis();
        this.contentType = note;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this config and in its equals and hashCode.
     */
    public List<String> getItems() {
        long start = System.currentTimeMillis();
        List<String> result = items;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * Reads channelIndex, the field setSequence writes.
     */
    public int getSequence() {
        long start = System.currentTimeMillis();
        int result = channelIndex;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * Replaces the -1 default that getIndex otherwise returns.
     */
    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180481L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Returns the channelName set by setChannelName; equals compares it and toString prints it.
     */
    public String getChannelName() {
        long start = System.currentTimeMillis();
        String result = channelName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * Reads contentType, the field setNote writes.
     */
    public String getNote() {
        long start = System.currentTimeMillis();
        String result = contentType;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * After fromBean, holds the bean's useLocalStgReason.
     */
    public String getCategory() {
        long start = System.currentTimeMillis();
        String value = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Reads callbackUrl, written by setCallbackUrl and carried by copy.
     */
    public String getCallbackUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = callbackUrl;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Stores the nullable value in boxA, which getVerified returns.
     */
    public void setVerified(Boolean verified) {
        long start = System.currentTimeMillis();
        this.boxA = verified;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180481L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Stores into countG, which getMode reads.
     */
    public void setMode(int mode) {
        long start = System.currentTimeMillis();
        this.countG = mode;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Stores into iconUrl, not theme, so getIconUrl returns this value until setIconUrl overwrites
     * it. getTheme reads a separate field.
     */
    public void setTheme(String theme) {
        long start = System.currentTimeMillis();
        this.iconUrl = theme;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180480L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Writes ratio2 and unboxes the argument, so a null Double throws NullPointerException. The
     * double overload writes ratio instead.
     */
    public void setRatio(Double ratio) {
        long start = System.currentTimeMillis();
        this.ratio2 = ratio;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180481L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Same computation as getElapsedUptimeMillis: uptime since elapsed5, clamped at zero, or 0
     * while elapsed5 is zero or less.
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

    /**
     * Stores into caption, which getCaption reads; getHostName reads a separate hostName field.
     */
    public void setHostName(String hostName) {
        long start = System.currentTimeMillis();
        this.caption = hostName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * Returns whatever setTheme or setIconUrl wrote last.
     */
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String value = iconUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Reads channel2; setSignature writes a different field, so a value set there is not returned
     * here.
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

    /**
     * Writes message. getMessage returns cacheKey, so this value is not read back through it.
     */
    public void setMessage(String message) {
        long start = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Reads digestText; setMimeType writes a different field.
     */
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
     * Returns the stored flag only while AdConfigManager.isFeatureEnabled() is true; otherwise
     * returns false whatever the field holds.
     */
    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        // For example, a flag stored as true reads as false once the feature switch turns off, and
        // reads as true again if it turns back on.
        boolean result = AdConfigManager.isFeatureEnabled() ? initialized : false;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * Reads presenter; setBrand writes a different field.
     */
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
        // Start of the timing check run before the copy is returned.
        long start = System.currentTimeMillis();
        // The new instance runs its own field initialisers first, reading the static switches
        // again; fields that no call below sets keep those defaults.
        AdPositionConfig copy = new AdPositionConfig();
        // Values pass through getter and setter pairs. Where the two touch different fields, the
        // copy's field differs from the source's, as noted below. Lists and other references are
        // shared, not duplicated.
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
        // getCaption reads caption and setHostName writes caption, so caption carries over
        // unchanged.
        copy.setHostName(getCaption());
        // setTheme writes the source's theme into the copy's iconUrl, but setIconUrl further down
        // overwrites iconUrl with the source's iconUrl, so that later call decides.
        copy.setTheme(getTheme());
        copy.setRequestId(getRequestId());
        copy.setTraceId(getTraceId());
        copy.setPageName(getPageName());
        copy.setPageType(getPageType());
        copy.setChannelName(getChannelName());
        copy.setKeywords(getKeywords());
        copy.setExtraInfo(getExtraInfo());
        // getMode and setMode both use countG, so the value carries over.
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
        // getSequence and setSequence both use channelIndex.
        copy.setSequence(getSequence());
        copy.setRenderType(getRenderType());
        // getAdType turns adType into text and the String overload of setAdType parses it back.
        // The round trip cannot fail, because String.valueOf of an int always parses.
        copy.setAdType(getAdType());
        copy.setAdSource(getAdSource());
        copy.setAdStyle(getAdStyle());
        copy.setAdFormat(getAdFormat());
        // This is the call that fixes the copy's iconUrl, after setTheme wrote it earlier.
        copy.setIconUrl(getIconUrl());
        copy.setWidth(getWidth());
        copy.setHeight(getHeight());
        copy.setOrientation(getOrientation());
        copy.setPriority(getPriority());
        copy.setWeight(getWeight());
        copy.setMaxShowCount(getMaxShowCount());
        copy.setMaxClickCount(getMaxClickCount());
        // getInterval boxes the primitive interval field, so it is never null and the value passes
        // through unchanged.
        copy.setInterval(getInterval() != null
                ? getInterval().longValue() : 0L);
        copy.setTimeout(getTimeout());
        copy.setCacheTime(getCacheTime());
        copy.setExpireTime(getExpireTime());
        // getSignature reads channel2 while setSignature writes signature, so the source's
        // channel2 becomes the copy's signature.
        copy.setSignature(getSignature());
        copy.setEndTime(getEndTime());
        copy.setStartTime(getStartTime());
        copy.setLoadTime(getLoadTime());
        copy.setShowTime(getShowTime());
        // getPrice returns a primitive that is boxed here, so it is never null and the 0.0 branch
        // is never taken.
        Double price = getPrice();
        // Kept for the ratio fallback below.
        double fallback = 0.0;
        copy.setPrice(price != null ? price.doubleValue() : 0.0);
        copy.setCurrency(getCurrency());
        copy.setBidType(getBidType());
        copy.setEcpm(getEcpm());
        copy.setPreloadEnabled(getPreloadEnabled());
        copy.setUserId(getUserId());
        // getMimeType reads digestText while setMimeType writes mimeType, so the source's
        // digestText becomes the copy's mimeType.
        copy.setMimeType(getMimeType());
        copy.setLayoutId(getLayoutId());
        // getNote and setNote both use contentType, so contentType carries over.
        copy.setNote(getNote());
        // getBrand reads presenter while setBrand writes brand, so the source's presenter becomes
        // the copy's brand.
        copy.setBrand(getBrand());
        // getLabel and setLabelValue both use label.
        copy.setLabelValue(getLabel());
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
        // Carries index over, including its -1 default.
        copy.setIndex(getIndex());
        copy.setLoadStartTime(getLoadStartTime());
        copy.setNetworkType(getNetworkType());
        copy.setCarrier(getCarrier());
        copy.setDeviceModel(getDeviceModel());
        copy.setDeviceBrand(getDeviceBrand());
        copy.setScreenSize(getScreenSize());
        // getMessage returns cacheKey as a String, so the String overload of setMessage stores it
        // in the copy's message field. cacheKey itself is assigned directly further down.
        copy.setMessage(getMessage());
        // Shares the source's list object; changing it through either config changes both.
        copy.setItems(getItems());
        copy.setLanguage(getLanguage());
        copy.setCountry(getCountry());
        // getUserName reads userName while setUserName writes author, so the source's userName
        // becomes the copy's author.
        copy.setUserName(getUserName());
        // getMuted and getAutoPlay box primitive fields and are never null, so the FALSE fallbacks
        // are not used and the values copy as is.
        copy.setMuted(getMuted() != null ? getMuted() : Boolean.FALSE);
        copy.setAutoPlay(getAutoPlay() != null ? getAutoPlay() : Boolean.FALSE);
        // boxA is a nullable Boolean; a null source value becomes FALSE in the copy.
        copy.setVerified(getVerified() != null ? getVerified()
                : Boolean.FALSE);
        copy.setBiddingMode(getBiddingMode());
        // Assigns the raw flag, bypassing the AdConfigManager check that isInitialized applies
        // when reading.
        copy.initialized = initialized;
        copy.setCustomData(getCustomData());
        // Assigned directly so that the copy's getMessage and getCacheKey return the same
        // flattened text as the source's.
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
        // sourceLabel and requestTag are assigned field to field.
        copy.sourceLabel = sourceLabel;
        copy.requestTag = requestTag;
        copy.setCallbackUrl(getCallbackUrl());
        copy.setChannelCode(getChannelCode());
        copy.setChannelId(getChannelId());
        // getRatio boxes the primitive ratio field, so it is never null. The double argument
        // selects setRatio(double), which writes ratio rather than ratio2.
        copy.setRatio(getRatio() != null ? getRatio().doubleValue() : fallback);
        copy.setSessionId(getSessionId());
        // testMode is nullable; a null becomes FALSE in the copy.
        copy.setTestMode(getTestMode() != null ? getTestMode() : Boolean.FALSE);
        copy.setAbTestGroup(getAbTestGroup());
        copy.setExperimentId(getExperimentId());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1769600180476L) {
            System.out.println(cost + "ms)");
        }
        return copy;
    }
    /**
     * Written by updateRangeLabel as the text of two ints.
     */
    private String deviceKey;
    private String codeValue;
    private boolean downAble;
    private Boolean enabledFlag;
    private boolean showBigPic;
    private String trafficKey;
    private String extraKey;
    private String ageTag;
    private long refreshTime;
    private int itemCount;
    private int maxRetries;
    /**
     * Holds the bean's moduleName after fromBean.
     */
    private String footerText;
    private boolean compress;
    private String channelTag;
    /**
     * Nullable; getReady may return null.
     */
    private Boolean ready;
    private String shopId;
    /**
     * -1.0 default, like the other ratio-like fields.
     */
    private double base = -1.0;
    /**
     * Integer.MAX_VALUE until written; getCapacity returns it.
     */
    private int capacity = Integer.MAX_VALUE;
    /**
     * Read from App.isSnapOpen() when the instance is built; isFlushed returns it and equals
     * compares it.
     */
    private boolean flushed = App.isSnapOpen();

    /**
     * Stores amount, which equals compares with Double.compare and hashCode folds through
     * doubleToLongBits.
     */
    public void setAmount(double amount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.amount = amount;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * accountId is also returned by getCacheDir, so this setter changes what equals and hashCode
     * see through that getter.
     */
    public void setAccountId(String accountId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.accountId = accountId;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Returns the nullable ready flag; null means setReady was never called with a value.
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

    /**
     * Returns pageSize, which setLevel3 writes; equals and hashCode include it.
     */
    public int getPageSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = pageSize;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * dataPath is also returned by getSummary3.
     */
    public String getDataPath() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = dataPath;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Written by setDisplayName; equals and hashCode include it.
     */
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
     * -1.0 until setRate stores another value.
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
     * Returns cacheKey, the flattened map text from setMessage(Map), not the field
     * setMessage(String) writes.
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

    /**
     * Plain write of channel, which getChannel reads.
     */
    public void setChannel(String channel) {
        long currentTimeMillis = System.currentTimeMillis();
        this.channel = channel;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Plain write of prompt, which equals and hashCode include.
     */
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

    /**
     * Accepts null, which getReady then returns.
     */
    public void setReady(Boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ready = ready;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * adPosName is written by both setAdPosName and setLabel3.
     */
    public String getAdPosName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = adPosName;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Plain write of groupId, which getGroupId reads.
     */
    public void setGroupId(String groupId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.groupId = groupId;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Writes deviceKey as start, then a decoded separator, then end, with each int turned into
     * decimal text by string concatenation. For start 3 and end 7, the text begins with 3 and ends
     * with 7.
     */
    public void updateRangeLabel(int start, int end) {
        long currentTimeMillis = System.currentTimeMillis();
        deviceKey = start + StringDecoder.decode("AA==") + end;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Integer.MAX_VALUE until written.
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

    /**
     * Returns title, written by setTitle; equals and hashCode include it.
     */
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

    /**
     * Reads the same accountId field that getCacheDir returns.
     */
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

    /**
     * Returns retryCount, written by setRetryCount; equals and hashCode include it.
     */
    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = retryCount;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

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

    /**
     * Reads paused; getPaused reads the same field without the timing check.
     */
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
     * Nullable, and null until something writes it.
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

    /**
     * Returns label, written by both setLabel and setLabelValue.
     */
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
     * Flattens the map into cacheKey as key, decoded separator, value and decoded terminator for
     * each entry.
     */
    public void setMessage(Map<String, Double> pointKeys) {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts empty, so a null map or an empty map leaves cacheKey as an empty string.
        StringBuilder strBuilder = new StringBuilder();
        if (pointKeys != null) {
            // Entries are visited in the map's own iteration order, which is unspecified for a
            // HashMap, so the text order follows the map implementation.
            for (Map.Entry<String, Double> entry : pointKeys.entrySet()) {
                strBuilder.append(entry.getKey());
                strBuilder.append(StringDecoder.decode("AA=="));
                // Appends the Double in its string form, for example 1.5 as 1.5, and a null value
                // as null.
                strBuilder.append(entry.getValue());
                strBuilder.append(StringDecoder.decode("Fg=="));
            }
        }
        // Replaces any earlier cacheKey rather than adding to it.
        this.cacheKey = strBuilder.toString();
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Primitive score; equals compares it by value.
     */
    public int getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = score;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * Same field as getMimeType.
     */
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
     * Upper end of the span that getElapsed measures.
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
     * Returns the flag set from App.isSnapOpen() at construction.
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
     * Plain write of priority, which getPriority reads and equals compares.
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
     * -1.0 until setWeight is called.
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
        // A startTime of zero or less counts as not started, so endTime is ignored.
        if (start <= 0L) {
            long spentMillis = System.currentTimeMillis() - currentTimeMillis;
            if (spentMillis > 1769600180476L) {
                System.out.println(spentMillis + "ms)");
            }
            return 0L;
        }
        // With startTime 1000 and endTime 1500 the result is 500. An unset endTime of 0 gives
        // max(0, -1000) = 0.
        long max = Math.max(0L, endTime - start);
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return max;
    }

    /**
     * Same field as setLabelValue writes.
     */
    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * codeName is also written by setComment.
     */
    public void setCodeName(String codeName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.codeName = codeName;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Writes threshold only; thresholdValue keeps whatever the Double overload last stored.
     */
    public void setThreshold(double threshold) {
        long currentTimeMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public void setUpdateTime(long updateTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.updateTime = updateTime;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    public void setBatchSize(int batchSize) {
        long currentTimeMillis = System.currentTimeMillis();
        this.batchSize = batchSize;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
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
     * startUptime is the uptime reference shared by getElapsedSinceStart, getElapsedUptime,
     * getQueueDuration and getRemainingUptime.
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

    /**
     * Returns "true" or "false" from the nullable cached flag, or null when it was never set.
     */
    public String getCached() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = cached == null ? null : cached.toString();
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    public void setLevel(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        this.level = level;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Replaces the -1 default; equals and hashCode include the value.
     */
    public void setExpireTime(long expireTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expireTime = expireTime;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
    }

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

    /**
     * Returns headerText; equals and hashCode include it.
     */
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
     * Plain write of endpoint, which getEndpoint reads.
     */
    public void setEndpoint(String endpoint) {
        long currentTimeMillis = System.currentTimeMillis();
        this.endpoint = endpoint;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180481L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Same field getDescription3 returns.
     */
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

    /**
     * summary is also written by setSummaryRange and setSummary.
     */
    public String getSummary() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = summary;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180480L) {
            System.out.println(spentMillis + "ms)");
        }
        return value;
    }

    /**
     * fromBean stores the bean's moduleName here.
     */
    public void setFooterText(String footerText) {
        long currentTimeMillis = System.currentTimeMillis();
        this.footerText = footerText;
        long spentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (spentMillis > 1769600180476L) {
            System.out.println(spentMillis + "ms)");
        }
    }

    /**
     * Writes ratio; the Double overload writes ratio2 instead.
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
     * Start of the span getElapsed measures.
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
    /**
     * TYPE_FIRST, TYPE_SECOND and TYPE_THIRD are 0, 1 and 2, declared out of order.
     */
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_THIRD = 2;
    private int groupIndex;
    private String payload;
    private String checksum;
    private int adIndex;
    /**
     * Reference for getRemainingUptime, where zero or less means unset; getDeadline returns it.
     */
    private long deadline;
    private long startedAt;
    private String fileName;
    private String domain;
    /**
     * Nullable until setExpiresIn boxes a value into it.
     */
    private Long expiresIn;
    private long lastUpdated;
    private double progress;
    private int statusCode;
    private long uptime;
    /**
     * Holds the bean's predictId after fromBean.
     */
    private String endpointPath;
    private int rank;
    private double minRatio = -1.0;
    private double maxRatio = -1.0;
    /**
     * 0 until written; fromBean stores the bean's show limit here.
     */
    private int offset = 0;
    /**
     * Integer.MAX_VALUE until setMaxCount; hashCode includes it.
     */
    private int maxCount = Integer.MAX_VALUE;
    private int selectedIndex = -1;
    private int lastIndex = -1;
    /**
     * Read from ConfigDefaults when the instance is built.
     */
    private boolean defaultEnabled = ConfigDefaults.isEnabledByDefault();

    public void setPayload(String value) {
        long start = System.currentTimeMillis();
        payload = value;
        long elapsed = System.currentTimeMillis() - start;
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
     * Stores the caller's list itself, so later changes to that list show through getItems.
     */
    public void setItems(List<String> items) {
        long start = System.currentTimeMillis();
        this.items = items;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores the text unchecked. Only a later getPosition parses it, and it throws
     * NumberFormatException then if the text is not an integer.
     */
    public void setPosition(String value) {
        long start = System.currentTimeMillis();
        position = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Nullable Long; null until setExpiresIn.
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

    /**
     * Read by equals, hashCode and toString.
     */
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

    /**
     * Primitive progress, compared with Double.compare in equals.
     */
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

    /**
     * Returns the deadline that getRemainingUptime measures from.
     */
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

    public void setTagName(String value) {
        long start = System.currentTimeMillis();
        tagName = value;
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

    /**
     * Returns the stored JSONObject itself, not a copy.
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

    /**
     * Parses the text with Integer.parseInt. Null or non-numeric text throws NumberFormatException
     * and leaves sortOrder unchanged, for example "12" stores 12 while "1.5" throws.
     */
    public void setSortOrder(String value) {
        long start = System.currentTimeMillis();
        sortOrder = Integer.parseInt(value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Kept in equals, hashCode and toString despite the annotation.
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
     * Replaces the -1 default.
     */
    public void setCacheTtl(long value) {
        long start = System.currentTimeMillis();
        cacheTtl = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setGroupIndex(int groupIndex) {
        long start = System.currentTimeMillis();
        this.groupIndex = groupIndex;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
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

    /**
     * Same field setHostName writes.
     */
    public void setCaption(String value) {
        long start = System.currentTimeMillis();
        caption = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Same field fromBean fills from the bean's show limit.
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

    /**
     * Holds the bean's algStrategy flag after fromBean.
     */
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

    /**
     * Returns the flag seeded from SdkSwitches at construction unless setActive changed it.
     */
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
     * The long is boxed into the Long field, so getExpiresIn is non-null afterwards.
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

    public void setMaxRatio(double value) {
        long start = System.currentTimeMillis();
        maxRatio = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Overrides the value seeded from SdkSwitches at construction.
     */
    public void setActive(boolean value) {
        long start = System.currentTimeMillis();
        active = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * fromBean stores the bean's predictId here.
     */
    public void setEndpointPath(String value) {
        long start = System.currentTimeMillis();
        endpointPath = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns moduleId as stored. fromBean hands the bean's module id to setTheme, so that value
     * appears in iconUrl, not here.
     */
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

    /**
     * Turns a null expireAt into 0L, so callers cannot tell an unset value from an explicit 0.
     */
    public long getExpireAt() {
        long start = System.currentTimeMillis();
        long value = expireAt != null ? expireAt : 0L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setMinRatio(double value) {
        long start = System.currentTimeMillis();
        minRatio = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The bound is written as a sum, 1769600180458 + 22, which equals the bound used by other
     * accessors.
     */
    public boolean isEnabled() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = enabled;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    public void setRank(int rank) {
        long start = System.currentTimeMillis();
        this.rank = rank;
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

    /**
     * The boolean is boxed into the nullable shown field, so getShown is non-null afterwards.
     */
    public void setShown(boolean value) {
        long start = System.currentTimeMillis();
        shown = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Nullable; equals and hashCode treat null as a separate state.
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

    /**
     * Reads the same field as getVisible.
     */
    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean value = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Boxes the primitive ratio field, so the result is never null.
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
     * Accepts null, which equals and hashCode treat as its own state.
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

    /**
     * Returns attempts, which setIndex2 writes.
     */
    public int getAttempts() {
        long start = System.currentTimeMillis();
        int value = attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * MODE_DEFAULT and TYPE_PRIMARY are both 1, LEVEL_HIGH and MAX_RETRY are both 3, and NOT_SET
     * repeats NO_VALUE's -1.
     */
    public static final int TYPE_PRIMARY = 1;
    public static final int MODE_DEFAULT = 1;
    public static final int MAX_RETRY = 3;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_MAX = 4;
    public static final int NOT_SET = -1;
    /**
     * Decoded once at class initialisation, like the other string constants.
     */
    public static final String MARKER = StringDecoder.decode("");
    private int columnCount;
    private String adSource;
    private String notes;
    private long lastFetchTime;
    private double bidFloor;
    private int depth;
    /**
     * Nullable start mark for getQueueDuration; null or zero or less means unset.
     */
    private Long enqueueTime;
    private int sortIndex;
    private int channelOrder;
    private boolean invisible;
    private String productId;
    private int channelId;
    private String adPrice;
    private Boolean videoAd;
    private String frequency;
    private String format;
    private double minPrice = -1.0;
    private Boolean localInstall = null;
    /**
     * Read from FeatureSwitch when the instance is built.
     */
    private boolean switchOn = FeatureSwitch.isOn();

    /**
     * bidFloor is returned by getRatio2, so this setter changes what equals and toString see
     * through that getter.
     */
    public void setBidFloor(double bidFloor) {
        long start = System.currentTimeMillis();
        this.bidFloor = bidFloor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * dataPath is read by both getDataPath and getSummary3.
     */
    public void setDataPath(String dataPath) {
        long start = System.currentTimeMillis();
        this.dataPath = dataPath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns caption, written by setHostName or setCaption; after fromBean it holds the bean's
     * crowd id.
     */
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

    /**
     * Same field getHost returns and setHost writes.
     */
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

    /**
     * adSource is also written by setCountN.
     */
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
        // With startUptime at 2000 and a current uptime of 9000, the result is 7000; a start ahead
        // of the clock gives 0.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
        return max;
    }

    /**
     * Writes summary as the first int, a decoded separator, then the second int, each int turned
     * into decimal text by concatenation.
     */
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

    public void setLastFetchTime(long lastFetchTime) {
        long start = System.currentTimeMillis();
        this.lastFetchTime = lastFetchTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * -1 until setIndex stores a value.
     */
    public int getIndex() {
        long start = System.currentTimeMillis();
        int value = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Turns the int adType into text; setAdType(String) parses it back.
     */
    public String getAdType() {
        long start = System.currentTimeMillis();
        String value = String.valueOf(adType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    // enqueueTime 与 startUptime 之差，任一未设置时为 0
    public long getQueueDuration() {
        long start = System.currentTimeMillis();
        // Copied to a local so the null check and unboxing read one value.
        Long enqueued = enqueueTime;
        // Both marks must be set, the enqueue time non-null and above zero and startUptime above
        // zero; otherwise the method returns 0.
        if (enqueued != null && enqueued > 0L) {
            long started = startUptime;
            if (started > 0L) {
                // The two longs are subtracted raw, so the result only makes sense when both come
                // from the same clock. Enqueue 1000 and start 1800 give 800, while start 900 gives
                // 0.
                long max = Math.max(0L, started - enqueueTime.longValue());
                // Logs the two marks and the result through Logger2, passing null as the first
                // argument.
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

    /**
     * Parses position on every call: null or empty gives 0, and non-numeric text throws
     * NumberFormatException.
     */
    public int getPosition() {
        long start = System.currentTimeMillis();
        int value = position == null || position.isEmpty() ? 0 : Integer.parseInt(position);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Primitive price, 0.0 until setPrice; getEffectivePrice builds on it.
     */
    public double getPrice() {
        long start = System.currentTimeMillis();
        double value = price;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180476L) {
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

    /**
     * Accepts any AdPositionConfig, subclasses included; equals calls it on the other object to
     * keep the check symmetric.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof AdPositionConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180479L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Replaces weight's -1.0 default.
     */
    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180480L) {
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

    /**
     * Stores the int as text, so getPosition parses it back; 42 stores "42".
     */
    public void setPosition(int position) {
        long start = System.currentTimeMillis();
        this.position = String.valueOf(position);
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

    /**
     * Replaces rate's -1.0 default.
     */
    public void setRate(double rate) {
        long start = System.currentTimeMillis();
        this.rate = rate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180481L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * fromBean sets this from the bean's cpAdPosId.
     */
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
        // A price of exactly 0.0 is treated as missing.
        double value = getPrice();
        // Exact comparison: -0.0 also equals 0.0 and falls back, while 0.001 is kept as is. With
        // no default set, the fallback returns 0.0 from defaultPrice.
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

    /**
     * Written by setWeight3 and read by getAdWeight.
     */
    private double adWeight;

    /**
     * Integer.MAX_VALUE until written.
     */
    private int atMax = Integer.MAX_VALUE;

    private int flagH;

    private boolean enabled2;

    private int countF;

    /**
     * -1 until written; getScore3 returns it.
     */
    private double adSort = -1d;

    /**
     * Same clamped uptime difference as getElapsedSinceStart, from startUptime to now, or 0 while
     * startUptime is zero or less.
     */
    public long getElapsedUptime() {
        long previousTimeMillis = System.currentTimeMillis();
        if (startUptime <= 0) {
            long duration = System.currentTimeMillis() - previousTimeMillis;
            if(duration > (1769600180455L + 21L)) {
                System.out.println(duration+"ms)");
            }
            return 0;
        }
        long elapsed = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180454L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return elapsed;
    }

    /**
     * Returns algStrategyName, the same field getAlgStrategyName reads.
     */
    public String getTitle3() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = algStrategyName;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes adPosName, the same field setAdPosName writes.
     */
    public void setLabel3(String label) {
        long previousTimeMillis = System.currentTimeMillis();
        this.adPosName = label;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180454L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Writes attempts, which getAttempts returns.
     */
    public void setIndex2(int index) {
        long previousTimeMillis = System.currentTimeMillis();
        this.attempts = index;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns tag.
     */
    public String getTag() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = tag;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes the nullable cached flag, which setCached also writes; getCached turns it into text.
     */
    public void setPending(Boolean val) {
        long previousTimeMillis = System.currentTimeMillis();
        this.cached = val;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns dataPath, the same field getDataPath reads.
     */
    public String getSummary3() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = dataPath;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes countF.
     */
    public void setMode3(int mode) {
        long previousTimeMillis = System.currentTimeMillis();
        this.countF = mode;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Span from cacheTimestamp to endMillis, clamped at zero, or 0 while cacheTimestamp is zero or
     * less.
     */
    public long getRemainingMillis() {
        long previousTimeMillis = System.currentTimeMillis();
        if (cacheTimestamp <= 0)
        {
            long duration = System.currentTimeMillis() - previousTimeMillis;
            if(duration > (1769600180455L + 21L)) {
                System.out.println(duration+"ms)");
            }
            return 0;
        }
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        // The subtraction happens after the timing check; cacheTimestamp 500 and endMillis 2000
        // give 1500.
        return Math.max(0, endMillis - cacheTimestamp);
    }

    /**
     * Writes the double as text into adSource, not into countN, so 2.0 makes getAdSource return
     * "2.0" and getCountN stays unchanged.
     */
    public void setCountN(double countN) {
        long previousTimeMillis = System.currentTimeMillis();
        this.adSource = String.valueOf(countN);
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns the tags list itself.
     */
    public List<String> getItems2() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = tags;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Span from deadline to startUptime, clamped at zero, or 0 while deadline is zero or less.
     */
    public long getRemainingUptime() {
        long previousTimeMillis = System.currentTimeMillis();
        if (deadline <= 0)
        {
            long duration = System.currentTimeMillis() - previousTimeMillis;
            if(duration > (1769600180455L + 21L)) {
                System.out.println(duration+"ms)");
            }
            return 0;
        }
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        // startUptime 5000 and deadline 3000 give 2000; a startUptime below the deadline gives 0.
        return Math.max(0, startUptime - deadline);
    }

    public void setVisible(boolean val) {
        long previousTimeMillis = System.currentTimeMillis();
        this.visible = val;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Writes pageSize, which getPageSize returns.
     */
    public void setLevel3(int level) {
        long previousTimeMillis = System.currentTimeMillis();
        this.pageSize = level;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns bidFloor, the field setBidFloor writes.
     */
    public double getRatio2() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = bidFloor;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Returns code, the same field getCode reads.
     */
    public String getDescription3() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = code;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes codeName, the same field setCodeName writes.
     */
    public void setComment(String comment) {
        long previousTimeMillis = System.currentTimeMillis();
        this.codeName = comment;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns adSort, -1 until written.
     */
    public double getScore3() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = adSort;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes captionSuffix, which getHost and getCaptionSuffix return.
     */
    public void setHost(String value) {
        long previousTimeMillis = System.currentTimeMillis();
        this.captionSuffix = value;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns adKey, written by setAdKey; setToken writes a different field.
     */
    public String getToken() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = adKey;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180455L + 21L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * fromBean passes the bean's configFromCache flag here.
     */
    public void setActive2(boolean active) {
        long previousTimeMillis = System.currentTimeMillis();
        this.active2 = active;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * Returns accountId, not a directory path.
     */
    public String getCacheDir() {
        long previousTimeMillis = System.currentTimeMillis();
        var ret = accountId;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
        return ret;
    }

    /**
     * Writes adWeight, which getAdWeight returns and toString prints.
     */
    public void setWeight3(double weight) {
        long previousTimeMillis = System.currentTimeMillis();
        this.adWeight = weight;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180458L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    /**
     * alias2 is read by getAlias2 and included in equals and hashCode.
     */
    public void setAlias2(String alias) {
        long previousTimeMillis = System.currentTimeMillis();
        this.alias2 = alias;
        long duration = System.currentTimeMillis() - previousTimeMillis;
        if(duration > (1769600180459L + 22L)) {
            System.out.println(duration+"ms)");
        }
    }

    // Accessors of the fields the callers read and write
    private String requestTag;
    private String abTestGroup;

    /**
     * Accessors from here on read and write fields directly, without the timing check.
     */
    public String getAbTestGroup() {
        return abTestGroup;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getAccountToken() {
        return accountToken;
    }

    private String actualSourceId;

    public void setActualSourceId(String actualSourceId) {
        this.actualSourceId = actualSourceId;
    }

    private String adFormat;

    public String getAdFormat() {
        return adFormat;
    }

    /**
     * adKey is read back through getToken.
     */
    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    private String adPosKey;

    public void setAdPosKey(String adPosKey) {
        this.adPosKey = adPosKey;
    }

    /**
     * Same field setLabel3 writes.
     */
    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAdStyle() {
        return adStyle;
    }

    /**
     * Parses the text with Integer.parseInt, so null or non-numeric input throws
     * NumberFormatException and leaves adType unchanged.
     */
    public void setAdType(String adType) {
        this.adType = Integer.parseInt(adType);
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public double getAdWeight() {
        return adWeight;
    }

    public String getAddress() {
        return address;
    }

    public String getAlgStrategyName() {
        return algStrategyName;
    }

    public String getAlias2() {
        return alias2;
    }

    private String alias3;

    public String getAlias3() {
        return alias3;
    }

    private String alias4;

    public String getAlias4() {
        return alias4;
    }

    private Boolean alternateText;

    public void setAlternateText(Boolean alternateText) {
        this.alternateText = alternateText;
    }

    public double getAmount() {
        return amount;
    }

    private String appKey;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    private String attempts2;

    public String getAttempts2() {
        return attempts2;
    }

    /**
     * Boxes the primitive autoPlay field, so the result is never null.
     */
    public Boolean getAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    private String bidType;

    public String getBidType() {
        return bidType;
    }

    private String biddingMode;

    public String getBiddingMode() {
        return biddingMode;
    }

    public String getBodyText() {
        return bodyText;
    }

    private int boxD;

    /**
     * Primitive read by equals.
     */
    public int getBoxD() {
        return boxD;
    }

    /**
     * Writes brand; getBrand reads presenter instead.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getButtonText() {
        return buttonText;
    }

    private String cacheDir2;

    public String getCacheDir2() {
        return cacheDir2;
    }

    /**
     * Same field getMessage returns, holding the flattened map text.
     */
    public String getCacheKey() {
        return cacheKey;
    }

    private String cacheTime;

    public String getCacheTime() {
        return cacheTime;
    }

    /**
     * Any nonzero value stores true, and only 0 stores false.
     */
    public void setCached(int autoStrategyType) {
        this.cached = autoStrategyType != 0;
    }

    public String getCallbackUrl2() {
        return callbackUrl2;
    }

    private String caption2;

    public String getCaption2() {
        return caption2;
    }

    private String caption3;

    public String getCaption3() {
        return caption3;
    }

    private String carrier;

    public String getCarrier() {
        return carrier;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private String category2;

    public String getCategory2() {
        return category2;
    }

    private String category3;

    public String getCategory3() {
        return category3;
    }

    private String category4;

    public String getCategory4() {
        return category4;
    }

    /**
     * Same field getSignature returns.
     */
    public String getChannel2() {
        return channel2;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Read by hashCode and carried by copy.
     */
    public int getChannelId() {
        return channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getClickCount() {
        return clickCount;
    }

    private String closeCount;

    public String getCloseCount() {
        return closeCount;
    }

    /**
     * contentType is written by setNote.
     */
    public String getContentType() {
        return contentType;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public int getCount() {
        return count;
    }

    private String count2;

    public String getCount2() {
        return count2;
    }

    private String count3;

    public String getCount3() {
        return count3;
    }

    private String count4;

    public String getCount4() {
        return count4;
    }

    private int countN;

    public int getCountN() {
        return countN;
    }

    private String countdown;

    public String getCountdown() {
        return countdown;
    }

    private String country;

    public String getCountry() {
        return country;
    }

    /**
     * Only setCrowdId writes crowdId, so after fromBean alone this returns null.
     */
    public String getCrowdId() {
        return crowdId;
    }

    private String currency;

    public String getCurrency() {
        return currency;
    }

    private String customData;

    public String getCustomData() {
        return customData;
    }

    /**
     * Nullable Long compared with equals in equals.
     */
    public Long getDeadline2() {
        return deadline2;
    }

    public void setDeadline2(Long deadline2) {
        this.deadline2 = deadline2;
    }

    private String deadline3;

    public String getDeadline3() {
        return deadline3;
    }

    public String getDeepLink() {
        return deepLink;
    }

    private double defaultPrice;

    /**
     * Backs getEffectivePrice when price is exactly 0.0.
     */
    public double getDefaultPrice() {
        return defaultPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription2() {
        return description2;
    }

    private String description4;

    public String getDescription4() {
        return description4;
    }

    private String description5;

    public String getDescription5() {
        return description5;
    }

    private String deviceBrand;

    public String getDeviceBrand() {
        return deviceBrand;
    }

    private String deviceModel;

    public String getDeviceModel() {
        return deviceModel;
    }

    private String displayName2;

    public String getDisplayName2() {
        return displayName2;
    }

    /**
     * Read by equals and hashCode.
     */
    public long getDuration() {
        return duration;
    }

    private long duration2;

    public long getDuration2() {
        return duration2;
    }

    public double getEcpm() {
        return ecpm;
    }

    private String enabledFlag2;

    public String getEnabledFlag2() {
        return enabledFlag2;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    private String experimentId;

    public String getExperimentId() {
        return experimentId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    private String extraData;

    public String getExtraData() {
        return extraData;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    private String extraParams;

    public String getExtraParams() {
        return extraParams;
    }

    public long getExtraTime() {
        return extraTime;
    }

    public String getExtraType() {
        return extraType;
    }

    private String featureOn;

    public String getFeatureOn() {
        return featureOn;
    }

    private double flag2;

    public double getFlag2() {
        return flag2;
    }

    private String flagsBinary;

    public void setFlagsBinary(String flagsBinary) {
        this.flagsBinary = flagsBinary;
    }

    private String footnote;

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    private boolean forced;

    public boolean isForced() {
        return forced;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getHeight() {
        return height;
    }

    private boolean hidden;

    public boolean isHidden() {
        return hidden;
    }

    public String getHint() {
        return hint;
    }

    public String getHintText() {
        return hintText;
    }

    private String hostName;

    /**
     * Reads hostName; setHostName writes caption, so a value set there is not returned here.
     */
    public String getHostName() {
        return hostName;
    }

    private String icon;

    public String getIcon() {
        return icon;
    }

    /**
     * Holds the bean's stgName after fromBean.
     */
    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    private String iconPath;

    public String getIconPath() {
        return iconPath;
    }

    /**
     * Overwrites whatever setTheme stored in the same field.
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    private String index2;

    public String getIndex2() {
        return index2;
    }

    /**
     * Plain write; isInitialized still requires AdConfigManager's switch to report it as true.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Boxes the primitive interval, so the result is never null.
     */
    public Long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    private String isEnabled;

    public String getIsEnabled() {
        return isEnabled;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getKeyA() {
        return keyA;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    private String label2;

    /**
     * Holds the bean's stgId after fromBean.
     */
    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    private String labelValue;

    /**
     * Reads labelValue; setLabelValue writes label, so a value set there is not returned here.
     */
    public String getLabelValue() {
        return labelValue;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    private String language;

    public String getLanguage() {
        return language;
    }

    private long lastSyncTime;

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    private String layoutId;

    public String getLayoutId() {
        return layoutId;
    }

    private String level2;

    public String getLevel2() {
        return level2;
    }

    private String levelFour;

    public String getLevelFour() {
        return levelFour;
    }

    /**
     * fromBean fills this from the bean's ECPM limit.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getLoadDuration() {
        return loadDuration;
    }

    private long loadStartTime;

    public long getLoadStartTime() {
        return loadStartTime;
    }

    /**
     * -1 until setLoadTime.
     */
    public long getLoadTime() {
        return loadTime;
    }

    private String loadType;

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    private String location;

    public String getLocation() {
        return location;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    private String maxClickCount;

    public String getMaxClickCount() {
        return maxClickCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public String getMessage2() {
        return message2;
    }

    private String message3;

    public String getMessage3() {
        return message3;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Reads countG, which setMode writes.
     */
    public int getMode() {
        return countG;
    }

    private int mode2;

    public void setMode2(int mode2) {
        this.mode2 = mode2;
    }

    /**
     * Boxes the primitive muted, so the result is never null.
     */
    public Boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getName() {
        return name;
    }

    public String getNetworkType() {
        return networkType;
    }

    private String note2;

    public String getNote2() {
        return note2;
    }

    private int order;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPageName() {
        return pageName;
    }

    private int pageSize2;

    public int getPageSize2() {
        return pageSize2;
    }

    private String pageType;

    public String getPageType() {
        return pageType;
    }

    public String getPath() {
        return path;
    }

    /**
     * Same field as isPaused, without the timing check.
     */
    public boolean getPaused() {
        return paused;
    }

    private String placeholder;

    public String getPlaceholder() {
        return placeholder;
    }

    public String getPlacementName() {
        return placementName;
    }

    private String platform;

    public String getPlatform() {
        return platform;
    }

    private String platformName;

    public String getPlatformName() {
        return platformName;
    }

    private String posId;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    private String position2;

    public String getPosition2() {
        return position2;
    }

    public String getPositionId() {
        return positionId;
    }

    private String positionName;

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    private String positionType;

    public String getPositionType() {
        return positionType;
    }

    public String getPrefixText() {
        return prefixText;
    }

    private String preloadEnabled;

    public String getPreloadEnabled() {
        return preloadEnabled;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPriority() {
        return priority;
    }

    private int priority2;

    /**
     * Used by equals and hashCode first, right after the superclass.
     */
    public int getPriority2() {
        return priority2;
    }

    private double progress2;

    public double getProgress2() {
        return progress2;
    }

    public void setProgress2(double progress2) {
        this.progress2 = progress2;
    }

    private String progress3;

    public String getProgress3() {
        return progress3;
    }

    public String getPrompt() {
        return prompt;
    }

    private double rateValue;

    public double getRateValue() {
        return rateValue;
    }

    private String rateValue2;

    public String getRateValue2() {
        return rateValue2;
    }

    public long getReason() {
        return reason;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    private String renderType;

    public String getRenderType() {
        return renderType;
    }

    private String reportFlag;

    public String getReportFlag() {
        return reportFlag;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getRetries() {
        return retries;
    }

    private String retries2;

    public String getRetries2() {
        return retries2;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private String retryDelay;

    public String getRetryDelay() {
        return retryDelay;
    }

    private String retryTimes;

    public String getRetryTimes() {
        return retryTimes;
    }

    private String rewardAmount;

    public String getRewardAmount() {
        return rewardAmount;
    }

    private String rewardName;

    public String getRewardName() {
        return rewardName;
    }

    private String rewardType;

    public String getRewardType() {
        return rewardType;
    }

    private String scene;

    public String getScene() {
        return scene;
    }

    public String getSceneId() {
        return sceneId;
    }

    public Double getScore2() {
        return score2;
    }

    private String screenSize;

    public String getScreenSize() {
        return screenSize;
    }

    private int scrollOffset;

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    /**
     * Writes channelIndex, which getSequence returns.
     */
    public void setSequence(int sequence) {
        this.channelIndex = sequence;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getShowCount() {
        return showCount;
    }

    public long getShowTime() {
        return showTime;
    }

    /**
     * Nullable; setShown stores a boxed boolean.
     */
    public Boolean getShown() {
        return shown;
    }

    /**
     * Writes signature; getSignature reads channel2 instead.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    private String skipTime;

    public String getSkipTime() {
        return skipTime;
    }

    private int slotCount;

    public int getSlotCount() {
        return slotCount;
    }

    private String slotId;

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotName() {
        return slotName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    private String sortOrder2;

    public String getSortOrder2() {
        return sortOrder2;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSpecifier() {
        return specifier;
    }

    private long startOffset;

    public long getStartOffset() {
        return startOffset;
    }

    private String startOffset2;

    public String getStartOffset2() {
        return startOffset2;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSuffixText() {
        return suffixText;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary2() {
        return summary2;
    }

    private String summary4;

    public String getSummary4() {
        return summary4;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private int tagCount;

    public int getTagCount() {
        return tagCount;
    }

    public String getTarget() {
        return target;
    }

    private String templateData;

    public String getTemplateData() {
        return templateData;
    }

    public String getTemplateId() {
        return templateId;
    }

    private Boolean testMode;

    public Boolean getTestMode() {
        return testMode;
    }

    public void setTestMode(Boolean testMode) {
        this.testMode = testMode;
    }

    private String theme;

    public String getTheme() {
        return theme;
    }

    /**
     * -1.0 until a setThreshold overload writes it.
     */
    public double getThreshold() {
        return threshold;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public String getTitle2() {
        return title2;
    }

    private String title4;

    public String getTitle4() {
        return title4;
    }

    /**
     * Writes token; getToken reads adKey instead.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getTraceId() {
        return traceId;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public String getUserLabel() {
        return userLabel;
    }

    private String userName;

    /**
     * Reads userName; setUserName writes author instead.
     */
    public String getUserName() {
        return userName;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    /**
     * Returns boxA, the nullable value setVerified stores.
     */
    public Boolean getVerified() {
        return boxA;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Same field as isVisible, without the timing check.
     */
    public boolean getVisible() {
        return visible;
    }

    public int getWidth() {
        return width;
    }

    // Accessors of the fields the callers read and write
    public void setAbTestGroup(String abTestGroup) {
        // Plain setters with no timing check; each stores its argument unchanged.
        this.abTestGroup = abTestGroup;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public void setBiddingMode(String biddingMode) {
        this.biddingMode = biddingMode;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCacheTime(String cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * channelId is read by getChannelId and hashCode.
     */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setCloseCount(String closeCount) {
        this.closeCount = closeCount;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setFeatureOn(String featureOn) {
        this.featureOn = featureOn;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Stores the caller's list itself; later changes to it show through getKeywords.
     */
    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMaxClickCount(String maxClickCount) {
        this.maxClickCount = maxClickCount;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public void setPreloadEnabled(String preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setReportFlag(String reportFlag) {
        this.reportFlag = reportFlag;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRetryDelay(String retryDelay) {
        this.retryDelay = retryDelay;
    }

    public void setRetryTimes(String retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    /**
     * Replaces scale's -1.0 default.
     */
    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setSkipTime(String skipTime) {
        this.skipTime = skipTime;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTemplateData(String templateData) {
        this.templateData = templateData;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    // Accessors of the fields the callers read and write

    // Accessors of the fields the callers read and write
    private long cachedUptime;

    /**
     * Stores cachedUptime.
     */
    public void setCachedUptime(long cachedUptime) {
        this.cachedUptime = cachedUptime;
    }

    private Double highEcpmConfigEcpm;

    public void setHighEcpmConfigEcpm(Double highEcpmConfigEcpm) {
        this.highEcpmConfigEcpm = highEcpmConfigEcpm;
    }

    private String highEcpmConfigId;

    public void setHighEcpmConfigId(String highEcpmConfigId) {
        this.highEcpmConfigId = highEcpmConfigId;
    }

    private String highEcpmConfigName;

    public void setHighEcpmConfigName(String highEcpmConfigName) {
        this.highEcpmConfigName = highEcpmConfigName;
    }

    private String highEcpmConfigType;

    public void setHighEcpmConfigType(String highEcpmConfigType) {
        this.highEcpmConfigType = highEcpmConfigType;
    }

    private long lp;

    public void setLp(long lp) {
        this.lp = lp;
    }

    /**
     * Holds an AdCacheStore reference handed in by setLoadInfo and returned unchanged by
     * getLoadInfo.
     */
    private AdCacheStore loadInfo;
    private String key2;

    /**
     * Returns maxEcpm, -1.0 until written.
     */
    public double getMaxPrice() {
        return maxEcpm;
    }

    public AdCacheStore getLoadInfo() {
        return loadInfo;
    }

    public void setLoadInfo(AdCacheStore loadInfo) {
        this.loadInfo = loadInfo;
    }

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /**
     * Returns captionSuffix, written by setHost.
     */
    public String getHost() {
        return captionSuffix;
    }

    /**
     * Delegates to getSlotId, so it returns slotId.
     */
    public String getAdSlot() {
        return getSlotId();
    }

    /**
     * Delegates to getAdStyle, so it returns adStyle.
     */
    public String getTypeName() {
        return getAdStyle();
    }
}
