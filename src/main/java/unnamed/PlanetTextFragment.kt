package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.drake.net.Post
import com.drake.net.utils.scope
import com.google.android.material.tabs.TabLayoutMediator
import com.seltarel.hhxq.PlanetTextListFragment
import com.seltarel.hhxq.bean.PlanetCategoryBean
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.PlanetFragmentTextBinding
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

/**
 * 文字页：请求文字分类，每个分类一个 tab，tab 下是该分类的 [PlanetTextListFragment]
 */
class PlanetTextFragment : BaseVBFragment<PlanetFragmentTextBinding, ViewModel>() {

    private val categories = arrayListOf<PlanetCategoryBean>()
    private val fragments = mutableListOf<Fragment>()
    private val pagerAdapter by lazy { ViewPagerFragmentAdapter(this) }

    override fun initView() {
        binding.vpCategory.adapter = pagerAdapter
        // Tab titles read categories by position, so the list must be filled before the adapter is
        // told to change. A missing entry gives an empty title.
        TabLayoutMediator(binding.tbCategory, binding.vpCategory) { tab, position ->
            tab.text = categories.getOrNull(position)?.categoryName ?: ""
        }.attach()
        scope {
            val list = Post<List<PlanetCategoryBean>>("text/category").await()
            // Both lists are cleared before refilling so that a second run does not duplicate tabs
            // or pages.
            categories.clear()
            categories.addAll(list)
            fragments.clear()
            list.forEach { fragments.add(PlanetTextListFragment.newInstance(it)) }
            pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PlanetFragmentTextBinding {
        return PlanetFragmentTextBinding.inflate(inflater, container, false)
    }
}
