/*
 * Shows interactive wallpaper categories as tabs over a ViewPager2, one child page per category of
 * a supported wallpaper type. The presenter is built with this fragment as its
 * CategoryLoadListener, so a load started by retryLoading comes back through onCategoriesLoaded,
 * which fills the parallel categories and fragments lists, hands the pages to the adapter and
 * attaches the tab mediator. The adapter must exist before setupViewPager binds it, and the
 * mediator must exist before onCategoriesLoaded attaches it. Tab selection restyles the tab views,
 * refreshes the current page and sends a tracking event; the add and search buttons also send
 * events before opening a dialog or an activity.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.gravity.GravityWallpaperFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.landing.LandingItemFragment
import com.dalritro.pipi.wallpaper.magic.MagicItemFragment
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperDialog
import com.dalritro.pipi.wallpaper.search.SearchActivity
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperListFragment
import unnamed.CategoryLoadListener
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * Home tab that shows the interactive wallpaper categories, one page per category.
 */
class InteractFragment : BaseFragment(), CategoryLoadListener {

    //position of the currently selected tab
    var selectedTabIndex = 0

    //links the tab layout with the view pager
    lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Kept in step with fragments: setMap appends to both lists together, so index i in each list
     * belongs to tab position i.
     */
    private var categories = mutableListOf<CategoryBean>()
    private var fragments = mutableListOf<Fragment>()
    /**
     * Assigned in initViewPager and read in setupViewPager and onCategoriesLoaded, so neither of
     * those may run before initViewPager.
     */
    lateinit var viewPagerAdapter: ViewPagerFragmentAdapter

    /**
     * Created with this fragment as its listener, so category results arrive in
     * onCategoriesLoaded.
     */
    private val presenter: HomePresenter = HomePresenter(this)

    override fun initViewPager() {
        super.initViewPager()
        viewPagerAdapter = ViewPagerFragmentAdapter(this)
    }

