package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.ad.AdTag

/**
 * 预加载广告：只加载不展示，加载好的广告由广告池留给之后同一广告位使用
 */
object AdPreloader {

    @JvmStatic
    fun preload(activity: Activity?, adTag: AdTag) {
        // A missing or finishing activity gets no load, and nothing is logged or reported.
        if (activity == null || activity.isFinishing) return
        AdController.Builder(adTag).build().load(activity)
    }
}
