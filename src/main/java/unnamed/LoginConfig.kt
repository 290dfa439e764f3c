package unnamed

/**
 * 支付前是否要求先登录
 */
object LoginConfig {

    /** 默认要求先登录，后台配置可改 */
    @JvmStatic
    var loginRequiredForPay: Boolean = true

    /**
     * Reads the flag as it is now; a write to loginRequiredForPay counts at once.
     */
    @JvmStatic
    fun needLoginToPay(): Boolean = loginRequiredForPay
}
