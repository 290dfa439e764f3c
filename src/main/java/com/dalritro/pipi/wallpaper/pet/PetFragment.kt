/*
 * Shows pets in a paged three-column grid, plus a header that previews the currently active pets,
 * a hint shown when there are none, and an on/off switch. Paging runs through loadPets, then
 * presenter.requestPets(page, pageSize), and comes back in onPetsLoaded, which fills the adapter
 * and moves the load-more state on. Header state is read from PetController by refreshPetViews,
 * which runs whenever a PetEvent or PetRefreshEvent arrives through EventBus. EventBus
 * registration starts in onStartLoading and lasts until onDestroy. Clicks record a tracking event,
 * then open PetDetailAct or MyPetAct, or pause and resume pets through PetController.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import java.io.FileInputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.PetController
import unnamed.PetEvent
import unnamed.PetPresenter
import unnamed.PetRefreshEvent
import unnamed.PetsCallback
import unnamed.StringDecoder

class PetFragment : BaseFragment(),PetsCallback {

    /**
     * Created on first use and attached to this fragment, so loaded pages come back through the
     * PetsCallback method onPetsLoaded.
     */
    private val presenter by lazy { PetPresenter().attachView(this) }
    private var adapter = PetListAdapter()
    //当前加载的页数
    var page = 1
    //每页请求的数量
    var pageSize = 10

    /**
     * Mirrors the switch drawable currently shown; only updateSwitchView writes it, and
     * onSwitchClick flips it from this value.
     */
    var switchOn = false


    override fun getLayoutId(): Int {
        return R.layout.fragment_pet
    }

    /**
     * Intentionally empty; index changes do not affect this screen.
     */
    override fun onIndexChanged(index: Int) {
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Uses getView() with ?. because by onDestroy the view may already be gone, in which case
        // the cancels are skipped.
        getView()?.findViewById<LottieAnimationView>(R.id.imgSinglePet)?.cancelAnimation()
        getView()?.findViewById<LottieAnimationView>(R.id.imgDoublePet1)?.cancelAnimation()
        getView()?.findViewById<LottieAnimationView>(R.id.imgDoublePet2)?.cancelAnimation()
    }



    /**
     * Sticky, so a PetEvent posted before registration is still delivered once registered;
     * removing it stops the same event being redelivered on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onMessageEvent(event: PetEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        refreshPetViews()
    }

    /**
     * Not sticky, so it is only received while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PetRefreshEvent) {
        refreshPetViews()
    }

    override fun onStartLoading() {
        super.onStartLoading()
        // This registration is undone only in onDestroy, so events can arrive after the view is
        // destroyed; refreshPetViews guards against that.
        EventBus.getDefault().register(this)

        // Each load-more request fetches the current page, which onPetsLoaded has already advanced
        // after the previous full page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadPetsOnReady()
        }
    }

    override fun onPetsLoaded(petsList: ArrayList<PetBean>) {
        // Page 1 replaces the whole list and may install the empty view; later pages append to it.
        if (page == 1) {
            adapter.setList(petsList)
            if (petsList.isEmpty()) {
                // Inflated without a parent and handed to the adapter, which shows it only while
                // the list is empty.
                val emptyView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                val tvEmpty = emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                tvEmpty.text = StringDecoder.decode("y6u30aaC0oOQ0a2k1JuX1r2d1KKRTw==")
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(petsList)
        }
        // A full page means more may follow. With pageSize 10, a batch of 10 completes loading and
        // moves page from 1 to 2. A batch of 4 ends load-more and leaves page unchanged.
        if (petsList.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            // 加载结束
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun loadPets() {
        super.loadPets()
        presenter.requestPets(page, pageSize)
    }

    override fun initView() {
        super.initView()
        // Three columns per row.
        requireView().findViewById<RecyclerView>(R.id.petList).layoutManager =
            GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.petList).adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imgOpenPet).setOnClickListener(::onOpenPetClick)
        requireView().findViewById<TextView>(R.id.cbPetSwitch).setOnClickListener(::onSwitchClick)
    }

    override fun initItemClick() {
        super.initItemClick()
        adapter.setOnItemClickListener { adapterRef, view, position -> onItemClick(adapterRef, view, position) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    //item点击事件
    private fun onItemClick(adapterRef: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the clicked bean from the adapter's current data by position; the bean's name is
        // sent as the last tracking field before the detail screen opens.
        val petBean = adapter.data[position]
        EventTracker2.trackEvent(
            StringDecoder.decode("XVRBRA=="),
            EventTracker2.buildEvent(
                StringDecoder.decode("yJ+V0LidBR8B"),
                StringDecoder.decode("yJ+V0Lid"),
                StringDecoder.decode("yJ+V0Lid0YGw3qyP"),
                StringDecoder.decode("yrOM0raP"),
                petBean.wallpaperName.toString()
            )
        )
        PetDetailAct.start(requireContext(), petBean)
    }


    private fun onOpenPetClick(view: View) {
        // With active pets, opens the management screen. Otherwise it opens the detail of the
        // first listed pet, or does nothing if the list has not loaded any yet.
        if (PetController.getPets().isNotEmpty()) {
            EventTracker2.trackEvent(
                StringDecoder.decode("XVRBRA=="),
                EventTracker2.buildEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("yJ+V0Lid"),
                    StringDecoder.decode("yp+U0KGy0rmg0Kup1JuX1r2d"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            startActivity(Intent(requireContext(), MyPetAct::class.java))
        } else {
            EventTracker2.trackEvent(
                StringDecoder.decode("XVRBRA=="),
                EventTracker2.buildEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("yJ+V0Lid"),
                    StringDecoder.decode("yI210qGb0Z+R0LiE"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            adapter.data.takeIf { it.isNotEmpty() }?.first()?.also {
                PetDetailAct.start(requireContext(), it)
            }
        }
    }

    private fun refreshPetViews() {
        // Events can arrive while the fragment is registered but has no view, so this returns
        // instead of letting requireView throw.
        if (view == null) return
        // All three previews are hidden first, so only counts of 1 or 2 show any preview. With 0
        // or 3 or more active pets, every preview stays hidden.
        requireView().findViewById<LottieAnimationView>(R.id.imgSinglePet).visibility = GONE
        requireView().findViewById<LottieAnimationView>(R.id.imgDoublePet1).visibility = GONE
        requireView().findViewById<LottieAnimationView>(R.id.imgDoublePet2).visibility = GONE

        val activePets = PetController.getPets()
        when (activePets.size) {
            1 -> {
                requireView().findViewById<LottieAnimationView>(R.id.imgSinglePet).visibility = VISIBLE
                loadPetAnimation(requireView().findViewById(R.id.imgSinglePet), activePets[0].petBean)
            }
            2 -> {
                requireView().findViewById<LottieAnimationView>(R.id.imgDoublePet1).visibility = VISIBLE
                requireView().findViewById<LottieAnimationView>(R.id.imgDoublePet2).visibility = VISIBLE
                loadPetAnimation(requireView().findViewById(R.id.imgDoublePet1), activePets[0].petBean)
                loadPetAnimation(requireView().findViewById(R.id.imgDoublePet2), activePets[1].petBean)
            }
        }

        // The hint and the open-pet button image depend only on whether any pet is active.
        if (activePets.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.clNoPetHint).visibility = VISIBLE
            requireView().findViewById<ImageView>(R.id.imgOpenPet).setImageResource(R.mipmap.img_open_pet)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clNoPetHint).visibility = GONE
            requireView().findViewById<ImageView>(R.id.imgOpenPet).setImageResource(R.mipmap.button_manage_pet)
        }

        // 更新开关状态
        updateSwitchView(PetController.isActive())
    }

    private fun onSwitchClick(view: View) {
        // The switch drawable updates before the controller is called, so the UI flips immediately
        // on tap.
        val newSwitchOn = !switchOn
        updateSwitchView(newSwitchOn)

        if (newSwitchOn) {
            EventTracker2.trackEvent(
                StringDecoder.decode("XVRBRA=="),
                EventTracker2.buildEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("yJ+V0Lid"),
                    StringDecoder.decode("yJ+V0Lid0Y2x0rSe"),
                    StringDecoder.decode("yrOM0raP"),
                    StringDecoder.decode("yI210qGb")
                )
            )
            PetController.resumePets()
        } else {
            EventTracker2.trackEvent(
                StringDecoder.decode("XVRBRA=="),
                EventTracker2.buildEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"),
                    StringDecoder.decode("yJ+V0Lid"),
                    StringDecoder.decode("yJ+V0Lid0Y2x0rSe"),
                    StringDecoder.decode("yrOM0raP"),
                    StringDecoder.decode("yLSG3qaZ")
                )
            )
            PetController.pausePets()
        }
    }

    private fun loadPetAnimation(view: LottieAnimationView, pet: PetBean) {
        // Uses the pet's left animation file when it exists on disk; otherwise it falls back to
        // the static preview image.
        val animFile = PetController.getAnimFile(pet, PetAnimLottie.LEFT_ANIM)
        if (animFile.exists()) {
            // Stops any running animation before a new composition is set on a reused view.
            view.cancelAnimation()
            // The file's absolute path is passed as the Lottie cache key, so the same file maps to
            // the same cached composition.
            view.setAnimation(FileInputStream(animFile), animFile.absolutePath)
            view.playAnimation()
        } else {
            ImageLoader3.with(this).load(pet.previewImage).into(view)
        }
    }

    private fun updateSwitchView(isOn: Boolean) {
        switchOn = isOn
        val drawable = if (isOn) R.mipmap.ic_switch_open_pet else R.mipmap.ic_switch_close_pet
        requireView().findViewById<TextView>(R.id.cbPetSwitch).setBackgroundResource(drawable)
    }

    /**
     * Called by the load-more listener; it simply requests the current page.
     */
    private fun loadPetsOnReady() {
        loadPets()
    }
}
