package com.dalritro.pipi.wallpaper

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.pipi.wallpaper.networkv2.NetConfigHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import org.json.JSONObject
import unnamed.AccessibilityPermission
import unnamed.ActivityCallbackRegistry
import unnamed.AdLogger
import unnamed.AnalyticsManager
import unnamed.AppConfig
import unnamed.AppHolder
import unnamed.AppInitManager
import unnamed.AppSettings
import unnamed.BuilderHolder
import unnamed.FullScreenAdLifecycle
import unnamed.PackageHelper
import unnamed.PetController
import unnamed.PrivacyManager
import unnamed.PushManager
import unnamed.PushRegistrationHandler
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.Router
import unnamed.StringDecoder

/**
 * 包 [com.dalritro.pipi.wallpaper] 的应用入口 Application。
 */
class MainApplication : Application() {

    companion object {
        /**
         * 应用实例
         */
        lateinit var instance: MainApplication
        @get:JvmName("currentAppValue") @set:JvmName("currentAppAssign")
        lateinit var currentApp: MainApplication

        /**
         * 获取当前应用实例
         */
        fun getCurrentApp(): MainApplication = currentApp

        fun setCurrentApp(app: MainApplication) {
            currentApp = app
        }
    }

    /**
     * 仅在主进程中初始化业务组件。
     * Application.onCreate 会被每个进程触发。
     */
    private fun initAppIfMainProcess() {
        val currentProcessName = PackageHelper.getProcessName(this)
        val packageName = this.packageName
        if (currentProcessName != packageName) {
            return
        }

        PrivacyManager.initialize(this)
        initSdkConfig()

        // 初始化网络库
        NetConfigHelper.init(this)

        val appInitManager = AppInitManager
        appInitManager.prepareAds()

        AnalyticsManager.initSensorsData(this)

        MainActivityAdManage.getHelper()
        PushRegistrationHandler.initPush(this)
        PushManager.start()
        setCurrentApp(this)
        this@MainApplication.registerActivityLifecycleCallbacks(FullScreenAdLifecycle)
        registerHeaderProvider()
        DownloadHelper.init(this)
        ChargeManager.initialize(this)

        AccessibilityPermission.init(this)

        TextLockManager.restoreLockService(this)

        Router.init(this)

        PetController.init(this)

        DesktopIslandManager.attachApplication(this)

        // 仅在调试模式下注册条件回调
        registerConditionCallback()

        initArouter()

        val initManager = AppInitManager
        if (initManager.isAdEnabled()) {
            NewAppWidgetManager.initialize(applicationContext)
        }
        initRefreshLayouts()
    }

    private fun registerConditionCallback() {
        if (AppHolder.isDebug()) {
            ActivityCallbackRegistry.setConditionProvider(object : ActivityCallbackRegistry.ConditionProvider {
                override fun isReady(): Boolean = AppInitManager.isReady()
                override fun isAdEnabled(): Boolean = AppInitManager.isAdEnabled()
            })
        }
    }

    private fun registerHeaderProvider() {
        BuilderHolder.bindBuilder(object : BuilderHolder.HeaderBuilder {
            override fun getHeaders(): JSONObject? {
                val initManager = AppInitManager
                if (!initManager.isAdEnabled()) {
                    return null
                }
                return AppManager.buildReportJson()
            }
        })
    }

    private fun initArouter() {
        if (AppHolder.isDebug()) {    // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog()     // 打印日志
            ARouter.openDebug()   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
            ARouter.printStackTrace()    //打印日志的时候打印线程堆栈
        }
        ARouter.init(this@MainApplication)
    }

    /**
     * 初始化RefreshLayout的 header and footer
     */
    private fun initRefreshLayouts() {
        val application = this@MainApplication
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, refreshRef ->
            createRefreshHeader(application, context, refreshRef)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, refreshRef ->
            createRefreshFooter(application, context, refreshRef)
        }
    }

    /**
     * 初始化数据
     */
    private fun initSdkConfig() {
        val appId = StringDecoder.decode("")
        val channel = StringDecoder.decode("")
        val config = AppConfig.Builder()
            .setType(1)
            .setAppId(appId)
            .setToken("")
            .setChannelId(channel)
            .setUrl("")
            .build()
        AppHolder.init(instance, config)
    }

    private fun configureLogger() {
        val settings = AppSettings
        settings.setEnabled(false)
        settings.setNameText(MainActivity::class.java.canonicalName ?: StringDecoder.decode(""))
        settings.setPayload(StringDecoder.decode(""))
        settings.setCount(200)
        settings.setTitle(StringDecoder.decode(""))
        settings.setDetail(StringDecoder.decode(""))
        settings.setSummary(StringDecoder.decode(""))
        settings.setTagline("")
        settings.setFooter("")
        settings.setBadge("")
        settings.setIconName("")
        settings.setHint("")
        settings.setCaption("")
        settings.setSubtitle(StringDecoder.decode(""))
        settings.setActionLabel(StringDecoder.decode(""))
        settings.setExtraText("")
        settings.setPrimaryText(StringDecoder.decode(""))
        settings.setLinkUrl("")
        settings.setSecondaryText(StringDecoder.decode(""))
        settings.setAccent(StringDecoder.decode(""))
        settings.setNote(StringDecoder.decode(""))
    }

    private fun createRefreshHeader(application: MainApplication, context: Context, refreshRef: RefreshLayout): RefreshHeader {
        return MaterialHeader(application)
    }

    private fun createRefreshFooter(application: MainApplication, context: Context, refreshRef: RefreshLayout): RefreshFooter {
        return ClassicsFooter(application)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        configureLogger()
    }

    override fun onCreate() {
        super.onCreate()
        val time = StringDecoder.decode("") + System.currentTimeMillis()//初始化开始时间
        Tag.infoTag(time)
        if (AppHolder.isDebug()) {
            AdLogger.setLogEnabled(true)
        }
        instance = this//实例初始化
        initAppIfMainProcess()
    }
}
