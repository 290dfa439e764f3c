/*
 * Runs a wallpaper search screen. A keyword typed in edtSearch, or picked from the guess list or
 * the history list, goes through performSearch, which saves it to local history and hands it to
 * two WallpaperList4SearchFragment pages (list modes 0 and 1) shown in a tabbed ViewPager2. Each
 * page reports back through a SearchResultEvent on EventBus. onMessageEvent stores the outcome in
 * searchState, and once both modes have reported it picks the visible page and dismisses the
 * progress dialog that performSearch opened. Guess words come from SearchListPresenter through
 * bindGuessData, and history is a JSON list kept in SPUtils under one key.
 */
package com.dalritro.pipi.wallpaper.search

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.search.adapter.SearchGuessListAdapter
import com.dalritro.pipi.wallpaper.search.adapter.SearchHistoryBean
import com.dalritro.pipi.wallpaper.search.adapter.SearchHistoryListAdapter
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessItem
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperListAct
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity

import kotlinx.android.synthetic.main.activity_search.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdContainer
import unnamed.AdController
import unnamed.EventTracker2
import unnamed.SearchGuessView
import unnamed.SearchListPresenter
import unnamed.SearchResultEvent
import unnamed.SearchResultState
import unnamed.StringDecoder.decode

/**
* 搜索页面
*/
class SearchActivity : BaseActivity(),SearchGuessView {

    /**
     * Created and attached in initData and used by loadData to request guess words, so initData
     * has to run before loadData.
     */
    private  lateinit var searchPresenter: SearchListPresenter

    /**
     * Receives the fragments list through setFragments in initData; vpSearch takes it as its
     * adapter in initViews.
     */
    val pagerAdapter by lazy { ViewPagerFragmentAdapter(this) } //使用ViewPager2方式加载页面

     /**
      * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
      */
     lateinit var tabLayoutMediator: TabLayoutMediator //绑定

    private  val guessAdapter by lazy{SearchGuessListAdapter()}

    private  val historyAdapter by lazy{ SearchHistoryListAdapter()}

    /**
     * The order is significant: index 0 holds the list-mode 0 fragment and index 1 the list-mode 1
     * fragment. Tab positions, tabTitles and the setCurrentItem indices in onMessageEvent all
     * follow this order.
     */
    private  val fragments = mutableListOf<Fragment>() //包含的Fragment

    /**
     * Indexed by tab position in configureTab, so it needs one entry per fragment. A third
     * fragment without a third title would go out of bounds.
     */
    private  val tabTitles = arrayOf(decode("yLud0bG10ZKw0IuV"), decode("xKys0bG10ZKw0IuV"))
    //两类列表的搜索结果状态
    var searchState:SearchResultState = SearchResultState()

    override fun getLayoutId(): Int = R.layout.activity_search

    /**
     * Sends the page-view tracking event, subscribes to EventBus, attaches the presenter and
     * builds the two result pages before any view uses them.
     */
    override fun initData() {
        super.initData()
        EventTracker2.track(decode("WlBZW0FVRFRD"), EventTracker2.buildParams(decode("yJK00IuMBR8B")
            , decode("y6Gp0IWW"),null,decode("y6qo0rS9"), ))
        // Without this registration onMessageEvent never runs and the progress dialog is never
        // dismissed; onDestroy unregisters.
        EventBus.getDefault().register(this)
        searchPresenter = SearchListPresenter()
        searchPresenter.attachView(this)
        //实例化界面fragment
        fragments.add(WallpaperList4SearchFragment().withListMode(0))
        fragments.add(WallpaperList4SearchFragment().withListMode(1))
        pagerAdapter.setFragments(fragments)
    }

    override fun initViews() {
        super.initViews()

        // With two pages, an offscreen limit of 1 lets the page that is not showing stay created,
        // so both fragments can receive setKeyword.
        vpSearch.adapter = pagerAdapter

        vpSearch.offscreenPageLimit = 1

        // The mediator calls configureTab once per adapter position to build each tab's custom
        // view; tabs only appear after attach.
        tabLayoutMediator = TabLayoutMediator(tbSearch, vpSearch) { tab, position ->
            configureTab(this, tab, position)
        }
        tabLayoutMediator.attach()
    }

