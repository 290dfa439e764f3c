package unnamed

/**
 * 调试包里登记的条件：应用是否已就绪、广告是否可用，供页面回调查询
 */
object ActivityCallbackRegistry {

    interface ConditionProvider {
        fun isReady(): Boolean

        fun isAdEnabled(): Boolean
    }

    /**
     * Null until a provider is set, so callers must allow for none being registered.
     */
    var conditionProvider: ConditionProvider? = null
        private set

    @JvmStatic
    fun setConditionProvider(provider: ConditionProvider?) {
        conditionProvider = provider
    }
}
