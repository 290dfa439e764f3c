/*
 * Pairs a result string with a device id, both defaulting to empty; two beans are equal only when
 * both fields match.
 */
package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class ResultBean(
    var result: String = "",

    var deviceId: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultBean) return false

        if (result != other.result) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as the result hash times 31 plus the deviceId hash; Int overflow
        // wraps around.
        return result.hashCode() * 31 + deviceId.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("f1RGQl1AdlRQWRlfVEZCXUAJ") + result + StringDecoder.decode("ARFRUkddV1R4Uww=") + deviceId + ")"
    }


}
