package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean

/** One sound of the hot sound list, with its playback state as the list shows it. */
class DesktopAudioItem(
    val bean: DesktopAudioBean,
    var playing: Boolean = false,
    var loading: Boolean = false,
    var progress: Int = 0
)
