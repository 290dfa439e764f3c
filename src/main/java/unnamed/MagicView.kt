package unnamed

import com.dalritro.pipi.wallpaper.home.bean.MagicBean

/** Shows the magic wallpapers of the nature style that the home presenter loads. */
interface MagicView {
    fun showMagicList(list: ArrayList<MagicBean>)

    /**
     * Failure arrives as a bare int; no list comes with it.
     */
    fun showError(i: Int)
}
