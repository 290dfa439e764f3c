/*
 * Implements WallpaperItem with a mutable image URL that defaults to empty.
 */
package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep
import unnamed.WallpaperItem

@Keep
class WallpapersInfoImp : WallpaperItem {
    override var imgUrl: String = ""
}
