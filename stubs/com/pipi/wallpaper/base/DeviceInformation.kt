// Stand-in for the maker SDK's com.pipi.wallpaper.base.DeviceInformation: this device's id.
package com.pipi.wallpaper.base

import android.annotation.SuppressLint
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.util.UUID

class DeviceInformation {
    companion object {
        private const val PREFS = "device_information"
        private const val KEY_ID = "device_id"

        /** The Android id, or a random id kept for this install when the device gives none. */
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun getDeviceId(): String {
            val app = Utils.getApp()
            val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            if (!androidId.isNullOrEmpty()) return androidId
            val prefs = app.getSharedPreferences(PREFS, 0)
            return prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().replace("-", "").also {
                prefs.edit().putString(KEY_ID, it).apply()
            }
        }

        /** The device id as used in identities: letters and digits only. */
        @JvmStatic
        fun convertDevice(): String = getDeviceId().filter { it.isLetterOrDigit() }
    }
}
