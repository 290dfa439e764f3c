package unnamed;

import java.io.File;

/**
 * Utility for cleaning app data (cache, shared preferences, etc.).
 */
public final class AppDataCleaner {

    private static final String LOG_TAG = "zw3";

    private AppDataCleaner() {
        // Utility class
    }

    /**
     * Clear internal files
     */
    public static boolean cleanInternalFiles() {
        return FileHelper.deleteByPath(CacheManager.get().getDirPath());
    }

    /**
     * Clear shared preferences
     */
    public static boolean cleanSharedPreference(final String name) {
        return FileHelper.deleteByPath(CacheManager.get().getSharedPrefsPath(name));
    }

    /**
     * Clear internal cache
     */
    public static boolean cleanInternalCache() {
        return FileHelper.deleteByPath(CacheManager.get().getCachePath());
    }

    /**
     * Clear external cache
     */
    public static boolean cleanExternalCache() {
        return FileHelper.deleteByPath(CacheManager.getExternal().getDirPath());
    }

    /**
     * Delete the file at the given path
     * @param dirPath File or directory path
     */
    public static boolean deleteFile(final String dirPath) {
        return FileHelper.deleteByPath(dirPath);
    }

    /**
     * Clear external files
     */
    public static boolean cleanExternalFiles() {
        return FileHelper.deleteByPath(CacheManager.get().getExternalFilesPath());
    }

    /**
     * Delete file or directory
     */
    public static boolean deleteFileOrDirectory(final File directory) {
        return FileHelper.deleteFileOrDir(directory);
    }

    /**
     * Clear all application data
     * @param filePaths Array of file paths to delete
     */
    public static boolean cleanApplicationData(final String... filePaths) {
        boolean cacheCleared = false;

        try {
            cleanExternalCache();
            cleanInternalFiles();
            cleanInternalCache();
            cleanWebViewCache();
            cleanExternalFiles();
            cacheCleared = true;
        } catch (Exception e) {
            ErrorReporter.logError(LOG_TAG, e, "cleanApplicationData");
        }

        try {
            for (String filePath : filePaths) {
                deleteFile(filePath);
            }
        } catch (Exception e) {
            ErrorReporter.logError(LOG_TAG, e, "cleanApplicationData");
            return false;
        }

        return cacheCleared;
    }

    /**
     * Clear a database
     * @param databaseNames Name of the database to delete
     */
    public static boolean cleanDatabase(final String databaseNames) {
        return DatabaseCleaner.deleteDatabase(databaseNames);
    }

    /**
     * Clear WebView cache
     */
    public static boolean cleanWebViewCache() {
        return FileHelper.deleteByPath(CacheManager.get().getWebViewCachePath());
    }
}
