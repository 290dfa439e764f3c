package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

/**
 * 功能：天气数据
 */
@Keep
data class WeatherQueryDto(
    /**
     * 今天
     * */
    val curWeather: WeatherQueryCurWeather? = null,
    /**
     * 每日天气
     * */
    val dailyWeather: List<WeatherQueryDailyWeather>? = emptyList()
)
