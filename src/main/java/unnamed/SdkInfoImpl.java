package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * SDK 信息实现类
 *
 * 该类继承自 BaseSdkPlugin 并实现了 AppConfig2 接口，
 * 主要负责提供 SDK 相关的信息查询功能。
 *
 */
public class SdkInfoImpl extends BaseSdkPlugin implements AppConfig2 {

    private String joinList(List<?> list) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));

        if (list != null && !list.isEmpty()) {
            for (Object item : list) {
                builder.append(item).append(StringDecoder.decode(""));

            }
        }

        builder.append(StringDecoder.decode(""));
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getTrackingId(SdkFacade.getContext());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        int result = 31003;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean result = SdkFacade.isFeatureEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        super.init(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public boolean isRemoteConfigEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = ConfigManager.getInstance().isConfigLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public boolean isSdkReady() {
        long startTime = System.currentTimeMillis();
        boolean result = SdkFacade.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getConfig() != null
                ? SdkFacade.getConfig().getUserId()
                : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;

    }

    @Override
    public void reportEvent(JSONObject event) {
        long startTime = System.currentTimeMillis();
        EventData eventData = new EventData();
        eventData.name = StringDecoder.decode("");

        String key = event.optString(StringDecoder.decode(""));
        String value = event.optString(StringDecoder.decode(""));

        eventData.key = key;
        eventData.value = value;

        AdStatsReporter.report(eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void trackEvent(String trackingEvent, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        AdStatsReporter.sendRaw(trackingEvent, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public boolean isUserLoggedIn() {
        long startTime = System.currentTimeMillis();
        boolean result = SdkFacade.getConfig().isLoggedIn();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getBuildType() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getParamStore().getBuildType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getChannelId() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getConfig().getChannelId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public boolean isSessionMissing() {
        long startTime = System.currentTimeMillis();
        boolean result = SdkFacade.getConfig() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public boolean isPrivacyAccepted() {
        long startTime = System.currentTimeMillis();
        boolean result = SdkFacade.isInitializing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }


    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getParamStore().getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public boolean isNetworkAvailable() {
        long startTime = System.currentTimeMillis();
        boolean result = SdkFacade.isConfigReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public int getPlatformType() {
        long startTime = System.currentTimeMillis();
        int result = SdkFacade.getPlatformType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getConfig() != null
                ? SdkFacade.getConfig().getSessionId()
                : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getKeyName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getAppToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public boolean isAdEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = AdConfigCache.getAdPositionConfig();
        boolean adEnabled = false;
        if (config == null) {
            AdLogger.log(null, StringDecoder.decode(""));
        } else {
            String statusStr = StringDecoder.decode( config.status == 1
                    ? ""
                    : "" );
            AdLogger.log(null, StringDecoder.decode("") + statusStr);
        }
        adEnabled = (config != null) && (config.status == 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return adEnabled;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getAppKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getAppSecret() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getAppSecret();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public int getConfigVersion() {
        long startTime = System.currentTimeMillis();
        int result = SdkFacade.getConfig().getConfigVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public JSONObject getExtraData() {
        long startTime = System.currentTimeMillis();
        JSONObject result = SdkFacade.getExtraData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public List<String> getAdUrls() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = AdConfigCache.loadAdPositionConfig();
        List<String> result = null;
        if (config == null) {
            AdLogger.log(null, StringDecoder.decode(""));
        } else {
            result = config.urls;
            if (result != null && !result.isEmpty()) {
                AdLogger.log(null, StringDecoder.decode("") + joinList(result));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getDeviceModel() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getConfig().getDeviceModel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getPlaceholderValue() {
        long startTime = System.currentTimeMillis();
        String result = "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public Class<? extends SdkPlugin> getPluginClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends SdkPlugin> result = SdkFacade.getConfig().getPluginClass();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getLocale() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getParamStore().getLocale();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public int getAppIconResId() {
        long startTime = System.currentTimeMillis();
        Context context = SdkFacade.getContext();
        if (isDebug()) {
            // In debug builds a positive override value takes precedence
            String val = MetaDataReader.getDebugResId();
            if (val != null && Integer.parseInt(val) > 0) {
                int result = Integer.parseInt(val);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1769600180626L) {
                    System.out.println(elapsed + "ms)");
                }
                return result;
            }
        }
        int result = PackageHelper.getAppIconResId(context, context.getPackageName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String getDeviceBrand() {
        long startTime = System.currentTimeMillis();
        String result = SdkFacade.getDeviceBrand();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public void registerPush(Context context, String token) {
        long startTime = System.currentTimeMillis();
        LogUtil.onToken(context, token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1769600180626L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /** 调试包为测试模式（1），否则正式（0） */
    @Override
    public int getMode() {
        return isDebug() ? 1 : 0;
    }

    /** 宿主不指定设备号，按设备读取 */
    @Override
    public String getOverrideDeviceId() {
        return null;
    }

    /** 未同意隐私协议时不读取 IMEI */
    @Override
    public boolean isImeiDisabled() {
        return !isPrivacyAccepted();
    }
}
