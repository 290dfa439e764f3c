package com.dalritro.pipi.wallpaper.make.history

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailArgs

/**
 * 我制作的动态壁纸：与图片页相同的列表，打开详情时按动态壁纸展示
 */
class MakeHistoryVideoFragment : MakeHistoryPictureFragment() {

    override fun openDetail(voList: ArrayList<WallPaperBean>, position: Int) {
        // Only the way detail opens differs. The list and its loading come from
        // MakeHistoryPictureFragment.
        DetailPresenter.startDetail(
            requireContext(),
            DetailArgs(voList, position),
            pageTag = PageTag.MAKE_FOR_MINE,
            type = 0
        )
    }
}
