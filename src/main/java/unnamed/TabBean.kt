package unnamed

import androidx.fragment.app.Fragment

/** A tab of the main screen: its title, its page, and its icons (normal and selected). */
class TabBean {
    var title: String = ""
    var fragment: Fragment? = null
    /**
     * Both icon ids stay 0 until set, and 0 names no resource.
     */
    var iconResId: Int = 0
    var selectedIconResId: Int = 0

    val unselectedIcon: Int
        get() = iconResId

    val selectedIcon: Int
        get() = selectedIconResId
}
