package com.dalritro.pipi.wallpaper.lock.secret

import unnamed.StringDecoder

/**
 * 文字锁屏密保问题，key 为显示的问题
 */
enum class IssuesEnum(val key: String) {
    issues_1(StringDecoder.decode("")),
    issues_2(StringDecoder.decode("")),
    issues_3(StringDecoder.decode("")),
    issues_4(StringDecoder.decode("")),
    issues_5(StringDecoder.decode("")),
    issues_6(StringDecoder.decode(""))
}
