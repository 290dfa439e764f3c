package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.util.Log
import unnamed.PrivacyManager
import unnamed.StringDecoder

/**
 * Sets the uncharging sound by downloading from URL and storing in privacyManager
 *
 * @param context Application context
 * @param url The sound file URL to download
 * @return true if successful, false otherwise
 */
suspend fun setUnchargeSound(context: Context, url: String): Boolean {
    return try {
        // 下载声音文件
        val filePath = downloadSound(context, url, StringDecoder.decode(""))
        if (filePath != null) {
            // 保存到privacyManager
            PrivacyManager.put(StringDecoder.decode(""), url)
            PrivacyManager.put(StringDecoder.decode(""), filePath)

            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + filePath)
            true
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            false
        }
    } catch (e: Exception) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message, e)
        false
    }
}
