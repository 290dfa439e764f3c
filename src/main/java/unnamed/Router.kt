package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.widget.AppQuickEntryWidget
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget.WidgetDataService

/** 页面和小组件跳转用的应用上下文，应用启动时登记：桌面小组件的工具类取得应用，快捷入口小组件的点击有人接收，小组件数据服务开始刷新 */
object Router {

    /**
     * Null until init runs. The setter is private, so only init sets it.
     */
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        // The application context is kept, so an activity passed in is not held.
        this.context = context.applicationContext
        (this.context as? Application)?.let { MyAppWidgetHelper.setApplication(it) }
        AppQuickEntryWidget.registerClickReceiver(context)
        try {
            context.startService(Intent(context, WidgetDataService::class.java))
        } catch (e: Exception) {
            // 应用在后台时（由小组件广播拉起）系统不许启动服务
        }
    }

    /** 打开应用入口页的 Intent（从小组件等应用外的地方进入时用） */
    @JvmStatic
    fun getIntent(context: Context): Intent =
        (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent().setPackage(context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
