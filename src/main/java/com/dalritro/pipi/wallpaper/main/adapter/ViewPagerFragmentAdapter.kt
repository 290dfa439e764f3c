/*
 * Supplies ViewPager2 pages from a fragment list that the adapter owns, filled by setFragments or
 * by chained addFragment calls. createFragment and getItemCount both read that list, so the page
 * at a position is the fragment stored at that index.
 */
package com.dalritro.pipi.wallpaper.main.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *  ViewPager2配合使用
 */
class ViewPagerFragmentAdapter : FragmentStateAdapter {

    /**
     * fragment数据列表
     */
    private val fragments = mutableListOf<Fragment>()

    //---------------------------------------------------------------------
    //构造函数重载
    //---------------------------------------------------------------------
    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : super(fragmentManager, lifecycle)

    /**
     * Hosting inside a fragment uses its child fragment manager and its lifecycle, so the pages
     * follow the parent fragment.
     */
    constructor(fragment: Fragment) : super(
        fragment.childFragmentManager,
        fragment.lifecycle
    )

    /**
     * Hosting in an activity uses its support fragment manager and the activity lifecycle.
     */
    constructor(activity: FragmentActivity) : super(
        activity.supportFragmentManager,
        activity.lifecycle
    )

    //---------------------------------------------------------------------
    //适配器方法实现
    //---------------------------------------------------------------------
    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than building a new one; a position outside 0 until
        // size throws IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    //---------------------------------------------------------------------
    //对外方法实现
    //---------------------------------------------------------------------
    /**
     * 传入该适配器中的fragment列表
     * @param list List<Fragment>
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFragments(list: List<Fragment>): ViewPagerFragmentAdapter {
        // Clearing first replaces the pages rather than appending, so passing the same list twice
        // still gives one copy of each fragment.
        this.fragments.clear()
        this.fragments.addAll(list)
        return this
    }

    /**
     * 往fragment列表中添加fragment
     */
    fun addFragment(fragment: Fragment): ViewPagerFragmentAdapter {
        // Returning this lets calls chain: adapter.addFragment(a).addFragment(b) gives two pages,
        // with a at position 0.
        fragments.add(fragment)
        return this
    }

}
