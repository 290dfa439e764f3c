package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 壁纸作者
 */
@Keep
class AuthorBean : Serializable {
    /**
     * Fields default to 0 and empty strings, but name and headUrl may still be null.
     */
    var id: Int = 0
    var name: String? = ""
    var headUrl: String? = ""
}
