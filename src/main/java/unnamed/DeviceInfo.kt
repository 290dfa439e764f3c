package unnamed

import com.pipi.wallpaper.base.DeviceInformation

/** This device as the reports name it. */
object DeviceInfo {
    /**
     * Read again on every access, not cached here.
     */
    val deviceId: String
        get() = DeviceInformation.getDeviceId()

    /**
     * Lets Java callers reach the object as a singleton instance.
     */
    @JvmStatic
    fun getInstance(): DeviceInfo = this
}
