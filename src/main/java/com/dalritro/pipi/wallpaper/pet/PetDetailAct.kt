/*
 * Shows one pet, downloads its assets and lets the user add it to their collection, sometimes
 * after a support dialog and an ad. start() stores the pet in a companion field before launching,
 * so loadData, onStart and the click handlers all read that shared value and not intent extras.
 * Loading sets petLoaded, and whether the pet is already collected sets the button state. A click
 * passes only when both flags are true, then runs either the dialog-and-ad path or postUnlock
 * directly, which records the unlock, adds the pet, disables the button and loads a second ad.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper

import kotlinx.android.synthetic.main.activity_pet_detail.*

import unnamed.AdController
import unnamed.AdContainer
import unnamed.AdListener
import unnamed.ActivityProvider
import unnamed.AppPreferences
import unnamed.EventTracker
import unnamed.PageConfig
import unnamed.PetController
import unnamed.PetDownloader
import unnamed.PetPresenter
import unnamed.ResultCallback2
import unnamed.SourceConfig
import unnamed.StringDecoder
import unnamed.TrackInfo
import unnamed.TrackManager

/**
 * 打开宠物-详情页
 */
class PetDetailAct: BaseActivity() {

    /** The page tag this screen was started with. */
    private val pageTag: PageTag
        get() = ActivityProvider.getPageTag(this)

    /**
     * Set only by the download success callback. Clicks are ignored until it is true, so a failed
     * download leaves the button inert.
     */
    private var petLoaded = false
    /**
     * Tracks the button's enabled look: true after enableOpenButton and false after
     * disableOpenButton. The click handler checks it first.
     */
    private var presenter = false

    /**
     * 按钮开启
     */
    private fun enableOpenButton() {
        // The flag and the background change together, so the visual state and the click gate stay
        // in step.
        presenter = true
        tvOpenPet.setBackgroundResource(R.mipmap.img_open_pet)
    }

    /**
     * 按钮关闭
     */
    private fun disableOpenButton() {
        presenter = false
        tvOpenPet.setBackgroundResource(R.mipmap.button_open_pet_disable)
    }

    /**
     * 显示支持对话框
     */
    private fun showSupportDialog() {
        // The trailing lambda starts ad AD_44020. Closed, skipped and failed outcomes each call
        // postUnlock, so the pet still unlocks when the ad cannot play.
        WallPaperModuleHelper.showSupportAuthor(
            this, EventHelper().apply {
                bean = currentPet
                actionType = 10
                fromPage = StringDecoder.decode("yJ+V0Lid3J6X0bKo2JSC")
            }
        ) {
            AppManager.recordEvent(StringDecoder.decode("yLuV34yJ0Imc"), 1)
            AdController.Builder(AdTag.AD_44020)
                .withBypassChecks()
                .withAdView(AdContainer())
                .withListener(object : AdListener() {
                    override fun onAdClosed(adController: AdController) {
                        EventTracker.track(
                            StringDecoder.decode("WlBZW0FVRFRD"), EventTracker.createEvent(
                                StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("y4610ruF3Ja33pO8"),
                                StringDecoder.decode("yLSG3qaZ"), StringDecoder.decode("yrOM0raP"),
                                StringDecoder.decode("yJ+V0Lid")
                            )
                        )
                        // The close event is tracked before the unlock runs.
                        postUnlock()
                    }

                    override fun onAdSkipped(adController: AdController) {
                        postUnlock()
                    }

                    // Loading and showing only refresh or track. The unlock waits for a close,
                    // skip or failure.
                    override fun onAdLoaded(adController: AdController) {
                        AppManager.refreshUserInfo()
                    }

                    override fun onAdFailed(adController: AdController) {
                        AppManager.refreshUserInfo()
                        postUnlock()
                    }

                    override fun onAdShown(adController: AdController) {
                        EventTracker.track(
                            StringDecoder.decode("WlBZW0FVRFRD"), EventTracker.createEvent(
                                StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("y4610ruF3Ja33pO8"),
                                action = StringDecoder.decode("y6qo0rS9"), content = StringDecoder.decode("yJ+V0Lid")
                            )
                        )
                    }
                })
                .build()
                .load(this@PetDetailAct)
        }
    }

