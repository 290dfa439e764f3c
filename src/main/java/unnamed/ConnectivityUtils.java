package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers that read device, network, locale and app package information.
 */
public class ConnectivityUtils {

    /** True when the runtime API level is Kitkat (19) or later. */
    public static final boolean sdkAtLeast19 = Build.VERSION.SDK_INT >= 19;

    /** Cached IMEI string. */
    private static String cachedImei = null;

    /** Cached MAC address string. */
    private static String cachedMacAddress = null;

    /** Cached secure settings value. */
    private static String cachedSettingValue;

    /** Whether the background user agent query was already scheduled. */
    private static boolean userAgentScheduled;

    /** Cached first install timestamp (ms since epoch). */
    private static long firstInstallTime;

    /** Last known device location {longitude, latitude}. */
    private static double[] cachedLocation;

    /** Cached WebView default user agent. */
    private static String userAgent;

    /** Cached tablet detection flag. */
    private static boolean tabletFlag;

    /** True when tablet detection was already performed. */
    private static boolean tabletChecked;

    /** Cached value of a system property. */
    private static String systemPropertyValue;

    /**
     * Iterate the network interfaces and format the hardware address of the matching interface.
     *
     * @return MAC address string or empty value when unavailable
     */
    private static String getMacFromInterfaces() {
        long tStart = System.currentTimeMillis();
        String result;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface candidate;
            do {
                candidate = interfaces.nextElement();
                if (candidate == null) {
                    return "";
                }
            } while (!candidate.getName().equalsIgnoreCase(StringDecoder.decode("")));
            byte[] rawMac = candidate.getHardwareAddress();
            if (rawMac == null) {
                return "";
            }
            StringBuilder macBuilder = new StringBuilder();
            for (byte value : rawMac) {
                macBuilder.append(String.format(StringDecoder.decode(""), value));
            }
            if (!TextUtils.isEmpty(macBuilder)) {
                macBuilder.deleteCharAt(macBuilder.length() - 1);
            }
            result = macBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            long elapsed = System.currentTimeMillis() - tStart;
            if (elapsed > 1769600173943L) {
                System.out.println(elapsed + "ms)");
            }
        }
        return result;
    }

    /**
     * Cache a system property value.
     *
     * @param agent value to cache
     * @return the same string that was cached
     */
    public static String setSystemPropertyValue(String agent) {
        long t0 = System.currentTimeMillis();
        systemPropertyValue = agent;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return agent;
    }

    /**
     * Determine whether a secure settings flag is set.
     *
     * @param context application or activity context
     * @return true when the setting is non-zero; false when it cannot be read
     */
    public static boolean isSecureFlagEnabled(Context context) {
        long t0 = System.currentTimeMillis();
        boolean enabled;
        try {
            int flag = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(""),
                    0);
            enabled = flag != 0;
        } catch (Throwable ignore) {
            enabled = false;
        } finally {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1769600173944L) {
                System.out.println(delta + "ms)");
            }
        }
        return enabled;
    }

    /**
     * Check whether either of two location providers is currently enabled.
     *
     * @param context application context
     * @return true when one of the providers is enabled
     */
    private static boolean isLocationEnabled(Context context) {
        long t0 = System.currentTimeMillis();
        LocationManager locationManager =
                (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean gps = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean network = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean result = gps || network;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    /**
     * Determine whether another secure settings flag is set.
     *
     * @param context application or activity context
     * @return true when the setting is non-zero; false when it cannot be read
     */
    public static boolean isOtherSecureFlagEnabled(Context context) {
        long t0 = System.currentTimeMillis();
        int flag = 0;
        try {
            flag = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(""),
                    0);
        } catch (Throwable ignore) {
            // fall back to zero when the setting cannot be read
        } finally {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1769600173944L) {
                System.out.println(delta + "ms)");
            }
        }
        return flag != 0;
    }

    /**
     * Manufacturer check used for vendor-specific logic.
     *
     * @return true when the manufacturer matches the expected identifier
     */
    public static boolean isPrimaryVendor() {
        long t0 = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }
        boolean result = StringDecoder.decode("").equalsIgnoreCase(manufacturer);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    /**
     * Resolve a device identifier.
     *
     * Order of precedence: the override from {@link AppConfig2#getOverrideDeviceId()}; in debug
     * mode, ids stored through {@link IdProvider}; otherwise the cached or freshly read secure
     * setting value.
     *
     * @param context application or activity context
     * @return best-known device identifier or an empty string when blocked
     */
    public static String getDeviceIdentifier(Context context) {
        long t0 = System.currentTimeMillis();
        AppConfig2 appConfig = ServiceLocator.get(AppConfig2.class);
        if (appConfig != null) {
            String override = appConfig.getOverrideDeviceId();
            if (!TextUtils.isEmpty(override)) {
                long delta = System.currentTimeMillis() - t0;
                if (delta > 1769600173943L) {
                    System.out.println(delta + "ms)");
                }
                return override;
            }
        }

        if (appConfig != null && appConfig.isDebug()) {
            String fromSecondary = resolveUserAgent(context, appConfig.getDefaultKey());
            if (!TextUtils.isEmpty(fromSecondary)) {
                long delta = System.currentTimeMillis() - t0;
                if (delta > 1769600173943L) {
                    System.out.println(delta + "ms)");
                }
                return fromSecondary;
            }
            String fromPrimary = IdProvider.readPrimaryId(context, appConfig.getDefaultKey());
            if (!TextUtils.isEmpty(fromPrimary)) {
                long delta = System.currentTimeMillis() - t0;
                if (delta > 1769600173943L) {
                    System.out.println(delta + "ms)");
                }
                return fromPrimary;
            }
        }

        if (cachedSettingValue != null) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1769600173943L) {
                System.out.println(delta + "ms)");
            }
            return cachedSettingValue;
        }
        if (appConfig.isBlocked()) {
            long delta = System.currentTimeMillis() - t0;
            if (delta > 1769600173943L) {
                System.out.println(delta + "ms)");
            }
            return "";
        }
        String resolved = loadSettingString(context);
        if (!TextUtils.isEmpty(resolved)) {
            cachedSettingValue = resolved;
        }
        long delta = System.currentTimeMillis() - t0;
        if (delta > 1769600173943L) {
            System.out.println(delta + "ms)");
        }
        return resolved;
    }

    /**
     * Second manufacturer check used to branch behaviour for another vendor.
     *
     * @return true when the manufacturer matches the second identifier
     */
    public static boolean isSecondaryVendor() {
        long t0 = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }
        boolean result = StringDecoder.decode("").equalsIgnoreCase(manufacturer);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    /**
     * Schedule reading a system property and the WebView default user agent on a background thread once.
     *
     * @param context application or activity context
     */
    public static void initUserAgent(final Context context) {
        long t0 = System.currentTimeMillis();
        if (userAgentScheduled) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return;
        }

        if (userAgent != null || systemPropertyValue != null) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return;
        }
        ThreadUtils2.postToBackground(new Runnable() {
            @Override
            public void run() {
                long tRun = System.currentTimeMillis();
                try {
                    String systemUa = System.getProperty(StringDecoder.decode(""));
                    setSystemPropertyValue(systemUa);
                    String defaultUa = WebSettings.getDefaultUserAgent(context);
                    setUserAgent(defaultUa);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                long delta = System.currentTimeMillis() - tRun;
                if (delta > 1769600173942L) {
                    System.out.println(delta + "ms)");
                }
            }
        });
        userAgentScheduled = true;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
    }

    /**
     * Return the APK version name advertised by the package manager.
     *
     * @param context application or activity context
     * @return version name or an empty string on failure
     */
    public static String getVersionName(Context context) {
        long t0 = System.currentTimeMillis();
        String result;
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    /**
     * Read the SIM operator code (MCC+MNC) when telephony APIs expose it.
     *
     * @param context application or activity context
     * @return SIM operator identifier or the fallback value
     */
    public static String getSimOperator(Context context) {
        long t0 = System.currentTimeMillis();
        String operator = StringDecoder.decode("");
        if (context != null) {
            try {
                TelephonyManager manager =
                        (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                operator = manager.getSimOperator();
            } catch (Throwable ignore) {
                // keep the fallback value
            }
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return operator;
    }

    /**
     * Return the IMEI, reading and caching it on the first call.
     *
     * On API 29 and later an empty string is used; below that the IMEI is read only when
     * not disabled by the config and the permission is granted.
     *
     * @return IMEI, an empty string or {@code null} when unavailable
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long t0 = System.currentTimeMillis();
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("") + cachedImei);
            }
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return cachedImei;
        }
        String result = null;

        AppConfig2 appConfig = ServiceLocator.get(AppConfig2.class);
        if (Build.VERSION.SDK_INT >= 29) {
            result = "";
        } else if (!appConfig.isImeiDisabled()
                && ContextCompat.checkSelfPermission(context,
                        StringDecoder.decode(""))
                        == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= 26) {
                result = telephonyManager.getImei();
            } else {
                result = telephonyManager.getDeviceId();
            }
            if (result == null) {
                cachedImei = "";
                AdLogger.logWarning(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("") + result);
            }
        } else {
            AdLogger.logWarning(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        cachedImei = result;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    /**
     * Return the most accurate last known location as {longitude, latitude}, caching the result.
     *
     * @param context application or activity context
     * @return coordinates or {@code null} without permission, enabled provider or known location
     */
    public static double[] getLastLocation(Context context) {
        long t0 = System.currentTimeMillis();
        if (cachedLocation != null) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173944L) {
                System.out.println(dur + "ms)");
            }
            return cachedLocation;
        }
        int api = Build.VERSION.SDK_INT;
        boolean hasLocationPermission = true;
        if (api >= 23) {
            hasLocationPermission = ContextCompat.checkSelfPermission(context,
                    StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context,
                            StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        }
        if (!hasLocationPermission) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173944L) {
                System.out.println(dur + "ms)");
            }
            return null;
        }
        if (!isLocationEnabled(context)) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173944L) {
                System.out.println(dur + "ms)");
            }
            return null;
        }
        LocationManager locationManager =
                (LocationManager) context.getSystemService(StringDecoder.decode(""));
        List<String> providers = locationManager.getProviders(true);
        Location best = null;
        for (String provider : providers) {
            Location candidate = locationManager.getLastKnownLocation(provider);
            if (candidate == null) {
                continue;
            }
            if (best == null || candidate.getAccuracy() < best.getAccuracy()) {
                best = candidate;
            }
        }
        if (best != null) {
            cachedLocation = new double[]{best.getLongitude(), best.getLatitude()};
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173944L) {
                System.out.println(dur + "ms)");
            }
            return cachedLocation;
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return null;
    }

    /**
     * Return the screen resolution as width and height joined by a separator.
     *
     * @param context application or activity context
     * @return screen width and height in one string
     */
    public static String getScreenResolution(Context context) {
        long t0 = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        String resolution = width + StringDecoder.decode("") + height;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return resolution;
    }

    /**
     * Convenience accessor for the screen width in pixels.
     *
     * @param context application or activity context
     * @return width in device pixels
     */
    public static int getScreenWidth(Context context) {
        long t0 = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return width;
    }

    /**
     * Check whether an app-ops operation is allowed for this app.
     *
     * @param context application or activity context
     * @return true below KitKat or when the operation is allowed; false on failure
     */
    public static boolean isAppOpAllowed(Context context) {
        long t0 = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager =
                        (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(""),
                        info.uid,
                        info.packageName);
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""),
                        info.uid,
                        info.packageName);
                boolean allowed = mode == AppOpsManager.MODE_ALLOWED;
                long dur = System.currentTimeMillis() - t0;
                if (dur > 1769600173943L) {
                    System.out.println(dur + "ms)");
                }
                return allowed;
            } catch (Exception e) {
                e.printStackTrace();
                long dur = System.currentTimeMillis() - t0;
                if (dur > 1769600173943L) {
                    System.out.println(dur + "ms)");
                }
                return false;
            }
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return true;
    }

    /**
     * Retrieve a coarse classification of the active network connection.
     *
     * @param context application or activity context
     * @return a label for the network type, or an empty string when there is no active network
     */
    public static String getNetworkType(Context context) {
        long t0 = System.currentTimeMillis();
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                long dur = System.currentTimeMillis() - t0;
                if (dur > 1769600173943L) {
                    System.out.println(dur + "ms)");
                }
                return "";
            }
            String value;
            if (networkInfo.getType() == 1) {
                value = StringDecoder.decode("");
            } else if (networkInfo.getType() == 0) {
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        value = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        value = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        value = StringDecoder.decode("");
                        break;
                    default:
                        value = StringDecoder.decode("");
                }
            } else {
                value = StringDecoder.decode("");
            }
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return value;
        } catch (Exception e) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return "";
        }
    }

    /**
     * Check whether the device has a SIM card inserted and ready.
     *
     * @return true if the SIM is ready, or when the check fails
     */
    public static boolean isSimCardReady() {
        long t0 = System.currentTimeMillis();
        boolean ready;
        try {
            ready = PhoneUtils.isSimCardReady();
        } catch (Throwable throwable) {
            ready = true;
        } finally {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173944L) {
                System.out.println(dur + "ms)");
            }
        }
        return ready;
    }

    /**
     * Return whether the last character of the device id has an odd code.
     *
     * @return result of {@link #checkAppSignature(boolean)} with {@code true}
     */
    public static boolean isAppSignatureValid() {
        long t0 = System.currentTimeMillis();
        boolean valid = checkAppSignature(true);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return valid;
    }

    /**
     * Check whether the device is currently connected to a Wi-Fi network.
     *
     * @param context application or activity context
     * @return true when the active connection is Wi-Fi
     */
    public static boolean isWifiConnected(Context context) {
        long t0 = System.currentTimeMillis();
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    result = info != null
                            && info.isConnected()
                            && info.getType() == 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    /**
     * Run a shell command and return the first line of its output, trimmed.
     *
     * @return first line of shell output or {@code null}
     */
    private static String readFirstShellLine() {
        long t0 = System.currentTimeMillis();
        String result = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            LineNumberReader lineNumberReader = new LineNumberReader(inputStreamReader);
            String line = "";
            while (line != null) {
                line = lineNumberReader.readLine();
                if (line != null) {
                    result = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    /**
     * Number of processors reported by the runtime.
     *
     * @return available CPU core count
     */
    public static int getCpuCount() {
        long t0 = System.currentTimeMillis();
        int cores = Runtime.getRuntime().availableProcessors();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return cores;
    }

    /**
     * Read and cache a string from the secure settings provider.
     *
     * @param context application or activity context
     * @return setting value, empty string when blocked, or {@code null} without context
     */
    public static String loadSettingString(Context context) {
        long t0 = System.currentTimeMillis();
        if (cachedSettingValue != null) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return cachedSettingValue;
        }
        AppConfig2 appConfig = ServiceLocator.get(AppConfig2.class);
        if (appConfig.isBlocked()) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return "";
        }
        String payload = null;
        if (context != null) {
            payload = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            cachedSettingValue = payload;
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return payload;
    }

    /**
     * Return the cached system property value set by {@link #setSystemPropertyValue(String)}.
     *
     * @return previously stored value or {@code null}
     */
    public static String getSystemPropertyValue() {
        long t0 = System.currentTimeMillis();
        String value = systemPropertyValue;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return value;
    }

    /**
     * Look up a stored identifier through the secondary, then the tertiary {@link IdProvider} source.
     *
     * @param context application or activity context
     * @param namespace key used for the lookups
     * @return first non-empty identifier or an empty string
     */
    public static String resolveUserAgent(Context context, String namespace) {
        long t0 = System.currentTimeMillis();
        String candidate = IdProvider.readSecondaryId(context, namespace);
        if (!TextUtils.isEmpty(candidate)) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return candidate;
        }
        candidate = IdProvider.readTertiaryId(context, namespace);
        if (!TextUtils.isEmpty(candidate)) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return candidate;
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return "";
    }

    /**
     * Check whether the device currently has a connected network.
     *
     * @param context application or activity context
     * @return true when connectivity is available
     */
    public static boolean isNetworkConnected(Context context) {
        long t0 = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return connected;
    }

    /**
     * Combine the locale language with the SIM country, or with the locale country when no SIM country is known.
     *
     * @param context application or activity context
     * @return formatted language and country string
     */
    public static String getCountryCode(Context context) {
        long t0 = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String code = null;
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                code = telephonyManager.getSimCountryIso();
                if (code != null && !code.equals("")) {
                    code = String.format(StringDecoder.decode(""),
                            locale.getLanguage().toLowerCase(),
                            code.toLowerCase());
                }
            }
        } catch (Throwable ignore) {
            // fall back to the default locale below
        }
        if (code == null || code.equals("")) {
            code = String.format(StringDecoder.decode(""),
                    locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }
        if (code == null) {
            code = StringDecoder.decode("");
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return code;
    }

    /**
     * Cache a user agent string.
     *
     * @param agent user agent value
     * @return the cached value
     */
    public static String setUserAgent(String agent) {
        long t0 = System.currentTimeMillis();
        userAgent = agent;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return agent;
    }

    /**
     * Determine whether any audio recording is active (API 24 and later).
     *
     * @param context application or activity context
     * @return true when recording configurations are active; false below API 24 or on failure
     */
    public static boolean isAudioRecording(Context context) {
        long t0 = System.currentTimeMillis();
        boolean recording = false;
        try {
            AudioManager audioManager =
                    (AudioManager) context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= 24) {
                boolean empty = audioManager.getActiveRecordingConfigurations().isEmpty();
                recording = !empty;
            }
        } catch (Exception ignore) {
            // report no recording on failure
        } finally {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173944L) {
                System.out.println(dur + "ms)");
            }
        }
        return recording;
    }

    /**
     * Return the cached user agent set by {@link #setUserAgent(String)}.
     *
     * @return previously stored user agent or {@code null}
     */
    public static String getUserAgent() {
        long t0 = System.currentTimeMillis();
        String value = userAgent;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return value;
    }

    /**
     * Return the MAC address, read in an API-level dependent way and cached.
     *
     * @param context application or activity context
     * @return MAC address string, or an empty value or {@code null} when retrieval fails
     */
    public static String getMacAddress(Context context) {
        long t0 = System.currentTimeMillis();
        if (cachedMacAddress != null) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return cachedMacAddress;
        }
        String mac;
        if (Build.VERSION.SDK_INT < 23) {
            mac = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < 24) {
            mac = readFirstShellLine();
        } else {
            mac = getMacFromInterfaces();
        }
        cachedMacAddress = mac;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return mac;
    }

    /**
     * Return whether the current device should be treated as a tablet based on screen layout.
     *
     * @param context application or activity context
     * @return true when the screen size is large or bigger
     */
    public static boolean isTablet(Context context) {
        long t0 = System.currentTimeMillis();
        if (tabletChecked) {
            boolean flag = tabletFlag;
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return flag;
        }
        tabletChecked = true;
        boolean result = computeTablet(context);
        tabletFlag = result;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    /**
     * Compute tablet classification using the resources configuration.
     *
     * @param context application or activity context
     * @return true when the screen size bucket is large or bigger
     */
    private static boolean computeTablet(Context context) {
        long t0 = System.currentTimeMillis();
        boolean result = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return result;
    }

    /**
     * Return the first install timestamp of the current application.
     *
     * @param context application or activity context
     * @return install time in epoch milliseconds, or zero on failure
     */
    public static long getFirstInstallTime(Context context) {
        long t0 = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173944L) {
                System.out.println(dur + "ms)");
            }
            return firstInstallTime;
        }
        long value = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            value = info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = value;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return value;
    }

    /**
     * Keep the given value when the last character of the device id has an odd code, invert it
     * otherwise, and log that character.
     *
     * @param expectedValid value to keep or invert
     * @return the resulting value, or false when no device id is available
     */
    public static boolean checkAppSignature(boolean expectedValid) {
        long t0 = System.currentTimeMillis();
        AppConfig2 appConfig = ServiceLocator.get(AppConfig2.class);
        Application application = appConfig.getApplication();
        String identifier = application == null ? "" : DeviceInfoHelper.getDeviceId(application);
        if (TextUtils.isEmpty(identifier)) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173944L) {
                System.out.println(dur + "ms)");
            }
            return false;
        }
        char last = identifier.charAt(identifier.length() - 1);
        boolean value = expectedValid;
        if (last % 2 != 1) {
            value = !expectedValid;
        }
        AdLogger.logDebug(null,
                StringDecoder.decode("") + last + StringDecoder.decode(""));
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173944L) {
            System.out.println(dur + "ms)");
        }
        return value;
    }

    /**
     * Return the IMSI associated with the SIM card when permissions allow.
     *
     * @param context application or activity context
     * @return subscriber identity or fallback value
     */
    public static String getSubscriberId(Context context) {
        long t0 = System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            AdLogger.logWarning(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } else if (ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            String subscriber = telephonyManager.getSubscriberId();
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return subscriber;
        }
        String fallback = StringDecoder.decode("");
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return fallback;
    }

    /**
     * Return the numeric version code declared by the current application.
     *
     * @param context application or activity context
     * @return version code or zero on failure
     */
    public static int getVersionCode(Context context) {
        long t0 = System.currentTimeMillis();
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return code;
    }

    /**
     * Read the SIM country ISO code, falling back to the device locale when unavailable.
     *
     * @param context application or activity context
     * @return ISO country code
     */
    public static String getSimCountryCode(Context context) {
        long t0 = System.currentTimeMillis();
        String code = null;
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                code = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable ignore) {
            // fall back to locale-based country code below
        }
        if (code == null || code.equals("")) {
            code = Locale.getDefault().getCountry().toLowerCase();
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return code;
    }

    /**
     * Query the Wi-Fi subsystem for the currently assigned MAC address.
     *
     * @param context application or activity context
     * @return MAC address in upper case, an empty string without context, or {@code null}
     */
    private static String getWifiMacAddress(Context context) {
        long t0 = System.currentTimeMillis();
        if (context == null) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1769600173943L) {
                System.out.println(dur + "ms)");
            }
            return null;
        }
        String macAddress = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return macAddress;
    }

    /**
     * Convenience accessor for the screen height in pixels.
     *
     * @param context application or activity context
     * @return screen height in device pixels
     */
    public static int getScreenHeight(Context context) {
        long t0 = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1769600173943L) {
            System.out.println(dur + "ms)");
        }
        return height;
    }
}
