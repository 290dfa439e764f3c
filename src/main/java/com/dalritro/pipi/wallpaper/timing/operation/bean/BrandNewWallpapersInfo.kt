/*
 * Holds wallpaper entries plus a nullable background image URL and colour.
 */
package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep

@Keep
class BrandNewWallpapersInfo {

    var wps = arrayListOf<WallpapersInfoImp>()
    var bgUrl: String? = ""
    var bgColor: String? = ""
}
