package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.ListDataHelper

import java.io.Serializable

import unnamed.ExecBean

@Keep
abstract class BaseBean : Serializable, ExecBean {

    var wallpaperType = 0  //1 动态 2 静态
    var pageNo = -1

    //埋点字段
    var wallpaperExposure: String? = ""  //透出
    var wallpaperIntentionPercent: String? = "" //意向率

    var primaryLabel: String? = "" // 一级标签id
    var secondaryLabel: String? = "" // 二级标签id
    var totalWpShowCntStd: String? = "" // 动态壁纸显示次数
    var totalSetWpInteRate: String? = "" //设置/下载动态WP比率

    var beanType = BeanType.NONE

    var coverAdType = ListDataHelper.ListAdType.NULL

    var effectCode: String? = ""

}
