package unnamed

import com.yao.guang.base.beans.UserInfo

/**
 * 登录结果的回调：SDK 的用户信息，以及保存下来的用户文档
 */
interface ConfigBean {

    /**
     * The info may be null, and implementations must accept that.
     */
    fun onUserInfo(info: UserInfo?)

    fun onResult(document: Document?)
}
