package com.dalritro.pipi.wallpaper.main.give.bean

import androidx.annotation.Keep

@Keep
class UserInfo {
    //頭像url
    var iconUrl: String = ""

    //用戶名
    var userName: String = ""

    //用戶獲得的禮物標題
    var giftName: String = ""
}
