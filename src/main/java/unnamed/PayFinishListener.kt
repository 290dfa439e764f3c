package unnamed

/**
 * 支付结束（成功或失败）的回调
 */
interface PayFinishListener {

    /**
     * One callback for both outcomes; payCode tells them apart.
     */
    fun onPayFinished(payCode: Int)
}
