package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.mine.SettingsActivity

/** 菜单按钮打开设置页；协议页由厂商 SDK 提供 */
object MenuNavigator {

    /**
     * The menu button always opens the settings page; the two agreement methods below open
     * nothing.
     */
    @JvmStatic
    fun openMenu(activity: Activity) {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }

    /** The maker SDK's user-agreement page: a plain stand-in, this build carries no such page. */
    @JvmStatic
    fun openAgreement(context: Context) {
    }

    /** The maker SDK's privacy-policy page: a plain stand-in, this build carries no such page. */
    @JvmStatic
    fun openSecondAgreement(context: Context) {
    }
}
