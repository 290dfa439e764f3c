package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperDetailAct
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperService

/**
 * 触摸壁纸：当前选中的壁纸、引导是否看过、把触摸壁纸设为动态壁纸
 */
object RewardManager {

    /** 当前要显示的触摸壁纸，渲染器从这里读取 */
    private var current: TouchWallpaperBean? = null

    @JvmStatic
    fun setCurrentBean(bean: TouchWallpaperBean?) {
        // Held in memory only, so it is gone when the process ends.
        current = bean
    }

    @JvmStatic
    fun getCurrentBean(): TouchWallpaperBean? = current

    @JvmStatic
    fun isGuideShown(): Boolean =
        SPUtils.getInstance().getBoolean(TouchWallpaperDetailAct.KEY_GUIDE_SHOWN, false)

    /** 本应用的触摸壁纸服务是否是当前的动态壁纸 */
    @JvmStatic
    fun isLiveWallpaperSet(context: Context): Boolean {
        // With no live wallpaper set the info is null, and that counts as not set.
        val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
        // Both package and service class must match. Another app's service, or another service of
        // this app, does not count.
        return info.packageName == context.packageName &&
                info.serviceName == TouchWallpaperService::class.java.name
    }

    /**
     * 设为触摸壁纸：已经是当前动态壁纸时直接换图并回调；否则打开系统的动态壁纸设置页，
     * 结果在页面的 onActivityResult 里处理。
     */
    @JvmStatic
    fun setTouchWallpaper(activity: Activity, bean: TouchWallpaperBean, callback: (Boolean) -> Unit) {
        // Stored before the check, so the renderer reads the new bean on either branch.
        current = bean
        if (isLiveWallpaperSet(activity)) {
            // Already the live wallpaper: the service is not restarted, and the new bean is picked
            // up from current.
            callback(true)
            return
        }
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
            putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(activity, TouchWallpaperService::class.java)
            )
        }
        try {
            // The result arrives in onActivityResult, not through this callback.
            activity.startActivityForResult(intent, TouchWallpaperDetailAct.REQUEST_CODE_SET_WALLPAPER)
        } catch (e: Exception) {
            // Only a failure to start the settings page reports false here.
            callback(false)
        }
    }
}
