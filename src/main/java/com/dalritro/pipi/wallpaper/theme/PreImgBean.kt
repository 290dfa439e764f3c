/*
 * Holds one nullable image url, empty by default, as a serializable value.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class PreImgBean(
    var url: String? = "",
) : Serializable
