package unnamed

import com.dalritro.pipi.wallpaper.home.bean.MagicBean

/** Shows the magic wallpapers the user made, and the one chosen. */
interface MakeMagicView {
    fun onMagicListLoaded(datas: ArrayList<MagicBean>)

    /**
     * magicBean may be null; implementations must handle it.
     */
    fun showMagicBean(magicBean: MagicBean?)
}
