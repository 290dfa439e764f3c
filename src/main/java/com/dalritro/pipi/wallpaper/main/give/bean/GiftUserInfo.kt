package com.dalritro.pipi.wallpaper.main.give.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class GiftUserInfo {
    //活動總人數
    var activityUserCount: Int = 0

    //活動信息列表
    var activityUserList: ArrayList<UserInfo> = arrayListOf()
}
