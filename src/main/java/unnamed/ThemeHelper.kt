package unnamed

import android.content.Intent

import androidx.core.content.pm.ShortcutManagerCompat

import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.theme.RequestShortcutPermissionDialog
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.UserCustomizeQuickIconActivity

/**
 * 综合页的主题：桌面图标。桌面能固定快捷方式时进入自定义图标页选应用和图标（由 ShortcutsManager 逐个创建），
 * 否则提示打开创建快捷方式的权限
 */
class ThemeHelper(val activity: BaseActivity) {

    private var paused = false

    fun showTheme() {
        // Without pin support no shortcut can be made, so the permission prompt shows and the icon
        // page is not opened.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            Dialogs.Builder(activity)
                .asCustom(RequestShortcutPermissionDialog(activity))
                .show()
            return
        }
        activity.startActivity(Intent(activity, UserCustomizeQuickIconActivity::class.java))
    }

    fun pause() {
        paused = true
    }

    // Goes on with the icons still waiting to be pinned, if any
    fun resume() {
        // Only a pause since the last resume moves on to the next icon, so repeated resumes
        // dispatch once.
        if (!paused) return
        paused = false
        ShortcutsManager.dispatchNextBean()
    }
}
