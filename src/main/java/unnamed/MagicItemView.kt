package unnamed

import com.dalritro.pipi.wallpaper.home.bean.MagicBean

/** Shows the magic wallpapers that the home presenter loads. */
interface MagicItemView {
    fun onMagicListLoaded(magicBeanList: ArrayList<MagicBean>)

    /**
     * Failure arrives only as an int code; no list comes with it.
     */
    fun onLoadError(code: Int)
}
