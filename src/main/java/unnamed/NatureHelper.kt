package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.dalritro.pipi.route.service.INatureTabHelper

/** 找到路由登记的 [INatureTabHelper]；没有登记时为 null */
object NatureHelper {

    /**
     * The lookup runs on every call; nothing is cached here.
     */
    @JvmStatic
    fun getHelper(): INatureTabHelper? = ARouter.getInstance().navigation(INatureTabHelper::class.java)
}
