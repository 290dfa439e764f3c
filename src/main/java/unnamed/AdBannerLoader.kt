package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.ad.AdTag

/**
 * 在打开系统壁纸选择页之前预先加载横幅广告，回到应用时可直接展示
 */
object AdBannerLoader {

    @JvmStatic
    fun preloadBanner(activity: Activity) {
        // Preloads under AD_11006 so the banner is ready when the user comes back to the app.
        AdPreloader.preload(activity, AdTag.AD_11006)
    }
}
