package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.google.gson.Gson

/**
 * 装扮壁纸（浮在其他应用上的壁纸）的设置：开关、可见、透明度与当前壁纸
 */
object WallpaperConfig {

    private const val KEY_ENABLED = "decorate_enabled"
    private const val KEY_VISIBLE = "decorate_visible"
    private const val KEY_PROGRESS = "decorate_progress"
    private const val KEY_WALLPAPER = "decorate_wallpaper"

    /** 装扮依赖的无障碍服务是否已开启 */
    @JvmStatic
    fun isAccessibilityServiceEnabled(context: Context): Boolean =
        TextLockManager.isAccessibilityServiceEnabled(context)

    /** 打开系统的无障碍设置页 */
    @JvmStatic
    fun openAccessibilitySettings(context: Context) {
        // A new task is needed because the context may be an application context rather than an
        // activity.
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A device without this settings screen throws; the error is only logged, and the caller
        // gets no result.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Tag.logInfo(e.message ?: "")
        }
    }

    @JvmStatic
    fun setDecorateEnabled(enabled: Boolean) {
        SPUtils.getInstance().put(KEY_ENABLED, enabled)
    }

    @JvmStatic
    fun setDecorateVisible(visible: Boolean) {
        SPUtils.getInstance().put(KEY_VISIBLE, visible)
    }

    /** 透明度，0 到 100 */
    @JvmStatic
    fun setDecorateProgress(progress: Int) {
        // Out-of-range values are clamped: 150 is stored as 100, and -5 as 0.
        SPUtils.getInstance().put(KEY_PROGRESS, progress.coerceIn(0, 100))
    }

    /** 记下要装扮的壁纸 */
    @JvmStatic
    fun startDecorate(context: Context, bean: WallPaperBean) {
        // The whole bean is stored as JSON under one key, replacing any wallpaper stored before.
        SPUtils.getInstance().put(KEY_WALLPAPER, Gson().toJson(bean))
    }
}
