package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import unnamed.StringDecoder

/**
 * Downloads a sound file from the given URL and saves it to internal storage.
 *
 * @param context Android [Context] used to access the app's private files directory
 * @param url The sound file URL to download
 * @param fileName Base name for the downloaded file (without extension)
 * @return The absolute path of the downloaded file, or null on failure
 */
suspend fun downloadSound(context: Context, url: String, fileName: String): String? {
    return try {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = StringDecoder.decode("")
        conn.connectTimeout = 15000
        conn.readTimeout = 15000
        conn.connect()

        // Check response code
        if (conn.responseCode != HttpURLConnection.HTTP_OK) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + conn.responseCode)
            return null
        }

        // Extract file extension from URL, falling back to a default one
        val extension = url.substringAfterLast('/').substringAfterLast('.', StringDecoder.decode(""))
        val newFileName = "${fileName}_${System.currentTimeMillis()}.$extension"

        // Save to internal storage
        val soundDir = File(context.filesDir, StringDecoder.decode(""))
        if (!soundDir.exists()) {
            soundDir.mkdirs()
        }

        val file = File(soundDir, newFileName)

        FileOutputStream(file).use { output ->
            conn.inputStream.use { input ->
                input.copyTo(output)
            }
        }

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + file.absolutePath)
        file.absolutePath
    } catch (e: Exception) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message, e)
        null
    }
}
