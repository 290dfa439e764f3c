package com.seltarel.hhxq

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.seltarel.hhxq.bean.PlanetCategoryBean
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.PlanetFragmentTextListBinding
import com.dalritro.pipi.wallpaper.databinding.PlanetLayoutItemTextBinding
import unnamed.DensityUtils
import unnamed.RequestParams
import unnamed.StringDecoder

class PlanetTextListFragment : BaseVBFragment<PlanetFragmentTextListBinding, ViewModel>() {

    companion object {
        private val BEAN_KEY = StringDecoder.decode("")
        fun newInstance(bean: PlanetCategoryBean): PlanetTextListFragment {
            return PlanetTextListFragment().apply {
                arguments = Bundle().apply { putSerializable(StringDecoder.decode(""), bean) }
            }
        }
    }

    private var category: PlanetCategoryBean? = null
    private var noMoreData = false
    private val pageSize = 20

    override fun initView() {
        category = arguments?.getSerializable(BEAN_KEY) as? PlanetCategoryBean
        category ?: return
        initList()
        binding.refreshLayout.refresh()
    }

    private fun initList() {
        binding.rvList.linear().divider {
            setDivider(DensityUtils.dpToPx(8, binding.rvList.context))
        }.setup {
            addType<String>(R.layout.planet_layout_item_text)

            onBind {
                val content = getModel<String>()
                val itemBind = getBinding<PlanetLayoutItemTextBinding>()
                itemBind.tvContent.text = content
            }

            onClick(R.id.tv_copy) {
                val content = getModel<String>()
                copyToClipboard(content)
            }
        }

        binding.refreshLayout.onRefresh {
            scope {
                val url = StringDecoder.decode("")

                val result = Post<List<String>>(url) {
                    json(
                        RequestParams(
                            StringDecoder.decode("") to binding.refreshLayout.index,
                            StringDecoder.decode("") to pageSize,
                            StringDecoder.decode("") to (category?.categoryCode ?: "")
                        )
                    )
                }.await()

                addData(result) {
                    // A page shorter than pageSize is the last one
                    noMoreData = result.size < pageSize
                    result.size >= pageSize
                }
            }
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = context?.getSystemService(StringDecoder.decode("")) as? ClipboardManager
        val clip = ClipData.newPlainText(StringDecoder.decode(""), text)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PlanetFragmentTextListBinding {
        return PlanetFragmentTextListBinding.inflate(inflater, container, false)
    }
}
