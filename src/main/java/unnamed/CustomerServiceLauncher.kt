package unnamed

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.LinkType

/**
 * 客服与社群入口：按类型打开对应的应用（QQ 客服、QQ 群、抖音、快手），未安装时不做处理
 */
object CustomerServiceLauncher {

    /**
     * Both QQ types open the same app, so the type does not choose between the service chat and
     * the group.
     */
    private fun packageOf(type: LinkType): String = when (type) {
        LinkType.QQ_CUSTOMER_SERVICES, LinkType.QQ_GROUP -> "com.tencent.mobileqq"
        LinkType.DOU_YIN -> "com.ss.android.ugc.aweme"
        LinkType.KUAI_SHOU -> "com.smile.gifmaker"
    }

    @JvmStatic
    fun launch(context: Context, type: LinkType) {
        // The launch intent is null when the package is not installed or has no launcher activity,
        // and then nothing opens.
        val intent = context.packageManager.getLaunchIntentForPackage(packageOf(type)) ?: return
        // Needed because the context may be an application or service context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun open(context: Context, type: LinkType) = launch(context, type)

    @JvmStatic
    fun 启动客服中心(context: Context, type: LinkType) = launch(context, type)
}