    /**
     * Refreshes the page of the currently selected tab.
     */
    override fun refreshCurrentFragment() {
        try {
            // requireView throws when the fragment has no view; the catch below then turns the
            // whole call into a no-op.
            val selectedTabPosition = requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).selectedTabPosition

            // The size check guards against a selected tab with no matching page.
            if (selectedTabPosition < fragments.size) {
                val currentFragment = fragments[selectedTabPosition]
                // Only pages that extend BaseFragment can be refreshed; other page types are left
                // as they are.
                if (currentFragment is BaseFragment) {
                    currentFragment.refreshContent()
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Binds the adapter to the view pager and creates the tab mediator.
     */
    override fun setupViewPager() {
        super.setupViewPager()
        requireView().findViewById<ViewPager2>(R.id.vpHome).adapter = viewPagerAdapter
        // Keeps up to two pages on each side of the visible one alive, so neighbouring categories
        // are not rebuilt on every swipe.
        requireView().findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2
        // Only created here; it is attached in onCategoriesLoaded once the pages exist, so the
        // tabs are built from the loaded adapter count.
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById<MinAbleTabLayout>(R.id.tbHome), requireView().findViewById<ViewPager2>(R.id.vpHome)
        ) { tab, position ->
            setupTabView(this, tab, position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Wires the add button, tab selection styling, the no-network retry area and the search entry;
     * every lookup uses requireView, so this needs the view to exist.
     */
    override fun initListeners() {
        super.initListeners()
        //"+" button
        requireView().findViewById<ImageView>(R.id.imgAdd).setOnClickListener { v -> onAddClick(this, v) }

        //tab selection
        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Tabs without a custom view, such as those setupTabView returned early
                        // for, are skipped.
                        val customView = tab.customView ?: return
                        customView.findViewById<TextView>(R.id.tvTabItem)
                            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        customView.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                        // Selection is recorded before the refresh and the report so both act on
                        // the newly chosen tab.
                        selectedTabIndex = tab.position
                        refreshCurrentFragment()
                        reportCategoryShown()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        val customView = tab.customView ?: return
                        // The unselected text colour is the value Color.parseColor reads from the
                        // decoded string, which must be a colour format parseColor accepts or it
                        // throws.
                        customView.findViewById<TextView>(R.id.tvTabItem)
                            .setTextColor(Color.parseColor(StringDecoder.decode("DgkNDwkMDA==")))
                        customView.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                }
            )

        //no-network view: retry
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot)
            .setOnClickListener { v -> onNoNetClick(this, v) }

        //search entry
        requireView().findViewById<FrameLayout>(R.id.flSearch).setOnClickListener { v -> onSearchClick(this, v) }
    }

    /**
     * Reports the selected category, only while this tab is the current one in the main page.
     */
    fun reportCategoryShown() {
        // Nothing is reported unless the main activity says its current tab type is 1.
        if (MainActivity.accessor.currentTabType() != 1) return
        val iCategoryIndex = requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).selectedTabPosition
        // Returns when the list is empty or the selected position has no category, e.g. position 3
        // with three categories.
        if (iCategoryIndex >= categories.size || categories.size == 0) return
        val categoryName = categories[iCategoryIndex]
        EventTracker2.track(
            StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
            EventTracker2.createEvent(
                page = StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                pageSort = StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                boardName = StringDecoder.decode("y6qo0rS9"),
                innerCategory = categoryName.name.toString(),
            )
        )
    }

    /**
     * Sends one click event with fixed page, element and board values; the index passed in is not
     * part of the event.
     */
    fun trackItemClick(iClickIndex: Int) {
        EventTracker2.track(
            StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
            EventTracker2.createEvent(
                page = StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                pageSort = StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                elText = StringDecoder.decode("yLmz0ICP3J6G0YCv1Im11IyM"),
                boardName = StringDecoder.decode("xbaf0ruc3JaX0r68")
            )
        )
    }

    /**
     * Called when the category list has been loaded.
     * @param categoryList loaded categories
     */
    override fun onCategoriesLoaded(categoryList: ArrayList<CategoryBean>) {
        //hide the no-network view
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.GONE
        // Only categories is cleared here; setMap then appends new categories and their pages.
        categories.clear()
        setMap(categoryList)
        // The adapter gets the page list before the mediator attaches, so the mediator creates one
        // tab per page.
        viewPagerAdapter.setFragments(fragments).notifyDataSetChanged()
        // A TabLayoutMediator can be attached only once, so a second call on the same mediator
        // throws.
        tabLayoutMediator.attach()
    }

    //adds a page for each supported wallpaper type, other types are skipped
    private fun setMap(categoryList: ArrayList<CategoryBean>) {
        // Example: wallpaper types [6, 7, 2] give two tabs, a TouchWallpaperListFragment and a
        // GravityWallpaperFragment, while the type 7 entry is dropped from both lists.
        categoryList.forEach {
            when (it.wallpaperType) {
                6 -> {
                    categories.add(it)
                    fragments.add(TouchWallpaperListFragment())
                }

                10 -> {
                    categories.add(it)
                    fragments.add(InteractSelectionFragment())
                }

                4 -> {
                    categories.add(it)
                    fragments.add(LandingItemFragment())
                }

                3 -> {
                    categories.add(it)
                    fragments.add(MagicItemFragment())
                }

                2 -> {
                    categories.add(it)
                    fragments.add(GravityWallpaperFragment())
                }

                else -> {
                }
            }
        }
    }

    /**
     * Creates the custom view of a tab.
     * @param tab tab to set up
     * @param position tab position
     */
    private fun setupTabView(instance: InteractFragment, tab: TabLayout.Tab, position: Int) {
        // Returns without a custom view when the position has no category or the fragment is
        // detached and has no context.
        if (position >= instance.categories.size || instance.context == null) return
        val root = LayoutInflater.from(instance.context).inflate(R.layout.tab_item_common, null)
        val text = instance.categories[position].name?.toString() ?: ""
        root.findViewById<TextView>(R.id.tvTabItem).text = text
        // The tab view carries its position as its tag.
        root.tag = position
        tab.customView = root
        //the first tab starts selected
        if (position == 0) {
            root.findViewById<TextView>(R.id.tvTabItem)
                ?.setTextColor(ContextCompat.getColor(instance.requireContext(), R.color.black))
            root.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
        }
    }

    /**
     * Loads the category list again.
     */
    fun retryLoading() {
        // The result comes back through onCategoriesLoaded, the listener given to the presenter.
        presenter.loadCategoryList(10)
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_interact

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * Opens the make-wallpaper dialog.
     */
    private fun onAddClick(instance: InteractFragment, view: View) {
        EventTracker2.track(
            StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
            EventTracker2.createEvent(
                page = StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                pageSort = StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                elText = StringDecoder.decode("yLmD04yo0ZKw0IuV"),
                boardName = StringDecoder.decode("yrOM0raP"),
            )
        )
        // The dialog content is built with the hosting activity, while the builder takes the
        // context; both calls throw if the fragment is detached.
        val createMakeDialog = DialogFactory.Builder(instance.requireContext()).content(MakeWallpaperDialog(instance.requireActivity()))
        createMakeDialog.show()
    }

    private fun onNoNetClick(instance: InteractFragment, view: View) {
        // Reached from the no-network area, which onCategoriesLoaded hides after a successful
        // load.
        instance.retryLoading()
    }

    /**
     * Opens the search page.
     */
    private fun onSearchClick(instance: InteractFragment, view: View) {
        // The event is sent before the search activity opens, so it is recorded even if the launch
        // fails.
        EventTracker2.track(
            StringDecoder.decode("RF9BUkNVV0VuQFBBXUVWQVFG"),
            EventTracker2.createEvent(
                page = StringDecoder.decode("yYun0ruc0ZKw0IuVABsH"),
                pageSort = StringDecoder.decode("yYun0ruc0ZKw0IuVRVRV"),
                elText = StringDecoder.decode("y6Gp0IWW0bSU0r6O"),
                boardName = StringDecoder.decode("yrOM0raP"),
            )
        )
        val intent = Intent(instance.requireContext(), SearchActivity::class.java)
        instance.startActivity(intent)
        // Called right after startActivity so the custom enter and exit animations apply to this
        // transition.
        instance.requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
    }

}