    /**
     * 标记解锁并添加宠物
     */
    private fun postUnlock() {
        // Run on the UI thread because the chain ends by changing the button background and
        // loading an ad with this activity. Marking comes first, so a later isPetUnlocked returns
        // true even if the add callback never fires, and the next click skips the dialog.
        runOnUiThread {
            markPetUnlocked()
            addPetToCollection()
        }
    }

    /**
     * 添加宠物到集合
     */
    private fun addPetToCollection() {
        // The click-source record is sent before the null check, so it is logged even without a
        // current pet. In that case the id falls back to an empty string.
        TrackManager.track(TrackInfo((currentPet?.id ?: "").toString(), PageConfig.getPageId(), SourceConfig.getClickSource()).apply {
            firstDayFlag = AppManager.getFirstDayFlag().toString()
            userSex = AppManager.getUserSex().toString()
        })
        currentPet?.let {
            // Everything in this block waits for PetController's callback: the add-source record,
            // disabling the button, notifying PetPresenter and the reward ad.
            PetController.addPet(this, it) { bindId ->
                EventTracker.track(StringDecoder.decode("XVRBRA=="), EventTracker.createEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"), StringDecoder.decode("yJ+V0Lid3J6X0bKo2JSC"),
                    StringDecoder.decode("yI210qGb0rmh0ruy"), StringDecoder.decode("xbaf0ruc3JaX0r68"),
                    currentPet?.wallpaperName ?: "", pageInfo = pageTag.info))
                TrackManager.track(TrackInfo((currentPet?.id ?: "").toString(), PageConfig.getPageId(), SourceConfig.getAddSource()).apply {
                    firstDayFlag = AppManager.getFirstDayFlag().toString()
                    userSex = AppManager.getUserSex().toString()
                })
                // Disabled after adding, which matches loadData. loadData disables the button when
                // containsPet already finds the pet.
                disableOpenButton()
                PetPresenter.onPetUnlocked(it)
                showRewardAd()
            }
        }
    }

    /**
     * 展示广告
     */
    private fun showRewardAd() {
        // Every listener method is empty, so this ad's outcome changes no state on this page.
        AdController.Builder(AdTag.AD_22012)
            .withBypassChecks()
            .withAdView(AdContainer())
            .withListener(object : AdListener() {
                override fun onAdClosed(adController: AdController) {

                }

                override fun onAdSkipped(adController: AdController) {

                }

                override fun onAdLoaded(adController: AdController) {

                }

                override fun onAdFailed(adController: AdController) {
                }


            })
            .build()
            .load(this)
    }

    /**
     * 是否已解锁
     */
    private fun isPetUnlocked(): Boolean {
        // The key is a fixed prefix plus the pet id. With a null currentPet, Kotlin string
        // concatenation appends the text "null". The default is false, so a pet never marked goes
        // through the dialog path.
        return AppPreferences.getSpUtils()
            .getBoolean(StringDecoder.decode("fVRBYFBAV1lwUxw=") + currentPet?.id, false)
    }

    /**
     * 标记解锁
     */
    private fun markPetUnlocked() {
        // Uses the same key as isPetUnlocked and is never reset here. Once set, later clicks for
        // this pet go straight to postUnlock.
        AppPreferences.getSpUtils()
            .put(StringDecoder.decode("fVRBYFBAV1lwUxw=") + currentPet?.id, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing when the page finishes means a page that finishes later wipes the pet set by a
        // newer start(). The field is also null until start() or setCurrentPet() runs.
        if (isFinishing) currentPet = null
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so this event and the open-source record
        // are sent each time, not once per launch.
        EventTracker.track(
            StringDecoder.decode("XVRBRA=="), EventTracker.createEvent(
                StringDecoder.decode("yJ+V0LidBR8B"), StringDecoder.decode("yJ+V0Lid3J6X0bKo2JSC"),
                action = StringDecoder.decode("y6qo0rS9"), content = currentPet?.wallpaperName ?: "",
                pageInfo = pageTag.info
            )
        )
        TrackManager.track(TrackInfo((currentPet?.id ?: "").toString(), PageConfig.getPageId(), SourceConfig.getOpenSource()).apply {
            firstDayFlag = AppManager.getFirstDayFlag().toString()
            userSex = AppManager.getUserSex().toString()
        })
    }

    override fun initListeners() {
        super.initListeners()
        tvOpenPet.setOnClickListener {
            // presenter is false when the pet is already collected. petLoaded is false until the
            // download succeeds.
            if (!presenter) return@setOnClickListener
            if (!petLoaded) return@setOnClickListener
            EventTracker.track(
                StringDecoder.decode("XVRBRA=="), EventTracker.createEvent(
                    StringDecoder.decode("yJ+V0LidBR8B"), StringDecoder.decode("yJ+V0Lid3J6X0bKo2JSC"),
                    StringDecoder.decode("yI210qGb0Z+R0LiE"), StringDecoder.decode("yrOM0raP"),
                    currentPet?.wallpaperName ?: "", pageInfo = pageTag.info
                )
            )
            // The dialog is shown only when ads are allowed, hasVipTypeOne returns false and this
            // pet has no stored unlock flag. For example, a user for whom hasVipTypeOne is true
            // goes directly to postUnlock.
            if (AdManager.canShowAd() && !AppManager.hasVipTypeOne() && !isPetUnlocked()) {
                showSupportDialog()
            } else {
                postUnlock()
            }
        }
        imgClose.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        // Without a current pet nothing loads. petLoaded then stays false, and the button keeps
        // its layout default.
        currentPet?.also { petBean ->
            AppManager.recordEvent(StringDecoder.decode("xYSx0Yuk0buR34yQ1Y2a"))
            // The download starts before the button state is set. The containsPet check below does
            // not wait for it.
            PetDownloader(petBean, object : ResultCallback2<PetBean, PetBean> {

                override fun onSuccess(petConfig: PetBean) {
                    AppManager.refreshUserInfo()
                    petLoaded = true
                    // Posted to the view's queue, so visibility and the bean are applied on the UI
                    // thread whichever thread the callback used.
                    petView.post {
                        petView.visibility = View.VISIBLE
                        petView.setPetBean(petConfig)
                    }
                }

                // Failure only refreshes user info and shows a toast. petLoaded stays false, so
                // clicks remain ignored.
                override fun onError(petBean: PetBean) {
                    AppManager.refreshUserInfo()
                    ToastUtils.showShort(StringDecoder.decode("yJ+V0Lid3IS10Yu91L+X2YmJ1JWG2ZmU"))
                }
            }).download()
            if (PetController.containsPet(petBean)) {
                disableOpenButton()
            } else {
                enableOpenButton()
            }
        }
    }

    override fun initViews() {
        super.initViews()
    }

    /**
     * The synthetic imports bind tvOpenPet, petView and imgClose from this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_pet_detail
    }

    companion object {
        /**
         * Shared by all instances of this page. Whatever start or setCurrentPet wrote last is what
         * loadData, onStart and the click paths see.
         */
        private var currentPet: PetBean? = null

        /**
         * 启动详情页
         */
        fun start(context: Context, bean: PetBean, tag: PageTag = PageTag.UNKNOWN) {
            // Must come before startActivity, because the new page reads this field rather than
            // the intent.
            setCurrentPet(bean)
            val intent = Intent(context, PetDetailAct::class.java)
            // Only the page tag travels in the intent. The pageTag getter reads it back for
            // tracking.
            ActivityProvider.putPageTag(intent, tag)
            context.startActivity(intent)
        }

        /**
         * Returns the same field as getCurrentPet.
         */
        val instance: PetBean?
            get() = currentPet

        fun getCurrentPet(): PetBean? {
            return currentPet
        }

        /**
         * Passing null makes loadData skip the download and leaves clicks ignored.
         */
        fun setCurrentPet(value: PetBean?) {
            currentPet = value
        }
    }
}
