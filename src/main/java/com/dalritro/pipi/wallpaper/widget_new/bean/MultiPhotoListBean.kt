/*
 * Wraps the photo list together with a maximum count that has a default of 10.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import java.util.ArrayList
import unnamed.StringDecoder

@Keep
data class MultiPhotoListBean(
    val photos: ArrayList<MultiPhotoBean> = arrayListOf(),
    val maxNum: Int = 10
) {
    /**
     * maxNum is only stored and printed here and is never checked against photos.size.
     */
    override fun toString(): String {
        return StringDecoder.decode("YERZQ1hkXF5FWH1EQkF1VFVaGUFfXlleRgo=") + photos +
            StringDecoder.decode("ARFYVkl6QVwM") + maxNum + ")"
    }
}
