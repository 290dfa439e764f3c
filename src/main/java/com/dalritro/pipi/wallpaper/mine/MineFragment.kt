package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.DeskAct
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryListActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CustomerServiceLauncher
import unnamed.DeviceEvent
import unnamed.DialogFactory
import unnamed.Document
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.LoginEvent
import unnamed.MineView
import unnamed.OtherEvent
import unnamed.PageNavigator
import unnamed.StringDecoder

/**
 * 我的
 */
class MineFragment : BaseFragment(), MineView {

    private fun onHistoryClick(fragment: MineFragment, view: View) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.event(
                name = StringDecoder.decode(""),
                trigger = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )
        fragment.startActivity(Intent(fragment.requireContext(), HasSetHistoryActivity::class.java))
    }

    private fun onLoginClick(fragment: MineFragment, view: View) {
        if (!AppManager.hasUserInfo()) {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.event(
                    name = StringDecoder.decode(""),
                    trigger = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    content = StringDecoder.decode("")
                )
            )
            DialogFactory.DialogBuilder(requireContext())
                .setView(LoginDialog(requireContext()))
                .show()
        }
    }

    private fun onDownloadClick(fragment: MineFragment, view: View) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.event(
                name = StringDecoder.decode(""),
                trigger = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )
        fragment.startActivity(fragment.createListIntent(3))
    }

    private fun onAttentionClick(fragment: MineFragment, view: View) {
        context?.let { fragment.startActivity(Intent(it, MyAttentionSubjectAct::class.java)) }
    }

    private fun onCollectClick(fragment: MineFragment, view: View) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.event(
                name = StringDecoder.decode(""),
                trigger = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )
        fragment.startActivity(fragment.createListIntent(1))
    }

    private fun onQqClick(fragment: MineFragment, view: View) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.event(
                name = StringDecoder.decode(""),
                trigger = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )
        CustomerServiceLauncher.launch(requireActivity(), LinkType.QQ_GROUP)
    }

    private fun applyUserInfo(userInfo: Document?) {
        val userIcon: String? = userInfo?.payload?.path
        val userName: String? = userInfo?.payload?.host

        requireView().findViewById<TextView>(R.id.tvMineName).text = userName ?: ""
        userIcon?.let {
            ImageLoader3.with(requireContext())
                .load(it)
                .into(requireView().findViewById<CircleImageView>(R.id.imgMineHead))
        }
    }

    private fun loadUserInfo() {
        AppManager.getUserInfo()?.let { userInfo ->
            applyUserInfo(userInfo)
        }
    }

    private fun onVipClick(fragment: MineFragment, view: View) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.event(
                name = StringDecoder.decode(""),
                trigger = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )

        PageNavigator.navigate(requireContext(), EventHelper().apply {
            fromPage = StringDecoder.decode("")
        })
    }

    private fun onDouyinClick(fragment: MineFragment, view: View) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.event(
                name = StringDecoder.decode(""),
                trigger = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )
        CustomerServiceLauncher.launch(requireActivity(), LinkType.DOU_YIN)
    }

    private fun onSwitchClick(fragment: MineFragment, view: View) {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                AppSwitchActivity::class.java
            )
        )
    }

    private fun onMakeHistoryClick(fragment: MineFragment, view: View) {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                MakeHistoryListActivity::class.java
            )
        )
    }

    private fun onKuaishouClick(fragment: MineFragment, view: View) {
        CustomerServiceLauncher.launch(requireActivity(), LinkType.KUAI_SHOU)
    }

    private fun onSettingsClick(fragment: MineFragment, view: View) {
        startActivity(Intent(requireContext(), SettingsActivity::class.java))
    }

    private fun showDefaultUser() {
        ImageLoader3.with(this)
            .placeholder(R.mipmap.ic_mine_default_head_pic)
            .into(requireView().findViewById<CircleImageView>(R.id.imgMineHead))

        requireView().findViewById<TextView>(R.id.tvMineName).text =
            StringDecoder.decode("")
    }

    private fun onDeskClick(fragment: MineFragment, view: View) {
        DeskAct.launcher.start(requireContext())
    }

    /**
     * 根据类型创建壁纸列表页的 Intent
     */
    private fun createListIntent(
        type: Int
    ): Intent {
        return Intent(
            this.context,
            WallPaperListActivity::class.java
        ).apply {
            putExtra(
                StringDecoder.decode(""),
                when (type) {
                    0 -> StringDecoder.decode("")
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> StringDecoder.decode("")
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(login: LoginEvent) {
        if (login.success) {
            val userInfo = login.document
            applyUserInfo(userInfo)
            val userInfoStr = GsonUtils.toJson(userInfo)
            Tag.logWithTag(
                StringDecoder.decode("") + userInfoStr
            )
            SPUtils.getInstance().put(StringDecoder.decode(""), userInfoStr)
        } else {
            AppManager.setUserInfo(null)
            SPUtils.getInstance().remove(StringDecoder.decode(""))
            showDefaultUser()
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(deviceEvent: DeviceEvent) {
        val devicesUserInfo: DevicesUserInfo? = deviceEvent.devicesUserInfo
        devicesUserInfo?.let {
            if (devicesUserInfo.vip == 0) {
                requireView().findViewById<TextView>(R.id.tvVipInfo).text =
                    StringDecoder.decode("")
                requireView().findViewById<TextView>(R.id.tvVipGuide).text =
                    StringDecoder.decode("")
            } else {
                requireView().findViewById<TextView>(R.id.tvVipInfo).text = devicesUserInfo.vipDoc
                requireView().findViewById<TextView>(R.id.tvVipGuide).text =
                    StringDecoder.decode("")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(otherEvent: OtherEvent) {
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_mine
    }

    override fun onFirstShow() {
        super.onFirstShow()
        loadUserInfo()
        EventBus.getDefault().register(this)
    }

    override fun onPageShow() {
        super.onPageShow()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.event(
                name = StringDecoder.decode(""),
                trigger = StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )
    }

    override fun onPageHide() {
        super.onPageHide()
        AppManager.refreshUserInfo()
    }

    override fun refreshDeskEntry() {
        super.refreshDeskEntry()
        requireView().findViewById<ImageView>(R.id.imgMineDesk).apply {
            visibility = if (AdManager.getAdConfig()?.customerSwitch == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onTabChanged(index: Int) {

    }

    override fun bindClickListeners() {
        super.bindClickListeners()

        requireView().findViewById<Group>(R.id.gpMineLogin)
            .setGroupClickListener { view -> onLoginClick(this, view) }
        requireView().findViewById<TextView>(R.id.tvMineCollect)
            .setOnClickListener { view -> onCollectClick(this, view) }
        requireView().findViewById<TextView>(R.id.tvMineDownload)
            .setOnClickListener { view -> onDownloadClick(this, view) }
        requireView().findViewById<TextView>(R.id.tvMineAttention)
            .setOnClickListener { view -> onAttentionClick(this, view) }
        requireView().findViewById<ImageView>(R.id.imgMineSet)
            .setOnClickListener { view -> onSettingsClick(this, view) }
        requireView().findViewById<ImageView>(R.id.imgVip)
            .setOnClickListener { view -> onVipClick(this, view) }

        requireView().findViewById<ConstraintLayout>(R.id.clMineHistory)
            .setOnClickListener { view -> onHistoryClick(this, view) }
        requireView().findViewById<ConstraintLayout>(R.id.clSwitch)
            .setOnClickListener { view -> onSwitchClick(this, view) }
        requireView().findViewById<ConstraintLayout>(R.id.clMineMake)
            .setOnClickListener { view -> onMakeHistoryClick(this, view) }
        requireView().findViewById<ConstraintLayout>(R.id.clMineQQ)
            .setOnClickListener { view -> onQqClick(this, view) }
        requireView().findViewById<ConstraintLayout>(R.id.clMineDouYin)
            .setOnClickListener { view -> onDouyinClick(this, view) }
        requireView().findViewById<ConstraintLayout>(R.id.clMineKuaiShou)
            .setOnClickListener { view -> onKuaishouClick(this, view) }
        requireView().findViewById<ImageView>(R.id.imgMineDesk)
            .setOnClickListener { view -> onDeskClick(this, view) }
    }
}
