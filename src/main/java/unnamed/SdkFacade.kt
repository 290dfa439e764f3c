package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 广告 SDK 的入口：应用、配置与初始化状态（配置取自应用启动时给出的 [AppConfig]）；
 * 开屏前的准入：隐私协议已同意则直接成功，否则先展示隐私协议，同意后回调成功
 */
object SdkFacade {

    @JvmStatic
    fun getInstance(): SdkFacade = this

    @JvmStatic
    fun getApplication(): Application = Utils.getApp()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun getAppContext(): Context = getApplication().applicationContext

    @JvmStatic
    fun getConfig(): SdkConfig = SdkConfig(AppConfig.current)

    /** 应用已给出配置 */
    @JvmStatic
    fun isInitialized(): Boolean = AppConfig.current != null

    @JvmStatic
    fun isInitializing(): Boolean = false

    @JvmStatic
    fun isReady(): Boolean = isInitialized()

    /** 调试包里打开的调试日志与提示 */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = AppHolder.isDebug()

    @JvmStatic
    fun isDebug(): Boolean = AppHolder.isDebug()

    @JvmStatic
    fun getAppKey(): String = AppConfig.current?.appKey ?: ""

    @JvmStatic
    fun getAppToken(): String = AppConfig.current?.token ?: ""

    @JvmStatic
    fun requestPermissions(activity: Activity, callback: LoginCallback2) {
        if (!ConfigManager.instance.isDisabled()) {
            callback.onSuccess()
            return
        }
        ConfigManager.instance.showPrivacyPage(activity, callback)
    }

    /** Sign-in through the maker's SDK: a plain stand-in, it reports no user signed in and no document. */
    @JvmStatic
    fun loadConfigBean(context: Context, callback: ConfigBean) {
        callback.onUserInfo(null)
        callback.onResult(null)
    }
}
