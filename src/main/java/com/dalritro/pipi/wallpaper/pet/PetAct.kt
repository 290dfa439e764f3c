/*
 * Shows the pet screen, which has a preview area for the floating pets that PetController
 * currently holds and a three-column grid of pets that PetPresenter loads page by page into
 * PetListAdapter. initView sets up the grid and draws the previews. registerEvents subscribes to
 * EventBus and hooks the adapter's load-more to initData, and onPetsLoaded receives each page,
 * fills the grid and advances page. A PetRefreshEvent redraws the preview area, and the switch
 * button pauses or resumes pets through PetController while clicks are tracked with EventTracker2.
 * onDestroy removes the EventBus registration and stops the three Lottie views.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import java.io.FileInputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.PetController
import unnamed.PetPresenter
import unnamed.PetRefreshEvent
import unnamed.PetsCallback
import unnamed.StringDecoder

class PetAct : BaseActivity(), PetsCallback {

    private val adapter = PetListAdapter()
    /**
     * Created on first use and attached to this activity as its PetsCallback, so loaded pages come
     * back through onPetsLoaded.
     */
    private val presenter: PetPresenter by lazy {
        PetPresenter().attachView(this)
    }

    /**
     * Next page to request; it starts at 1 and only onPetsLoaded raises it, after a full page
     * arrives.
     */
    var page = 1
    /**
     * Both the request size and the threshold onPetsLoaded uses to decide whether more pages may
     * exist.
     */
    var pageSize = 10
    /**
     * Mirrors the switch icon; updateSwitchIcon is what keeps the two in step.
     */
    var switchOn = false

    private fun updateSwitchIcon(isOn: Boolean) {
        switchOn = isOn
        val res = if (switchOn) R.mipmap.ic_switch_open_pet else R.mipmap.ic_switch_close_pet
        findViewById<TextView>(R.id.cbPetSwitch).setBackgroundResource(res)
    }

    // Shows one or two pet previews depending on how many floating pets exist
    private fun refreshPetViews() {
        // All three previews are hidden first, so going from two pets to one leaves no stale pair
        // on screen.
        findViewById<LottieAnimationView>(R.id.imgSinglePet).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.imgDoublePet1).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.imgDoublePet2).visibility = View.GONE
        val currentPets = PetController.getPets()
        // Only counts of 1 and 2 have preview slots; with 0 or more than 2 pets every preview
        // stays hidden.
        when (currentPets.size) {
            1 -> {
                findViewById<LottieAnimationView>(R.id.imgSinglePet).visibility = View.VISIBLE
                val pet = currentPets[0]
                loadPetAnimation(findViewById<LottieAnimationView>(R.id.imgSinglePet), pet.petBean)
            }
            2 -> {
                findViewById<LottieAnimationView>(R.id.imgDoublePet1).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.imgDoublePet2).visibility = View.VISIBLE
                val pet = currentPets[0]
                loadPetAnimation(findViewById<LottieAnimationView>(R.id.imgDoublePet1),
                    pet.petBean)

                val pet2 = currentPets[1]
                loadPetAnimation(findViewById<LottieAnimationView>(R.id.imgDoublePet2),
                    pet2.petBean)
            }
        }
        // The hint and the button image depend only on whether any pet exists, independent of the
        // preview branch above.
        if (currentPets.size == 0) {
            findViewById<ConstraintLayout>(R.id.clNoPetHint).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgOpenPet).setImageResource(R.mipmap.img_open_pet)
        } else {
            findViewById<ConstraintLayout>(R.id.clNoPetHint).visibility = View.GONE
            findViewById<ImageView>(R.id.imgOpenPet).setImageResource(R.mipmap.button_manage_pet)
        }
        // Resyncs the switch from the controller's real state, overriding any earlier local
        // toggle.
        updateSwitchIcon(PetController.isActive())
    }

    // Falls back to the preview image when the Lottie file is not on disk
    private fun loadPetAnimation(animView: LottieAnimationView, petBean: PetBean) {
        // The preview always uses the LEFT_ANIM file for the pet.
        val file = PetController.getAnimFile(petBean, PetAnimLottie.LEFT_ANIM)
        if (file.exists()) {
            // Stops whatever the reused view is playing before the new composition is loaded; the
            // absolute path serves as Lottie's cache key for that stream.
            animView.cancelAnimation()
            animView.setAnimation(FileInputStream(file), file.absolutePath)
            animView.playAnimation()
        } else {
            // LottieAnimationView is an ImageView, so the static preview image can be loaded into
            // the same view.
            ImageLoader3.with(this).load(petBean.previewImage).into(animView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the register call made in registerEvents; the safe calls below tolerate a view
        // that findViewById cannot return.
        EventBus.getDefault().unregister(this)
        findViewById<LottieAnimationView>(R.id.imgSinglePet)?.cancelAnimation()
        findViewById<LottieAnimationView>(R.id.imgDoublePet1)?.cancelAnimation()
        findViewById<LottieAnimationView>(R.id.imgDoublePet2)?.cancelAnimation()
    }

    /**
     * Delivered on the main thread because refreshPetViews touches views, even when the event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: PetRefreshEvent) {
        refreshPetViews()
    }

    override fun onPageChanged(isLogin: Int) {
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the page view is tracked each time the screen becomes visible
        // again, not only on creation.
        EventTracker2.trackEvent(
            StringDecoder.decode("XVRBRA=="),
            EventTracker2.buildEvent(
                operationPageName = StringDecoder.decode("yJ+V0LidBR8B"),
                pageId = StringDecoder.decode("yJ+V0Lid"),
                actionType = StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    override fun setListeners() {
        super.setListeners()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.imgOpenPet).setOnClickListener {
            // With existing pets the button opens the management screen; otherwise it opens the
            // detail of the first pet in the grid.
            if (PetController.getPets().size > 0) {
                EventTracker2.trackEvent(
                    StringDecoder.decode("XVRBRA=="),
                    EventTracker2.buildEvent(
                        operationPageName = StringDecoder.decode("yJ+V0LidBR8B"),
                        pageId = StringDecoder.decode("yJ+V0Lid"),
                        pageModelId = StringDecoder.decode("yp+U0KGy0rmg0Kup1JuX1r2d"),
                        actionType = StringDecoder.decode("yrOM0raP")
                    )
                )
                startActivity(Intent(this, MyPetAct::class.java))
            } else {
                EventTracker2.trackEvent(
                    StringDecoder.decode("XVRBRA=="),
                    EventTracker2.buildEvent(
                        operationPageName = StringDecoder.decode("yJ+V0LidBR8B"),
                        pageId = StringDecoder.decode("yJ+V0Lid"),
                        pageModelId = StringDecoder.decode("yI210qGb0Z+R0LiE"),
                        actionType = StringDecoder.decode("yrOM0raP")
                    )
                )
                val dataList = adapter.data
                // If the grid has not loaded anything yet, the tap does nothing beyond the
                // tracking call.
                if (dataList.size > 0) PetDetailAct.start(this, dataList[0])
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as PetBean
            EventTracker2.trackEvent(
                StringDecoder.decode("XVRBRA=="),
                EventTracker2.buildEvent(
                    operationPageName = StringDecoder.decode("yJ+V0LidBR8B"),
                    pageId = StringDecoder.decode("yJ+V0Lid"),
                    pageModelId = StringDecoder.decode("yJ+V0Lid0YGw3qyP"),
                    actionType = StringDecoder.decode("yrOM0raP"),
                    resourceName = item.wallpaperName.toString()
                )
            )
            PetDetailAct.start(this, item)
        }
        findViewById<TextView>(R.id.cbPetSwitch).setOnClickListener {
            // The local state and icon flip before the controller call; a later refreshPetViews
            // resets them from PetController.isActive().
            val isOn = !switchOn
            updateSwitchIcon(isOn)
            if (isOn) {
                EventTracker2.trackEvent(
                    StringDecoder.decode("XVRBRA=="),
                    EventTracker2.buildEvent(
                        operationPageName = StringDecoder.decode("yJ+V0LidBR8B"),
                        pageId = StringDecoder.decode("yJ+V0Lid"),
                        pageModelId = StringDecoder.decode("yJ+V0Lid0Y2x0rSe"),
                        actionType = StringDecoder.decode("yrOM0raP"),
                        resourceName = StringDecoder.decode("yI210qGb")
                    )
                )
                PetController.resumePets()
            } else {
                EventTracker2.trackEvent(
                    StringDecoder.decode("XVRBRA=="),
                    EventTracker2.buildEvent(
                        operationPageName = StringDecoder.decode("yJ+V0LidBR8B"),
                        pageId = StringDecoder.decode("yJ+V0Lid"),
                        pageModelId = StringDecoder.decode("yJ+V0Lid0Y2x0rSe"),
                        actionType = StringDecoder.decode("yrOM0raP"),
                        resourceName = StringDecoder.decode("yLSG3qaZ")
                    )
                )
                PetController.pausePets()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Requests whatever page currently holds; the load-more listener also calls this, so each
        // call fetches the next page.
        presenter.loadPets(page, pageSize)
    }

    override fun onPetsLoaded(list: ArrayList<PetBean>) {
        // Page 1 replaces the grid contents, and later pages are appended.
        if (page == 1) {
            adapter.setData(list)
            // The empty view is set only when the very first page comes back empty.
            if (list.size == 0) {
                val emptyView =
                    LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    .setText(StringDecoder.decode("y6u30aaC0oOQ0a2k1JuX1r2d1KKRTw=="))
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(list)
        }
        // With pageSize 10, a page of 10 items completes loading and moves page to 2, while a page
        // of 7 ends load-more and leaves page unchanged. An exactly full last page therefore
        // causes one more request.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun registerEvents() {
        super.registerEvents()
        EventBus.getDefault().register(this)
        // Scrolling to the end re-enters initData, which requests the page that onPetsLoaded
        // advanced to.
        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
    }

    override fun initView() {
        super.initView()
        // The grid lays pets out in three columns.
        findViewById<RecyclerView>(R.id.petList).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.petList).adapter = adapter
        refreshPetViews()
    }

    override fun getLayoutId() = R.layout.activity_pet
}
