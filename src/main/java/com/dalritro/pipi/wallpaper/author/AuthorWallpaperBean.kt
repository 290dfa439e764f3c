package com.dalritro.pipi.wallpaper.author

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 作者的动态、静态壁纸数量
 */
@Keep
class AuthorWallpaperBean : Serializable {
    /**
     * Both counts start at 0, which stands for none of that kind.
     */
    var dynamicCount: Int = 0
    var staticCount: Int = 0
}
