package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

/**
 * 用户已开通的各类会员
 */
@Keep
class WallpaperVipDto {

    /**
     * Null until assigned, so readers must handle a missing list.
     */
    var wallpaperVipList: ArrayList<WallpaperVip>? = null

    @Keep
    class WallpaperVip {
        // 会员类型
        var vipType = 0
        // 会员到期时间
        var vipDate: String? = ""
    }
}
