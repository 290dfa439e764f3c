package unnamed

import android.view.View

/** 详情页底部积分入口的滑入动画 */
object DialogHelper {

    /** 入口从右侧滑入 */
    @JvmStatic
    fun playEntranceAnimation(view: View?) {
        view ?: return
        view.post {
            view.translationX = view.width.toFloat()
            view.animate().translationX(0f).setDuration(500L).start()
        }
    }

    @JvmStatic
    fun show(view: View?) = playEntranceAnimation(view)
}
