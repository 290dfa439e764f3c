/*
 * Holds an order status integer that defaults to 0; equality and hashing use only that value, and
 * toString appends it to a decoded prefix.
 */
package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep
import unnamed.StringDecoder

/***
 * 用户是否在酷音平台下单了
 */
@Keep
data class KyOrderBean(var orderStatus: Int = 0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KyOrderBean) return false
        return orderStatus == other.orderStatus
    }

    override fun hashCode(): Int {
        return orderStatus.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("Zkh6RVVRRnNUVl8FXkdTVEZnRVBDRF4M") + orderStatus + ")"
    }


}
