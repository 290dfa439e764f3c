package unnamed;

import android.os.Build;

/**
 * 广告 SDK 的配置：取自应用启动时给出的 {@link AppConfig}；应用没有给出的项（各广告平台的账号、
 * 竞价密钥、屏蔽的包名）为空，表示未配置
 */
public class SdkConfig extends AdConfig4 implements AdConfig {

    private final AppConfig appConfig;

    /**
     * Package-private, so only code in this package builds it.
     */
    SdkConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public String getChannel() {
        // A null app config gives an empty channel, a null callback and type 0 instead of a crash.
        return appConfig != null ? appConfig.getChannelId() : "";
    }

    public String getChannelId() {
        return getChannel();
    }

    public InitCallback getInitCallback() {
        return appConfig != null ? appConfig.getInitCallback() : null;
    }

    /** 应用类型（{@link AppConfig} 的 type） */
    public int getMode() {
        return appConfig != null ? appConfig.getType() : 0;
    }

    /**
     * Always null. Callers must treat null as not configured.
     */
    public String getAppSid() {
        return null;
    }

    public String getDefaultLabel() {
        return null;
    }

    public String getBiddingSecret() {
        return null;
    }

    public String[] getBlockedPackages() {
        return null;
    }

    public int getConfigVersion() {
        return 0;
    }

    public int getRefreshInterval() {
        return 0;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getSdkVersion() {
        return AppConfig.getVersion();
    }

    public String getSessionId() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    /** 加载在后台线程进行 */
    public boolean isEnabled() {
        // True exactly when an app config was given; isConfigEnabled answers the same.
        return appConfig != null;
    }

    public boolean isConfigEnabled() {
        return appConfig != null;
    }

    /** 应用给出的定时任务宿主（给出上报的延迟与间隔）；未给出时为空 */
    public IntervalTaskHost isFeatureEnabled() {
        return null;
    }

    /**
     * All four debug checks answer AppHolder.isDebug, so they never differ.
     */
    public boolean isDebug() {
        return AppHolder.isDebug();
    }

    public boolean isDebugEnabled() {
        return AppHolder.isDebug();
    }

    public boolean isDebugMode() {
        return AppHolder.isDebug();
    }

    /** 测试环境：调试包 */
    public boolean isTestEnv() {
        return AppHolder.isDebug();
    }

    public boolean isLoggedIn() {
        return false;
    }

    public boolean isSkipped() {
        return false;
    }

    /** 应用给出的插件类；未给出时为空 */
    public Class<? extends SdkPlugin> getPluginClass() {
        return null;
    }
}
