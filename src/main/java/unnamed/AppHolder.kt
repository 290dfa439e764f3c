package unnamed

import android.app.Application
import android.content.pm.ApplicationInfo

/** The application and its start-up configuration (channel), kept for the rest of the app. */
object AppHolder {
    private var application: Application? = null
    private var config: AppConfig? = null

    @JvmStatic
    val instance: AppHolder
        get() = this

    /**
     * Fields are set before SdkFacade.init, so anything it reads back through this object is
     * already there.
     */
    @JvmStatic
    fun init(application: Application, config: AppConfig) {
        this.application = application
        this.config = config
        SdkFacade.init(application)
    }

    /** Whether the app is a debuggable build. */
    @JvmStatic
    fun isDebugMode(): Boolean {
        // False before init, as there is no application to check.
        val app = application ?: return false
        return (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    @JvmStatic
    fun isDebug(): Boolean = isDebugMode()

    /**
     * Empty before init.
     */
    @JvmStatic
    fun getChannelId(): String = config?.channelId ?: ""

    @JvmStatic
    val channelId: String
        /**
         * Renamed for Java so the getter does not clash with getChannelId().
         */
        @JvmName("channelIdValue") get() = getChannelId()

    @JvmStatic
    fun getApkChannel(): String = getChannelId()

    /** The channel of the current campaign: the build's own channel. */
    @JvmStatic
    fun getActivityChannel(): String = getChannelId()

    @JvmStatic
    val apkChannel: String
        /**
         * Renamed for Java so the getter does not clash with getApkChannel().
         */
        @JvmName("apkChannelValue") get() = getApkChannel()

    /** The maker SDK's debug float window over [activity]: shown in debug builds only; this build carries none. */
    @JvmStatic
    fun showFloatView(activity: android.app.Activity) {
        if (!isDebug()) return
    }

    /** The channel that the channel-specific checks compare against: the build's own channel. */
    @JvmStatic
    val debugChannel: String?
        get() = getChannelId()
}

/** The text of a value that may be missing: empty when it is. */
fun convertString(value: String?): String = value?.trim().orEmpty()
