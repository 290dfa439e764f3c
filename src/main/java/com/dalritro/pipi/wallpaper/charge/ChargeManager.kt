package com.dalritro.pipi.wallpaper.charge

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.BatteryManager
import android.os.IBinder
import android.text.TextUtils
import android.view.ViewGroup

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.sound.ChargeSoundMgr

import java.lang.ref.WeakReference

import unnamed.ChargeConfig
import unnamed.ChargeOverlay
import unnamed.ChargeState
import unnamed.LottieChargeOverlay
import unnamed.PrivacyManager
import unnamed.StringDecoder
import unnamed.VideoChargeOverlay

object ChargeManager {


    private val wallPaperKey = StringDecoder.decode("")
    private val videoEnabledKey = StringDecoder.decode("")
    private val chargeEnabledKey = StringDecoder.decode("")
    private val animTypeKey = StringDecoder.decode("")
    private val animBeanKey = StringDecoder.decode("")
    private val configKey = StringDecoder.decode("")
    private val chargeState = ChargeState()
    var wallPaper: WallPaperBean? = null
    var applicationRef: WeakReference<Application>? = null
    var binderRef: WeakReference<ChargeAnimServices.ChargeBinder>? = null
    private var chargeAnim: ChargeOverlay? = null
    var batteryReceiver: BroadcastReceiver? = null
    var callback: ChargeCallback? = null
    var displayActive:Boolean = false
    var animSuppressed = false

    private val binder get() = binderRef?.get()

    abstract class ChargeCallback {
        abstract fun onChanged()
    }