    /**
     * 初始化RecyclerView
     */
    override fun initRecyclerViews() {
        // Two-column vertical grid for the guess words.
        var manager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        rcvGuessList.layoutManager = manager
        rcvGuessList.adapter = guessAdapter

        // Row direction with wrapping, so history chips flow left to right and move to a new line
        // when the row is full.
        var manager2 = FlexboxLayoutManager(this)
        manager2.flexDirection = FlexDirection.ROW
        manager2.flexWrap = FlexWrap.WRAP
        manager2.justifyContent = JustifyContent.FLEX_START

        rcvSearchHistoryList.layoutManager = manager2
        rcvSearchHistoryList.adapter = historyAdapter

    }

    private fun initPlaceholder() {
    }


    override fun setupListeners() {
        super.setupListeners()
        val activity = this
        tvSearchCancel.setOnClickListener { onBackClick(activity,it) }
        //点击标题切换
        tbSearch.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{

            // Applies the same selected style that configureTab gives position 0: indicator
            // visible, highlight colour, bold text. A tab without a custom view is skipped by the
            // early return.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView ?: return
                customView.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                var colorId = Color.parseColor(decode("DndzBncFcAAH"))
                customView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(colorId)

                customView.findViewById<TextView>(R.id.tvTabItem)?.apply {
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            // Undoes the selected style: the indicator becomes INVISIBLE (it keeps its space), the
            // text takes the normal colour and weight.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView ?: return
                customView.findViewById<TextView>(R.id.tvSelectView).visibility = View.INVISIBLE
                var colorId = Color.parseColor(decode("DgYGBncFcAAH"))
                customView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(colorId)
                customView.findViewById<TextView>(R.id.tvTabItem)?.apply {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        edtSearch.setOnEditorActionListener(object :TextView.OnEditorActionListener{

            // Handles only the IME search action and returns true to consume it. Any other action
            // returns false, so the default editor handling still runs.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // Trimmed before use, so input made only of spaces becomes empty. The
                        // tracking call below runs before performSearch rejects the empty keyword.
                        var searchWallpaper = edtSearch.text.trim().toString()
                        EventTracker2.track(decode("WlBZW0FVRFRD"), EventTracker2.buildParams(decode("yJK00IuMBR8B")
                            , decode("y6Gp0IWW"),decode("y6Gp0IWW"),decode("yrOM0raP"),searchWallpaper ))

                        performSearch(searchWallpaper)
                        true
                    }
                    else -> {
                        false
                    }
                }

            }

        })

        imgSearchHistoryDelete.setOnClickListener { onClearHistoryClick(activity,it) }

        // The guess and history lists share nothing. Each click handler casts its own adapter's
        // item type.
        guessAdapter.setOnItemClickListener { adapter, view, position -> onGuessItemClick(activity,adapter,view,position) }

        historyAdapter.setOnItemClickListener { adapter, view, position -> onHistoryItemClick(activity,adapter,view,position) }

        edtSearch.setOnClickListener { onSearchInputClick(activity,it) }

        imgSearchInputClear.setOnClickListener { onClearInputClick(activity,it) }

        edtSearch.addTextChangedListener(object :TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear button is visible only while the field holds text. Clearing through
            // onClearInputClick lands here and hides it.
            override fun afterTextChanged(s: Editable?) {

                if (TextUtils.isEmpty(s.toString())){
                    imgSearchInputClear.visibility = View.GONE
                }else{
                    imgSearchInputClear.visibility = View.VISIBLE
                }
            }

        })

