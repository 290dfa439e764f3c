/*
 * Holds a day count, with equality and hashing on that field alone; toString joins a decoded
 * prefix, the count and a closing parenthesis.
 */
package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class KyVipBean(var day: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KyVipBean) return false
        return day == other.day
    }

    override fun hashCode(): Int {
        return day.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("ZkhjXkF2UVBfH1VMSAg=") + day + ")"
    }


}
