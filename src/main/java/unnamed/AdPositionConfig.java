package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告位置配置实体类 - 存储广告位置的配置信息
 */
public class AdPositionConfig extends BaseConfig {

    // 配置常量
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
    public static final int NO_VALUE = -1;
    public static final int LEVEL_LOW = 2;
    public static final int STATUS_OK = 1;
    public static final int FORMAT_RAW = 4;
    public static final int LEVEL_THREE = 3;
    public static final int GRADE_TWO = 2;

    // 配置键常量
    public static final String CP_AD_POS_ID_KEY = StringDecoder.decode("HA==");
    public static final String SECONDARY_KEY = StringDecoder.decode("HQ==");
    public static final String TERTIARY_KEY = StringDecoder.decode("Hw==");
    public static final String AD_POS_NAME_KEY = StringDecoder.decode("Hg==");
    public static final String AD_POSITION_TYPE_KEY = StringDecoder.decode("GQ==");
    public static final String AD_POSITION_TYPE_NAME_KEY = StringDecoder.decode("GA==");
    public static final String EXTRA_TYPE_KEY = StringDecoder.decode("Gw==");
    public static final String EXTRA_TYPE_NAME_KEY = StringDecoder.decode("Gg==");
    public static final String CROWD_ID_KEY = StringDecoder.decode("HA==");
    public static final String CROWD_SECONDARY_KEY = StringDecoder.decode("HQ==");
    public static final String CROWD_TERTIARY_KEY = StringDecoder.decode("Hw==");
    public static final String DEFAULT_TAG = StringDecoder.decode("Hg==");
    public static final String FORMAT_KEY = StringDecoder.decode("TgNG");
    public static final String FORMAT_ALT_KEY = StringDecoder.decode("XgNG");
    public static final String FORMAT_EXTRA_KEY = StringDecoder.decode("TgNW");

    private String cpAdPosId;
    private List<String> tags;
    private String adPosName;
    private int pageSize;
    private String adPositionType;
    private int retryCount;
    private int loadCount;
    private int moduleIndex;
    private String adPositionTypeName;
    private String accountId;
    private String channel;
    private String channelName;
    private String code;
    private String label;
    private String autoStrategyType;
    private String adTag;
    private String sourceName;
    private int sourceType;
    private long cacheTimestamp;
    private long requestTime;
    private String requestId;
    private String sessionId;
    private String appId;
    private int priority;
    private boolean enabled;
    private String placementId;
    private String placementName;
    private String sdkVersion;
    private Boolean flag;
    private boolean active2;
    private String extraInfo;
    private String strategyId;
    private String strategyName;
    private long showTime;
    @Deprecated
    private String legacyKey;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private long loadDuration;
    private int showCount;
    private int clickCount;
    private String useLocalStgReason;
    private String predictId;
    private double ratio;
    private String sourceAdId;
    private int adType;
    private String adStyle;
    private int adCount;
    private Long expireTime;
    private double bidPrice;
    private long expireDuration;
    private String title;
    private double floorPrice;
    private String description;
    private double weight;
    private int timeout;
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
    private JSONObject extraJson;
    private String vAdPosId;
    private String vadPosName;
    private Double realEcpm;
    private long startTime;
    private boolean expanded;
    private String stgId;
    private boolean bidding;
    private String stgName;
    private String groupId;
    private String groupName;
    private String sceneId;
    private int sceneType;
    private long endTime;
    private String traceId;
    private String userTag;
    private String mediaId;
    private Boolean reportShow;
    private Boolean reportClick;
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
     * A cache TTL of -1 means no TTL has been set; any real duration replaces it.
     */
    private long cacheTtl = -1L;
    /**
     * The four eCPM bounds start at -1.0 so that "not provided" stays distinct from a real price
     * of zero.
     */
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double targetEcpm = -1.0;
    private double avgEcpm = -1.0;
    private int retryIndex = 0;
    /**
     * Integer.MAX_VALUE means no cap until fromBean copies the bean's eCPM limit in through
     * setLimit.
     */
    private int limit = Integer.MAX_VALUE;
    /**
     * The position and bid indexes start at -1, meaning no slot has been assigned yet.
     */
    private int positionIndex = -1;
    private int bidIndex = -1;
    /**
     * The cached state is a Boolean so that null can mean "unknown", separate from an explicit
     * true or false.
     */
    private Boolean cached = null;
    /**
     * The active state is read from SdkSwitches once, when each instance is created. Later changes
     * to the switch do not affect configs that already exist.
     */
    private boolean active = SdkSwitches.isEnabledByDefault();

    /**
     * Builds a config by copying fields from the bean. A null bean fails at the first getter with
     * a NullPointerException. The bean is only read and never modified.
     */
    public static AdPositionConfig fromBean(PositionConfigBean dataBean) {
            long startLoadTime = System.currentTimeMillis();
            AdPositionConfig adPositionModel = new AdPositionConfig();
            adPositionModel.setCpAdPosId(dataBean.getCpAdPosId());
            adPositionModel.setVAdPosId(dataBean.getVAdPosId());
            adPositionModel.setVadPosName(dataBean.getVadPosName());
            adPositionModel.setAdPosName(dataBean.getAdPosName());
            adPositionModel.setAdPositionType(dataBean.getAdPositionType());
            adPositionModel.setAdPositionTypeName(dataBean.getAdPositionTypeName());
            // Several bean values go into setters with different names: stgId goes to label2,
            // stgName to iconName, crowdId to hostName, moduleId to theme and moduleName to
            // footerText. Code that reads them back must use those same accessors.
            adPositionModel.setLabel2(dataBean.getStgId());
            adPositionModel.setIconName(dataBean.getStgName());
            adPositionModel.setHostName(dataBean.getCrowdId());
            adPositionModel.setTheme(dataBean.getModuleId());
            adPositionModel.setFooterText(dataBean.getModuleName());
            // The bean's eCPM limit replaces the Integer.MAX_VALUE default. The show limit is
            // stored through setOffset.
            adPositionModel.setLimit(dataBean.getEcpmLimit());
            adPositionModel.setOffset(dataBean.getShowLimit());
            // The bean's config-from-cache flag is stored in active2, and its preset-cache flag is
            // stored in enabled.
            adPositionModel.setActive2(dataBean.isConfigFromCache());
            adPositionModel.setEnabled(dataBean.isUsePresetCache());
            adPositionModel.setCategory(dataBean.getUseLocalStgReason());
            adPositionModel.setExpanded(dataBean.isAlgStrategy());
            // The predict eCPM map is stored through setMessage, and the predict ID through
            // setEndpointPath.
            adPositionModel.setMessage(dataBean.getPredictEcpmMap());
            adPositionModel.setEndpointPath(dataBean.getPredictId());
            // The same autoStrategyType value is passed to both setScrollOffset and setCached. The
            // two setters must stay consistent, or the two fields will disagree.
            adPositionModel.setScrollOffset(dataBean.getAutoStrategyType());
            adPositionModel.setCached(dataBean.getAutoStrategyType());
            // 耗时统计
            long costTime = System.currentTimeMillis() - startLoadTime;
            if (costTime > 1769600180476L) {
                System.out.println(costTime + "ms)");
            }
            return adPositionModel;
    }
}
