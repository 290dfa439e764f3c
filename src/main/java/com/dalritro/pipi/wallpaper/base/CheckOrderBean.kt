/*
 * Immutable value holding an order number and its check result, with data-class-style
 * destructuring, copy, equality and a string form built from decoded labels.
 */
package com.dalritro.pipi.wallpaper.base

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * 用于订单校验的类
 */
@Keep
class CheckOrderBean(
    val singNo: String,
    val checkStatus: Boolean
) {

    operator fun component1(): String {
        return this.singNo
    }

    operator fun component2(): Boolean {
        return this.checkStatus
    }

    fun copy(singNo: String = this.singNo, checkStatus: Boolean = this.checkStatus): CheckOrderBean {
        return CheckOrderBean(singNo, checkStatus)
    }

    override fun hashCode(): Int {
        var result = singNo.hashCode()
        // Combines both fields. For example, singNo "a" (hash 97) with checkStatus true gives
        // 31*97+1 = 3008.
        result = 31 * result + (if (checkStatus) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckOrderBean) return false

        // Equality compares the same two fields that hashCode uses, so equal beans always hash
        // alike.
        if (singNo != other.singNo) return false
        if (checkStatus != other.checkStatus) return false

        return true
    }

    override fun toString(): String {
        return StringDecoder.decode("bllQVFp7RlVURXNIUFsfQl1aVn9YDA==") + singNo +
            StringDecoder.decode("ARFWX1RXX2JFVkVYQgg=") + checkStatus + ")"
    }
}
