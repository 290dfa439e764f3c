package unnamed

/**
 * 授权或初始化的结果：成功，或失败的错误码
 */
interface LoginCallback2 {

    fun onSuccess()

    /**
     * Failure carries only an int code; success carries nothing.
     */
    fun onError(code: Int)
}
