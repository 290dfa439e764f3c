package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.mine.SettingsActivity
import com.dalritro.pipi.wallpaper.mine.WallPaperListActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import kotlinx.android.synthetic.main.layout_fragment_mine_nature.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppHolder
import unnamed.AppSettings
import unnamed.CustomerServiceLauncher
import unnamed.Document
import unnamed.DeviceEvent
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.LoginEvent
import unnamed.MineView
import unnamed.PageNavigator
import unnamed.StringDecoder

class NatureMineFragment : BaseFragment(), MineView {

    override fun onShow() {
        super.onShow()
        AppManager.appMode()
    }

    override fun onTabChanged(tabPosition: Int) = Unit

    override fun initData() {
        super.initData()
        loadSavedUser()
        EventBus.getDefault().register(this)
    }

    var viewPagerAdapter: ViewPagerFragmentAdapter? = null

    override fun refreshData() {
        super.refreshData()

        clMineVip.visibility = if (AppManager.isNaturalTabEligible()) View.GONE else View.VISIBLE

        tvCaseView.text = AppHolder.apkChannel.let {
            if (it == StringDecoder.decode("")) AppSettings.dressing else AppSettings.note
        }

    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        clMineVip.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            PageNavigator.navigate(requireContext(), EventHelper().apply { setFromPage(StringDecoder.decode("")) })
        }
        gpMineLogin.setGroupClickListener { onLoginClick(it) }
        clSet.setOnClickListener { openSettings() }
        clSwitch.setOnClickListener { openAppSwitch() }
        clMineQQ.setOnClickListener {
            CustomerServiceLauncher.launch(requireActivity(), LinkType.QQ_CUSTOMER_SERVICES)
        }
    }

    private fun openAppSwitch() {
        startActivity(Intent(requireContext(), AppSwitchActivity::class.java))
    }

    private fun openSettings() {
        startActivity(Intent(requireContext(), SettingsActivity::class.java))
    }


    private fun loadSavedUser() {
        val data = SPUtils.getInstance().getString(StringDecoder.decode(""))
        if (!TextUtils.isEmpty(data)) {
            val userDocument = GsonUtils.fromJson(data, Document::class.java)
            Tag.infoTag(StringDecoder.decode("") + userDocument)
            AppManager.setUserInfo(userDocument)
            updateUserInfo(userDocument)
        }
    }

    private fun showDefaultUser() {
        ImageLoader3.with(this).placeholder(R.mipmap.ic_mine_default_head_pic).into(imgMineHead)
        tvMineName.text = StringDecoder.decode("")
    }

    private fun updateUserInfo(userDocument: Document?) {
        val path = userDocument?.payload?.path
        val host = userDocument?.payload?.host
        tvMineName.text = host ?: ""
        path?.let { ImageLoader3.with(requireContext()).load(it).into(imgMineHead) }
    }


    /**
     * 点击登录
     */
    private fun onLoginClick(v: View) {
        if (AppManager.hasUserInfo()) return
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        DialogFactory.Builder(requireContext()).setDialog(LoginDialog(requireContext())).show()
    }

    private fun buildWallPaperIntent(type: Int): Intent {
        val intent = Intent(context, WallPaperListActivity::class.java)
        val title = when (type) {
            0 -> {
                StringDecoder.decode("")
            }
            1 -> {
                StringDecoder.decode("")
            }
            2 -> {
                StringDecoder.decode("")
            }
            3 -> {
                StringDecoder.decode("")
            }
            else -> {
                StringDecoder.decode("")
            }
        }
        intent.putExtra(StringDecoder.decode(""), title)
        return intent
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(userEvent: LoginEvent) {
        if (userEvent.isLoggedIn) {
            val userInfo = userEvent.userDocument
            updateUserInfo(userInfo)
            val userInfoStr = GsonUtils.toJson(userInfo)
            Tag.infoTag(StringDecoder.decode("") + userInfoStr)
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
        deviceEvent.userInfo?.let {
            if (it.vip == 0) {
                tvVipInfo.text = StringDecoder.decode("")
                tvVipGuide.text = StringDecoder.decode("")
            } else {
                tvVipInfo.text = it.vipDoc
                tvVipGuide.text = StringDecoder.decode("")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_mine_nature
    }


}
