/*
 * Holds the display name and head-image URL for one banner entry; toString joins decoded label
 * text with both field values.
 */
package com.dalritro.pipi.wallpaper.vip

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class OpenVipBannerItemBean {
    var userName:String? = ""

    var userHeadUrl:String? = ""

    override fun toString(): String {
        return StringDecoder.decode("YkFQWWddRHNQWV9IQ3xDVFl2VFBZGVhCUEV/VVlUDA==") + userName +
                StringDecoder.decode("ARFARFRGfFRQU2RfXQg=") + userHeadUrl + ")"
    }
}
