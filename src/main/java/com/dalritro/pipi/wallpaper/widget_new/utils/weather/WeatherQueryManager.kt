package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import androidx.annotation.IntRange

import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.LazyThreadSafetyMode
import kotlin.Result

import unnamed.HandlerHelper
import unnamed.Logger2
import unnamed.StringDecoder

/**
 * 天气查询管理器
 *
 * 统一管理所有天气查询请求，提供以下功能：
 * - 支持自定义经纬度查询
 * - 支持实时定位查询
 * - 按请求 ID 分组管理
 * - 每30分钟自动刷新所有查询
 */
class WeatherQueryManager private constructor() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("")

        /** 刷新间隔：30分钟 */
        const val REFRESH_INTERVAL = 30 * 60 * 1000L

        /** 单例 */
        private val instanceLazy: Lazy<WeatherQueryManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WeatherQueryManager() }

        fun getInstance(): WeatherQueryManager = instanceLazy.value

        /** 定位结果回调：成功则继续查询天气，失败则结束本次查询 */
        private fun onLocationResult(
            requestId: Int,
            mgr: WeatherQueryManager,
            result: Result<LocationBean>
        ) {
            result.getOrNull()?.also { bean ->
                Logger2.d(TAG, StringDecoder.decode("") + requestId + StringDecoder.decode("") + bean)
                mgr.fetchWeather(requestId, bean)
            } ?: run {
                Logger2.d(TAG, StringDecoder.decode("") + requestId + StringDecoder.decode(""))
                mgr.markInactive(requestId)
            }
        }

        /** 天气结果回调：成功则缓存并分发结果 */
        private fun onWeatherFetched(
            requestId: Int,
            mgr: WeatherQueryManager,
            request: QueryRequest,
            result: Result<WeatherFetcher.LocationWeather>
        ) {
            result.getOrNull()?.also { info ->
                Logger2.d(TAG, StringDecoder.decode("") + requestId + StringDecoder.decode("") + info)
                mgr.weatherResults[requestId] = info
                HandlerHelper.post { deliverWeather(mgr, requestId, info) }
            } ?: run {
                Logger2.d(TAG, StringDecoder.decode("") + request.id + StringDecoder.decode(""))
            }
            mgr.markInactive(requestId)
        }

        private fun deliverWeather(
            mgr: WeatherQueryManager,
            requestId: Int,
            info: WeatherFetcher.LocationWeather
        ) {
            mgr.requests[requestId]?.callback?.onWeatherResult(requestId, info)
        }
    }

    /**
     * 天气查询回调接口
     */
    fun interface WeatherCallback {
        fun onWeatherResult(id: Int, weather: WeatherFetcher.LocationWeather)
    }

    /**
     * 查询请求数据类
     *
     * @param id 请求ID
     * @param bean 位置信息，null表示需要实时定位
     * @param interval 查询区间，默认1
     * @param callback 查询结果回调
     */
    data class QueryRequest(
        val id: Int,
        var bean: LocationBean?,
        val interval: Int = 1,
        val callback: WeatherCallback
    )

    /** 定时任务 */
    private var timer: Timer? = null

    /** 请求映射表：ID -> QueryRequest */
    private val requests = ConcurrentHashMap<Int, QueryRequest>()

    /** 正在查询中的请求ID */
    private val runningIds = java.util.concurrent.CopyOnWriteArraySet<Int>()

    /** 天气结果缓存 */
    private val weatherResults = ConcurrentHashMap<Int, WeatherFetcher.LocationWeather>()

    /**
     * 检查定时器是否已启动
     *
     * @return true-定时器已启动，false-定时器未启动
     */
    fun isRunning(): Boolean = timer != null

    /**
     * 注册查询请求
     *
     * 如果ID已存在且位置不同，会覆盖旧的请求
     *
     * @param id 请求ID（唯一标识）
     * @param bean 位置信息，null表示需要实时定位
     * @param interval 查询区间（1-15），默认1
     * @param callback 查询结果回调接口
     */
    fun queryWeather(
        id: Int,
        bean: LocationBean?,
        @IntRange(from = 1, to = 15) interval: Int = 1,
        callback: WeatherCallback
    ) {
        val existing = requests[id]
        if (existing != null) {
            if (existing.bean == bean) {
                // 位置相同，保留旧的请求
                Logger2.d(TAG, StringDecoder.decode("") + id)
            } else {
                Logger2.d(
                    TAG, StringDecoder.decode("") + id +
                            StringDecoder.decode("") + (bean == null) +
                            StringDecoder.decode("") + interval +
                            StringDecoder.decode("") + bean
                )
                val request = QueryRequest(id, bean, interval, callback = callback)
                requests[id] = request
            }
        } else {
            Logger2.d(
                TAG, StringDecoder.decode("") + id +
                        StringDecoder.decode("") + (bean == null) +
                        StringDecoder.decode("") + interval +
                        StringDecoder.decode("") + bean
            )
            val request = QueryRequest(id, bean, interval, callback = callback)
            requests[id] = request
        }

        // 如果请求列表不为空且定时器未启动，启动定时刷新，否则直接激活请求
        if (requests.isNotEmpty() && !isRunning()) {
            startTimer()
        } else {
            activateRequest(id)
        }
    }

    /**
     * 移除查询请求
     *
     * 移除后该ID对应的天气信息也会被清除
     *
     * @param id 请求ID
     */
    fun cancelQuery(id: Int) {
        Logger2.d(TAG, StringDecoder.decode("") + id)
        requests.remove(id)
        weatherResults.remove(id)

        // 如果请求列表为空，停止定时管理器
        if (requests.isEmpty() && isRunning()) {
            stopTimer()
        }
    }

    /**
     * 获取指定ID的天气信息
     *
     * @param id 请求ID
     * @return 天气信息，如果不存在返回null
     */
    fun getCachedWeather(id: Int): WeatherFetcher.LocationWeather? = getWeather(id)

    fun getWeather(id: Int): WeatherFetcher.LocationWeather? {
        return weatherResults[id]
    }

    /**
     * 开始定时管理器
     */
    private fun startTimer() {
        timer?.run { stopTimer() }
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() = activatePending()
            }, 0, REFRESH_INTERVAL)
        }
        Logger2.d(TAG, StringDecoder.decode(""))
    }

    /**
     * 停止定时管理器
     */
    private fun stopTimer() {
        timer?.run { cancel() }
        timer = null
        Logger2.d(TAG, StringDecoder.decode(""))
    }

    /** 激活所有未在查询中的请求 */
    private fun activatePending() {
        val idIter = requests.keys()
        while (idIter.hasMoreElements()) {
            val ele = idIter.nextElement()
            if (runningIds.contains(ele)) continue
            if (requests[ele] == null) continue
            activateRequest(ele)
        }
    }

    /** 标记请求为查询中，有位置时直接查天气，否则先定位 */
    private fun activateRequest(r: Int) {
        Logger2.d(TAG, StringDecoder.decode("") + r + StringDecoder.decode(""))
        val request = requests[r] ?: return
        runningIds.add(r)

        if (request.bean != null) fetchWeather(r) else fetchLocation(r)
    }

    private fun fetchLocation(r: Int) {
        Logger2.d(TAG, StringDecoder.decode("") + r + StringDecoder.decode(""))
        if (requests[r] == null) { markInactive(r); return }
        LocationFetcher(MainApplication.getCurrentApp().applicationContext).requestLocation { result ->
            onLocationResult(r, this@WeatherQueryManager, result)
        }
    }

    /** 查询天气，未传入位置时使用请求中保存的位置 */
    private fun fetchWeather(r: Int, bean: LocationBean? = null) {
        Logger2.d(TAG, StringDecoder.decode("") + r + StringDecoder.decode(""))
        val request = requests[r] ?: run { markInactive(r); return }
        val fetcher = WeatherFetcher(MainApplication.getCurrentApp().applicationContext)
        fetcher.queryWeather(
            bean ?: request.bean
            ?: run { Logger2.d(TAG, StringDecoder.decode("") + r + StringDecoder.decode("")); markInactive(r); return },
            request.interval
        ) { result ->
            onWeatherFetched(r, this@WeatherQueryManager, request, result)
        }
    }

    /** 结束请求的查询状态 */
    private fun markInactive(r: Int) {
        runningIds.remove(r)
    }

}
