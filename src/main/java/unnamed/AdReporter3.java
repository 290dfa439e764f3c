package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

public class AdReporter3 {

    public static void reportAdEvent(String lEvent, String pEvent) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        String msg = StringDecoder.decode("") + lEvent + StringDecoder.decode("");

        PositionConfigBean targetSettingsModel = AdConfigCache.findPositionConfig(lEvent);
        if (targetSettingsModel != null) {
            msg += StringDecoder.decode("") + targetSettingsModel.getStgId();
        }
        msg += StringDecoder.decode("") + pEvent;
        if (pEvent.contains(StringDecoder.decode(""))) {
            msg += StringDecoder.decode("");
        } else if (pEvent.contains(StringDecoder.decode("")) || pEvent.contains(StringDecoder.decode("")) || pEvent.contains(StringDecoder.decode(""))) {
            msg += StringDecoder.decode("");
        } else if (pEvent.contains(StringDecoder.decode("")) || pEvent.contains(StringDecoder.decode(""))) {
            msg += StringDecoder.decode("");
        } else if (pEvent.contains(StringDecoder.decode(""))) {
            msg += StringDecoder.decode("");
        }
        AdLogger.info(StringDecoder.decode(""), msg);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L)
            System.out.println(elapsed + "ms)");
    }

    public static HashSet<String> reportedIds;

    public static void reportUniqueItem(AdRequest2 adRequest2) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }
        if (adRequest2 == null) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        if (reportedIds.contains(adRequest2.getPositionId())) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        reportedIds.add(adRequest2.getPositionId());
        ItemRegistry.Item item = ItemRegistry.getItem(adRequest2.getPositionId());
        AdLogger.info(StringDecoder.decode(""),
                StringDecoder.decode("") + adRequest2.getPositionId() + StringDecoder.decode("") + (item != null ? item.getId() : adRequest2.getFallbackId()));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L)
            System.out.println(elapsed + "ms)");
    }

    public static void reportAdResult(String posId, AdError2 adError) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        String msg = StringDecoder.decode("") + posId + StringDecoder.decode("") + (adError != null ? (StringDecoder.decode("") + adError.getCode() + StringDecoder.decode("") + adError.getMessage()) : "");
        AdLogger.info(StringDecoder.decode(""), msg);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L)
            System.out.println(elapsed + "ms)");
    }

    public static void reportErrorCode(int errCode, String adId, boolean isError, boolean isInfo) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        String type = "";
        if (5 == errCode) {
            type = StringDecoder.decode("");
        } else if (6 == errCode) {
            type = StringDecoder.decode("");
        } else if (7 == errCode) {
            type = StringDecoder.decode("");
        } else if (10 == errCode) {
            type = StringDecoder.decode("");
        } else if (10029 == errCode) {
            type = StringDecoder.decode("");
        } else if (10030 == errCode) {
            type = StringDecoder.decode("");
        }
        if (isError) {
            AdLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + errCode + type + StringDecoder.decode("") + adId + StringDecoder.decode(""));
        } else if (isInfo) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + errCode + type + StringDecoder.decode("") + adId + StringDecoder.decode(""));
        } else {
            AdLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + errCode + type + StringDecoder.decode("") + adId + StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L) System.out.println(elapsed + "ms)");
    }

    public static void reportSdkStatus(boolean ok) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        if (ok) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + SdkFacade.getParamStore().getValue());
        } else {
            AdLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L) System.out.println(elapsed + "ms)");
    }

    public static void reportEnvironment(AdConfig4 adConfig) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180565L)
                System.out.println(elapsed + "ms)");
            return;
        }
        if (adConfig == null) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        String content = StringDecoder.decode("") + (adConfig.getAdType() == 1 ? StringDecoder.decode("") : StringDecoder.decode("")) +
                (StringDecoder.decode(adConfig.isEnabled() ? "" : ""));
        if (adConfig.getAdType() == 1 && !adConfig.isEnabled()) {
            AdLogger.info(StringDecoder.decode(""), content);
        } else {
            AdLogger.error(StringDecoder.decode(""), content + StringDecoder.decode(""));
        }
        String deviceId = SdkFacade.getDeviceIdentifier();
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adConfig.getPositionId() + StringDecoder.decode("") + deviceId +
                (StringDecoder.decode("").equals(deviceId) ? "" : (StringDecoder.decode(""))));
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + (adConfig.isReady() ? StringDecoder.decode("") : StringDecoder.decode("")));
        String newId = SdkFacade.getTrackingId(SdkFacade.getContext());
        String oldId = ConnectivityUtils.loadSettingString(SdkFacade.getContext());
        if (!newId.equals(oldId)) {
            String TIPS_DEVICE_ID_MISMATCH = StringDecoder.decode("") + newId + StringDecoder.decode("") + oldId +
                    StringDecoder.decode("");
            AdLogger.error(StringDecoder.decode(""), TIPS_DEVICE_ID_MISMATCH);
        } else {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + newId);
        }
        if (SdkFacade.getConfig().getBlockedPackages() != null && SdkFacade.getConfig().getBlockedPackages().length > 0) {
            StringBuilder sb = new StringBuilder();
            for (String item : SdkFacade.getConfig().getBlockedPackages()) {
                sb.append(item).append(StringDecoder.decode(""));
            }
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + sb.toString());
        }
        // Delayed checks that log an error if the expected state is not reached in time
        ThreadUtils2.postDelayedToMain(() -> {
            long innerStart = System.currentTimeMillis();
            if (!StandardRuleManager.isEntryChecked(0)) {
                AdLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1769600180566L)
                System.out.println(innerElapsed + "ms)");
        }, 5000L);
        ThreadUtils2.postDelayedToMain(() -> {
            long innerStart = System.currentTimeMillis();
            if (!AdService.getInstance().isRequesting()) {
                AdLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1769600180566L)
                System.out.println(innerElapsed + "ms)");
        }, 60000L);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L) System.out.println(elapsed + "ms)");
    }

    public static void reportStage(String str) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + str + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L)
            System.out.println(elapsed + "ms)");
    }

    public static void reportStart() {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L)
            System.out.println(elapsed + "ms)");
    }

    public static void reportPlacement(String posId, boolean isReady) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        if (isReady) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + posId + StringDecoder.decode(""));
        } else {
            AdLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + posId + StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L)
            System.out.println(elapsed + "ms)");
    }

    public static void reportAdInfo(ServerConfig serverConfig, String str) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + str);
        }
        if (serverConfig != null) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + serverConfig.appId
                    + StringDecoder.decode("") + serverConfig.name + StringDecoder.decode("") + serverConfig.appName + StringDecoder.decode("") + serverConfig.sdkKey);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L)
            System.out.println(elapsed + "ms)");
    }

    public static void reportLoader(String posId, AdLoader loader) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        String code = StringDecoder.decode("") + posId + StringDecoder.decode("");

        if (loader != null && loader.getLoaderConfig() != null) {
            code += StringDecoder.decode("") + loader.getLoaderConfig().getStrategyId();
        }
        AdLogger.info(StringDecoder.decode(""), code);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L)
            System.out.println(elapsed + "ms)");
    }

    public static void reportConsent(boolean allow) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180565L)
                System.out.println(elapsed + "ms)");
            return;
        }
        if (allow || SdkFacade.getConfig().isEnabled()) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            AdLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180565L)
            System.out.println(elapsed + "ms)");
    }

    public static void reportTag(String tag) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + tag + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L)
            System.out.println(elapsed + "ms)");
    }

    public static void reportStatusCode(int code, String message) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isFeatureEnabled()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1769600180566L)
                System.out.println(elapsed + "ms)");
            return;
        }
        String mode = "";
        if (183002 == code) {
            mode = StringDecoder.decode("") +
                StringDecoder.decode((SdkFacade.getConfig().getMode() == 1) ? "" : "") + StringDecoder.decode("");
        } else if (183004 == code) {
            mode = StringDecoder.decode("");
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message + mode);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1769600180566L)
            System.out.println(elapsed + "ms)");
    }

}
