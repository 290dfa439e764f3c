/*
 * Loads magic items in two steps. First a separate HomePresenter fetches a group MagicBean through
 * loadMagic and reports it to showMagicBean, and only then is the inherited presenter asked for a
 * page of the list. Each loaded item is given the group's elementGroup before the base fragment
 * receives the list.
 */
package com.dalritro.pipi.wallpaper.make.history

import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.MagicItemFragment
import unnamed.MakeMagicView

class MakeHistoryMagicFragment :MagicItemFragment(), MakeMagicView {

    private var magicBean: MagicBean? = null

    /**
     * This second presenter delivers the group callback once initData registers the fragment with
     * setMagicListener.
     */
    private var presenter2 = HomePresenter(this)

    override fun initData() {
        super.initData()
        presenter2.setMagicListener(this)
    }

    /**
     * Stores the group, then starts the list load that loadData put off.
     */
    override fun showMagicBean(magicBean: MagicBean?) {
        this.magicBean = magicBean
        presenter.loadMagicList(page)
    }

    override fun loadData() {
        //要先获取分组，再加载列表
        if (magicBean != null) {
            presenter.loadMagicList(page)
        } else {
            presenter2.loadMagic()
        }
    }

    /**
     * The group must have been set by showMagicBean, or the !! throws; the list is copied item by
     * item before being passed on.
     */
    override fun onMagicListLoaded(datas: ArrayList<MagicBean>) {
        val list = arrayListOf<MagicBean>()
        datas.forEach {
            it.elementGroup = magicBean!!.elementGroup
            list.add(it)
        }
        super.onMagicListLoaded(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
