package unnamed

/**
 * 登录结果
 */
interface LoginCallback {

    fun onSuccess(data: Any?)

    fun onFailed()

    /** 带原因的失败 */
    fun onFail(message: String?) {
        // By default the reason is dropped and onFailed is called.
        onFailed()
    }
}
