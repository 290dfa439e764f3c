package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名字分开的本地键值存储（SharedPreferences）。无参构造时不带存储，由网络客户端子类使用。
 */
public class HttpClient {

    private final SharedPreferences prefs;

    protected HttpClient() {
        // With no store, every get returns its default (null, false or 0) and every put does
        // nothing.
        this.prefs = null;
    }

    public HttpClient(Context context, String name) {
        // Only the application context is held, so an Activity passed in is not kept alive.
        this.prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }

    public String getString(String key) {
        return get(key);
    }

    public boolean contains(String key) {
        return prefs != null && prefs.contains(key);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        // apply() writes in the background; a get right after already sees the new value.
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs == null ? defValue : prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return prefs == null ? 0 : prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        if (prefs != null) prefs.edit().putInt(key, value).apply();
    }

    /**
     * This returns the stored boolean, not whether the key exists; use contains for that.
     */
    public boolean hasKey(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }
}
