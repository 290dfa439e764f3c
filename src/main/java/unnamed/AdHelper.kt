package unnamed

import com.dalritro.pipi.wallpaper.base.AppManager

/**
 * 请求数据或加载广告期间的等待框
 */
object AdHelper {

    @JvmStatic
    fun showLoading() = AppManager.showProgressDialog()

    @JvmStatic
    fun hideLoading() = AppManager.dismissProgressDialog()

    /**
     * showAd and hideAd show and dismiss the same progress dialog as showLoading and hideLoading.
     */
    @JvmStatic
    fun showAd() = AppManager.showProgressDialog()

    @JvmStatic
    fun hideAd() = AppManager.dismissProgressDialog()
}
