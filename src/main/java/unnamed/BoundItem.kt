package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A detail page's view holder together with the wallpaper bound to it. */
class BoundItem(val holder: BaseViewHolder, val bean: WallPaperBean) {

    /**
     * Same values as holder and bean, under method-style names.
     */
    fun viewHolder(): BaseViewHolder = holder

    fun wallPaperBean(): WallPaperBean = bean
}
