package com.dalritro.pipi.wallpaper.detail

import android.app.WallpaperManager

/**
 * 静态壁纸设置弹框；调用方只用到它的设置位置
 */
class SetupStaticWallpaperDialog {

    /** 设置到桌面、锁屏或两者，flags 为 WallpaperManager 的对应标志 */
    enum class StaticWallpaperType(val flags: Int) {
        DESKTOP(WallpaperManager.FLAG_SYSTEM),
        LOCK(WallpaperManager.FLAG_LOCK),
        /**
         * FLAG_SYSTEM is 1 and FLAG_LOCK is 2, so ALL is 3.
         */
        ALL(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
    }
}
