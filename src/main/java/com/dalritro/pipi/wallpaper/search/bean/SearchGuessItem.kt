package com.dalritro.pipi.wallpaper.search.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 搜索页“猜你想搜”
 */
@Keep
class SearchGuessItem : Serializable {
    /**
     * Nullable because deserialization can replace the empty default with null.
     */
    var guessName: String? = ""
    var type: Int = 0
}
