package com.dalritro.pipi.wallpaper.base.appconfig

import androidx.annotation.Keep

import unnamed.StringDecoder

/**
 * 动态壁纸视频主题音乐
 */
@Keep
data class VideoRingtoneConfig(
    //是否设为自然界默认值：0，关闭，1，开启
    var natureEnable: Int = 0,
    //壁纸模式动态壁纸音效地址
    var videoRingtoneUrl: String? = ""
){
    override fun toString(): String {
        return StringDecoder.decode("") + natureEnable +
                StringDecoder.decode("") + videoRingtoneUrl + ")"
    }
}
