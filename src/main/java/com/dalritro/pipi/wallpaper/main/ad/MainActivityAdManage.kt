package com.dalritro.pipi.wallpaper.main.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener3
import unnamed.AppPreferences
import unnamed.DayInfo
import unnamed.StringDecoder

/**
 * Registers itself on the activity's lifecycle at construction, so onStart and onDestroy run for
 * that activity without further wiring.
 */
class MainActivityAdManage(var activity: MainActivity) : LifecycleObserver {
    init {
        activity.lifecycle.addObserver(this)
    }

    companion object helper {

        fun getHelper() = this

        /**
         * Kept in the companion object, so every instance shares it and it starts at 0 until a
         * check or a start event sets it.
         */
        private var lastCheckTime = 0L

        fun updateLastCheckTime() {
            lastCheckTime = System.currentTimeMillis()
        }

        fun setEnabled(value: Boolean) {
            enabled = value
        }

        fun isEnabled(): Boolean {
            return enabled
        }

        /*** 控制加广告的开关*/
        private var enabled = true
    }

    /**
     * 更新TimeType.adStartTime、TimeType.todayTime的时间信息到本地中
     *
     * @param type 时间类型，用于确定是广告开始时间还是今日累计在线时间
     */
    private fun saveTime(type: TimeType) {
        // 当时间类型为todayTime时，更新当日累计在线时间
        if (type == TimeType.todayTime) {
            // Stores only the span since the last check, not a running total, so each save
            // overwrites the day's value instead of adding to it.
            val timeDiff = System.currentTimeMillis() - lastCheckTime
            AppPreferences.preferences.put(buildTodayKey(), timeDiff)
            lastCheckTime = System.currentTimeMillis()
        } else {
            // 当时间类型为adStartTime时，更新广告开始时间
            AppPreferences.preferences.put(type.typeName, System.currentTimeMillis())
        }
    }

    private fun getStoredTime(type: TimeType): Long {
        // 根据时间类型确定要读取的键名
        return if (type == TimeType.adStartTime) {
            AppPreferences.preferences.getLong(type.typeName, 0)
        } else {
            AppPreferences.preferences.getLong(buildTodayKey(), 0)
        }
    }

    /**
     * 构建今日键
     *
     * 此函数用于生成当日的唯一键，结合了TimeType.todayTime、日序号（DayInfo.sequence）和日后缀（DayInfo.suffix）。
     *
     * @return String 返回当日的唯一键
     */
    private fun buildTodayKey(): String {
        DayInfo.refresh() // 刷新日期信息
        // 构建今日键的字符串表示，用于存储当日累计在线时间的信息
        return "${TimeType.todayTime}_${DayInfo.sequence}_${DayInfo.suffix}"
    }

    private fun tryShowAd() {
        Tag.infoTag(StringDecoder.decode("YFBcWXBXQFhHXkVUcFF6UFpVVlQXHBMRWlliQFVDRXZV"))
        // 检查是否启用广告加载
        if (!enabled) {
            enabled = true
            return
        }

        // 检查VIP状态，如果用户有VIP，则不加载广告
        if (AppManager.hasVipTypeOne()) {
            return
        }
        // 检查Activity状态，防止在finishing状态下加载广告
        if (activity.isFinishing) {
            return
        }

        // 获取广告配置
        val adConfig = AdManager.getAdConfig()

        val todayAdConnectionTime = getStoredTime(TimeType.todayTime)

        // 确定用户活跃时长
        val activeDuration = when {
            adConfig == null -> null
            AdManager.isInSpecialChannel() -> adConfig.specialUserActiveDuration
            else -> adConfig.userActiveDuration
        } ?: 30

        // 计算当前时间与记录时间的时间差
        val timeDifference = System.currentTimeMillis() - todayAdConnectionTime
        // 检查时间差是否小于活跃时长
        val isWithinActiveDuration = timeDifference < activeDuration * 1000
        if (isWithinActiveDuration) return

        // A stored value of 0 means no ad has been shown yet.
        val lastAdTime = getStoredTime(TimeType.adStartTime)

        // 确定广告间隔
        val adInterval = when {
            adConfig == null -> null
            AdManager.isInSpecialChannel() -> adConfig.specialMainActivtyAdInterval
            else -> adConfig.mainActivtyAdInterval
        } ?: 30
        // 计算当前时间与上次广告展示时间的时间差
        val timeDiff = System.currentTimeMillis() - lastAdTime
        // 检查时间差是否小于广告间隔
        val isConditionMet = timeDiff < adInterval * 1000 && lastAdTime != 0L
        if (isConditionMet) return
        AdController.Builder(AdTag.AD_22016).withShowOnLoad().withBypassChecks().withAdView(
            AdContainer()
        ).withListener(object : AdListener3() {
            override fun onAdShow(ad: AdController) {
                // The interval is measured from when an ad was actually shown, not from when
                // loading began.
                saveTime(TimeType.adStartTime)
            }
        }).build().load(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        Tag.debugTag(StringDecoder.decode("YFBcWXBXQFhHXkVUcFF6UFpVVlQXHBNeW3NUR0BDXk4ZBA=="))
        saveTime(TimeType.todayTime)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        Tag.debugTag(StringDecoder.decode("YFBcWXBXQFhHXkVUcFF6UFpVVlQXHBNeW2RFVUZFGR4="))
        // The span is saved before the check, so tryShowAd reads the value written just now.
        saveTime(TimeType.todayTime)
        tryShowAd()
    }
}
