/*
 * Holds a discount's name and amount as strings; only the name may be null.
 */
package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep

@Keep
class DiscountBean {
    var name: String? = ""
    var amount: String = ""
}
