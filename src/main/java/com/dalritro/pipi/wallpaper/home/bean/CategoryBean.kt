package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class CategoryBean : Serializable {
    var id = 0


    var parentId = 0



    var wallpaperType = 0

    var name: String? = ""

    var defaultShow = false


    var beforeIcon: String? = ""

    var code: String? = ""

    var tabPos = 0

    override fun toString(): String {
        return unnamed.StringDecoder.decode("") + name + unnamed.StringDecoder.decode("") + id + unnamed.StringDecoder.decode("") + parentId + unnamed.StringDecoder.decode("") + wallpaperType + unnamed.StringDecoder.decode("") + defaultShow + unnamed.StringDecoder.decode("") + beforeIcon + unnamed.StringDecoder.decode("") + code + unnamed.StringDecoder.decode("") + tabPos + ")"
    }

}
