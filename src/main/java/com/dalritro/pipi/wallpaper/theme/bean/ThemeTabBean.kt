package com.dalritro.pipi.wallpaper.theme.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 主题、音效页的分类 tab
 */
@Keep
class ThemeTabBean : Serializable {
    /**
     * Shared by the theme and sound tabs; SoundVM fills it with Gson.
     */
    var id: Int = 0
    var name: String? = ""
    var code: String? = ""
}
