package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageHelper {
    public static boolean canHandleViewUri(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        boolean z = intent.resolveActivity(context.getPackageManager()) != null;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return z;
    }

    private static long cachedFirstInstallTime;

    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            String v = "";
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return v;
        }

        String v = "";
        CharSequence label = applicationInfo.loadLabel(context.getPackageManager());
        if (label != null) {
            v = label.toString();
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return v;
    }

    public static boolean isPackageInstalled(Context context, String pn) {
        long startTime = System.currentTimeMillis();
        if (context == null || pn == null) {
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(pn, 0);
        } catch (Exception ignored) {
        }
        boolean v = packageInfo != null;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return v;
    }

    public static boolean isActivityAvailable(Context context, ComponentName component) {
        long startTime = System.currentTimeMillis();
        if (context == null || component == null) {
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return false;
        }
        boolean available = false;
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(component);
            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            available = list != null && !list.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return available;
    }

    public static Drawable getActivityIcon(Context context, ComponentName component) {
        long startTime = System.currentTimeMillis();
        if (context == null || component == null) {
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return null;
        }
        Drawable icon = null;
        try {
            icon = context.getPackageManager().getActivityIcon(component);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {

        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return icon;
    }

    public static String getAppName(Context context) {
        long startTime = System.currentTimeMillis();
        String appName = "";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception ignored) {
        }
        try {
            if (TextUtils.isEmpty(appName))
                appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Exception ignored) {
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return appName;
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return false;
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return true;
    }

    public static boolean installApk(Context context, File apkFile) {
        long startTime = System.currentTimeMillis();
        Intent intent = getInstallIntent(context, apkFile);
        boolean started = startActivitySafely(context.getApplicationContext(), intent);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return started;
    }

    public static Intent getInstallIntent(Context context, File apkFile) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context == null || !apkFile.exists() || !apkFile.isFile()) {
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return intent;
        }

        Uri apkUri;
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;  //android 7.0以上的系统使用了 FileProvider ，用来代替 file://uri。
        if (targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
            //7.0+
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), apkFile);
        } else {
            //< 7.0
            apkUri = Uri.fromFile(apkFile);
        }

        intent.setDataAndType(apkUri, StringDecoder.decode(""));

        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return intent;
    }

    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1769600173941L) {
                    System.out.println(dur + "ms)");
                }
                return processName;
            }
        }
        try {
            BufferedReader in = new BufferedReader(new FileReader(new File(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode(""))));
            String pn = in.readLine().trim();
            in.close();
            if (!TextUtils.isEmpty(pn)) {
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1769600173941L) {
                    System.out.println(dur + "ms)");
                }
                return pn;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //通过ActivityManager获取
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    String processName = process.processName;
                    long dur = System.currentTimeMillis() - startTime;
                    if (dur > 1769600173941L) {
                        System.out.println(dur + "ms)");
                    }
                    return processName;
                }
            }
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return null;
        }

        // no process list available: fall back to reflection
        String processName = getProcessNameByReflection();
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return processName;
    }

    public static Drawable getAppIcon(Context context, String pn) {
        long startTime = System.currentTimeMillis();
        if (context != null && pn != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(pn, 0);
                Drawable icon = ai.loadIcon(pm);
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1769600173941L) {
                    System.out.println(dur + "ms)");
                }
                return icon;
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (OutOfMemoryError error) {

            }
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return null;
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return null;
    }

    public static Drawable loadIcon(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && applicationInfo != null) {
            Drawable icon = applicationInfo.loadIcon(context.getPackageManager());
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return icon;
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return null;
    }

    public static String getProcessNameByReflection() {
        long startTime = System.currentTimeMillis();
        String processName = null;

        try {
            final Class<?> activityThreadClass = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader());
            final Method method = activityThreadClass.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            final Object o = method.invoke(null);
            if (o instanceof String) {
                processName = (String) o;
            }
        } catch (Throwable ignored) {
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return processName;

    }

    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        long cached = cachedFirstInstallTime;
        if (cached != 0L) {
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return cached;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            LogHelper.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + firstInstallTime
                    + StringDecoder.decode("") + packageInfo.lastUpdateTime);
            cachedFirstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long result = cachedFirstInstallTime;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    public static List<String> getInstalledUserPackages(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return null;
        }
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> packageInfoList = manager.getInstalledPackages(0);
        List<String> result = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfoList) {
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(packageInfo.packageName);
            }
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    public static int getVersionCode(Context context, String pn) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pn, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return versionCode;
    }

    public static String getVersionName(Context context, String pn) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pn, 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return versionName;
    }

    public static void openOwnAppPage(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        Intent it = new Intent(StringDecoder.decode(""));
        it.setData(uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (it.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, it);
        } else {
            it.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (it.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, it);
            }
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
    }

    public static void openAppPage(Context context, String pn) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + pn);
        Intent it = new Intent(StringDecoder.decode(""));
        it.setData(uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (it.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, it);
        } else {
            it.setData(Uri.parse(StringDecoder.decode("") + pn));
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (it.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, it);
            }
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
    }

    public static String getApplicationLabel(Context context, String pn) {
        long startTime = System.currentTimeMillis();
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(pn, 0);
            appName = pm.getApplicationLabel(ai).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return appName;
    }

    public static boolean launchApp(Context context, String pn) {
        long startTime = System.currentTimeMillis();
        boolean launched;
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(pn);
            context.startActivity(intent);
            launched = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            launched = false;
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return launched;
    }

    public static String getExternalStoragePath() {
        String dir = null;
        long startTime = System.currentTimeMillis();
        String status = Environment.getExternalStorageState();
        if (status.equalsIgnoreCase(StringDecoder.decode(""))) {
            dir = Environment.getExternalStorageDirectory().toString();
        } else {
            dir = null;
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return dir;
    }

    public static void openActionScreen(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
    }

    public static void requestPermission(Context context) {
        long startTime = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            //已有权限
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (context instanceof Activity)
                ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")}, 1001); //进行授权
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
    }

    public static int getAppIconResId(Context context, String pn) {
        long startTime = System.currentTimeMillis();
        if (context != null && pn != null) {
            int resId = 0;
            try {
                resId = context.getPackageManager().getApplicationInfo(pn, 0).icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {

            }
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return resId;
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return 0;
    }

    public static boolean openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return false;
        }
        Intent it = new Intent(StringDecoder.decode(""), uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(it);
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return false;
    }

    public static void openActionScreenSafely(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
    }

    public static Intent getLaunchIntent(String pn, Context context) {
        long startTime = System.currentTimeMillis();
        if (pn == null || context == null) {
            long dur = System.currentTimeMillis() - startTime;
            if (dur > 1769600173941L) {
                System.out.println(dur + "ms)");
            }
            return null;
        }

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pn);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1769600173941L) {
            System.out.println(dur + "ms)");
        }
        return launchIntent;
    }
}
