package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where the app keeps its data: the internal storage, or the external one.
 */
public final class CacheManager {

    private final boolean external;

    private CacheManager(boolean external) {
        this.external = external;
    }

    /** The app's internal storage. */
    public static CacheManager get() {
        // A new instance on each call; instances hold only the flag, so any two are
        // interchangeable.
        return new CacheManager(false);
    }

    /** The app's external storage. */
    public static CacheManager getExternal() {
        return new CacheManager(true);
    }

    private static Context app() {
        return Utils.getApp();
    }

    private static String pathOf(File file) {
        // Null in, null out: external directories are null when external storage is unavailable.
        return file != null ? file.getAbsolutePath() : null;
    }

    /** The files directory (internal) or the cache directory (external). */
    public String getDirPath() {
        // Externally this is the external cache directory, the same as getCachePath;
        // getExternalFilesPath gives the external files directory.
        return external ? pathOf(app().getExternalCacheDir()) : pathOf(app().getFilesDir());
    }

    public String getCachePath() {
        return external ? pathOf(app().getExternalCacheDir()) : pathOf(app().getCacheDir());
    }

    public String getExternalFilesPath() {
        return pathOf(app().getExternalFilesDir(null));
    }

    public String getSharedPrefsPath(String name) {
        // The parent of the files directory is the data directory, e.g. name "settings" gives
        // shared_prefs/settings.xml there.
        File dataDir = app().getFilesDir().getParentFile();
        return pathOf(new File(new File(dataDir, "shared_prefs"), name + ".xml"));
    }

    public String getWebViewCachePath() {
        File dataDir = app().getFilesDir().getParentFile();
        return pathOf(new File(dataDir, "app_webview"));
    }
}
