/*
 * Shows a horizontal strip of recently set 3D gravity wallpapers, loaded through the presenter in
 * loadData and reloaded whenever a ReloadEvent arrives. The presenter answers through
 * onGravityListLoaded or onLoadFailed. An empty result and a failure both show the same empty
 * layout. Tapping any item opens the set-wallpaper history screen.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.GravityBean

import kotlinx.android.synthetic.main.fragment_item_4_mine_has_set.*

import unnamed.ReloadEvent
import unnamed.StringDecoder
import unnamed.WallpaperListPresenter
import unnamed.WallpaperListView3

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 最近三维动态壁纸
 */
class Item4MineHasSet3DFragment : BaseFragment(),
    WallpaperListView3 {
    var mode = 0

    private val minePresenter by lazy { WallpaperListPresenter(this) }

    /**
     * Built lazily, so the view setup and the load callbacks share the same instance.
     */
    val adapter: HasSet3DListAdapter by lazy { (HasSet3DListAdapter()) }


    /**
     * Used both for an empty result and for a failed load.
     */
    private fun showEmptyView() {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.empty_mine_set_wallpaper_history, null)
        adapter.setEmptyView(view)
    }

    override fun loadData() {
        super.loadData()
        // Always asks for the same fixed arguments 1 and 3, so each reload repeats one identical
        // request.
        minePresenter.loadHasSetGravity(1, 3)
    }


    /**
     * Delivered on the main thread, so the callback that follows can update the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReloadEvent) {
        loadData()
    }


    /**
     * The list is wired only when a context is present; without one, the RecyclerView has no
     * adapter.
     */
    override fun initView() {
        super.initView()
        val ctx = context
        ctx?.let {
            rcvList.layoutManager =
                LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            rcvList.adapter = adapter
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_item_4_mine_has_set


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
    }

    fun withMode(mode: Int): Item4MineHasSet3DFragment {
        this.mode = mode
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initListeners() {
        super.initListeners()
        // Ignores the position and always opens the history screen with the same decoded extra key
        // set to 3.
        adapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(requireContext(), HasSetHistoryActivity::class.java).apply {
                putExtra(StringDecoder.decode("XV5GXkVdW18="), 3)
            })
        }
    }

    /**
     * A non-empty list replaces the rows; an empty one leaves the old rows and sets the empty
     * view.
     */
    override fun onGravityListLoaded(gravity: ArrayList<GravityBean>) {
        if (gravity.size != 0) {
            adapter.setList(gravity)
        } else {
            showEmptyView()
        }
    }

    override fun onLoadFailed(msg: Int) {
        showEmptyView()
    }
}
