/*
 * Shows a tabbed list of sounds and keeps playback in step with the view model. initListeners asks
 * SoundVM to load tabs, and the tabList observer then builds one SoundListFragment per tab into a
 * ViewPager2 that a TabLayoutMediator links to the TabLayout. SoundMgr is created in initView with
 * this activity and the view model, and it is added as a lifecycle observer. Changes to the
 * current sound and to the playback state both go through one handler, which plays or pauses
 * through SoundMgr. The back button, the more button and tab selection each report an event
 * through EventTracker2 before they act.
 */
package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.databinding.ActivitySoundBinding
import com.dalritro.pipi.wallpaper.databinding.LayoutTabItemSoundBinding
import com.dalritro.pipi.wallpaper.sound.enums.PlaybackState
import com.dalritro.pipi.wallpaper.sound.list.SoundListFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2

/**
 * 声音页面
 */
class SoundActivity : BaseVBActivity<ActivitySoundBinding, SoundVM>() {
    
    /**
     * Assigned at the start of initView, before any observer that calls it is registered; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var soundMgr: SoundMgr

    companion object {
        /**
         * 启动 Activity
         *
         * @param context 上下文
         */
        fun start(context: Context) {
            val intent = Intent(context, SoundActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化 SoundMgr
        soundMgr = SoundMgr(this, viewModel)
        // Lets SoundMgr receive this activity's lifecycle events.
        lifecycle.addObserver(soundMgr)

        // 返回按钮
        binding.backButton.setOnClickListener {
            //当前事件参数
            EventTracker2.track(
                unnamed.StringDecoder.decode("T0tqVFldWVQ="),
                EventTracker2.buildParams(
                 unnamed.StringDecoder.decode("y76l0JWO3a6C"),
                 unnamed.StringDecoder.decode("yLmi35Cc3ZCE"),
                 unnamed.StringDecoder.decode("xY6h0qqq"),
                 unnamed.StringDecoder.decode("yrOM0raP")
                )
            )

            // Runs only after the click event has been reported.
            finish()
        }

        // 更多按钮
        binding.moreButton.setOnClickListener {
            //当前事件参数
            EventTracker2.track(
                unnamed.StringDecoder.decode("T0tqVFldWVQ="),
                EventTracker2.buildParams(
                 unnamed.StringDecoder.decode("y76l0JWO3a6C"),
                 unnamed.StringDecoder.decode("yLmi35Cc3ZCE"),
                 unnamed.StringDecoder.decode("y6Ss0Jm/"),
                 unnamed.StringDecoder.decode("yrOM0raP")
                )
            )

            // Takes this activity as its only argument.
            CourseDialogLauncher.启动课程弹窗(
                this
            )
        }

        // 观察 Tab 列表数据
        viewModel.tabList().observe(this) { tabs ->
            setupTabs(tabs)
        }

        // 根据当前播放状态播放当前歌曲或暂停
        val handlePlaybackChange = {
            val sound = viewModel.currentSound().value
            when (viewModel.playbackState().value) {
                // A null current sound while the state is PLAYING starts nothing.
                PlaybackState.PLAYING -> {
                    sound?.let { soundMgr.play(it) }
                }
                // Both the currentSound and playbackState observers call this handler, so a sound
                // change while paused pauses again. A null state falls into the empty else branch.
                PlaybackState.PAUSED, PlaybackState.STOPPED -> {
                    soundMgr.pause()
                }
                else -> {}
            }
        }

        // 观察当前歌曲，切换时按播放状态处理
        viewModel.currentSound().observe(this) { _ ->
            handlePlaybackChange()
        }

        // 观察播放状态，响应暂停/播放
        viewModel.playbackState().observe(this) { _ ->
            handlePlaybackChange()
        }
    }

    /**
     * Starts the tab load whose result reaches setupTabs through the tabList observer registered
     * in initView.
     */
    override fun initListeners() {
        viewModel.loadTabs()
    }

    /**
     * 设置 Tab 和 ViewPager2
     */
    private fun setupTabs(tabs: List<ThemeTabBean>) {
        // 设置 ViewPager2 适配器
        binding.viewPager.adapter = SoundPagerAdapter(this, tabs.map { tab ->
            SoundListFragment.newInstance(tab.name.orEmpty(), tab.code.orEmpty())
        })

        // 连接 TabLayout 和 ViewPager2，并写入自定义 tab 样式
        com.google.android.material.tabs.TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            if (position >= tabs.size) return@TabLayoutMediator
            // Each tab gets its own inflated view with no parent; the TabLayout takes ownership
            // once it is set as customView.
            val tabBinding = LayoutTabItemSoundBinding.inflate(LayoutInflater.from(this))
            tabBinding.titleText.text = tabs[position].name
            tabBinding.root.tag = position
            tab.customView = tabBinding.root
            // Only position 0 starts styled as selected, to match the pager's first page.
            setTabSelectedStyle(tab, position == 0)
        }.attach()

        // 通过 OnTabSelectedListener 统一切换选中样式
        binding.tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                val tabList = viewModel.tabList().value.orEmpty()
                // Guards against a position past the list, e.g. position 3 with three tabs, by
                // reporting an empty name.
                val tabName = if (tabList.size <= tab.position) "" else tabList[tab.position].name
                EventTracker2.track(
                    unnamed.StringDecoder.decode("T0tqVFldWVQ="),
                    EventTracker2.buildParams(
                     unnamed.StringDecoder.decode("y76l0JWO3a6C"),
                     unnamed.StringDecoder.decode("yLmi35Cc3ZCE"),
                     unnamed.StringDecoder.decode("yLmz0ICP"),
                     unnamed.StringDecoder.decode("yrOM0raP"),
                     grp = tabName.orEmpty()
                    )
                )
                // The tab that was left is restyled separately in onTabUnselected.
                setTabSelectedStyle(tab, true)
                viewModel.onTabChanged()
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                setTabSelectedStyle(tab, false)
            }

            // Reselecting a tab reports nothing and changes no style.
            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
        })
    }

    /**
     * 更新单个 tab 的选中/未选中样式
     */
    private fun setTabSelectedStyle(tab: com.google.android.material.tabs.TabLayout.Tab, selected: Boolean) {
        // Tabs without a custom view are left unstyled.
        val customView = tab.customView ?: return
        // bind wraps the existing custom view and does not inflate a new one.
        val tabBinding = LayoutTabItemSoundBinding.bind(customView)
        tabBinding.titleText.apply {
            setTextColor(if (selected) Color.BLACK else Color.parseColor(unnamed.StringDecoder.decode("DgkNDwkMDA==")))
            // setTextSize(float) takes scaled pixels, so the selected title is 1sp larger.
            setTextSize(if (selected) 15f else 14f)
        }
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab height does not
        // change between states.
        tabBinding.indicator.visibility = if (selected) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }

    /**
     * ViewPager2 适配器
     */
    inner class SoundPagerAdapter(
        activity: FragmentActivity,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(activity) {

        /**
         * One page per prebuilt fragment, so page positions map one-to-one onto tab positions.
         */
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
