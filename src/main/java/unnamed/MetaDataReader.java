package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads values from the application's manifest meta-data.
 */
public final class MetaDataReader {

    /** The meta-data entry that, in debug builds, names the icon resource to show instead of the app's own. */
    static final String KEY_DEBUG_RES_ID = "debug_icon_res_id";

    private MetaDataReader() {
    }

    /** The debug icon resource id as written in the manifest, or null when the entry is absent. */
    public static String getDebugResId() {
        // Reads through the application context, so callers need not pass one.
        Object value = read(com.blankj.utilcode.util.Utils.getApp(), KEY_DEBUG_RES_ID);
        // Any value type comes back as text; for example, a numeric entry comes back as its
        // decimal digits.
        return value != null ? String.valueOf(value) : null;
    }

    static Object read(Context context, String key) {
        if (context == null) {
            return null;
        }
        try {
            // Meta-data is only filled in when GET_META_DATA is asked for.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing bundle and a missing key both give null.
            return metaData != null ? metaData.get(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup also gives null rather than throwing.
            return null;
        }
    }
}
