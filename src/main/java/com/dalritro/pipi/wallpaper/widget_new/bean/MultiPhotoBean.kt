/*
 * Holds one photo file reference together with the item type that TypedItem requires.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.StringDecoder
import unnamed.TypedItem

@Keep
data class MultiPhotoBean(
    val fileUrl: String = "",
    override var itemType: Int = 0
) : TypedItem {
    /**
     * Joins the decoded labels with fileUrl and itemType.
     */
    override fun toString(): String {
        return StringDecoder.decode("YERZQ1hkXF5FWHNIUFsfV11YVGRFXRA=") + fileUrl +
            StringDecoder.decode("ARFcQ1RZYEhBUgw=") + itemType + ")"
    }
}
