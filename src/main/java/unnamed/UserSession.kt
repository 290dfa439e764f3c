package unnamed

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.AppManager

/**
 * 用户在本机的会话状态：各引导是否看过，以及刷新用户信息
 */
object UserSession {

    /**
     * Keys in the default SPUtils store; each is absent, and read as false, until its mark method
     * puts true.
     */
    private const val KEY_THEME_LIST_GUIDE = "guide_theme_list_shown"
    private const val KEY_THEME_DETAILS_GUIDE = "guide_theme_details_shown"
    private const val KEY_CUSTOMIZE_ICON_GUIDE = "guide_customize_icon_shown"

    /**
     * instance is this same object; it adds no state.
     */
    @JvmStatic
    val instance: UserSession
        get() = this

    /** 重新拉取用户信息 */
    @JvmStatic
    fun refresh() {
        AppManager.refreshUserInfo()
    }

    /** 主题列表的引导还没看过时需要展示 */
    @JvmStatic
    fun isHintNeeded(): Boolean = !SPUtils.getInstance().getBoolean(KEY_THEME_LIST_GUIDE, false)

    /** 自定义图标的教程还没看过时需要展示（看过后由教程弹窗记下） */
    @JvmStatic
    fun isTutorialShown(): Boolean = !SPUtils.getInstance().getBoolean(KEY_CUSTOMIZE_ICON_GUIDE, false)

    fun markThemeListGuideShown() {
        SPUtils.getInstance().put(KEY_THEME_LIST_GUIDE, true)
    }

    fun markThemeDetailsGuideShown() {
        SPUtils.getInstance().put(KEY_THEME_DETAILS_GUIDE, true)
    }

    fun markCustomizeIconGuideShown() {
        SPUtils.getInstance().put(KEY_CUSTOMIZE_ICON_GUIDE, true)
    }
}
