package unnamed;

import java.util.List;

/**
 * The fields have getters but no setters here, so each keeps its default of null, 0 or false
 * unless assigned elsewhere in this class.
 */
public class AdConfig4 {
    private String adSlot;

    public String getAdSlot() {
        return adSlot;
    }

    /**
     * Always returns null, whatever the argument, so callers must handle null.
     */
    public List<String> getAdSlotIds(String arg0) {
        return null;
    }
    private int adType;

    public int getAdType() {
        return adType;
    }
    private String appId;

    public String getAppId() {
        return appId;
    }
    private String appKey;

    public String getAppKey() {
        return appKey;
    }
    private String appName;

    public String getAppName() {
        return appName;
    }
    private String appSecret;

    public String getAppSecret() {
        return appSecret;
    }
    private String channel;

    public String getChannel() {
        return channel;
    }
    private String configuredAppId;

    public String getConfiguredAppId() {
        return configuredAppId;
    }
    private String customParams;

    public String getCustomParams() {
        return customParams;
    }
    private String locale;

    public String getLocale() {
        return locale;
    }
    private String logLevel;

    public String getLogLevel() {
        return logLevel;
    }
    private String positionId;

    public String getPositionId() {
        return positionId;
    }
    private String privacyUrl;

    public String getPrivacyUrl() {
        return privacyUrl;
    }
    private String proxyHost;

    public String getProxyHost() {
        return proxyHost;
    }
    private String proxyPort;

    public String getProxyPort() {
        return proxyPort;
    }
    private String region;

    public String getRegion() {
        return region;
    }
    /**
     * Retry count, retry delay, timeout and proxy port are held as strings, not numbers.
     */
    private String retryCount;

    public String getRetryCount() {
        return retryCount;
    }
    private String retryDelay;

    public String getRetryDelay() {
        return retryDelay;
    }
    private String serverUrl;

    public String getServerUrl() {
        return serverUrl;
    }
    private String sourceKey;

    public String getSourceKey() {
        return sourceKey;
    }
    private String sourceName;

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Always returns null, whatever the argument.
     */
    public List<String> getStringList(String arg0) {
        return null;
    }
    private String timeout;

    public String getTimeout() {
        return timeout;
    }
    private String unitId;

    public String getUnitId() {
        return unitId;
    }
    private String unitKey;

    public String getUnitKey() {
        return unitKey;
    }
    private String userAgent;

    public String getUserAgent() {
        return userAgent;
    }
    private String version;

    public String getVersion() {
        return version;
    }
    private boolean debug;

    public boolean isDebug() {
        return debug;
    }
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
    private boolean ready;

    public boolean isReady() {
        return ready;
    }
}
