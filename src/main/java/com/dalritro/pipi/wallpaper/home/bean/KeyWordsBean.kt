package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class KeyWordsBean : Serializable {
    var wd = ""
    var id = 0
}
