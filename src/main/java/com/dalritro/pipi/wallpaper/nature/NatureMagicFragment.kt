/*
 * Hosts a single NatureMagicItemFragment in flContainer, built from a CategoryBean whose only set
 * field is a code produced by StringDecoder.decode when the views are set up. The other lifecycle
 * overrides only call the base class.
 */
package com.dalritro.pipi.wallpaper.nature

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import unnamed.StringDecoder

class NatureMagicFragment : BaseFragment() {

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData() {
        super.initData()
    }

    override fun loadData() {
        super.loadData()
    }

    override fun setupViews() {
        super.setupViews()
        // replace rather than add, so a repeated setupViews call still leaves one child in the
        // container.
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, NatureMagicItemFragment.newInstance(CategoryBean().apply {
                code = StringDecoder.decode("f3R2eHx5cX91")
            }))
            .commit()
    }

    override fun afterInit() {
        super.afterInit()
    }

    override fun setupTabListener() {
        super.setupTabListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_magic_nature
    }
}
