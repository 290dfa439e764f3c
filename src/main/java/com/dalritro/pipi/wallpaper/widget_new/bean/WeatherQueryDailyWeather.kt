package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

/**
 * 功能：每日天气
 */
@Keep
data class WeatherQueryDailyWeather(
    //日期
    val date: String? = "",
    //天气现象
    val skycon: String? = "",
    //天气现象描述
    val skyconDes: String? = "",
    //最高温度
    val temperatureMax: Int? = 0,
    //最低温度
    val temperatureMin: Int? = 0,
)
