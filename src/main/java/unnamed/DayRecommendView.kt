package unnamed

import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean

/** Shows the day-recommend list that the home presenter loads. */
interface DayRecommendView {
    fun onDataLoaded(bean: DayRecommendListBean)

    /**
     * On failure only the code arrives and no list is passed.
     */
    fun onLoadError(code: Int)
}
