package com.dalritro.pipi.wallpaper.base.ad

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.bean.AdBean
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.constants.Tag
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdController
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.AppHolder
import unnamed.DailyChanceInfo
import unnamed.MessageEvent
import unnamed.StringDecoder

object AdManager {

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            fetchAdConfig()
            removeMessages(MSG_LOOP)
            sendEmptyMessageDelayed(MSG_LOOP, intervalMillis)
        }
    }

    private fun saveChance(chancesLeft: Int) {
        val curDate = formatToday()
        val errorListener = ErrorListener(chanceNum = chancesLeft, curDate = curDate)
        SPUtils.getInstance().put(StringDecoder.decode(""), GsonUtils.toJson(errorListener))
    }

    private fun formatToday(): String {
        return SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(Date())
    }

    // 对外暴露的静态变量
    var intervalMillis: Long = 60 * 60 * 1000

    @get:JvmName("adConfigValue")
    @set:JvmName("adConfigValue")
    var adConfig: InnerAdConfigBean? = null

    fun getAdConfig(): InnerAdConfigBean? = adConfig

    var adEnabled = true

    var platformInfo: com.dalritro.pipi.wallpaper.base.ad.AdManager.PlatformInfo? = null

    var callback: AdController? = null

    fun canShowAd(): Boolean = adEnabled && isAllowed()

    fun isAdEnabled(): Boolean = adEnabled

    fun isInterstitialEnabled(): Boolean = canShowAd()

    private fun isAllowed(): Boolean = true

    fun tryConsumeChance(): Boolean {
        val devicesUserInfo = AppManager.devicesUserInfo
        var hasChance = false
        if (devicesUserInfo != null) {
            Tag.logWithTag(StringDecoder.decode("") + "${devicesUserInfo.firstDay} ")
            if (!devicesUserInfo.firstDay) {
                hasChance = true
                val data = SPUtils.getInstance()
                    .getString(StringDecoder.decode(""))
                if (!TextUtils.isEmpty(data)) {
                    val dailyChanceInfo = GsonUtils.fromJson(data, DailyChanceInfo::class.java)
                    val today = formatToday()
                    if (dailyChanceInfo.curDate == today) {
                        Tag.logWithTag(StringDecoder.decode(""))
                        return false
                    }
                    Tag.logWithTag(StringDecoder.decode("") + dailyChanceInfo.chanceCount)
                    if (dailyChanceInfo.chanceCount <= 0) {
                        hasChance = false
                    }
                    // 减一次
                    val left = (dailyChanceInfo.chanceCount - 1).let { if (it < 0) 0 else it }
                    saveChance(left)
                } else {
                    Tag.logWithTag(StringDecoder.decode("")) // 默认两次
                    saveChance(2)
                }
            }
        }
        return hasChance
    }

    fun enableAd() {
        adEnabled = true
    }

    fun disableAd() {
        adEnabled = false
    }

    /**
     * 展示广告view
     */
    fun showAdView() {
        val activity = ActivityUtils.getTopActivity() ?: return
        val decorView = activity.window.decorView as ViewGroup
        val loadingPage = decorView.findViewById<ViewGroup>(R.id.clProgressRoot)
        if (loadingPage != null) {
            decorView.removeView(loadingPage)
        }
        val inflateView =
            LayoutInflater.from(activity).inflate(R.layout.layout_ad_view, null)
        inflateView.findViewById<ConstraintLayout>(R.id.adVipEntry).setOnClickListener {
            onAdVipClick(it)
        }
        decorView.addView(inflateView)
    }

    private fun onAdVipClick(view: View) {
    }

    fun loadAd(onLoaded: () -> Unit) {
        ApiRequestSender().requestPlatformInfo(object : ApiCallbacks.JsonResponseListener {
            override fun onFailure(json: JSONObject?) {
                onLoaded.invoke()
            }

            override fun onSuccess(json: JSONObject?) {
                Tag.logWithTag(StringDecoder.decode("")+"${json?.toString()}")
                platformInfo = if (json == null) null else GsonUtils.fromJson(
                    json.optString(StringDecoder.decode("")),
                    PlatformInfo::class.java
                )
                onLoaded.invoke()
            }
        })
    }

    fun startLoopTimer() {
        handler.removeMessages(MSG_LOOP)
        handler.sendEmptyMessageDelayed(MSG_LOOP, intervalMillis)
        Tag.logTag(StringDecoder.decode("") + intervalMillis + StringDecoder.decode(""))
    }

    fun isInSpecialChannel(): Boolean {
        val currChannel = AppHolder.debugChannel ?: return false
        val platformArr = platformInfo?.specialChannelPromotionPlatform ?: return false
        if (TextUtils.isEmpty(currChannel) || TextUtils.isEmpty(platformArr)) return false
        val arr = platformArr.split(StringDecoder.decode("")).toTypedArray()
        val index = arr.indexOf(currChannel)
        return index >= 0
    }

    fun fetchAdConfig() {
        ApiRequestSender().requestAdConfig(object : ApiCallbacks.JsonResponseListener {
            override fun onFailure(json: JSONObject?) {
                Tag.logTag(StringDecoder.decode(""))
            }

            override fun onSuccess(json: JSONObject?) {
                val adBean = if (json == null) null else GsonUtils.fromJson(
                    json.optString(StringDecoder.decode("")),
                    AdBean::class.java
                )
                val swType = adBean?.adOpenState ?: 1
                Tag.logTag(StringDecoder.decode("") + swType)
                when (swType) {
                    0 -> {
                        disableAd()
                        EventBus.getDefault().post(MessageEvent(false))
                    }

                    1 -> {
                        enableAd()
                        EventBus.getDefault().post(MessageEvent(true))
                    }

                    else -> {
                    }
                }
            }
        })
    }

    const val MSG_LOOP = 0x1000

    data class ErrorListener(
        var chanceNum: Int = 0,
        var curDate: String = "",
    )

    @Keep
    data class PlatformInfo(
        var specialChannelPromotionPlatform: String,
    )
}
