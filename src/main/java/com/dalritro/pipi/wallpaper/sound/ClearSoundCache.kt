package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import unnamed.StringDecoder

/**
 * Deletes cached sound files, keeping the ones currently set as the charging and unplugging sounds.
 */
suspend fun clearSoundCache(context: Context) {
    try {
        val soundDir = ChargeSoundMgr.getSoundDir(context)
        val chargePath = ChargeSoundMgr.getChargeSoundPath()
        val unchargePath = ChargeSoundMgr.getUnchargeSoundPath()

        soundDir.listFiles()?.forEach { file ->
            if (file.absolutePath != chargePath && file.absolutePath != unchargePath) {
                file.delete()
            }
        }

        android.util.Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
    } catch (e: Exception) {
        android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message, e)
    }
}
