package unnamed;

import com.blankj.utilcode.util.AppUtils;

/**
 * 宿主应用的开关与渠道信息：取自应用启动时给出的配置（{@link AppConfig}，经 {@link AppConfig2}）；
 * 应用没有给出的项（固定设备 id、位置、追踪参数）为空
 */
public class SwitchServiceImpl implements SwitchService {

    private final AppConfig2 config;

    public SwitchServiceImpl(AppConfig2 config) {
        this.config = config;
    }

    /** 应用类型（{@link AppConfig} 的 type） */
    @Override
    public int getSdkFrom() {
        return config.getPlatformType();
    }

    /**
     * Always false: the app never asks for a fixed device id.
     */
    @Override
    public boolean isFixedDeviceId() {
        return false;
    }

    @Override
    public String getDeviceId() {
        return config.getOverrideDeviceId();
    }

    @Override
    public String getProductId() {
        return config.getAppId();
    }

    @Override
    public String getActivityChannel() {
        // Activity channel and APK channel come from AppHolder, not from the launch config.
        return AppHolder.getActivityChannel();
    }

    @Override
    public String getCurrentChannel() {
        return config.getChannelId();
    }

    @Override
    public String getSDKVersionName() {
        // A static version read from AppConfig, not from the per-instance config.
        return AppConfig.getVersion();
    }

    @Override
    public int getSDKVersionCode() {
        return config.getSDKVersionCode();
    }

    @Override
    public int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * Same value as getSdkFrom: both read the platform type.
     */
    @Override
    public int getRequestSource() {
        return config.getPlatformType();
    }

    @Override
    public String getSecondaryId() {
        return AppHolder.getApkChannel();
    }

    /**
     * Always null: the app gives no location.
     */
    @Override
    public String getLocation() {
        return null;
    }

    /**
     * Always null: no tracking parameter is given.
     */
    @Override
    public String getTrackingParam() {
        return null;
    }

    @Override
    public String getAppName() {
        return AppUtils.getAppName();
    }

    /** 禁止联网时（如未同意隐私协议）不上报 */
    @Override
    public boolean isUploadDisabled() {
        return config.isBlocked();
    }
}
