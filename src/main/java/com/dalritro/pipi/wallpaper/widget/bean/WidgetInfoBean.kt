package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TypedItem

@Keep
class WidgetInfoBean(
    val widgetCode: String? = "",
    val widgetCategory: String? = "",
    val widgetName: String? = "",
    val widgetThumbUrl: String? = "",
    val widgetBackgroundUrl: String? = "",
    val subWidgets: List<WidgetInfoBean>? = listOf(),
    val wide: Int? = 0,
    val height: Int? = 0,
    val vipStatus: Int? = 0,
    val label: String? = "",
    val widgetExtra: String? = "",
    override val itemType:Int = 0, // 默认是普通item的类型；
) : BaseBean(), TypedItem {
    override fun getExecId() = widgetCode ?: ""

    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun getExecVipFeatures(): Int = 0

    /**
     * 是否是广告item；
     */
    fun isAdItem(): Boolean = widgetCode == StringDecoder.decode("")

    fun toMyAppWidgetPo(): ItemRecord {
        //   一套存储 参数的字段集合；
        var itemRecord = ItemRecord()
        itemRecord.itemCode = widgetCode ?: ""
        itemRecord.itemName = widgetName ?: ""
        itemRecord.category =
            if (isSuperWidget()) StringDecoder.decode("")
            else if (wide == 4 && height == 2) StringDecoder.decode("")
            else if (wide == 4 && height == 4) StringDecoder.decode("")
            else if (wide == 2 && height == 1) StringDecoder.decode("")
            else if (wide == 1 && height == 2) StringDecoder.decode("")
            else StringDecoder.decode("")                 //其他；
        itemRecord.vipStatus = vipStatus ?: 2
        return itemRecord
    }

    // 根据code长度大于4时的第4、5位来区分平台；
    fun isSuperWidget(): Boolean = widgetCode != null && widgetCode.length > 4 && widgetCode.slice(IntRange(3, 4)) == StringDecoder.decode("")

    fun isDesktopIsland(): Boolean = widgetCode != null && widgetCode.length > 4 && widgetCode.slice(IntRange(3, 4)) == StringDecoder.decode("")

    fun isAirpods(): Boolean = widgetCode != null && widgetCode.length > 4 && widgetCode.slice(IntRange(3, 4)) == StringDecoder.decode("")


    fun toWidgetBean(): WidgetBean {
        return WidgetBean().apply {
            code = widgetCode
            name = widgetName
            colNum = wide ?:0
            rowNum = height ?:0
            previewUrl = widgetThumbUrl
        }
    }

    fun widgetExtra(): String {
        return widgetExtra ?: StringDecoder.decode("")
    }


}
