package unnamed

/**
 * 接口服务的创建者：带着网络配置为各接口类型造出实例
 */
class RetrofitClient private constructor(val config: NetworkConfig) {

    /**
     * The service type builds itself from this client, reading its config.
     */
    fun <T> create(service: ServiceType<T>): T = service.create(this)

    companion object {
        @JvmStatic
        fun createService(init: NetworkConfig.() -> Unit): RetrofitClient = RetrofitClient(NetworkConfig.build(init))
    }
}
