package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import unnamed.ExecBean
import java.io.Serializable

/**
 * 描述  : 用于统一事件埋点
 */
class EventHelper : Serializable {

    var bean: ExecBean? = null
    var beanType: String? = ""
    var actionType = -1
    var fromPageTag: PageTag? = null
    var fromPage: String? = ""
    var payMode: PayType? = null

    @JvmName("assignFromPage")
    fun setFromPage(page: String?) {
        fromPage = page
    }

    @JvmName("assignPayMode")
    fun setPayMode(mode: PayType?) {
        payMode = mode
    }
    var payScene: PayScene = PayScene.PAY_VIEW
    var eventName = ""
    var activityType = ""
    var objectId = ""
    var functionScene: FunctionScene? = null

    var isDetain4DetailVip = true
}
