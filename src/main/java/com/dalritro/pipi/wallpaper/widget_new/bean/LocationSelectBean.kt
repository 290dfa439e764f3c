/*
 * Carries one location search result as strings and converts it into a LocationBean, parsing the
 * coordinate strings into doubles and remapping the name fields.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.CoordinateParser
import unnamed.StringDecoder

@Keep
data class LocationSelectBean(
    val code: String = "",
    val nameCn: String = "",
    val districtCn: String = "",
    val provCn: String = "",
    val lng: String = "",
    val lat: String = "",
    val searchCn: String = "",
) {
    /**
     * Builds a labelled dump of every field, with each label text produced by
     * StringDecoder.decode.
     */
    override fun toString(): String =
        StringDecoder.decode("YV5WVkVdW19iUl1IUkF1VFVaGVJYVUgM") + code +
            StringDecoder.decode("ARFbVlxRd18M") + nameCn +
            StringDecoder.decode("ARFRXkJARlhSQ3JDDA==") + districtCn +
            StringDecoder.decode("ARFFRV5Cd18M") + provCn +
            StringDecoder.decode("ARFZWVYJ") + lng + StringDecoder.decode("ARFZVkUJ") +
            lat + StringDecoder.decode("ARFGUlBGV1lyWQw=") + searchCn + ")"

    /**
     * A coordinate that CoordinateParser cannot parse becomes 0.0. provCn is copied to country,
     * districtCn to province, and nameCn fills both city and district.
     */
    fun toLocationBean(source: Int) =
        LocationBean(
            latitude = CoordinateParser.toDoubleOrNull(lat) ?: 0.0,
            longitude = CoordinateParser.toDoubleOrNull(lng) ?: 0.0,
            source = source,
            country = provCn,
            province = districtCn,
            city = nameCn,
            district = nameCn
        )
}
