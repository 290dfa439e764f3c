package unnamed

import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean

/** Shows the popular recommendation that the home presenter loads. */
interface PopularRecommendView {
    /**
     * Receives the loaded recommendation; the other two methods cover the cases where there is
     * none.
     */
    fun onRecommendLoaded(popular: PopularRecommendBean)

    fun onNoRecommend()

    fun onEmptyState(code: Int)
}
