/*
 * Holds a located place as latitude and longitude plus country, province, city and district names
 * and a source number. It also has a factory for one fixed default place. cityAndDistrict builds a
 * display string that shows a repeated name only once. Equality compares only the coordinates.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * As a data class it still generates copy, componentN and toString, while the equals and hashCode
 * below replace the generated ones.
 */
@Keep
data class LocationBean(
    /**
     * 纬度
     */
    val latitude: Double,
    /**
     * 经度
     */
    val longitude: Double,
    /**
     * 国家
     */
    val country: String = StringDecoder.decode("yYmY0qqJ"),
    /**
     * 省
     */
    val province: String,
    /**
     * 城市
     */
    val city: String,
    /**
     * 区县
     */
    val district: String,
    /**
     * 定位服务来源，默认为0
     */
    val source: Int = 0,
) {

    companion object LocationFactory {
        /**
         * The coordinates 30.572269, 104.066541 are fixed here, and country and source keep their
         * parameter defaults.
         */
        fun createDefault(): LocationBean {

            // The default location is the named city's centre, and city and district are equal.
            return LocationBean(
                latitude = 30.572269,
                longitude = 104.066541,
                province = StringDecoder.decode("yKqu0oap062w"),
                city = StringDecoder.decode("y7ml3rKJ0Ymz"),
                district = StringDecoder.decode("y7ml3rKJ0Ymz"),
            )
        }
    }

    /**
     * 返回 城市和区县
     *
     * 比如：
     *  1. 上海 上海，返回上海；
     *  2. 上海 浦东新区，返回上海 浦东新区；
     *  3. 北京 北京 返回 北京
     */
    fun cityAndDistrict(): String {
        // Example: a city and district with the same name return that name once, while two
        // different names return "city district" joined by one space.
        if (city == district) {
            return city
        }
        return "$city $district"
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LocationBean) {
            return false
        }
        // Two beans at the same coordinates are equal even if their names or source differ.
        return other.latitude == latitude && other.longitude == longitude
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + district.hashCode()
        result = 31 * result + source
        return result
    }

}
