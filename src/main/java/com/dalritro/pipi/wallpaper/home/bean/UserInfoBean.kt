package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

@Keep
class UserInfoBean {
    //用户性别
    var sexDesc: String? = null

    //用户年龄
    var ageDesc: String? = null
    //用户年龄段
    var ageDescList = arrayListOf<String>()
}
