package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

/**
 * 功能：当天天气
 */
@Keep
data class WeatherQueryCurWeather(
    //当天气温
    val temperature: Int? = 0,
    //体感温度
    val apparentTemperature: Int? = 0,
    //天气现象
    val skycon: String? = "",
    //天气描述
    val skyconDes: String? = "",
    //最高温度
    val temperatureMax: Int? = 0,
    //最低温度
    val temperatureMin: Int? = 0,
    //舒适度
    val comfortLevel: String? = StringDecoder.decode("GB8F"),
    //舒适度描述
    val comfortDes: String? = "",
)
