package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import java.util.concurrent.Executors
import unnamed.StringDecoder

class LocationFetcher(private val context: Context) {

    private val locationManager = context.getSystemService(StringDecoder.decode("")) as LocationManager
    private var destroyed = false

    init {
        // 在垮页面调用显然没必要再返回结果了。
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy(owner: LifecycleOwner) {
                    destroyed = true
                }
            })
        }
    }

    /**
     * 确定有可用的定位方式。
     *
     * @return 不存在时，返回空字符串。
     */
    private fun getAvailableProvider(): String {
        val providers = locationManager.getProviders(true)
        return when {
            providers.contains(StringDecoder.decode("")) -> StringDecoder.decode("")
            providers.contains(StringDecoder.decode("")) -> StringDecoder.decode("")
            else -> ""
        }
    }

    private fun buildLocationBean(
        location: Location
    ): LocationBean? {
        val complexLocation = try {
            val geocoder = Geocoder(context)
            val provinces = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (provinces.isEmpty()) return null
            val address = provinces[0]
            val bean = LocationBean(
                location.latitude, location.longitude,
                address.countryName ?: "",
                address.adminArea ?: "",
                address.locality ?: "",
                address.subLocality ?: "",
                1
            )
            Tag.infoTag(StringDecoder.decode("") + bean)
            bean
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return complexLocation
    }

    fun requestLocation(
        consumer: Consumer<kotlin.Result<LocationBean>>,
    ) {
        if (destroyed) return

        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            val result = kotlin.Result.failure<LocationBean>(IllegalStateException(StringDecoder.decode("")))
            ThreadUtils.runOnUiThread {
                consumer.accept(result)
            }
            return
        }

        val provider = getAvailableProvider()
        if (provider.isEmpty()) {
            val result = kotlin.Result.failure<LocationBean>(IllegalStateException(StringDecoder.decode("")))
            ThreadUtils.runOnUiThread {
                consumer.accept(result)
            }
            return
        }

        val thread = Executors.newSingleThreadExecutor()
        LocationManagerCompat.getCurrentLocation(locationManager, provider, null, thread) { location ->
            constructComplexLocation(consumer, location)
        }
    }

    private fun constructComplexLocation(
        consumer: Consumer<kotlin.Result<LocationBean>>,
        location: Location?
    ) {
        if (destroyed) return
        val result = if (location == null) {
            // 获取失败
            kotlin.Result.failure<LocationBean>(IllegalStateException(StringDecoder.decode("")))
        } else {
            // 获取成功
            Tag.infoTag(StringDecoder.decode("") + location.latitude + StringDecoder.decode("") + location.longitude)
            val complexLocation = buildLocationBean(location)
            if (complexLocation == null) {
                kotlin.Result.failure<LocationBean>(IllegalStateException(StringDecoder.decode("")))
            } else {
                kotlin.Result.success(complexLocation)
            }
        }
        ThreadUtils.runOnUiThread {
            consumer.accept(result)
        }
    }

}
