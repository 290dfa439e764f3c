package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import org.json.JSONObject

/**
 * 广告 SDK 的入口：应用、配置与初始化状态（配置取自应用启动时给出的 [AppConfig]）；
 * 开屏前的准入：隐私协议已同意则直接成功，否则先展示隐私协议，同意后回调成功
 */
object SdkFacade {

    /**
     * Returns the object itself, for Java callers that expect getInstance().
     */
    @JvmStatic
    fun getInstance(): SdkFacade = this

    @JvmStatic
    fun getApplication(): Application = Utils.getApp()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun getAppContext(): Context = getApplication().applicationContext

    /**
     * A new SdkConfig on each call, reading AppConfig.current at that moment. An instance kept
     * from before the config arrived does not see it.
     */
    @JvmStatic
    fun getConfig(): SdkConfig = SdkConfig(AppConfig.current)

    /** SDK 的初始化：各插件以接口登记自己的实现，供 [ServiceLocator] 取得 */
    @JvmStatic
    fun init(application: Application) {
        // SdkInfoImpl is set up and registered first, because SwitchServiceImpl takes it in its
        // constructor.
        val sdkInfo = SdkInfoImpl().also { it.init(application); ServiceLocator.register(AppConfig2::class.java, it) }
        ServiceLocator.register(SwitchService::class.java, SwitchServiceImpl(sdkInfo))
        ServiceLocator.register(UserService::class.java, UserInfoManager(application))
        ServiceLocator.register(CounterService::class.java, StatCounterService())
        // Set up with the application before it is registered.
        AliPayAuthManager().also { it.init(application); ServiceLocator.register(PayAuthApi::class.java, it) }
        ServiceLocator.register(InterstitialAdService::class.java, InterstitialAdService())
    }

    /** 应用已给出配置 */
    @JvmStatic
    fun isInitialized(): Boolean = AppConfig.current != null

    /** The SDK may go on with its work: its callers ask it as "privacy accepted" (SdkInfoImpl, the ad config refresh) */
    @JvmStatic
    fun isInitializing(): Boolean = isPrivacyAccepted()

    /**
     * The same answer as isInitialized.
     */
    @JvmStatic
    fun isReady(): Boolean = isInitialized()

    /** 调试包里打开的调试日志与提示 */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = AppHolder.isDebug()

    @JvmStatic
    fun isDebug(): Boolean = AppHolder.isDebug()

    /**
     * An empty string, not null, when no config has been given.
     */
    @JvmStatic
    fun getAppKey(): String = AppConfig.current?.appKey ?: ""

    @JvmStatic
    fun getAppToken(): String = AppConfig.current?.token ?: ""

    @JvmStatic
    fun requestPermissions(activity: Activity, callback: LoginCallback2) {
        // Privacy already accepted: succeed at once and show no page.
        if (!ConfigManager.instance.isDisabled()) {
            callback.onSuccess()
            return
        }
        ConfigManager.instance.showPrivacyPage(activity, callback)
    }

    /** Sign-in through the maker's SDK: a plain stand-in, it answers "not signed in" (no user, a failed sign-in). */
    @JvmStatic
    fun loadConfigBean(context: Context, callback: ConfigBean) {
        callback.onUserInfo(null)
        // Version -1 with the "未登录" label marks the failed sign-in.
        callback.onResult(Document().apply { version = -1; label = "未登录" })
    }

    /** 广告 SDK 的版本号 */
    private const val SDK_VERSION_CODE = 31003

    /**
     * One store for the life of the process, shared by every caller.
     */
    private val paramStore = ParamStore()

    /**
     * Volatile, so a channel written on one thread is seen by reads on others.
     */
    @Volatile
    private var channel: String? = null

    @JvmStatic
    fun getVersionCode(): Int = SDK_VERSION_CODE

    @JvmStatic
    fun getSdkVersionCode(): Int = SDK_VERSION_CODE

    /** 运行中记下的参数：用户 id、应用 id、语言等 */
    @JvmStatic
    fun getParamStore(): ParamStore = paramStore

    /** 记下服务器给出的用户 id */
    @JvmStatic
    fun setParam(userId: String?) {
        // Replaces any earlier id; null clears it.
        paramStore.userId = userId
    }

    @JvmStatic
    fun getUid(): String? = paramStore.userId

    /** 设备标识（见 [ConnectivityUtils.getDeviceIdentifier]） */
    @JvmStatic
    fun getTrackingId(context: Context): String = ConnectivityUtils.getDeviceIdentifier(context) ?: ""

    /**
     * Uses the application, so it can be called with no context at hand.
     */
    @JvmStatic
    fun getDeviceIdentifier(): String = getTrackingId(getContext())

    @JvmStatic
    fun isServiceEnabled(): Boolean = getConfig().isEnabled()

    @JvmStatic
    fun isEnabled(): Boolean = isInitialized()

    /**
     * Ready means only that the network is connected right now.
     */
    @JvmStatic
    fun isConfigReady(): Boolean = NetworkUtils.isConnected()

    /** 应用类型（[AppConfig] 的 type） */
    @JvmStatic
    fun getPlatformType(): Int = getConfig().getMode()

    @JvmStatic
    fun getToken(): String = getAppToken()

    /**
     * SdkConfig's bidding secret is always null, so this gives an empty string.
     */
    @JvmStatic
    fun getAppSecret(): String = getConfig().getBiddingSecret() ?: ""

    /** 应用没有给出附加数据 */
    @JvmStatic
    fun getExtraData(): JSONObject = JSONObject()

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND ?: ""

    /** 隐私协议已同意 */
    @JvmStatic
    fun isPrivacyAccepted(): Boolean = !ConfigManager.instance.isDisabled()

    /** 账号服务给出的渠道 */
    fun setChannel(channel: String?) {
        // Not @JvmStatic, unlike most members: Java callers reach it through SdkFacade.INSTANCE.
        this.channel = channel
    }

    /** Sign-in through the maker's SDK: a plain stand-in, no login helper is installed. */
    fun getLoginHelper(): LoginHelper? = null

    /** 上报一条事件 */
    @JvmStatic
    fun uploadPayload(eventName: String, data: JSONObject) {
        // Sent with the application context, not a caller's.
        EventReporter.getInstance(getContext()).sendEvent(eventName, data)
    }
}
