package com.dalritro.pipi.wallpaper.base.constants

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import unnamed.AppHolder
import unnamed.StringDecoder

/**
 * @Description log用的tag
 */
object Tag {
    /**
     * 输出日志的TAG
     */
    private val logTag = StringDecoder.decode("")

    /**
     * print的TAG
     */
    private val printTag = StringDecoder.decode("")

    /**
     * 打印文本内容
     */
    private val infoTag = StringDecoder.decode("")

    /**
     * 备用的TAG
     */
    private val altTag = StringDecoder.decode("")

    /**
     * 打印消息
     * @param text 消息内容
     */
    fun logInfo(text: String, showToast: Boolean = false) {
        logWithTag(text, infoTag, showToast)
    }

    /**
     * 原始的打印函数(项目使用默认的TAG)
     * @param text 消息内容
     */
    fun logWithTag(text: String, tag: String = logTag, showToast: Boolean = false) {
        if (!AppHolder.isDebugMode()) {
            return
        }

        Log.i(tag, text)

        if (showToast)
            ToastUtils.showShort(text)
    }

    /**
     * 使用的打印函数(默认的TAG)
     * @param text 消息内容
     */
    fun printLog(text: String, tag: String = printTag, showToast: Boolean = false) {
        logWithTag(text, tag, showToast)
    }

    /** 缺省 TAG */
    val DEFAULT: String get() = infoTag

    /** 各处调用的打印函数：都按给出的 TAG（缺省为对应的 TAG）打印 */
    fun infoTag(text: String, tag: String = infoTag) = logWithTag(text, tag)
    fun info(text: String, tag: String = infoTag) = logWithTag(text, tag)
    fun printInfo(text: String, tag: String = infoTag) = logWithTag(text, tag)
    fun logMessage(text: String, tag: String = infoTag) = logWithTag(text, tag)
    fun log(text: String, tag: String = logTag) = logWithTag(text, tag)
    fun logTag(text: String, tag: String = logTag) = logWithTag(text, tag)
    fun tag(text: String, tag: String = logTag) = logWithTag(text, tag)
    fun debugTag(text: String, tag: String = altTag) = logWithTag(text, tag)

    /** 错误日志 */
    fun loggerE(text: String, tag: String = altTag) {
        if (AppHolder.isDebugMode()) Log.e(tag, text)
    }
}
