package unnamed

import android.app.WallpaperManager
import android.content.Context
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import com.dalritro.pipi.wallpaper.landing.LandingWallpaperService

/**
 * The landing wallpaper's session: the preview binds the wallpaper and element group the user picks,
 * and setting the wallpaper commits them. When the app's landing wallpaper is already the live one, a
 * started session is committed at once; otherwise the system picker has to set it first.
 */
object LandingSessionManager {

    /**
     * Held by the preview; nothing the live wallpaper shows changes until commitSession copies
     * them.
     */
    private var pendingBeanKey: String? = null
    private var pendingElementGroup: LandingElementGroupBean? = null
    private var sessionStarted = false

    /** The wallpaper and element group that the live wallpaper shows. */
    var beanKey: String? = null
        private set
    var elementGroup: LandingElementGroupBean? = null
        private set

    @JvmStatic
    fun bindBeanKey(key: String) {
        pendingBeanKey = key
    }

    @JvmStatic
    fun bindElementGroup(group: LandingElementGroupBean) {
        pendingElementGroup = group
    }

    @JvmStatic
    fun startSession(context: Context) {
        sessionStarted = true
    }

    /** Whether a session was started and the app's landing wallpaper is the live one already. */
    @JvmStatic
    fun canStartSession(context: Context): Boolean {
        // Without a started session the answer is no, even when the app's wallpaper is live.
        if (!sessionStarted) return false
        // wallpaperInfo is null when the current wallpaper is a static image, not a live one.
        val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
        // Both package and service class must match; another live wallpaper of this package does
        // not count.
        return info.packageName == context.packageName &&
            info.serviceName == LandingWallpaperService::class.java.name
    }

    @JvmStatic
    fun resetSession() {
        // Only the started flag clears; bound wallpaper and group stay.
        sessionStarted = false
    }

    /** Makes the bound wallpaper and element group the ones the live wallpaper shows. */
    @JvmStatic
    fun commitSession() {
        // Copies nulls too, so committing before binding clears what the live wallpaper shows.
        beanKey = pendingBeanKey
        elementGroup = pendingElementGroup
    }
}
