package com.dalritro.pipi.wallpaper.desktop

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandPermissionDialog
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandRepairDialog
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.desktop.pet.IslandMainPet
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.BaseWidgetActivity
import kotlinx.android.synthetic.main.activity_desktop_island_main.*
import unnamed.AdContainer
import unnamed.AdController
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.PetListener
import unnamed.StringDecoder
import unnamed.WidgetPresenter

/**
 * 功能岛主页面
 */
class DesktopIslandMainActivity : BaseWidgetActivity(), PetListener {

    private val presenter by lazy {
        WidgetPresenter().apply { setOnPetListener(this@DesktopIslandMainActivity) }
    }

    /** 宠物管理器（initPetView 中初始化） */
    private lateinit var pet: IslandMainPet

    /** 预览缩放比例 */
    var previewScale = 1.0f

    /** 当前选中小组件信息（refreshPetState 中更新） */
    private var widgetTitle = ""
    private var widgetCode = ""
    private var statusText = ""

    /** 已设置为功能岛的小组件 code */
    override fun getDefaultWidgetKey(): String = DesktopIslandManager.getSelectedPet()

    override fun getLayoutId(): Int = R.layout.activity_desktop_island_main


    override fun initEvent() {
        imgClose.setOnClickListener { onBackPressed() }
        islandFunctionHide.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) functionViewLayout.setVisibility(View.VISIBLE)
            else functionViewLayout.setVisibility(View.GONE)
        }

        islandSizeProgress.setProgressCallBack(object :
            DragProgressBar.ProgressListener {
            override fun onProgressChanged(p: Int) {
                if (DebouncingUtils.isValid(
                        islandSizeProgress,
                        1000L
                    )
                ) {
                    if (pet.getCurrentPet() != null) {
                        trackEvent(
                            StringDecoder.decode(""),
                            detail = StringDecoder.decode("")
                        )
                    }
                }
                val v = (p - 50) / 100.0f * 1.2f + 1.0f
                previewScale = v
                islandPreview.setScaleX(v)
                islandPreview.setScaleY(v)
            }
        })

        islandMarginsProgress.setProgressCallBack(object :
            DragProgressBar.ProgressListener {
            override fun onProgressChanged(p: Int) {
                if (DebouncingUtils.isValid(
                        islandMarginsProgress,
                        1000L
                    )
                ) {
                    if (pet.getCurrentPet() != null) {
                        trackEvent(
                            StringDecoder.decode(""),
                            detail = StringDecoder.decode("")
                        )
                    }
                }
                // 预览框水平可移动的范围（px）
                val maxMove = ScreenUtils.getScreenWidth().toFloat() - ConvertUtils.dp2px(142f)
                islandPreview.setX((p - 50) / 80.0f * maxMove)
            }
        })

        islandTopProgress.setProgressCallBack(object :
            DragProgressBar.ProgressListener {
            override fun onProgressChanged(p: Int) {
                if (DebouncingUtils.isValid(islandTopProgress, 1000L)) {
                    if (pet.getCurrentPet() != null) {
                        trackEvent(
                            StringDecoder.decode(""),
                            detail = StringDecoder.decode("")
                        )
                    }
                }
                islandPreview.setY((p - 50) / 80.0f * ConvertUtils.dp2px(200f))
            }
        })

        abIsland.setOnClickListener { onAddWidgetClick(it) }
        goRepair.setOnClickListener { onRepairClick(it) }
        tvCloseIsland.setOnClickListener { onCloseIslandClick(it) }

        // 宠物切换回调：刷新小组件信息和宠物动画
        pet.setListener { state, toOriginal ->
            val currentPet = pet.getCurrentPet() ?: return@setListener
            refreshPetState()
            bindWidgetInfo(currentPet.widgetInfoBean)
            if (toOriginal) {
                trackEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
            // 根据 IslandPetEnum.Null 判断是否为空状态
            if (currentPet.pet == IslandPetEnum.Null) {
                islandPetLottie.visibility = View.GONE
                islandPetLottie.pauseAnimation()
            } else {
                islandPetLottie.visibility = View.VISIBLE
                if (currentPet.pet.lottieImageAssets.isNotEmpty()) {
                    islandPetLottie.setImageAssetsFolder(currentPet.pet.lottieImageAssets)
                }
                islandPetLottie.setAnimation(currentPet.pet.lottieFileName)
                islandPetLottie.playAnimation()
            }
        }
    }

    /**
     * 初始化宠物预览管理器
     */
    override fun initPetView() {
        pet = IslandMainPet(this, petLayout)
        refreshSwitches()
    }

    override fun loadData() {
        super.loadData()
        AppManager.refreshUserInfo(activity = this)
        presenter.loadIslandPets()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        if (::pet.isInitialized) {
            pet.reset()
        }
        refreshSwitches()
        loadData()
    }

    override fun onPetsLoaded(petList: ArrayList<IslandPetBean>) {
        AppManager.dismissProgressDialog(this)
        // 根据当前 widgetKey 选中对应宠物
        pet.selectPetByWidgetCode(petList, widgetKey)
        trackEvent("", StringDecoder.decode(""))
    }

    private fun bindWidgetInfo(info: WidgetInfoBean?) {
        if (info == null) {
            abIsland.setIconVisible(android.view.View.GONE)
            return
        }
        super.updateVipIcon(info, abIsland)
    }

    override fun onPetError(code: Int) {
        AppManager.dismissProgressDialog(this)
    }

    override fun onEvent(type: Int) = execWidgetUnlock(type)

    override fun execWidgetUnlock(action: Int) {
        when (action) {
            3 -> {
                val bean = pet.getCurrentPet() ?: return
                DesktopIslandManager.setScale(islandSizeProgress.progress)
                DesktopIslandManager.setY(islandMarginsProgress.progress)
                DesktopIslandManager.setX(islandTopProgress.progress)
                val selectedModules = ArrayList<String>()
                if (islandWxSwitch.isChecked) {
                    DesktopIslandManager.dismissHint()
                    selectedModules.add(StringDecoder.decode(""))
                } else {
                    DesktopIslandManager.resetHint()
                }
                if (islandMusicSwitch.isChecked) {
                    DesktopIslandManager.enableTouchGuide()
                    selectedModules.add(StringDecoder.decode(""))
                } else {
                    DesktopIslandManager.disableTouchGuide()
                }
                if (islandChargeSwitch.isChecked) {
                    DesktopIslandManager.enableAutoShow()
                    selectedModules.add(StringDecoder.decode(""))
                } else {
                    DesktopIslandManager.disableAutoShow()
                }
                val preview = findViewById<View>(R.id.islandPreview)
                preview?.let {
                    DesktopIslandManager.setIslandBean(
                        DesktopIsLandBean(it.getX(), it.getY(), it.getMeasuredWidth(), it.getMeasuredHeight(), previewScale)
                    )
                }
                trackEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                trackEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    selectedModules.joinToString(StringDecoder.decode(""))
                )
                DialogFactory.DialogBuilder(this@DesktopIslandMainActivity)
                    .setCancelable(false)
                    .setDialog(DesktopIslandPermissionDialog(
                        this@DesktopIslandMainActivity, widgetTitle, widgetCode, statusText
                    ) {
                        DesktopIslandManager.setSelectedPet(bean.widgetInfoBean?.widgetCode ?: "")
                        DesktopIslandManager.initFromActivity(this@DesktopIslandMainActivity)
                        ToastUtils.showLong(StringDecoder.decode(""))
                        refreshCloseButton()
                        settingSucceed()
                    })
                    .show()
            }
        }
    }

    // -------------------------------------------------------------------------
    // 内部逻辑
    // -------------------------------------------------------------------------

    /** 埋点上报，附带当前小组件信息 */
    private fun trackEvent(
        name: String,
        action: String = StringDecoder.decode(""),
        detail: String = "",
        module: String = StringDecoder.decode("")
    ) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""), module, name, action, detail, statusText,
                title = widgetTitle,
                code = widgetCode
            )
        )
    }

    /** 刷新当前宠物的小组件名称和状态（统一处理 null） */
    private fun refreshPetState() {
        val bean = pet.getCurrentPet()
        widgetCode = bean?.widgetInfoBean?.widgetCode ?: ""
        widgetTitle = when (widgetName) {
            StringDecoder.decode("") -> {
                if (widgetCode != widgetKey) StringDecoder.decode("") + widgetKey
                else StringDecoder.decode("") + widgetSource
            }
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }
        val vipStatus = bean?.widgetInfoBean?.vipStatus ?: 2
        statusText = if (!AppManager.isAppShowAgreement() && vipStatus != 2) {
            if (vipStatus == 0) {
                if (!NewAppWidgetManager.isEnabled()) StringDecoder.decode("")
                else StringDecoder.decode("")
            } else if (vipStatus == 1) StringDecoder.decode("")
            else ""
        } else StringDecoder.decode("")
    }

    private fun refreshCloseButton() {
        tvCloseIsland.setVisibility(
            if (DesktopIslandManager.isIslandEnabled()) View.VISIBLE else View.GONE
        )
    }

    /** 根据 [DesktopIslandManager] 当前状态恢复右侧开关和进度条 */
    private fun refreshSwitches() {
        islandWxSwitch.setChecked(DesktopIslandManager.isHintDismissed())
        islandMusicSwitch.setChecked(DesktopIslandManager.isTouchGuideEnabled())
        islandChargeSwitch.setChecked(DesktopIslandManager.isAutoShow())
        // 进度条恢复用户上次拖动的值
        islandSizeProgress.progress = DesktopIslandManager.getScale()
        islandMarginsProgress.progress = DesktopIslandManager.getY()
        islandTopProgress.progress = DesktopIslandManager.getX()
        refreshCloseButton()
    }

    /** 显示「设置成功」弹窗，按广告配置的概率触发插屏广告 */
    private fun settingSucceed() {
        DialogFactory.DialogBuilder(this)
            .setDialog(DesktopIslandSettingSuccessfulDialog(
                this, widgetTitle, widgetCode, statusText
            ) {
                val probability = AdManager.getAdConfig()?.closedInsetScreensProbability ?: 30
                val current = (Math.random() * 100).toInt()
                Tag.infoTag(
                    StringDecoder.decode("")
                        + current + StringDecoder.decode("") + probability
                )
                if (current < probability) {
                    AdController.Builder(AdTag.AD_22018)
                        .withBypassChecks()
                        .withAdView(AdContainer())
                        .build()
                        .load(this@DesktopIslandMainActivity)
                }
            }).show()
    }

    // -------------------------------------------------------------------------
    // 事件处理
    // -------------------------------------------------------------------------

    /** 修复按钮点击：弹出修复弹窗 */
    private fun onRepairClick(view: View) {
        trackEvent(StringDecoder.decode(""))
        DialogFactory.DialogBuilder(this)
            .setCancelable(false)
            .setDialog(DesktopIslandRepairDialog(
                this, widgetTitle, widgetCode, statusText
            ))
            .show()
    }

    /** 关闭功能岛并刷新关闭按钮 */
    private fun onCloseIslandClick(view: View) {
        if (pet.getCurrentPet() != null) {
            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        DesktopIslandManager.disableIsland()
        refreshCloseButton()
    }

    /** 添加小组件按钮点击 */
    private fun onAddWidgetClick(view: View) {
        val bean = pet.getCurrentPet() ?: return
        trackEvent(StringDecoder.decode(""))
        presenter.handleWidgetClick(this, bean = bean.widgetInfoBean, type = 3)
    }

    companion object {
        fun start(context: Context, widgetKeyParam: String) {
            val intent = Intent(context, DesktopIslandMainActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), widgetKeyParam)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startWithSource(context: Context, source: String, widgetCodeParam: String) {
            val intent = Intent(context, DesktopIslandMainActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), widgetCodeParam)
            intent.putExtra(StringDecoder.decode(""), source)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startActivity(intent)
        }

        fun startWithWidgetCode(context: Context, widgetCodeStr: String) {
            val intent = Intent(context, DesktopIslandMainActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), widgetCodeStr)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startActivity(intent)
        }

        fun startDefault(context: Context) {
            val intent = Intent(context, DesktopIslandMainActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startActivity(intent)
        }
    }
}
