package unnamed

/**
 * 开通会员或看广告解锁的结果，只需覆盖用到的
 */
interface VipCallback {

    /**
     * Defaults chain: onUnlock calls onSuccess, onClose calls onDismiss, and onFailure calls
     * onFailed.
     */
    fun onSuccess() {}

    /** 看完广告解锁 */
    fun onUnlock() {
        onSuccess()
    }

    fun onCancel() {}

    fun onClose() {
        onDismiss()
    }

    fun onDismiss() {}

    fun onFailure() {
        onFailed()
    }

    fun onFailed() {}
}
