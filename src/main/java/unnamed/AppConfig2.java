package unnamed;

/**
 * 宿主应用向 SDK 提供的配置与能力（通过 ServiceLocator 取得）
 */
public interface AppConfig2 extends ContextProvider {

    /** 渠道号 */
    default String getChannel() {
        // Defaults to getChannelId; override only when the two should differ.
        return getChannelId();
    }

    /** SDK 版本号 */
    int getSDKVersionCode();

    /** 运行模式，0 为正式 */
    int getMode();

    /** 是否处于禁止联网的状态（如未同意隐私协议） */
    default boolean isBlocked() {
        // By default networking stays blocked until the privacy agreement is accepted.
        return !isPrivacyAccepted();
    }

    /** 是否为调试模式 */
    boolean isDebug();

    /** 指定的设备号，为空时按设备读取 */
    String getOverrideDeviceId();

    /** 读取已存设备号时用的命名空间 */
    default String getDefaultKey() {
        // Defaults to getKeyName.
        return getKeyName();
    }

    /** 是否不读取 IMEI */
    boolean isImeiDisabled();

    /** 上报一个事件 */
    default void sendEvent(String eventName, org.json.JSONObject extra) {
        // Delegates to trackEvent, so implementers only need trackEvent.
        trackEvent(eventName, extra);
    }

    /** 宿主取得的设备号 */
    String getDeviceId();

    boolean isRemoteConfigEnabled();

    boolean isSdkReady();

    String getUserId();

    void reportEvent(org.json.JSONObject event);

    /** 记下一个事件（{@link #sendEvent} 的实现） */
    void trackEvent(String trackingEvent, org.json.JSONObject eventData);

    boolean isUserLoggedIn();

    String getBuildType();

    String getChannelId();

    boolean isSessionMissing();

    boolean isPrivacyAccepted();

    String getAppId();

    boolean isNetworkAvailable();

    int getPlatformType();

    String getSessionId();

    String getKeyName();

    String getToken();

    boolean isAdEnabled();

    String getAppKey();

    String getAppSecret();

    int getConfigVersion();

    org.json.JSONObject getExtraData();

    java.util.List<String> getAdUrls();

    String getDeviceModel();

    String getPlaceholderValue();

    Class<? extends SdkPlugin> getPluginClass();

    String getLocale();

    int getAppIconResId();

    String getDeviceBrand();

    void registerPush(android.content.Context context, String token);

    /** 选择图片、音频时用的图片加载引擎 */
    static PickerImageEngine getEngine() {
        return PickerImageEngine.create();
    }
}
