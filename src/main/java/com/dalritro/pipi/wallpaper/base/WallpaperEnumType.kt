package com.dalritro.pipi.wallpaper.base

/** 壁纸的大类 */
enum class WallpaperEnumType {
    /**
     * Only names and order carry data, so renaming changes name() results.
     */
    AllWallpaper,
    VideoWallpaper,
    ChargeWallpaper,
    DecorateWallpaper,
    ThemeWallpaper
}
