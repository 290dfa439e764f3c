package unnamed

import android.os.Build

/** Which maker's phone the app runs on. */
object DeviceChecker {
    @JvmStatic
    fun isVivoDevice(): Boolean =
        Build.MANUFACTURER.equals("vivo", ignoreCase = true) || Build.BRAND.equals("vivo", ignoreCase = true)
}
