package com.dalritro.pipi.wallpaper.sound.list

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import unnamed.StringDecoder

/**
 * 音效对象
 */
@Keep
data class SoundBean(
        @SerializedName("des") val des: String = "",//音效描述
        @SerializedName("name") val name: String = "",//音效名称
        @SerializedName("resourceUrl") val resourceUrl: String = "",//音效源地址
        @SerializedName("thumbUrl") val thumbUrl: String = "",//音效缩略图
        @SerializedName("types") val types: List<String> = listOf()//音效所属分类名称
) {
    override fun toString(): String = StringDecoder.decode("") + des + StringDecoder.decode("") + name + StringDecoder.decode("") + resourceUrl + StringDecoder.decode("") + thumbUrl + StringDecoder.decode("") + types + ")"
}
