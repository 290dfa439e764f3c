/*
 * A no-argument action that makes the presenter's view, cast to StatusListener, refresh.
 */
package com.dalritro.pipi.wallpaper.home

import unnamed.StatusListener

/**
 * 数据回来了，更新视图
 */
internal class HomePresenterSuggestSuccess(private val presenter: HomePresenter) :
    () -> Unit {
    override fun invoke() {
        (presenter.view as StatusListener).notifyChanged()
    }
}
