package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import java.util.ArrayList

import unnamed.StringDecoder

@Keep
class MainTabBean {

    var tabList: ArrayList<MainTab>? = null

    /**
     * 官方壁纸审核状态，false不显示官方壁纸，true显示官方壁纸
     */
    var naturalStatus = true
    //自然界 H5 50_2 app 50_1
    var controlAppStyle = true

    override fun toString(): String {
        return StringDecoder.decode("") + tabList + ")"
    }
}
