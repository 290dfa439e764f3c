/*
 * Shows a two-column grid of recommended items for one bean, hiding a loading view once results
 * arrive. Callers set bean, source, scene and clickListener before the view is built. postData
 * picks a location key from scene and asks the repository for the list, and the callback passes
 * the rows to showList. Taps forward the chosen row and the current source to clickListener.
 */
package com.dalritro.pipi.wallpaper.detail.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.detail.adapter.SetSuccessRecommendListAdapter
import unnamed.DataRepository
import unnamed.ItemClickListener
import unnamed.StringDecoder

/**
 * 文件名:    SetSuccessRecommendItemFragment
 *
 * 描述:     设置成功页-单个推荐Fragment
 *
 */
class SetSuccessRecommendItemFragment : BaseFragment() {

    /**
     * When null, taps on rows are ignored.
     */
    var clickListener: ItemClickListener? = null
    var bean: BaseBean? = null
    private val repository = DataRepository()
    var source = ""
    var scene = SetSuccessScene.DYNAMIC_WALLPAPER
    /**
     * Built on first access in initView, so it keeps the source value set before the view existed,
     * while clicks read source afresh.
     */
    private val adapter by lazy { SetSuccessRecommendListAdapter(source) }

    override fun getLayoutId() =
        com.dalritro.pipi.wallpaper.R.layout.fragment_set_success_recommend_item

    override fun initView() {
        super.initView()
        requireView().findViewById<RecyclerView>(com.dalritro.pipi.wallpaper.R.id.rcvList).apply {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = this@SetSuccessRecommendItemFragment.adapter
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        // pos indexes adapter.data directly, so it relies on the adapter's rows matching what is
        // shown.
        adapter.setOnItemClickListener { _, _, pos ->
            val mData = adapter.data[pos]
            this.clickListener?.onItemClick(mData, source)
        }
    }

    private fun showList(list: List<BaseBean>) {
        // The fetch callback can arrive after the view is destroyed, and this early return leaves
        // the UI untouched then.
        val root = view ?: return
        root.findViewById<ConstraintLayout>(com.dalritro.pipi.wallpaper.R.id.loading).visibility = View.GONE
        // addData adds to existing rows, so calling postData twice would duplicate the list.
        adapter.addData(list)
    }

    override fun postData() {
        super.postData()
        // With no bean, nothing is requested and the loading view stays visible.
        if (bean != null) {
            // Each listed scene maps to its own encoded key, and any other scene sends no location
            // text.
            val location = when (scene) {
                SetSuccessScene.DYNAMIC_WALLPAPER -> StringDecoder.decode("HQ==")
                SetSuccessScene.TEXT_LOCK -> StringDecoder.decode("HA==")
                SetSuccessScene.DECORATE_WALLPAPER -> StringDecoder.decode("Hw==")
                SetSuccessScene.DESKTOP_THEME -> StringDecoder.decode("Hg==")
                else -> ""
            }
            repository.getRecommendList(bean!!.execId, source, location) {
                // A null result leaves the list empty and the loading view showing.
                if (it != null) showList(it)
            }
        }
    }
}
