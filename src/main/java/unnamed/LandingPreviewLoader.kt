package unnamed

import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewAdapter

/**
 * 选中一张落地壁纸时预先下载它第一组元素的图片
 */
class LandingPreviewLoader(private val adapter: LandingPreviewAdapter) {

    fun load(bean: LandingBean) {
        // A wallpaper with no element group downloads nothing and reports nothing.
        val group = bean.elementGroup.firstOrNull() ?: return
        // The adapter hears the outcome, keyed by the wallpaper id.
        LandingElementLoader(bean.id, adapter).loadElements(group)
    }
}
