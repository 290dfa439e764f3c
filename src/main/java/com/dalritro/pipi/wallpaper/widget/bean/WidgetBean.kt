package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.push.WidgetCustomBean
import java.io.Serializable
import unnamed.StringDecoder

@Keep
class WidgetBean(
    var appWidgetId: Int = -1
) : Serializable {

    var code: String? = ""
    var name: String? = ""
    var coverUrl: String? = ""
    var rowNum: Int = 0//几行；
    var colNum: Int = 0//几列
    var previewUrl: String? = ""
    var textColor: String? = ""
    var customBean : WidgetCustomBean ?= null //自定义记录信息的bean；

    override fun toString(): String {
        return StringDecoder.decode("") + appWidgetId +
                StringDecoder.decode("") + code +
                StringDecoder.decode("") + name +
                StringDecoder.decode("") + coverUrl +
                StringDecoder.decode("") + rowNum +
                StringDecoder.decode("") + colNum +
                StringDecoder.decode("") + previewUrl + ")"
    }


}
