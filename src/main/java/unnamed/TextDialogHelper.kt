package unnamed

import android.content.Context

/** 打开协议等文字页面：交给 SDK 的页面入口 [LogUtil.open] */
object TextDialogHelper {
    /**
     * params is passed to LogUtil.open unchanged.
     */
    @JvmStatic
    fun show(context: Context, params: String) = LogUtil.open(context, params)
}
