package unnamed

import okhttp3.Interceptor

class NetworkConfig private constructor() {

    var interceptors: MutableList<Interceptor>? = null
    var cache: Networking.Builder? = null
    var label: String? = null


    companion object {
        fun build(init: NetworkConfig.() -> Unit): NetworkConfig {
            return NetworkConfig().apply(init)
        }
    }

}