    private fun registerBatteryListener(application: Application) {
        batteryReceiver?.let { application.unregisterReceiver(it) }  // 取消注册广播接收器
        val filter = IntentFilter()// 创建一个意图过滤器
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) return
                when (intent.action) {
                    StringDecoder.decode("") -> {
                        if (!isAnimEnabled())
                            return
                        animSuppressed = false
                        Tag.infoTag(StringDecoder.decode(""))
                    }

                    StringDecoder.decode("") -> {
                        context?.run {
                            ChargeSoundMgr.stopSound(this)
                        }
                        resetCharge()
                    }

                    StringDecoder.decode("") -> {
                        displayActive = true
                        context?.run {
                            ChargeSoundMgr.playSound(this)
                        }
                        if (!isAnimEnabled())
                            return
                        val batteryLevel = getBatteryPercent()
                        Tag.infoTag(StringDecoder.decode("") + batteryLevel + "%")
                        updateBatteryLevel(batteryLevel)
                        if (animSuppressed)
                            return
                        stopBinderAnim()
                    }

                    StringDecoder.decode("") -> {
                        if (!isAnimEnabled())
                            return
                        Tag.infoTag(StringDecoder.decode(""))
                        if (!displayActive)
                            return;
                        if (animSuppressed)
                            return
                        stopBinderAnim()
                    }

                    StringDecoder.decode("") -> {
                        if (!isAnimEnabled())
                            return
                        if (!displayActive)
                            return
                        val level = intent.getIntExtra(StringDecoder.decode(""), -1)
                        val scale = intent.getIntExtra(StringDecoder.decode(""), -1)
                        if (level == -1 || scale == -1)
                            return
                        val batteryPct = level * 100 / scale.toFloat()
                        val batteryLevel = batteryPct.toInt()
                        Tag.infoTag(StringDecoder.decode("") + batteryLevel + "%")
                        updateBatteryLevel(batteryLevel)
                    }

                    StringDecoder.decode("") -> {
                        if (!isAnimEnabled())
                            return
                        animSuppressed = true
                        Tag.infoTag(StringDecoder.decode(""))
                        startBinderAnim()
                    }
                }
            }
        }
        application.registerReceiver(batteryReceiver, filter) // 注册广播接收器
    }

    private fun  initBatteryListener(application: Application) {
        registerBatteryListener(application)

    }


    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) { // 连接到充电服务时的回调
            Tag.infoTag(StringDecoder.decode(""))
            binderRef = WeakReference(service as ChargeAnimServices.ChargeBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) { // 断开充电服务时的回调
            binderRef?.clear()
            Tag.infoTag(StringDecoder.decode(""))
        }
    }


    private fun bindChargeService(application: Application) {  // 绑定充电服务
        application.bindService(
            Intent(application, ChargeAnimServices::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }


    private fun setAnimType(type: ChargeAnimType) { // 设置动画类型
        chargeState.setAnimType(type)
        PrivacyManager.putInt(animTypeKey, type.code)
    }

    /**
     * 设置视频壁纸
     */
    fun saveWallPaper(bean: WallPaperBean) {  // 设置视频壁纸
        setAnimType(ChargeAnimType.VIDEO)
        this.wallPaper = bean
        val json = GsonUtils.toJson(bean)
        SPUtils.getInstance().put(wallPaperKey, json)
        setVideoEnabled(true)
        ensureServiceBound()
    }

    fun setChargeAnimBean(bean: ChargeAnimBean) { // 设置动画Bean
        setAnimType(ChargeAnimType.LOTTIE)
        PrivacyManager.putBean(animBeanKey, bean)
        setVideoEnabled(true)
        ensureServiceBound()
    }

    /**
     * 读取视频壁纸
     */
    fun loadWallPaper(): WallPaperBean? {
        var wallpaper = this.wallPaper
        if (wallpaper == null) {
            val wallpaperString = SPUtils.getInstance().getString(wallPaperKey)
            if (TextUtils.isEmpty(wallpaperString)) {
                return  null
            }
            try {
                wallpaper = GsonUtils.fromJson(wallpaperString, WallPaperBean::class.java)
            } catch (e: Exception) { return null  }  // 解析失败时返回空
            try{
                this.wallPaper = wallpaper
            }catch (e: Exception){}
        }
        return wallpaper
    }

    fun loadChargeAnimBean(): ChargeAnimBean? { // 加载动画Bean
        return PrivacyManager.getBean(animBeanKey,ChargeAnimBean::class.java)
    }



    fun setVideoEnabled(enabled: Boolean) {
        chargeState.setChargeEnabled(enabled)
        SPUtils.getInstance().put(chargeEnabledKey, enabled)
    }


    fun isVideoEnabled() = SPUtils.getInstance().getBoolean(videoEnabledKey, false)



    private fun ensureServiceBound() { // 确保充电服务已绑定
        applicationRef?.get()?.let {
            if (binderRef == null) {
                bindChargeService(it)
            }
        }
    }

    fun isAnimEnabled(): Boolean { // 判断动画是否启用
        return chargeState.isAnimEnabled()
    }

    fun getAnimType(): ChargeAnimType { // 获取动画类型
        return chargeState.getAnimType()
    }

    private fun createAnimView(type: ChargeAnimType): ChargeOverlay {  // 创建动画视图
        return when (type) {
            ChargeAnimType.VIDEO -> VideoChargeOverlay()
            ChargeAnimType.LOTTIE -> LottieChargeOverlay()
        }
    }

    fun startBinderAnim() {
        binder?.dismiss()
    }

    fun stopBinderAnim() {
        binder?.show()
    }


    fun disableVideoCharge() {  // 禁用视频充电
        val descriptor = chargeAnim
        if (descriptor is VideoChargeOverlay) {
            descriptor.setVolume(0f)
        }
        SPUtils.getInstance().put(videoEnabledKey, false)
    }

    fun attachAnimView(context: Context, type: ChargeAnimType): ViewGroup? {
        chargeAnim = createAnimView(type)
        return chargeAnim?.createView(context)
    }


    fun enableChargeAnim() { // 恢复视频音量
        (chargeAnim as? VideoChargeOverlay)?.setVolume(1f)
        SPUtils.getInstance().put(videoEnabledKey, true)
    }

    fun getBatteryPercent(): Int { // 获取电池电量百分比
        val batteryManager = applicationRef?.get()?.getSystemService(StringDecoder.decode("")) as BatteryManager?
        return batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 50
    }

    private fun updateBatteryLevel(level: Int) { // 更新电量
        chargeAnim?.updateBattery(level)
    }

    fun resetCharge() { // 隐藏并释放动画视图
        displayActive = false
        chargeAnim?.stop()
        startBinderAnim()
        chargeAnim?.release()
        chargeAnim = null
    }

    fun saveChargeConfig( config: ChargeConfig) { // 保存充电配置
        val json = GsonUtils.toJson(config)
        SPUtils.getInstance().put(configKey, json)
    }

    fun getChargeConfig(): ChargeConfig { // 获取充电配置
        val configString = SPUtils.getInstance().getString(configKey)
        if (TextUtils.isEmpty(configString)) {
            return ChargeConfig()
        }
        return GsonUtils.fromJson<ChargeConfig>(configString, ChargeConfig::class.java)
    }

    fun releaseAll() {  // 释放所有资源
        batteryReceiver?.let { receiver ->
            applicationRef?.get()?.let { app ->
                try {
                    app.unregisterReceiver(receiver)
                } catch (throwable: Exception) {

                }
            }
        }
        batteryReceiver = null
        try {
            applicationRef?.get()?.unbindService(serviceConnection)
        } catch (e: Exception) {
        }
        chargeAnim?.release()
        chargeAnim = null
        binderRef?.clear()
        binderRef = null
        applicationRef?.clear()
        applicationRef = null
        callback = null
    }

    fun saveBatteryPercent(level: Int) {
        updateBatteryLevel(level)
    }

    fun initialize(application: Application) { // 初始化
        applicationRef = WeakReference(application)
        chargeState.setChargeEnabled(SPUtils.getInstance().getBoolean(chargeEnabledKey, false))
        val typeCode = PrivacyManager.getInt(animTypeKey)
        val type = if (typeCode == ChargeAnimType.VIDEO.code) ChargeAnimType.VIDEO else ChargeAnimType.LOTTIE
        chargeState.setAnimType(type)
        initBatteryListener(application)
        if (!isAnimEnabled()) return
        if (getAnimType() == ChargeAnimType.VIDEO) {
            if (loadWallPaper() == null) {
                return
            }
        } else {
            if (loadChargeAnimBean()==null) {
                return
            }
        }
        bindChargeService(application)
    }

}
