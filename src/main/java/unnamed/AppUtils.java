package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about installed apps.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The version name of the installed package, or "" when it is not installed. */
    public static String getVersionName(Context context, String packageName) {
        try {
            // versionName can be null, and that also becomes "".
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
