package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.dalritro.pipi.route.service.INatureDetailAdapterHelper

/** 找到路由登记的详情页适配器辅助 [INatureDetailAdapterHelper]；没有登记时为 null */
object RouteServiceProvider {

    /**
     * Looked up on every call; nothing is cached here.
     */
    @JvmStatic
    fun getNatureHelper(): INatureDetailAdapterHelper? =
        ARouter.getInstance().navigation(INatureDetailAdapterHelper::class.java)
}