        imgSetTransparentWallpaper.setOnClickListener { onTransparentClick(activity,it) }

    }

    /**
     * 加载推荐词、搜索历史与广告
     */
    override fun loadData() {
        // The presenter answers through bindGuessData. History is read straight from SPUtils, so
        // the history list shows what was stored when the screen opened.
        super.loadData()
        searchPresenter.requestGuessData()
        loadSearchHistory()
        initPlaceholder()
        loadAd()
    }

    /**
     * 加载广告
     */
    private fun loadAd() {
        // The ad loads into the flAd container using the builder's bypass option; the result is
        // not used by any other part of this screen.
        AdController.Builder(AdTag.AD_55002).withBypassChecks().withAdView(
            AdContainer().apply {
                setContainerView(flAd)
            }
        ).build().load(this)
    }

    /**
     * Steps, in order: reject an empty keyword with a toast (no dialog is shown), open the
     * progress dialog, toggle the transparent-wallpaper entry, reset searchState, hide the preview
     * and keyboard, save history, then dispatch to both fragments. The dialog closes only in
     * onMessageEvent.
     */
    private fun performSearch(trim: String) {
        if (TextUtils.isEmpty(trim)){
            ToastUtils.showShort(decode("xZ6C34+n0bSU0aGx1oGV1LKx1J+O"))
            return
        }
        AppManager.showProgressDialog(decode("y6Gp0IWW0Imc"), activity = this)
        //透明壁纸入口：关键字匹配且不需要展示会员引导时展示入口，其他不显示
        if (trim.contains(decode("xLG60am6")) && !AppManager.shouldShowVipGuide()){
            clTransparent.visibility = View.VISIBLE
        }else{
            clTransparent.visibility = View.GONE
        }
        // Runs before setKeyword reaches the fragments, so results left from the previous search
        // cannot count toward this one.
        searchState.reset() //状态重置
        includeSearchPreView.visibility = View.GONE
        KeyboardUtils.hideSoftInput(edtSearch)
        edtSearch.isCursorVisible = false //还原光标显示状态
        saveSearchHistory(trim)
        //查询壁纸列表
        fragments.forEach { (it as? WallpaperList4SearchFragment)?.setKeyword(trim) }
    }

    /**
     * Keeps at most ten unique names, newest first. For example, stored [a, b, c] plus a search
     * for b removes b at index 1, which gives [a, c], then inserts it at the front: [b, a, c].
     * With ten stored and a new name, eleven entries exist and subList(0, 10) drops the oldest.
     */
    private fun saveSearchHistory(keyword:String) {
        var newHistory = SearchHistoryBean().apply {
            name = keyword
        }

        val historyJson:String? = SPUtils.getInstance().getString(decode("fnR0ZXJ8a3l4ZGViY2xoY3F3fmNz"))
        if (!TextUtils.isEmpty(historyJson)){
            var listType = GsonUtils.getListType(SearchHistoryBean::class.java)
            // toMutableList gives a list that can be edited, so removeAt and add work whatever
            // list type Gson returns.
            val historyList = GsonUtils.fromJson<List<SearchHistoryBean>>(historyJson,listType).toMutableList()
            val index = historyList.indexOfFirst {
                it.name == keyword
            }
            // Duplicates are matched on exact name; "cat" and "Cat" count as different entries.
            if (index != -1){
                historyList.removeAt(index)
            }
            historyList.add(0,newHistory)
            val save = if (historyList.size > 10)historyList.subList(0,10) else historyList
            val json = GsonUtils.toJson(save)
            SPUtils.getInstance().put(decode("fnR0ZXJ8a3l4ZGViY2xoY3F3fmNz"),json)
        }else{
            val json = GsonUtils.toJson(mutableListOf(newHistory))
            SPUtils.getInstance().put(decode("fnR0ZXJ8a3l4ZGViY2xoY3F3fmNz"),json)
        }

    }

    /**
     * A null bean changes nothing. Empty tips or an empty placeholder fall back to fixed default
     * strings. A null or empty hot-word list hides the whole guess group rather than showing an
     * empty grid.
     */
    override fun bindGuessData(bean: SearchGuessParentBean?) {
        bean?.let {
            val tips = it.tips
            tvGuessTitle.text = if (TextUtils.isEmpty(tips)) decode("yJWS0p+C3bKM0q2F16Wr") else tips
            val inputPlaceholder = it.inputPlaceholder
            edtSearch.hint = if (TextUtils.isEmpty(inputPlaceholder)) decode("xY+m0rSR0bSC3qWD2Zq616So1oWV1I6w0o2J") else inputPlaceholder
            val hotWords = it.configHotWords
            if (hotWords != null && hotWords.isNotEmpty()){
                groupGuessList.visibility = View.VISIBLE
                guessAdapter.setList(hotWords)
            }else{
                //隐藏
                groupGuessList.visibility = View.GONE
            }
        }
    }

    override fun onIndexChanged(index: Int) {
    }

    /**
     * Hides the keyboard whenever the screen stops, so it does not stay open over the next screen.
     */
    override fun onStop() {
        super.onStop()
       KeyboardUtils.hideSoftInput(edtSearch)
    }

    /**
     * Shows the history group only when stored JSON exists. Otherwise the group's visibility is
     * left as it was, and the adapter stays untouched.
     */
    private fun loadSearchHistory() {
        // 搜索历史读取本地数据
        val historyJson:String? = SPUtils.getInstance().getString(decode("fnR0ZXJ8a3l4ZGViY2xoY3F3fmNz"))
        if (!TextUtils.isEmpty(historyJson)){
            groupHistory.visibility = View.VISIBLE
            val listType = GsonUtils.getListType(SearchHistoryBean::class.java)
            val historyList = GsonUtils.fromJson<List<SearchHistoryBean>>(historyJson,listType)
            historyAdapter.setList(historyList.toMutableList())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun finish() {
        super.finish()
        // The transition is applied right after finish, so it plays as this screen closes.
        overridePendingTransition(R.anim.activity_enter,R.anim.activity_exit)
    }


    /**
     * The handlers are private companion functions that receive the activity explicitly. Being in
     * the same class, they can reach its private members such as performSearch and tabTitles.
     */
    companion object{
        /**
         * 返回页面
         */
        private fun onBackClick(
            activity: SearchActivity,
            view: View,
        ) {
            activity.onBackPressed()
        }
        /**
         * 搜索文本框点击事件
         */
        private fun onSearchInputClick(
            activity: SearchActivity,
            view: View,
        ) {
            activity.edtSearch.isCursorVisible = true
        }

        /**
         * Stores an empty string rather than removing the key; both history readers treat an empty
         * value as no history. Only the group is hidden, and the adapter keeps its items until the
         * next load.
         */
        private fun onClearHistoryClick(
            activity: SearchActivity,
            view: View,
        ) {
            //清理搜索历史
            SPUtils.getInstance().put(decode("fnR0ZXJ8a3l4ZGViY2xoY3F3fmNz"),"")
            activity.groupHistory.visibility = View.GONE
        }

        /**
         * Assumes the adapter holds SearchHistoryBean items. The field is filled with the chosen
         * name, the cursor goes to its end, and then the same search path as the keyboard runs.
         */
        private fun onHistoryItemClick(activity: SearchActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.data[position]
            var trim = (item as SearchHistoryBean).name
            if (!TextUtils.isEmpty(trim)){
                activity.edtSearch.setText(trim)
                activity.edtSearch.setSelection(trim.length)

                activity.performSearch(trim)
            }
        }

        /**
         * Type 0 searches with guessName, and so does any type while the VIP guide is due, which
         * turns types 1 and 2 into keyword searches too. Otherwise type 1 opens
         * TransparentActivity, type 2 opens the touch-wallpaper list tagged with PageTag.SEARCH,
         * and any other type does nothing.
         */
        private fun onGuessItemClick(activity: SearchActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            var item = adapter.data[position]
            (item as SearchGuessItem)
            //如果type == 0 , 取guessName作为关键词搜索
            val type = item.type
            val guessName = item.guessName
            if (type == 0 || AppManager.shouldShowVipGuide()){//搜索壁纸
                if (!TextUtils.isEmpty(guessName)){
                    activity.edtSearch.setText(guessName)
                    // TextUtils.isEmpty returns true for null, so after the check above guessName
                    // is non-null here.
                    activity.edtSearch.setSelection(guessName!!.length)
                    EventTracker2.track(decode("WlBZW0FVRFRD"), EventTracker2.buildParams(decode("yJK00IuMBR8B")
                        , decode("y6Gp0IWW"), decode("yr2p04yU0rKC0aGx"),decode("yrOM0raP"),guessName))
                    activity.performSearch(guessName)
                }
            }else if (type == 1){//透明推荐
                //点击跳转透明壁纸页面
                activity.startActivity(Intent(activity, TransparentActivity::class.java))
            }else if (type == 2){//触摸壁纸
                var source = PageTag.SEARCH
                TouchWallpaperListAct.start(activity, source)
            }
        }

        /**
         * Emptying the text triggers afterTextChanged, which hides the clear button. The cursor
         * and keyboard are turned back on so the user can type at once.
         */
        private fun onClearInputClick(
            activity: SearchActivity,
            view: View,
        ) {
            activity.edtSearch.isCursorVisible = true
            activity.edtSearch.setText("")
            KeyboardUtils.showSoftInput(activity.edtSearch)
        }

        private fun onTransparentClick(
            activity: SearchActivity,
            view: View,
        ) {
            activity.startActivity(Intent(activity, TransparentActivity::class.java))
        }

        /**
         * Builds each tab's custom view with its title from tabTitles[position] and stores the
         * position in the view's tag. Position 0 is given the selected style here because the
         * selection listener only reacts to later changes. Other positions get only the normal
         * colour, and their indicator keeps the visibility set in the layout.
         */
        private fun configureTab(
            activity: SearchActivity,
            tab: TabLayout.Tab,
            position: Int,
        ) {
            var customView = LayoutInflater.from(activity).inflate(R.layout.layout_mine_tab_item, null)
            var s = activity.tabTitles[position]
            customView.findViewById<TextView>(R.id.tvTabItem).text = s
            customView.tag = position
            if (position == 0) {
                customView.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                var colorId = Color.parseColor(decode("DndzBncFcAAH"))
                customView.findViewById<TextView>(R.id.tvTabItem).setTextColor(colorId)

                customView.findViewById<TextView>(R.id.tvTabItem)?.apply {
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            } else {
                var colorId = Color.parseColor(decode("DgYGBncFcAAH"))
                customView.findViewById<TextView>(R.id.tvTabItem).setTextColor(colorId)
            }
            tab.customView = customView
        }
    }

    //接收搜索结果消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchResultEvent) {
        // Mode 0 sets the picture result and mode 1 the video result: 1 when the event has data, 0
        // otherwise. Events with any other list mode change nothing and fall through to the check
        // below.
        if (event.getListMode() == 0){
            //静态壁纸
            if (event.hasData()){//成功且数据不为空
                searchState.setPicResult(1)
                Tag.infoTag(decode("y7iS35C40qGt0IWP1KW53oi42LGt1rKU0L2Z0rSw16etyoWX0a290qSB0byD"))
            }else{
                searchState.setPicResult(0)
                Tag.infoTag(decode("y7iS35C40qGt0IWP1KW53oi42LGt1rKU0L2Z0rSw16etyoWX0YOV0q240aSd17iZ"))
            }
        }
        if (event.getListMode() == 1){
            if (event.hasData()){//成功且数据不为空
                searchState.setVideoResult(1)
                Tag.infoTag(decode("y7iS35C40qGt0IWP1KW53oi42LGt1rKU3Kqo0rSw16etyoWX0a290qSB0byD"))
            }else{
                searchState.setVideoResult(0)
                Tag.infoTag(decode("y7iS35C40qGt0IWP1KW53oi42LGt1rKU3Kqo0rSw16etyoWX0YOV0q240aSd17iZ"))
            }
        }

        //显示数据
        if (searchState.getPicResult() != -1 && searchState.getVideoResult() != -1){
            if (searchState.getPicResult() == 0 && searchState.getVideoResult() ==1){
                //仅视频列表有数据时定位到第二页
                vpSearch.setCurrentItem(1,false)
                Tag.infoTag(decode("y7iS35C40qGt0IWP1KW53oi41Luf2LCo07ew0bym2ZaZy6Gp0IWW0Z+90bm93om7Ed2osdmRsMi5stG8ltG5gd6stNe1ttS8o9mQnw=="))
            }else{
                vpSearch.setCurrentItem(0,false)
                Tag.infoTag(decode("y7iS35C40qGt0IWP1KW53oi41Luf2LCo07ew0bym2ZaZy6Gp0IWW0Z+90bm93om7Ed2osdmRsMi5stG8ltG5gdK7hde1ttS8o9mQnw=="))
            }
            AppManager.dismissProgressDialog(this)
        }
    }



}
