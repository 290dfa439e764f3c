package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.nature.NatureGrantVipAct
import com.dalritro.pipi.wallpaper.vip.GrantVipAct

/** Opens the VIP purchase page (the nature style's one when that style is on) for an event source. */
object PageNavigator {

    @JvmStatic
    fun navigate(context: Context, eventHelper: EventHelper?) {
        // Set before the page starts, so the VIP page can read the event source. A null replaces
        // any earlier helper.
        BaseVipActivity.currentEventHelper = eventHelper
        // The nature-style page when that status is on, else the regular one.
        if (AppManager.isNaturalStatusOn()) {
            NatureGrantVipAct.start(context)
        } else {
            GrantVipAct.start(context)
        }
    }

    /**
     * openPage, grantVip, launch and 跳VIP付费引导页 all do exactly what navigate does.
     */
    @JvmStatic
    fun openPage(context: Context, eventHelper: EventHelper?) = navigate(context, eventHelper)

    @JvmStatic
    fun grantVip(context: Context, eventHelper: EventHelper?) = navigate(context, eventHelper)

    @JvmStatic
    fun launch(context: Context, eventHelper: EventHelper?) = navigate(context, eventHelper)

    @JvmStatic
    fun 跳VIP付费引导页(context: Context, eventHelper: EventHelper?) = navigate(context, eventHelper)
}
