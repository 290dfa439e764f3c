package unnamed

import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum

/** Finds the shake-avatar picture by its resource name. */
object ShakeAvatarLookup {
    /**
     * Returns null when no entry's resName matches exactly; the match is case-sensitive.
     */
    @JvmStatic
    fun findByResName(resName: String): ShakeAvatarEnum? = ShakeAvatarEnum.values().firstOrNull { it.resName == resName }
}
