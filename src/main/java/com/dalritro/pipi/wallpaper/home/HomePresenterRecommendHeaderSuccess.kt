/*
 * A no-argument action that shows the day recommendation held in the shared reference on the
 * presenter's view, cast to HomeTabView.
 */
package com.dalritro.pipi.wallpaper.home

import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import kotlin.jvm.internal.Ref
import unnamed.HomeTabView

/**
 * 数据回来了，更新视图
 */
internal class HomePresenterRecommendHeaderSuccess(
    private val presenter: HomePresenter,
    private val response: Ref.ObjectRef<HomeDayRecommendInfo>
) : () -> Unit {
    /**
     * The reference's element must be set before this runs. A null element throws.
     */
    override fun invoke() {
        (presenter.view as HomeTabView).showDayRecommend(response.element!!)
    }
}
