package com.dalritro.pipi.wallpaper.magic

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.landing.LandingWallpaperFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.MakeSelectorActivity
import kotlinx.android.synthetic.main.layout_fragment_effects.*
import unnamed.StringDecoder

class EffectsFragment : BaseFragment() {

    /**
     * viewpager和tab的适配器
     */
    lateinit var mediator: TabLayoutMediator

    private var tabTitles: ArrayList<String> =
        arrayListOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
    lateinit var adapter: ViewPagerFragmentAdapter
    private var fragments: MutableList<Fragment> = mutableListOf()
    var selectedTabIndex = 0


    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_effects
    }

    override fun initData() {
        super.initData()
        fragments.add(MagicFragment())
        fragments.add(LandingWallpaperFragment())
        adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun initViewPager() {
        super.initViewPager()
        vpHome.adapter = adapter
        vpHome.offscreenPageLimit = 2
        mediator = TabLayoutMediator(
            tbHome,
            vpHome
        ) { tab, position ->
            //为每个tab创建自定义的TabItem
            context?.let {
                if (position >= tabTitles.size) {
                    return@TabLayoutMediator
                }
                val view: View = LayoutInflater.from(it).inflate(R.layout.layout_main_tab_item, null)

                val tvTitle = view.findViewById<TextView>(R.id.tvTabItem)
                tvTitle.text = tabTitles[position]
                view.tag = position
                tab.customView = view// 这里展现的是Custom自定义的TabItem
                when (position) {
                    0 -> {
                        view.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tvTabItem)?.textSize = 24f
                        view.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_color_sel_home_tab
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
        }
        mediator.attach()
    }

    override fun initListeners() {
        super.initListeners()
        imgAdd.setOnClickListener {
            startActivity(Intent(requireContext(), MakeSelectorActivity::class.java))
        }
        //大页面切换监听器
        tbHome.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.let {
                    if (it.customView == null) {
                        return
                    }
                    it.customView?.let { customView ->
                        customView.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                        it.customView?.findViewById<TextView>(R.id.tvTabItem)?.textSize = 24f
                        it.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_color_sel_home_tab
                            )
                        )
                    }
                    selectedTabIndex = tab.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.let {
                    if (it.customView == null) {
                        return
                    }
                    it.customView?.let { customView ->
                        customView.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                        it.customView?.findViewById<TextView>(R.id.tvTabItem)?.textSize = 18f
                        it.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_color_no_sel_home_tab
                            )
                        )
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        clNoNetRoot.setOnClickListener {
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
