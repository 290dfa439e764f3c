package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {

    private static SharedPreferences prefs;


    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void putString2(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) prefs = context.getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE);
        return prefs;
    }
}
