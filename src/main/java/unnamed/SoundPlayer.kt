package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound

/** Plays the wooden fish's tap sounds: the raw resource named after the sound, loaded once. */
class SoundPlayer {
    private var pool: SoundPool? = null
    private val loaded = HashMap<String, Int>()

    fun play(context: Context, sound: WoodenFishSound) {
        // The pool is built on the first play and reused until release().
        val soundPool = pool ?: SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
            .build()
            .also { created ->
                created.setOnLoadCompleteListener { p, id, status -> if (status == 0) p.play(id, 1f, 1f, 1, 0, 1f) }
                pool = created
            }
        // Ids are cached by soundName, so later taps play at once.
        val soundId = loaded[sound.soundName]
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
            return
        }
        val resId = context.resources.getIdentifier(sound.soundName, "raw", context.packageName)
        // getIdentifier returns 0 when no raw resource has that name. Nothing plays then.
        if (resId == 0) return
        loaded[sound.soundName] = soundPool.load(context, resId, 1)
    }

    fun release() {
        pool?.release()
        pool = null
        // The cached ids belong to the released pool, so they are dropped too.
        loaded.clear()
    }
}
