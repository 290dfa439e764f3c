package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.List;

public class BaiduAdProvider extends AdRequestParams {
    private final static String appListKey = StringDecoder.decode("");
    private final static String adSourceName = StringDecoder.decode("");

    @TargetApi(Build.VERSION_CODES.M)
    private void requestRuntimePermissions(Activity activity) {
        // 未授予的权限交给 SDK 的权限设置
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        // 应用列表权限只在第一次设置
        HttpClient sp = new HttpClient(activity, StringDecoder.decode(""));
        if(!sp.hasKey(appListKey, false)) {
            sp.setFlag(appListKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }

    private void initBaiduAds(Context context, AdConfig4 adConfig) {
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName(adConfig.getAppName())
                .setAppsid(adConfig.getAppId())
                .build(context.getApplicationContext());
        bdAdConfig.init();
        // SDK权限申请策略, 用户可以自行控制某些权限是否可用
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
    }

    /**
     * 获取当前进程的名字
     */
    private String getCurrentProcessName(Context context ) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public boolean canInitForType(int adType) {
        return true;
    }

    @Override
    public void initAds(Context context, AdConfig4 adConfig) {
      if(TextUtils.isEmpty(adConfig.getAppId())) {
            Logger2.logError(null, StringDecoder.decode(""));
            return;
      }

        String processName = PackageHelper.getProcessName(context);

        if (Build.VERSION.SDK_INT >= 28 && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }

        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduAds(context, adConfig);
            markInitialized();
        }

        try {
             int code = MdidSdkHelper.InitSdk(SdkFacade.getContext(), true, (support, idSupplier) -> {
                 if (idSupplier != null) {
                     String oaid = idSupplier.getOAID();
                     Logger2.logInfo(null, StringDecoder.decode("") + oaid);
                 }
            });
            Logger2.logDebug(StringDecoder.decode(""),  StringDecoder.decode("") + code);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSplashType(int adType) {
        return adType == 6 || adType == 5;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        if (permissionPending && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRuntimePermissions(activity);
        }
        permissionPending = false;
    }

    @Override
    public String getAdSourceName() {
        return adSourceName;
    }
}
