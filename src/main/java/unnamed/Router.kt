package unnamed

import android.content.Context
import android.content.Intent

/** 页面和小组件跳转用的应用上下文，应用启动时登记 */
object Router {

    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** 打开应用入口页的 Intent（从小组件等应用外的地方进入时用） */
    @JvmStatic
    fun getIntent(context: Context): Intent =
        (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent().setPackage(context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
