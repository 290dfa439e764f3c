package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Keeps the cache key of the last session answer, for {@link DataLoader} to read back on a later run.
 */
public final class CacheWriter {

    static final String STORE = "session_cache";
    static final String KEY_CACHE = "cache_key";

    private CacheWriter() {
    }

    public static void writeCache(String cacheKey) {
        // A null key leaves the stored one in place rather than clearing it.
        if (cacheKey == null) {
            return;
        }
        // apply writes to disk in the background; reads in this process see the new value at once.
        Utils.getApp().getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString(KEY_CACHE, cacheKey).apply();
    }
}
