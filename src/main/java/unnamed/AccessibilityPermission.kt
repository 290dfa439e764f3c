package unnamed

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.decorate.DecorateAccessibilityService
import com.dalritro.pipi.wallpaper.decorate.PermissionForDecorateViewActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/**
 * The chat-app decoration: whether its accessibility service is on (and the way to the system setting),
 * which apps it decorates (WeChat, QQ), how see-through it is, the wallpaper it shows, and the app now in
 * front as the service reports it.
 */
object AccessibilityPermission {
    private const val PREFS = "unnamed_decorate"
    private const val KEY_WX = "wx_enabled"
    private const val KEY_QQ = "qq_enabled"
    private const val KEY_ALPHA = "alpha_progress"
    private const val KEY_PROGRESS = "drag_progress"
    private const val KEY_BEAN = "decorate_bean"

    /**
     * Only foregroundPackage is volatile. These two fields have no synchronisation.
     */
    private var prefs: SharedPreferences? = null
    private var pendingCallback: Callback2<Int>? = null

    /** The app that the accessibility service last saw in front. */
    @Volatile
    var foregroundPackage: String = ""
        private set

    @JvmStatic
    val instance: AccessibilityPermission
        get() = this

    @JvmStatic
    fun init(application: Application) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    /**
     * init must run before any setting is read or written. Until then every accessor throws
     * IllegalStateException.
     */
    private fun store(): SharedPreferences = prefs ?: throw IllegalStateException("AccessibilityPermission.init was not called")

    // ---- the accessibility service ----

    /** Whether the decoration's accessibility service is switched on in the system settings. */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean {
        // The setting is a colon-separated list of flattened component names, or null when none is
        // on. Null counts as disabled.
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
        val service = ComponentName(context, DecorateAccessibilityService::class.java)
        // Each entry is parsed rather than compared as text, so the short and full class forms of
        // the same component both match.
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == service }
    }

    @JvmStatic
    fun isGranted(context: Context): Boolean = isAccessibilityEnabled(context)

    @JvmStatic
    fun isAccessibilityGranted(context: Context): Boolean = isAccessibilityEnabled(context)

    /** Opens the system's accessibility settings. */
    @JvmStatic
    fun requestPermission(context: Context) {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun requestAccessibility(context: Context) = requestPermission(context)

    @JvmStatic
    fun request(context: Context) = requestPermission(context)

    /**
     * Makes sure the decoration may run: 1 at once when it already may, else the permission page is
     * opened and [callback] gets 1 when it reports all granted, 0 when something is still missing.
     */
    @JvmStatic
    fun requestPermission(context: Context, callback: Callback2<Int>) {
        if (isAccessibilityEnabled(context) && Settings.canDrawOverlays(context)) {
            callback.call(1)
            return
        }
        // Only one callback is kept. A second request before an answer replaces the first, which
        // then never hears back.
        pendingCallback = callback
        val intent = Intent(context, PermissionForDecorateViewActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun onPermissionsGranted() {
        // The callback is cleared after it is called, so each request is answered at most once. A
        // report with nothing pending does nothing.
        pendingCallback?.call(1)
        pendingCallback = null
    }

    @JvmStatic
    fun onPermissionsMissing() {
        pendingCallback?.call(0)
        pendingCallback = null
    }

    @JvmStatic
    fun onPackageChanged(packageName: String) {
        foregroundPackage = packageName
    }

    // ---- the decoration's settings ----

    @JvmStatic
    fun isWxEnabled(): Boolean = store().getBoolean(KEY_WX, false)

    @JvmStatic
    fun setWxEnabled(enabled: Boolean) = store().edit().putBoolean(KEY_WX, enabled).apply()

    @JvmStatic
    fun isQqEnabled(): Boolean = store().getBoolean(KEY_QQ, false)

    @JvmStatic
    fun setQqEnabled(enabled: Boolean) = store().edit().putBoolean(KEY_QQ, enabled).apply()

    /** The same settings as properties, as the decorate detail page writes them. */
    var wxEnabled: Boolean
        get() = isWxEnabled()
        /**
         * JvmName keeps this Java setter from clashing with setWxEnabled, which has the same
         * signature.
         */
        @JvmName("putWxEnabled") set(value) = setWxEnabled(value)

    var qqEnabled: Boolean
        get() = isQqEnabled()
        @JvmName("putQqEnabled") set(value) = setQqEnabled(value)

    var alphaValue: Int
        get() = getAlphaProgress()
        set(value) = saveAlphaProgress(value)

    /** Whether the decoration may run: its accessibility service is on and it may draw over apps. */
    @JvmStatic
    fun hasPermission(context: Context): Boolean =
        isAccessibilityEnabled(context) && Settings.canDrawOverlays(context)

    /**
     * This reads 100 when nothing has been saved. Values are stored as given, with no range check.
     */
    @JvmStatic
    fun getAlphaProgress(): Int = store().getInt(KEY_ALPHA, 100)

    @JvmStatic
    fun saveAlphaProgress(progress: Int) = store().edit().putInt(KEY_ALPHA, progress).apply()

    /** The maker screen's name for [saveAlphaProgress]. */
    @JvmStatic
    fun setMakeId(progress: Int) = saveAlphaProgress(progress)

    @JvmStatic
    fun getProgress(): Int = store().getInt(KEY_PROGRESS, 0)

    @JvmStatic
    fun saveProgress(progress: Int) = store().edit().putInt(KEY_PROGRESS, progress).apply()

    /** Keeps [bean] as the wallpaper that the decoration shows. */
    @JvmStatic
    fun recordSetBean(context: Context, bean: WallPaperBean?) {
        // A null bean is ignored, and the bean stored earlier stays.
        if (bean == null) return
        store().edit().putString(KEY_BEAN, GsonUtils.toJson(bean)).apply()
    }

    /** The maker screen's name for [recordSetBean]. */
    @JvmStatic
    fun saveWallpaper(context: Context, bean: WallPaperBean?) = recordSetBean(context, bean)
}
