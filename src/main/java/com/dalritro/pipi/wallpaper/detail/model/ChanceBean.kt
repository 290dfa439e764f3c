/*
 * Holds a remaining count, a total count and a vip flag, and toString joins them with decoded
 * label text.
 */
package com.dalritro.pipi.wallpaper.detail.model

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class ChanceBean {
    var vip = 0

    /**
     * 剩余次数
     */
    var residueNum = 1

    /**
     * 总次数
     */
    var sum = 1

    override fun toString(): String {
        return StringDecoder.decode("bllUWVJRdlRQWRlfVEZeVUFRf0RaDA==") + residueNum +
            StringDecoder.decode("ARFGQlwJ") + sum +
            StringDecoder.decode("ARFcRGddRAw=") + vip + ")"
    }
}
