package com.dalritro.pipi.wallpaper.author

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailArgs

class AuthorVideoFragment  : AuthorPictureFragment {
    constructor() : super()
    constructor(authorName: String) : super(authorName)


    override fun openDetail(datas: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.toDetailPage(
            requireContext(),
            DetailArgs(datas, position),
            openType = 0,
            from = PageTag.AUTHOR_VIEW
        )
    }

    override fun loadData() {
        this.homePresenter.requestAuthorWallpapers(this.page, this.authorName, 0)
    }
}
