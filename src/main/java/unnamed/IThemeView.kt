package unnamed

import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean

/** A theme list page: shows the theme tabs and follows the selected one. */
interface IThemeView {
    /**
     * Every member has an empty default, so an implementer overrides only what its page shows.
     */
    fun loadTabs(beans: ArrayList<ThemeTabBean>) {}

    fun onPositionChanged(position: Int) {}

    fun refreshCurrentTab() {}
    /** 一页主题列表 */
    fun execThemeListData(data: ArrayList<ThemeBean>) {}
}

/** The theme home page: shows the theme tabs. */
interface ThemeView {
    fun showTabs(data: ArrayList<ThemeTabBean>) {}

    fun refreshCurrentTab() {}
}
