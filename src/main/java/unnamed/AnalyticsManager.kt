package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.text.util.AESUtils
import com.blankj.utilcode.util.AppUtils
import com.pipi.wallpaper.base.DeviceInformation
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener
import java.io.IOException
import java.util.Calendar
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject

object AnalyticsManager {

    private val serverUrl: String= De.decode("")
    private val reportUrl: String = De.decode("")
    private val firstRunKey = De.decode("")

    fun reportDeviceInfo(ob:AnalyticsManager){
        ob.sendDeviceInfo()
    }

    private var initialized: Boolean = false

    private fun trackAppViewScreen() {
        try {
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendDeviceInfo() {
        val builder = StringBuffer()
        if (AppHolder.isDebugMode()) {
            builder.append(De.decode(""))
        } else {
            builder.append(De.decode(""))
        }
        builder.append(De.decode(""))
            .append(De.decode(""))
            .append(AESUtils.encrypt(DeviceInformation.convertDevice()))
            .append(De.decode("")).append(AppHolder.getChannelId())
        val factory = RequestFactory(System.currentTimeMillis().toString())
        val request = factory.createRequest(builder.toString())
        OkHttpClient.Builder().build().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger2.log(De.decode(""), De.decode(""))
            }

            override fun onResponse(call: Call, response: Response) {
                Logger2.log(
                    De.decode(""),
                    De.decode("") + response.code + De.decode("") + response.message + "}"
                )
            }
        })
    }

    private fun setProfileOnce() {
        // only on the first run
        if (AppPreferences.spUtils.getBoolean(firstRunKey, true)) {
            AppPreferences.spUtils.put(firstRunKey, false)

            val jsonObject = JSONObject()
            jsonObject.put(De.decode(""), AppHolder.getChannelId())
            jsonObject.put(De.decode(""), AppHolder.getApkChannel())
            jsonObject.put(De.decode(""), AppUtils.getAppName())
            jsonObject.put(
                De.decode(""),
                AppUtils.getAppVersionCode().toString()
            )
            jsonObject.put(
                De.decode(""),
                AppUtils.getAppVersionCode()
            )
            jsonObject.put(De.decode(""), De.decode(""))
            SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
        }
    }

    private fun getIdentity(): String {
        val id = StringBuffer()
        if (!TextUtils.isEmpty(convertString(AppHolder.getChannelId()))) {
            id.append(convertString(AppHolder.getChannelId()))
            id.append(DeviceInformation.convertDevice())
        } else {
            id.append(AppHolder.getChannelId())
            id.append(De.decode(""))
            id.append(DeviceInformation.convertDevice())
        }
        val identity = id.toString()
        return identity
    }

    private fun registerCommonProperties() {
        val jsonObject = JSONObject()
        jsonObject.put(De.decode(""), AppHolder.getChannelId())
        jsonObject.put(De.decode(""), AppHolder.getApkChannel())
        jsonObject.put(
            De.decode(""),
            AppHolder.getActivityChannel()
        )
        jsonObject.put(De.decode(""), AppHolder.getApkChannel())
        jsonObject.put(De.decode(""), false)
        jsonObject.put(De.decode(""), AppHolder.getChannelId())
        jsonObject.put(
            De.decode(""),
            AppUtils.getAppVersionCode().toString()
        )
        jsonObject.put(
            De.decode(""),
            AppUtils.getAppVersionCode()
        )
        jsonObject.put(De.decode(""), 200)
        registerSuperProperties2(jsonObject)
    }

    private fun registerEventListener() {
        SensorsDataAPI.sharedInstance().addEventListener(object : SAEventListener {
            private fun flushEvents() {
                SensorsDataAPI.sharedInstance().flush()
            }

            override fun trackEvent(jsonObject: JSONObject?) {
                val event: String? = jsonObject?.optString(De.decode(""))
                val needFlush = jsonObject != null && event != null && event.contains(
                    De.decode(""),
                    false
                )
                if (needFlush) Handler(Looper.getMainLooper()).postDelayed(
                    { this.flushEvents() },
                    1000
                )
            }

            override fun login() {}
            override fun logout() {}
            override fun identify() {}
            override fun resetAnonymousId() {}
        })
    }

    private fun identifyUser() {
        SensorsDataAPI.sharedInstance().identify(getIdentity())
    }

    private fun registerTrackCallback() {
        SensorsDataAPI.sharedInstance()
            .setTrackEventCallBack(object : SensorsDataTrackEventCallBack {
                private fun flushEvents() {
                    SensorsDataAPI.sharedInstance().flush()
                }

                override fun onTrackEvent(eventName: String?, eventProperties: JSONObject?): Boolean {
                    if (eventName == De.decode("") || eventName == De.decode("")) {

                        // device info is reported at most once per day
                        val day: Int = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                        if (day == AppPreferences.spUtils.getInt(De.decode(""), 0)) {
                            return true
                        }
                        AppPreferences.spUtils.put(De.decode(""),
                            Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                        )
                        reportDeviceInfo(AnalyticsManager)
                        Handler(Looper.getMainLooper()).postDelayed({
                            this.flushEvents()
                        }, 300)

                    }
                    return true
                }
            })

    }

    fun registerSuperProperties2(superProperties: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties)
    }

    fun initSensorsData(context: Context) {
        if (AppInitManager.isAdEnabled()
            && !AnalyticsManager.initialized
        ) {
            AnalyticsManager.initialized = true
            val saConfigOptions =
                SAConfigOptions(if (AppHolder.isDebugMode()) reportUrl else serverUrl)
            saConfigOptions.enableHeatMap(true)
            saConfigOptions.setAutoTrackEventType(11).enableLog(AppHolder.isDebugMode())
            SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
            identifyUser()
            SensorsDataAPI.sharedInstance().enableLog(AppHolder.isDebugMode())
            setProfileOnce()
            registerCommonProperties()
            registerEventListener()
            registerTrackCallback()
            trackAppViewScreen()
            SensorsDataAPI.sharedInstance()
                .trackInstallation(De.decode(""))
        }
    }
}
