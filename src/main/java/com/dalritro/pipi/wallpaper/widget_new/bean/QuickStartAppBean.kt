/*
 * Holds a quick-start app entry in memory, with an optional bitmap, and converts it to
 * QuickStartApp4DbBean for storage.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Bitmap
import androidx.annotation.Keep

/**
 * Description: 快捷启动app 数据.
 */
@Keep
data class QuickStartAppBean(
    val appPackName: String,
    val appName: String,
    var bitmap: Bitmap? = null,
    var fileUrl: String = "",
    var resId: Int = 0,
    var horizontalResId: Int = 0,
    var verticalResId: Int = 0
) {
    /**
     * Drops the bitmap and both orientation resource ids, keeping only the names, fileUrl and
     * resId.
     */
    fun toDbBean(): QuickStartApp4DbBean {
        return QuickStartApp4DbBean(
            this.appPackName,
            this.appName,
            fileUrl = this.fileUrl,
            resId = this.resId
        )
    }
}
