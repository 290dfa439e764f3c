package unnamed;

/**
 * 宿主应用的开关与渠道信息（通过 ServiceLocator 取得）
 */
public interface SwitchService {

    /** 接入的 SDK 来源，决定服务端域名 */
    int getSdkFrom();

    /** 是否使用固定的设备 id */
    boolean isFixedDeviceId();

    /** 配置中的设备 id */
    String getDeviceId();

    String getProductId();

    String getActivityChannel();

    String getCurrentChannel();

    /**
     * Name and code of the SDK's version; getAppVersionCode gives the host app's own version
     * instead.
     */
    String getSDKVersionName();

    int getSDKVersionCode();

    int getAppVersionCode();

    int getRequestSource();

    /** 渠道名 */
    String getSecondaryId();

    String getLocation();

    String getTrackingParam();

    String getAppName();

    /** Whether the host app has switched the upload of the cached stats off */
    boolean isUploadDisabled();
}
