package unnamed

import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.mine.MineFragment
import com.dalritro.pipi.wallpaper.theme.ThemeFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetFragment

/**
 * 主界面的 tab：路由登记了 Tab 配置（[NatureHelper]）时用它的列表，否则是壁纸、主题、组件、我的四页
 */
object TabBeanFactory {

    @JvmStatic
    fun createTabBeans(): ArrayList<TabBean> {
        // An empty configured list counts as none, so the four default tabs are used.
        NatureHelper.getHelper()?.getTabs()?.takeIf { it.isNotEmpty() }?.let { return it }
        // The default tabs have no title or icons; only their pages are set.
        return arrayListOf(
            TabBean().apply { fragment = MainFragment() },
            TabBean().apply { fragment = ThemeFragment() },
            TabBean().apply { fragment = WidgetFragment() },
            TabBean().apply { fragment = MineFragment() },
        )
    }

    /** 首选的 tab：壁纸首页那一页，没有时第一页 */
    @JvmStatic
    fun findTabIndex(tabs: List<TabBean>): Int = tabs.indexOfFirst { it.fragment is MainFragment }.coerceAtLeast(0)
}
