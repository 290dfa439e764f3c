// Stand-in for com.blankj.utilcode.util.AppUtils (AndroidUtilCode): the app's package information.
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.util.List;

public final class AppUtils {
    private AppUtils() {}

    public static String getAppPackageName() { return Utils.getApp().getPackageName(); }

    public static String getAppName() {
        Context app = Utils.getApp();
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    public static int getAppVersionCode() {
        PackageInfo pi = info(Utils.getApp(), getAppPackageName());
        return pi == null ? -1 : pi.versionCode;
    }

    public static String getAppVersionName() { return getVersionName(Utils.getApp(), getAppPackageName()); }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo pi = info(context, packageName);
        return pi == null || pi.versionName == null ? "" : pi.versionName;
    }

    public static boolean isAppInstalled(String packageName) {
        return packageName != null && !packageName.isEmpty() && info(Utils.getApp(), packageName) != null;
    }

    public static boolean isAppForeground() {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
        if (infos == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(getAppPackageName())) return true;
        }
        return false;
    }

    private static PackageInfo info(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
