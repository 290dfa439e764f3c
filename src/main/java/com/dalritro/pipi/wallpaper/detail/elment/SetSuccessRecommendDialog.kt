package com.dalritro.pipi.wallpaper.detail.elment

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.fragment.SetSuccessRecommendItemFragment
import com.dalritro.pipi.wallpaper.detail.model.SetSuccessRecommendTabBean
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import org.greenrobot.eventbus.EventBus
import unnamed.AdClosedEvent
import unnamed.DataRepository
import unnamed.DialogShowEvent
import unnamed.EventTracker2
import unnamed.ItemClickListener
import unnamed.StringDecoder

class SetSuccessRecommendDialog(var activity: FragmentActivity,
                                var setSuccessScene: SetSuccessScene,
                                var bean: BaseBean) :
    BaseFullScreenPopupView(activity) {
    
    var setSuccessRecommendClickCallback: ItemClickListener? = null
    private val tabTitles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    
    private val vpAdapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(this.activity)
    }
    private val dataRepository = DataRepository()
    private var tabLayoutMediator: TabLayoutMediator? = null
    
    private fun getOptionType(): String {
        return when (setSuccessScene) {
            SetSuccessScene.DYNAMIC_WALLPAPER -> StringDecoder.decode("")
            SetSuccessScene.TEXT_LOCK -> StringDecoder.decode("")
            SetSuccessScene.DECORATE_WALLPAPER -> StringDecoder.decode("")
            SetSuccessScene.DESKTOP_THEME -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }
    
    override fun onCreate() {
        super.onCreate()
        
        setupContent()
        loadTabs()
    }
    
    override fun initListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""), EventTracker2.buildEvent(
                    pageId = StringDecoder.decode(""),
                    pageParam = StringDecoder.decode(""),
                    elementId = StringDecoder.decode(""),
                    pageType = StringDecoder.decode("")
                )
            )
            dismiss()
        }
        
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    trackTabSelected(it)
                    it.customView?.let { customView ->
                        customView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(
                            StringDecoder.decode("")))
                        customView.findViewById<ImageView>(R.id.imgTabItem).visibility =
                            View.VISIBLE
                    }
                }
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.customView?.let { it0 ->
                        it0.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(
                            StringDecoder.decode("")))
                        it0.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                    }
                }
            }
            
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        findViewById<FrameLayout>(R.id.flOpenVoice).setOnClickListener {
            setVoiceSwitch(true)
            when (setSuccessScene) {
                SetSuccessScene.DYNAMIC_WALLPAPER -> {
                    WallPaperModuleHelper.setSetTipEnabled(false)
                }
                SetSuccessScene.TEXT_LOCK -> {
                    TextLockManager.markGuideShown()
                }
                else -> {}
            }
        }
        findViewById<FrameLayout>(R.id.flCloseVoice).setOnClickListener {
            setVoiceSwitch(false)
            when (setSuccessScene) {
                SetSuccessScene.DYNAMIC_WALLPAPER -> {
                    WallPaperModuleHelper.setSetTipEnabled(
                        true
                    )
                }
                
                SetSuccessScene.TEXT_LOCK -> {
                    TextLockManager.resetGuideShown()
                }
                
                else -> {}
            }
        }
    }
    
    
    private fun loadTabs() {
        dataRepository.fetchTabs(getOptionType()) { tabs ->
            tabs?.let {
                addTabs(it)
            }
        }
    }
    
    private fun trackTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        val titleValue = tabTitles[position]
        EventTracker2.track(
            StringDecoder.decode(""), EventTracker2.buildEvent(
                pageId = StringDecoder.decode(""),
                pageParam = StringDecoder.decode(""),
                pageType = StringDecoder.decode(""),
                titleValue = titleValue
            )
        )
    }
    
    private fun addTabs(it: List<SetSuccessRecommendTabBean>) {
        for (bean in it) {
            if (!TextUtils.isEmpty(bean.tabCode) &&
                !TextUtils.isEmpty(bean.tabName)
            ) {
                tabTitles.add(bean.tabName!!)
                val item =
                    SetSuccessRecommendItemFragment()
                item.source = bean.tabCode!!
                item.bean = this.bean
                item.scene = setSuccessScene
                item.clickListener = (object : ItemClickListener {
                    override fun onItemClick(bean: BaseBean, from:String) {
                        dismiss()
                        setSuccessRecommendClickCallback?.onItemClick(
                            bean,from
                        )
                    }
                })
                fragments.add(item)
            }
        }
        vpAdapter.setFragments(fragments).notifyDataSetChanged()
        tabLayoutMediator?.attach()
    }
    
    
    private fun setVoiceSwitch(b: Boolean) {
        if (b) {
            findViewById<TextView>(R.id.tv21).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close_un_sel)
            findViewById<FrameLayout>(R.id.flCloseVoice).setBackgroundResource(R.drawable.bg_white_c102)
            findViewById<TextView>(R.id.tv22).setTextColor(
                ContextCompat.getColor(context, R.color.black))
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open_sel)
            findViewById<FrameLayout>(R.id.flOpenVoice).setBackgroundResource(R.drawable.bg_white_c102_s1_black)
        } else {
            findViewById<TextView>(R.id.tv21).setTextColor(
                ContextCompat.getColor(context, R.color.black))
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close_sel)
            findViewById<FrameLayout>(R.id.flCloseVoice).setBackgroundResource(R.drawable.bg_white_c102_s1_black)
            findViewById<TextView>(R.id.tv22).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open_un_sel)
            findViewById<FrameLayout>(R.id.flOpenVoice).setBackgroundResource(R.drawable.bg_white_c102)
            
        }
    }
    
    private fun setupContent() {
        when (setSuccessScene) {
            SetSuccessScene.DYNAMIC_WALLPAPER -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvVoiceHint).text = StringDecoder.decode("")
                setVoiceSwitch(!WallPaperModuleHelper.isSetTipEnabled())
            }
            
            SetSuccessScene.TEXT_LOCK -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvVoiceHint).text = StringDecoder.decode("")
                setVoiceSwitch(TextLockManager.isGuideShown())
            }
            
            else -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility = View.GONE
            }
        }
        findViewById<ViewPager2>(R.id.viewPager).adapter = vpAdapter
        tabLayoutMediator =
            TabLayoutMediator(
                findViewById<TabLayout>(R.id.tabLayout),
                findViewById<ViewPager2>(R.id.viewPager)
            ) { tab: TabLayout.Tab, position: Int ->
                if (position < tabTitles.size && context != null) {
                    val tabTitle = tabTitles[position]
                    val view: View? = LayoutInflater.from(context).inflate(
                        R.layout.tab_item_set_success_recommend, null)
                    view?.findViewById<TextView>(R.id.tvTabItem)?.text = tabTitle
                    tab.customView = view
                    if (position == 0) {
                        view?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            Color.parseColor(StringDecoder.decode("")))
                        view?.findViewById<ImageView>(R.id.imgTabItem)?.visibility = View.VISIBLE
                    }
                }
            }
    }
    
    override fun onShow() {
        super.onShow()
        if (DetailActivity.shouldPostEvent()) {
            EventBus.getDefault().post(DialogShowEvent())
        }
    }
    
    override fun onDismiss() {
        super.onDismiss()
        if (DetailActivity.shouldPostEvent()) {
            EventBus.getDefault().post(AdClosedEvent())
        }
    }
    
    
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_set_success_recommend
    }
}
