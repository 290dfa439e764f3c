package com.dalritro.pipi.wallpaper.make.history

import android.util.Log
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.LandingItemFragment
import unnamed.LandingPageView
import unnamed.StringDecoder

class MakeHistoryLandingFragment : LandingItemFragment(), LandingPageView {

    private var landingBean: LandingBean? = null

    override fun loadData() {
        super.loadData()

        presenter.attachView(this)
    }

    override fun onLandingListLoaded(it: ArrayList<LandingBean>) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
        val list = arrayListOf<LandingBean>()
        it.forEach {
            it.elementGroup = landingBean!!.elementGroup
            list.add(it)
        }
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
        super.onLandingListLoaded(list)
    }

    override fun onLandingBeanChanged(it: LandingBean) {
        landingBean = it
        presenter.loadPage(page)
    }

    override fun loadPage() {
        landingBean?.run {
            this@MakeHistoryLandingFragment.presenter.loadPage(page)
        } ?: run {
            this@MakeHistoryLandingFragment.presenter.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
