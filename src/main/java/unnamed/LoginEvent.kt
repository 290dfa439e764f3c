package unnamed

/**
 * 登录状态变化的事件：登录成功时带用户文档，退出时不带
 */
class LoginEvent(document: Document? = null, isLogin: Boolean = false) {

    private val loginDocument: Document? = document
    private val loggedIn: Boolean = isLogin

    /**
     * document, userDocument and userInfo all return the same document, null unless one was
     * passed.
     */
    val document: Document? get() = loginDocument
    val userDocument: Document? get() = loginDocument
    val userInfo: Document? get() = loginDocument
    val success: Boolean get() = loggedIn

    val isLoggedIn: Boolean
        @JvmName("loggedIn") get() = loggedIn

    fun isLoggedIn(): Boolean = loggedIn

    fun isLogin(): Boolean = loggedIn

    fun userInfo(): Document? = loginDocument
}
