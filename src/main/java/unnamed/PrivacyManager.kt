package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.GsonUtils

/** A private key-value store of the app (sound, charge animation and wallpaper choices); beans are kept as JSON. */
object PrivacyManager {
    private const val FILE_NAME = "unnamed_privacy_store"
    private var prefs: SharedPreferences? = null

    @JvmStatic
    val instance: PrivacyManager
        get() = this

    @JvmStatic
    fun initialize(context: Context) {
        // Uses the application context so that a short-lived context is not held by this object.
        prefs = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Any read or write before initialize throws instead of quietly doing nothing.
     */
    private fun store(): SharedPreferences =
        prefs ?: throw IllegalStateException("PrivacyManager.initialize was not called")

    @JvmStatic
    fun put(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun putString(key: String, value: String?) {
        // apply writes to disk in the background, but a read right after still sees the new value.
        store().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String, defValue: String?): String? = store().getString(key, defValue)

    /** With a default that is not null, the value is never null either. */
    @JvmStatic
    @JvmName("getStringOrDefault")
    fun getString(key: String, defValue: String): String = store().getString(key, defValue) ?: defValue

    @JvmStatic
    fun putInt(key: String, value: Int) {
        store().edit().putInt(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defValue: Int = 0): Int = store().getInt(key, defValue)

    @JvmStatic
    fun putBean(key: String, bean: Any?) = putString(key, if (bean == null) null else GsonUtils.toJson(bean))

    @JvmStatic
    fun <T> getBean(key: String, type: Class<T>): T? {
        val json = getString(key, null) ?: return null
        // A missing key gives null, and so does stored text that no longer parses as the type.
        return runCatching { GsonUtils.fromJson(json, type) }.getOrNull()
    }
}
