package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Shows the text lock wallpapers that the home presenter loads. */
interface TextLockView {
    fun performTextLockListData(list: ArrayList<WallPaperBean>)

    /**
     * Receives only the failure's code; no list comes with it.
     */
    fun onTextLockListError(code: Int)
}
