package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.mission.integral.MoveIntegralDialog

/** 积分：详情页底部积分入口的滑入动画，积分弹窗（每天至多一次）与积分兑换 */
object DialogHelper {
    private const val KEY_LAST_SHOWN_DAY = "move_integral_dialog_day"

    /** 入口从右侧滑入 */
    @JvmStatic
    fun playEntranceAnimation(view: View?) {
        view ?: return
        // Posted so the width is measured first. Before layout it is 0, and the view would not
        // start fully off the right edge.
        view.post {
            view.translationX = view.width.toFloat()
            view.animate().translationX(0f).setDuration(500L).start()
        }
    }

    @JvmStatic
    fun show(view: View?) = playEntranceAnimation(view)

    /** 今天还没弹过积分弹窗 */
    @JvmStatic
    fun canShow(): Boolean = SPUtils.getInstance().getLong(KEY_LAST_SHOWN_DAY, -1L) != today()

    /** 弹出积分弹窗，并记下今天已弹过 */
    @JvmStatic
    fun show(activity: Activity) {
        // The day is recorded before showing, so a popup that fails to appear still counts for
        // today.
        SPUtils.getInstance().put(KEY_LAST_SHOWN_DAY, today())
        DialogFactory.DialogBuilder(activity).asCustom(MoveIntegralDialog(activity)).show()
    }

    /** The maker SDK's points-exchange page: a plain stand-in, this build carries no such page. */
    @JvmStatic
    fun startExchange(context: Context) {
    }

    private fun today(): Long {
        val now = System.currentTimeMillis()
        // The local offset is added first, so the day number changes at local midnight, e.g. with
        // a +8 h offset, 16:30 UTC already counts as the next day.
        return (now + java.util.TimeZone.getDefault().getOffset(now)) / 86_400_000L
    }
}
