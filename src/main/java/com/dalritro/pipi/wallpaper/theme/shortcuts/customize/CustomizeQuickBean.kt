/*
 * Serializable data for one customizable shortcut row, pairing the chosen app's icon, name and
 * package with the theme icon and name shown in its place, plus selection and header state for
 * lists.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringDecoder

@Keep
class CustomizeQuickBean : Serializable {

    var themeAppIcon: Bitmap? = null
    var themeAppName: String = StringDecoder.decode("y6eF0qqK0pG2")

    var appIcon: Drawable? = null
    var appName: String? = StringDecoder.decode("yL+q0qqK0pG2")
    var appPackName: String? = null

    var beenSelected: Boolean = false

    var firstPingYin: Boolean = false
    var pingYin: String? = null
}
