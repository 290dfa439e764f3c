package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import android.content.Context
import androidx.annotation.IntRange
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDto
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.StringDecoder

class WeatherFetcher(private val context: Context) {

    private var destroyed = false

    init {
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy(owner: LifecycleOwner) {
                    destroyed = true
                }
            })
        }
    }

    fun queryWeather(
        location: LocationBean,
        @IntRange(from = 1L, to = 15L) type: Int = 1,
        consumer: Consumer<kotlin.Result<LocationWeather>>
    ) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), type)
        json.put(StringDecoder.decode(""), location.province) // 省
        json.put(StringDecoder.decode(""), location.city) // 市
        json.put(StringDecoder.decode(""), location.district) // 区

        json.put(StringDecoder.decode(""), location.latitude.toString()) // 纬度
        json.put(StringDecoder.decode(""), location.longitude.toString()) // 经度

        val sender = ApiRequestSender()
        sender.sendRequest52(json, object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(json: JSONObject?) {
                if (destroyed) return
                val queryResult = json?.run {
                    GsonUtils.fromJson(optString(StringDecoder.decode("")), WeatherQueryDto::class.java)
                }
                if (queryResult == null) {
                    consumer.accept(kotlin.Result.failure(IllegalStateException(StringDecoder.decode(""))))
                } else {
                    consumer.accept(kotlin.Result.success(LocationWeather(location, queryResult)))
                }
            }

            override fun onFailure(json: JSONObject?) {
                if (destroyed) return
                consumer.accept(kotlin.Result.failure(IllegalStateException(StringDecoder.decode(""))))
            }
        })
    }

    data class LocationWeather(
        val location: LocationBean,
        val weatherQuery: WeatherQueryDto
    ) {
        override fun toString(): String {
            return StringDecoder.decode("") + location +
                StringDecoder.decode("") + weatherQuery + ")"
        }
    }

}
