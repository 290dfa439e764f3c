package unnamed

import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager

/**
 * 应用的开关配置
 */
class ConfigManager private constructor() {

    /** 回到前台时是否展示全屏广告：广告可展示且不是会员 */
    fun isFullScreenAdEnabled(): Boolean = AdManager.canShowAd() && !AppManager.hasVipTypeOne()

    companion object {
        @JvmStatic
        val instance: ConfigManager by lazy { ConfigManager() }
    }
}
