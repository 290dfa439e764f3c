package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean

/** Shows the hot subject tags that the home presenter loads. */
interface HotSubjectView {
    fun onTagListLoaded(list: ArrayList<TagGroupBean>)

    /**
     * Optional; the tag list and the error must be handled.
     */
    fun onExtraLoaded(list: ArrayList<TagGroupBean>) {}

    fun onLoadError(errorCode: Int)
}
