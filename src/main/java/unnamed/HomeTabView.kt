package unnamed

import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Shows a home tab's wallpaper list that the home presenter loads, and the day's recommendation. */
interface HomeTabView {
    fun performHomeTabListData(lst: ArrayList<WallPaperBean>)

    fun onDayRecommend(info: HomeDayRecommendInfo) {}

    /**
     * This forwards to onDayRecommend, which does nothing unless overridden.
     */
    fun showDayRecommend(info: HomeDayRecommendInfo) = onDayRecommend(info)
}
