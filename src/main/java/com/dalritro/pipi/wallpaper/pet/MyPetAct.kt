/*
 * Screen that lists the user's pets in a three-column grid and sends a tapped pet to
 * PetController. attachView registers this activity with EventBus and attaches it to the presenter
 * as its PetView. loadData shows a loading indicator and asks the presenter for pets. The
 * presenter answers through showPets or onError, and both hide the indicator. onError shows the
 * no-network layout, and tapping it retries loadData with a one-second debounce. A PetAddedEvent
 * on the main thread rebinds every row, so the in-use markers from MyPetAdapter stay current.
 * onDestroy unregisters from EventBus.
 */
package com.dalritro.pipi.wallpaper.pet

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker2
import unnamed.PetAddedEvent
import unnamed.PetController
import unnamed.PetPresenter
import unnamed.PetView
import unnamed.StringDecoder

/**
 * 我的宠物
 */
class MyPetAct : BaseActivity(), PetView {
    /**
     * initRecyclerView and setListeners use whatever adapter this field holds when they run. A
     * later setAdapter call does not reach the RecyclerView.
     */
    private var adapter: MyPetAdapter = MyPetAdapter()
    var presenter: PetPresenter = PetPresenter()

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because notifyDataSetChanged touches views. Rebinding reruns
     * each row's in-use check against PetController.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PetAddedEvent) {
        // 更新列表
        adapter?.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the view event is sent again each time the screen comes back
        // to the foreground.
        EventTracker2.track(
            StringDecoder.decode("XVRBRA=="),
            EventTracker2.buildParams(
                StringDecoder.decode("yJ+V0LidBR8B"),
                StringDecoder.decode("y7mk0Kuw0Z+R0LiE"),
                null,
                StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    fun getAdapter(): MyPetAdapter {
        return adapter
    }

    fun setAdapter(adapter: MyPetAdapter) {
        this.adapter = adapter
    }

    /**
     * 初始化数据
     */
    override fun loadData() {
        super.loadData()
        // The indicator stays up until the presenter calls showPets or onError.
        AppManager.showLoading()
        presenter.loadPets()
    }

    override fun showPets(pets: ArrayList<PetBean>) {
        AppManager.hideLoading()
        // Hides the no-network layout that an earlier onError may have left visible, for example
        // after a retry succeeds.
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setVisibility(View.GONE)
        adapter?.setList(pets)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Span count 3: seven pets give rows of 3, 3 and 1.
        findViewById<RecyclerView>(R.id.rcvMyPetList).setLayoutManager(GridLayoutManager(this, 3))
        findViewById<RecyclerView>(R.id.rcvMyPetList).setAdapter(adapter)
    }

    override fun onError(i: Int) {
        AppManager.hideLoading()
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setVisibility(View.VISIBLE)
    }

    override fun setListeners() {
        super.setListeners()
        // 返回
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { view -> onBackClick(this, view) }
        // 宠物列表item点击
        adapter.setOnItemClickListener { adapter, view, i -> onItemClick(this, adapter, view, i) }
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener { view -> onNoNetRetryClick(this, view) }
    }

    /**
     * 重试
     */
    private fun onNoNetRetryClick(act: MyPetAct, view: View) {
        // DebouncingUtils.isValid returns false for a second tap on the same view within 1000ms,
        // so quick repeated taps start only one reload.
        if (!DebouncingUtils.isValid(act.findViewById<ConstraintLayout>(R.id.clNoNetRoot)!!, 1000L)) {
            return
        }
        act.loadData()
    }

    private fun onItemClick(act: MyPetAct, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // i is the tapped position in the adapter's data, which setList filled with PetBean items,
        // so the cast matches that list.
        val bean = act.adapter.data.get(i) as PetBean

        EventTracker2.track(
            StringDecoder.decode("XVRBRA=="),
            EventTracker2.buildParams(
                StringDecoder.decode("yJ+V0LidBR8B"),
                StringDecoder.decode("y7mk0Kuw0Z+R0LiE"),
                StringDecoder.decode("yI210qGb0Z+R0LiE"),
                StringDecoder.decode("yrOM0raP"),
                bean.wallpaperName.toString()
            )
        )
        // Receives the activity as well as the pet; this screen hears about the result through
        // PetAddedEvent.
        PetController.addPet(act, bean)
    }

    private fun onBackClick(act: MyPetAct, view: View) {
        act.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_pet
    }

    override fun attachView() {
        super.attachView()
        // Paired with the unregister call in onDestroy. Without it, onMessageEvent would never
        // receive PetAddedEvent.
        EventBus.getDefault().register(this)
        presenter.attach(this)
    }
}
