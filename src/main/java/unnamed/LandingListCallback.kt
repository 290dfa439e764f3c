package unnamed

import com.dalritro.pipi.wallpaper.home.bean.LandingBean

/**
 * LandingBean 列表回调
 */
interface LandingListCallback : BaseCallback {

    /**
     * @param list LandingBean 列表
     */
    fun onLandingListLoaded(list: ArrayList<LandingBean>)

}
