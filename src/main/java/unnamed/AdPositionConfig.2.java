package unnamed;

import java.util.List;

import org.json.JSONObject;

// Configuration entry whose equals compares this config with another one, accessor by accessor.
public class AdPositionConfig extends BaseConfig {

	public static final String DEFAULT_TAG = StringDecoder.decode("Hg==");

	public static final String EXTRA_KEY = StringDecoder.decode("XgNG");

	public static final String KEY_B = StringDecoder.decode("TgNW");

	/**
	 * Marker used where no value has been set; loadTime and floorPrice also start at -1.
	 */
	public static final int NO_VALUE = -1;

	/**
	 * The channel constants are not in numeric order: CHANNEL_TWO is 3 and CHANNEL_THREE is 2.
	 * Compare by constant name, never by position or order.
	 */
	public static final int CHANNEL_ONE = 1;

	public static final int CHANNEL_TWO = 3;

	public static final int CHANNEL_THREE = 2;

	public static final int FORMAT_DEFAULT = 0;

	public static final int FORMAT_RAW = 4;

	public static final int TYPE_NONE = 0;

	public static final int KIND_ONE = 1;
	/**
	 * Same value as KIND_ONE, so a stored value cannot tell these two constants apart.
	 */
	public static final int KIND_ONE_ALT = 1;

	public static final int LEVEL_THREE = 3;
	/**
	 * Same value as LEVEL_THREE, so a stored value cannot tell these two constants apart.
	 */
	public static final int LEVEL_THREE_ALT = 3;

	/**
	 * LEVEL_LOW (2) sits between the other levels numerically. Ordering by these values does not
	 * follow the names.
	 */
	public static final int LEVEL_LOW = 2;

	public static final int LEVEL_FOUR = 4;

	public static final int GRADE_TWO = 2;

	public static final int GRADE_FOUR = 4;

	private String adId;
	private List<String> trackingUrls;
	private String positionId;
	private int width;
	private int height;
	private String placementId;
	private String slotName;
	private String adTitle;
	private String adDescription;
	private String imageUrl;
	private String videoUrl;
	private String landingUrl;
	private String deepLink;
	private String packageName;
	private int adType;
	private long createdAt;
	private long updatedAt;
	private String appName;
	private String appIconUrl;
	private String buttonText;
	private boolean autoPlay;
	private String clickUrl;
	private String impressionUrl;
	private String channelCode;
	private Boolean clickable;
	private boolean muted;
	private String sourceCode;
	private String requestId;
	private long startTime;
	private String traceId;
	private String sessionId;
	private String styleName;
	private long endTime;
	private int displayPosition;
	private int showCount;
	private String layoutName;
	private String templateId;
	private int clickCount;
	private String extraText;
	private int maxShowCount;
	private Long expireAt;
	private double price;
	private long lastShowTime;
	private String reportUrl;
	private String downloadUrl;
	private double bidPrice;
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
	private String sdkVersion;
	private String pageName;
	private String sceneName;
	private int status;
	private long cacheDuration;
	private String groupName;
	private String tagName;
	private String remark;
	private Boolean showCloseButton;
	private String label;
	private int orientation;
	private int displayStyle;
	private String subtitle;
	private double ecpm;
	private String templateName;
	private String actionText;
	/**
	 * Starts at -1 (the same as NO_VALUE) so that "never loaded" differs from a real time of 0.
	 */
	private long loadTime = -1L;
	/**
	 * Starts at -1.0 so that "no floor set" differs from a floor of 0.0.
	 */
	private double floorPrice = -1.0;

	/**
	 * Equality covers the superclass state, a type check made from the other side, and every
	 * accessor below. Any accessor added to the class must also be added here, or two configs that
	 * differ only in it compare equal.
	 */
	@Override
	public boolean equals(final Object other) {
		// Start time for the elapsed-time print that comes before every return. Each exit measures
		// from this same point.
		long start = System.currentTimeMillis();
		// Identity short-circuit. It returns before any accessor is called, so an object always
		// equals itself, even if its accessors would throw.
		if (other == this) {
			long ts = System.currentTimeMillis() - start;
			// Prints only when the elapsed milliseconds exceed this constant. Every exit repeats
			// the same guard, with thresholds that rise slightly further down the method.
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here without a separate null
		// check. Subclasses of this class pass this check.
		if (!(other instanceof AdPositionConfig)) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		final AdPositionConfig that = (AdPositionConfig) other;
		// The type check is asked of the other object, with this as the argument. It rejects a
		// subclass instance whose own rule does not accept this type, which keeps a.equals(b) and
		// b.equals(a) in agreement.
		if (!that.isSameType(this)) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Superclass state must match before any accessor of this class is compared. The cast
		// above has already succeeded, so the accessor calls below cannot fail on type.
		if (!super.equals(other)) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Integral and boolean accessors are compared with !=, which is an exact value match.
		if (getPriority2() != that.getPriority2()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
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
		// Double.compare is used instead of ==. It makes NaN equal to NaN, so a config holding NaN
		// still equals itself, and it treats 0.0 and -0.0 as different.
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
		if (getElapsed() != that.getElapsed()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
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
		// Same Double.compare rule: NaN matches NaN, and 0.0 and -0.0 do not match.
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
		// Same Double.compare rule as the other double accessors.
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
		if (getVisible() != that.getVisible()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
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
		if (getPosition() != that.getPosition()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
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
		if (isActive() != that.isActive()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Same Double.compare rule as the other double accessors.
		if (Double.compare(getAmount(), that.getAmount()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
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
		if (getChannelName() != that.getChannelName()) {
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
		if (getItemCount() != that.getItemCount()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (Double.compare(getRatio2(), that.getRatio2()) != 0) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getContentType() != that.getContentType()) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Object accessors are compared null-safely. Two nulls match, one null against a non-null
		// does not, and otherwise the value's own equals decides.
		if (getDeadline2() == null ? that.getDeadline2() != null : !getDeadline2().equals(that.getDeadline2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getScore() == null ? that.getScore() != null : !getScore().equals(that.getScore())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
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
		if (getEnabledFlag2() == null ? that.getEnabledFlag2() != null : !getEnabledFlag2().equals(that.getEnabledFlag2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180476L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		if (getScore2() == null ? that.getScore2() != null : !getScore2().equals(that.getScore2())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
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
		if (getIconName() == null ? that.getIconName() != null : !getIconName().equals(that.getIconName())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180477L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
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
		// The value's own equals decides here, as for the other object accessors.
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
		// List accessors match only when both lists are null, or when their equals calls agree.
		if (getItems() == null ? that.getItems() != null : !getItems().equals(that.getItems())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180478L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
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
		if (getCallbackUrl() == null ? that.getCallbackUrl() != null : !getCallbackUrl().equals(that.getCallbackUrl())) {
			long ts = System.currentTimeMillis() - start;
			if (ts > 1769600180479L) {
				System.out.println(ts + "ms)");
			}
			return false;
		}
		// Every comparison has matched. The elapsed-time print runs once more before returning
		// true.
		long ts = System.currentTimeMillis() - start;
		if (ts > 1769600180479L) {
			System.out.println(ts + "ms)");
		}
		return true;
	}

}
