/*
 * Holds one free-VIP promotion's title, gift text and rule lines; @Keep stops R8 from renaming or
 * removing these fields.
 */
package com.dalritro.pipi.wallpaper.act

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class FreeVipContent {
    /**
     *活动标题
     */
    var title: String = ""

    /**
     *活动文案
     */
    var giftDoc: String = ""

    /**
     *活动规则
     */
    var rulesDoc: List<String>? = null

    /**
     * A null rulesDoc prints as the text null.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("a0NQUmddRHJeWUVIX0EfRV1AXVQKFg==")}$title${StringDecoder.decode("Ch0VUFhSQHVeVAwK")}$giftDoc${StringDecoder.decode("Ch0VRURYUUJ1WFIQ")}$rulesDoc)"
    }
}
