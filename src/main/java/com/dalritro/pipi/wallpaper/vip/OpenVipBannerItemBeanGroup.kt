package com.dalritro.pipi.wallpaper.vip

import androidx.annotation.Keep

/**
 * 开通会员页的轮播
 */
@Keep
class OpenVipBannerItemBeanGroup {
    /**
     * Stays null unless the data sets it, so callers must check.
     */
    var lamps: ArrayList<OpenVipBannerItemBean>? = null
}
