package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import com.dalritro.pipi.wallpaper.sound.enums.SoundType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SoundCallback

/**
 * 把音效设为某一类提示音：充电、拔电、微信、QQ、来电铃声或闹钟
 */
object SoundSettingHelper {

    @JvmStatic
    fun setSoundByType(context: Context, type: SoundType, url: String, name: String?, callback: SoundCallback?) {
        // The application context keeps the background work from holding on to an Activity.
        val appContext = context.applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception during download or setting counts as failure instead of ending the
            // coroutine.
            val success = try {
                when (type) {
                    SoundType.charging -> setChargeSound(appContext, url)
                    SoundType.chargeDisconnect -> setUnchargeSound(appContext, url)
                    SoundType.wechat, SoundType.qq -> {
                        val path = downloadSound(appContext, url, type.name)
                        // Stored even when null, so a failed download also clears the earlier
                        // path.
                        NotificationSoundMgr.setSoundPath(type, path)
                        path != null
                    }
                    SoundType.ringtone, SoundType.alarm -> {
                        val path = downloadSound(appContext, url, name ?: type.name)
                        path != null && setSystemSound(appContext, type, path)
                    }
                }
            } catch (e: Exception) {
                false
            }
            // The callback always runs once, on the main thread, with the result.
            withContext(Dispatchers.Main) {
                callback?.onResult(success, if (success) "Sound set" else "Could not set the sound")
            }
        }
    }

    /** 设为系统铃声或闹钟，需要修改系统设置的权限 */
    private fun setSystemSound(context: Context, type: SoundType, path: String): Boolean {
        // Any type other than alarm becomes the phone ringtone; a refused write returns false.
        val ringtoneType = if (type == SoundType.alarm) RingtoneManager.TYPE_ALARM else RingtoneManager.TYPE_RINGTONE
        return try {
            RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, Uri.fromFile(File(path)))
            true
        } catch (e: Exception) {
            false
        }
    }
}
