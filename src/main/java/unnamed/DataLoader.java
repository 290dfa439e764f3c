package unnamed;

import android.content.Context;

/**
 * Reads back the cache key that {@link CacheWriter} kept from an earlier session answer ("" when there is none).
 */
public final class DataLoader {

    /** Gets the data read. */
    public interface Callback {
        void onLoaded(String data);
    }

    private static final DataLoader INSTANCE = new DataLoader();

    private DataLoader() {
    }

    public static DataLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The callback runs on the caller's thread before this method returns, and gets "" when no key
     * has been stored.
     */
    public void loadData(Context context, Callback callback) {
        String data = context.getSharedPreferences(CacheWriter.STORE, Context.MODE_PRIVATE)
                .getString(CacheWriter.KEY_CACHE, "");
        callback.onLoaded(data);
    }
}
