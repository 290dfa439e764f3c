/*
 * Describes one voice entry for the desktop audio widget. The descriptive fields are read-only,
 * nullable and default to empty strings. The two local paths are mutable non-null strings that
 * callers can fill in later.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

@Keep
class DesktopAudioBean(

    /**
     * 声音id
     */
    val voiceId: String? = "",
    /**
     * 声音名称
     */
    val voiceName: String? = "",

    /**
     * 声音描述
     */
    val voiceDesc: String? = "",

    /**
     * 声音文件地址
     */
    val voiceUrl: String? = "",

    /**
     * 封面图的路径
     */
    val iconUrl: String? = "",


    /**
     * 超时时间
     */
    val timeout: String? = "",


    /**
     * 本地的声音文件
     */
    var localVoicePath: String = "",


    /**
     * 本地的图片路径
     */
    var localIconPath: String = "",

    /**
     * 是否为本地声音
     */
    val localVoice: Boolean = false
)
