package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import unnamed.StringDecoder
import unnamed.TypedItem

@Keep
open class WallPaperBean(
    var type: Int = 0,
) : BaseBean(), TypedItem {

    var author: AuthorBean? = null

    var likeNum: Int = 0

    var collectNum = 0

    var make = false

    var categoryId = 0

    var downloadNum = 0

    var id = 0

    var vipFeatures = 0


    var likeStatus = false

    var collectStatus = false

    var videoUrl: String? = ""
    var downloadUrl: String? = ""

    var designer: String = ""
    var likeNumStr: String = ""
    var collectNumStr: String = ""

    // 每个壁纸的标签
    var tags: String? = ""

    //原图
    var wallpaperImg: String = ""
    var wallpaperName: String = ""

    //多图列表
    var imageGroup: ArrayList<BigImageBean>? = arrayListOf()

    // 视频大小
    var videoSize = ""

    // 缩略图
    var reSizeImg: String = ""

    // 视频缩略图/原图
    var videoImg: String? = ""

    // 本地url
    var localPathBean: LocalPathBean? = null

    var startPlayTime = 0L // 播放开始时间

    var isClick = false // 是否点击过

    var isSelect = false

    var isOccupy = false //是否被占用

    // 用户制作壁纸Id
    var userMakeWallpaper = false
    var userMakeWallpaperId: String? = null

    var imgUrls: ArrayList<String>? = arrayListOf()



    var tagDes: String? = ""
    var tagName: String? = ""
    var tagDayStr: String? = ""
    var rowDoc: String? = ""
    var week: String? = ""
    var wds = arrayListOf<KeyWordsBean>()


    var previewImage: String? = ""

    val bgUrl: String
        get() = imageGroup?.getOrNull(1)?.imgUrl ?: ""

    val coverUrl: String
        get() = imageGroup?.getOrNull(0)?.imgUrl ?: ""

    override fun toString(): String {
        return StringDecoder.decode("") + type +
                StringDecoder.decode("") + pageNo +
                StringDecoder.decode("") + videoUrl +
                StringDecoder.decode("") + downloadUrl +
                StringDecoder.decode("") + collectNum +
                StringDecoder.decode("") + collectNumStr +
                StringDecoder.decode("") + designer +
                StringDecoder.decode("") + likeNum +
                StringDecoder.decode("") + likeNumStr +
                StringDecoder.decode("") + tags +
                StringDecoder.decode("") + downloadNum +
                StringDecoder.decode("") + wallpaperImg +
                StringDecoder.decode("") + likeStatus +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + wallpaperName +
                StringDecoder.decode("") + categoryId +
                StringDecoder.decode("") + collectStatus +
                StringDecoder.decode("") + imageGroup +
                StringDecoder.decode("") + videoSize +
                StringDecoder.decode("") + reSizeImg +
                StringDecoder.decode("") + vipFeatures +
                StringDecoder.decode("") + author +
                StringDecoder.decode("") + wallpaperExposure +
                StringDecoder.decode("") +
                wallpaperIntentionPercent + StringDecoder.decode("") + imgUrls +
                StringDecoder.decode("") + tagDes +
                StringDecoder.decode("") + tagName +
                StringDecoder.decode("") + tagDayStr +
                StringDecoder.decode("") + rowDoc +
                StringDecoder.decode("") + week +
                StringDecoder.decode("") + itemType + ")"
    }

    override fun getExecId(): String {
        return this.id.toString()
    }

    override fun getExecAuthorPhoto(): AuthorBean? = author

    override fun getExecVipFeatures(): Int {
        return this.vipFeatures;
    }

    override val itemType: Int
        get() = type
}
