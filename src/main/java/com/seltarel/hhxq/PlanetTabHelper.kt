/*
 * Supplies the tab set behind INatureTabHelper and is registered as an ARouter route under its
 * path so it can be looked up by that path. It returns three tabs in fixed order: charge, swap and
 * mine. Each tab has a decoded title, a fresh fragment and a pair of icons for the unselected and
 * selected states.
 */
package com.seltarel.hhxq

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalritro.pipi.route.service.INatureTabHelper
import unnamed.StringDecoder
import unnamed.TabBean

@Route(path = "/app/NatureTabHelper")
class PlanetTabHelper : INatureTabHelper {
    /**
     * Nothing is set up here, and the context is not read.
     */
    override fun init(context: Context?) {

    }

    /**
     * Every call builds a new list with new fragment instances, so the fragments returned by
     * separate calls are distinct objects.
     */
    override fun getTabs(): ArrayList<TabBean> {
        val list = arrayListOf<TabBean>()
        list.add(
            TabBean().apply {
                title = StringDecoder.decode("yLSw0KWB07iI0aSl")
                fragment = PlanetChargeFragment()
                iconResId = R.mipmap.jqhrtn
                selectedIconResId = R.mipmap.jqhr9n
            }
        )
        list.add(
            TabBean().apply {
                title = StringDecoder.decode("y7yX04m00ryT")
                fragment = PlanetSwapFragment()
                iconResId = R.mipmap.jqhrzh
                selectedIconResId = R.mipmap.jqhrs2
            }
        )
        list.add(
            TabBean().apply {
                title = StringDecoder.decode("y7mk0Kuw")
                fragment = PlanetMineFragment()
                iconResId = R.mipmap.jqhrkr
                selectedIconResId = R.mipmap.jqhrin
            }
        )
        return list
    }

    /**
     * Routed through the private helper, whose body is empty.
     */
    override fun execExtraTabAction(activity: FragmentActivity) {
        this.checkExtraTabAction(activity)
    }

    /** The planet tabs (charge, swap, mine) add no action of their own to the extra tab. */
    private fun checkExtraTabAction(activity: FragmentActivity) {
    }

}
