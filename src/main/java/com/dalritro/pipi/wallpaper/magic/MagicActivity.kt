package com.dalritro.pipi.wallpaper.magic

import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.activity_magic2.*
import unnamed.CategoryLoadListener
import unnamed.StringDecoder

class MagicActivity : BaseTabActivity(), CategoryLoadListener {

    val homePresenter by lazy { HomePresenter(this) }

    override fun loadData() {
        homePresenter.loadCategoryList(3)
    }

    override fun setupTitle() {
        super.setupTitle()
        tvTitle.text = StringDecoder.decode("")
    }

    override fun createItemFragment(bean: CategoryBean): BaseFragment {
        return MagicItemFragment(bean)
    }

    override fun createCategoryFragment(bean: CategoryBean): BaseFragment {
        return MagicItemFragment(bean)
    }

    override fun onPageSelected(position: Int) {
        updateTabState()
    }

    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        setCategories(categories)
        // Hide the more-options icon when there are 4 or fewer categories
        if (getCategories().size <= 4) {
            baseTabMoreOptionsIcon.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_magic2
    }
}
