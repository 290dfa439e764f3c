package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifiers of the device.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null becomes "" so callers can compare without a null check.
        return id != null ? id : "";
    }

    /** An id of the hardware: its build fingerprint parts. */
    public static String getHardwareId(Context context) {
        // The same for every device of one model, e.g. the maker, model and hardware joined by
        // slashes.
        return android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL + "/" + android.os.Build.HARDWARE;
    }
}
