package unnamed

import com.blankj.utilcode.util.AppUtils

/**
 * 应用接入的配置：应用标识、渠道、令牌与服务器地址。由 [Builder] 造出后成为当前配置。
 */
class AppConfig private constructor(builder: Builder) {

    val type: Int = builder.type
    val appId: String = builder.appId
    val appKey: String = builder.appId
    val token: String = builder.token
    val channelId: String = builder.channelId
    val url: String = builder.url
    val initCallback: InitCallback? = builder.initCallback

    class Builder {
        internal var type = 0
        internal var appId = ""
        internal var token = ""
        internal var channelId = ""
        internal var url = ""
        internal var initCallback: InitCallback? = null

        fun setType(type: Int) = apply { this.type = type }
        fun setAppId(appId: String) = apply { this.appId = appId }
        fun setToken(token: String) = apply { this.token = token }
        fun setChannelId(channelId: String) = apply { this.channelId = channelId }
        fun setUrl(url: String) = apply { this.url = url }
        fun setInitCallback(callback: InitCallback?) = apply { this.initCallback = callback }

        /**
         * Every build replaces current, so the config built last wins.
         */
        fun build(): AppConfig = AppConfig(this).also { current = it }
    }

    /**
     * Until a config is built, channel and baseUrl are empty, and posts to relative paths fail
     * without a request.
     */
    companion object {
        /** 最近一次造出的配置 */
        @JvmStatic
        var current: AppConfig? = null
            private set

        /** 应用版本名 */
        @JvmStatic
        val version: String
            get() = AppUtils.getAppVersionName()

        /** 当前渠道 */
        @JvmStatic
        val channel: String
            get() = current?.channelId ?: ""

        /** 服务器地址（由应用的配置给出） */
        @JvmStatic
        val baseUrl: String
            get() = current?.url ?: ""
    }
}
