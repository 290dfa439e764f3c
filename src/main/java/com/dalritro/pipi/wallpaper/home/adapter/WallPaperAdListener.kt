/*
 * Ad callback tied to one wallpaper row. On load it shows the ad only if the controller's extra
 * still equals that row's data index. On close it removes the item at extra and redraws the whole
 * list, printing any failure such as a non-Int extra.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.AdController
import unnamed.AdListener3

class WallPaperAdListener(
    private val holder: BaseViewHolder,
    private val adapter: WallPaperListAdapter
) : AdListener3() {
    @SuppressLint("NotifyDataSetChanged")
    override fun onAdClosed(v: AdController) {
        super.onAdClosed(v)
        try {

            val removePosition = v.extra

            adapter.data.removeAt(removePosition as Int)
            adapter.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdLoaded(v: AdController) {
        super.onAdLoaded(v)


        //广告仍对应当前条目（去掉头部后的位置）时，清空容器后展示
        val realPosition = holder.layoutPosition - adapter.headerLayoutCount
        val extra = v.extra
        v.let {
            if (extra == realPosition) {
                it.clearContainer()
                it.showAd(adapter.activity)
            }
        }

    }
}
