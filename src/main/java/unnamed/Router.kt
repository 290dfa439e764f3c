package unnamed

import android.content.Context

/** 页面和小组件跳转用的应用上下文，应用启动时登记 */
object Router {

    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
