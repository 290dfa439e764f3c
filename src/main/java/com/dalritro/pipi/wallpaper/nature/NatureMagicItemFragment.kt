package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.MagicAdapter
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import kotlinx.android.synthetic.main.fragment_nature_magic_item_layout.*
import unnamed.AdRequest
import unnamed.EventTracker2
import unnamed.MagicView
import unnamed.RecyclerViewHelper
import unnamed.StringDecoder

class NatureMagicItemFragment : BaseFragment(), MagicView {

    private var presenter = HomePresenter()
    private var page = 1

    private var adapter = MagicAdapter()

    private var category: CategoryBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_nature_magic_item_layout

    companion object {
        private val ARG_CATEGORY = StringDecoder.decode("")

        fun newInstance(bean: CategoryBean?) : NatureMagicItemFragment {
            val categoryFragment = NatureMagicItemFragment()
            val args = Bundle()
            args.putSerializable(ARG_CATEGORY, bean)
            categoryFragment.arguments = args
            return categoryFragment
        }
    }

    override fun initData() {
        arguments?.let {
            category = it.getSerializable(ARG_CATEGORY ) as CategoryBean?
        }

        presenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = AdRequest(requireContext(), getTabTag())
        adapter.loadMoreModule.setPreLoadNumber(2)
    }

    private fun getTabTag() : String {
        return StringDecoder.decode("")
    }

    fun loadMagic() {
        presenter.searchMagic(page, category?.code ?: "")
    }

    override fun initView() {
        recyclerViewMagic.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerViewMagic.adapter = adapter
        refreshMagic.setRefreshHeader(ClassicsHeader(requireContext()))

    }

    override fun showMagicList(list: ArrayList<MagicBean>) {
        finishRefreshing()
        if (page == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }

        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        clNoNetRoot.visibility = View.GONE
    }

    override fun showError(i: Int) {
        finishRefreshing()
        if (page == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun finishRefreshing() {
        try {
            refreshMagic.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun setListeners() {
        super.setListeners()

        RecyclerViewHelper.setup(recyclerViewMagic)
        recyclerViewMagic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.trackEvent(
                        StringDecoder.decode(""), EventTracker2.buildEvent(
                            StringDecoder.decode(
                                ""
                            ), StringDecoder.decode(""), null, StringDecoder.decode("")
                        )
                    )
                    val listHomeTab = view?.findViewById<RecyclerView>(R.id.listHomeTab)
                    val layoutManager = if (listHomeTab == null) {
                        return
                    } else {
                        (listHomeTab.layoutManager ?: throw NullPointerException(
                            StringDecoder.decode("")
                        )) as GridLayoutManager
                    }
                    /*滑到最后一个且没有更多数据时上报*/
                    val findLastCompletelyVisibleItemPosition1 =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    val itemCount = layoutManager.itemCount
                    if ((findLastCompletelyVisibleItemPosition1 == itemCount - 1) && (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End)) {
                        EventTracker2.trackEvent(
                            StringDecoder.decode(""), EventTracker2.buildEvent(
                                StringDecoder.decode(
                                    ""
                                ), StringDecoder.decode(""), StringDecoder.decode(
                                    ""
                                ), StringDecoder.decode("")
                            )
                        )
                    }
                }
            }
        })
        clNoNetRoot.setOnClickListener {
            loadMagic()
        }
        refreshMagic.setOnRefreshListener {
            page = 1
            loadMagic()
        }
    }

    override fun setAdapterListeners() {
        super.setAdapterListeners()
        adapter.setOnItemClickListener { adapter, _, i ->
            startActivity(
                Intent(
                    requireContext(),
                    MagicPreviewActicity::class.java
                )
                    .putExtra(StringDecoder.decode(""), (adapter.data[i]
                        ?: throw NullPointerException(
                            StringDecoder.decode(
                                ""
                            )
                        )) as MagicBean
                    )
            )
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMagic()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
