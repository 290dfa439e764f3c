package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/**
 * 话题的首页和搜索的实体类
 */
@Keep
class TopicWallPaperBean {
    var id = 0//话题id
    var tagName = ""//话题名称
    var tagDes = ""//话题描述
    var bgImgUrl = ""//背景图
    var alreadyConcern = false//是否已经关注
    var concernCount = ""//话题关注数
    var wallpaperList:ArrayList<WallPaperBean>? = null
}
