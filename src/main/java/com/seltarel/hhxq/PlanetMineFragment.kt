/*
 * Runs the "mine" page: it shows the current user's nickname and avatar, and otherwise a default
 * nickname, black text and a bundled avatar. The user comes first from AppManager, then from a
 * JSON copy cached in SPUtils, and the cached copy is applied last. EventBus events keep the page
 * current: DeviceEvent sets the VIP card and nickname colour, and LoginEvent refreshes the UI and
 * saves or clears the cached copy. Tapping the avatar or nickname opens a login dialog only while
 * no user is known. The EventBus registration in initView must stay paired with the unregister in
 * onDestroyView.
 */
package com.seltarel.hhxq

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.databinding.PlanetFragmentMineBinding
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppSettings
import unnamed.CustomerServiceLauncher
import unnamed.DensityUtils
import unnamed.DeviceEvent
import unnamed.DialogFactory
import unnamed.Document
import unnamed.ImageLoader
import unnamed.LoginEvent
import unnamed.MenuNavigator
import unnamed.PageNavigator
import unnamed.StringDecoder

class PlanetMineFragment : BaseVBFragment<PlanetFragmentMineBinding, ViewModel>() {
    
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PlanetFragmentMineBinding {
        return PlanetFragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Registered here for both DeviceEvent and LoginEvent handlers; onDestroyView below
        // unregisters.
        EventBus.getDefault().register(this)
        // Only a non-null user with a non-null payload fills the UI; the check below covers every
        // other case with the default look.
        AppManager.userInfo?.let {
            it.payload?.let {
                updateUserInfo(it)
            }
        }
        if (AppManager.userInfo == null || AppManager.userInfo?.payload == null) {
            resetDefaultUi()
        }
        binding.ivVipCard.setOnClickListener {
            PageNavigator.navigate(requireContext(), EventHelper().apply { this.fromPage = StringDecoder.decode("xbaf0LWC3ba+0bm81q+z") })
        }
        binding.ivAvatar.setOnClickListener {
            onLoginClick(it)
        }
        binding.tvNickname.setOnClickListener {
            onProfileClick(it)
        }
        binding.llSetting.setOnClickListener {
            openMemberPage(it)
        }
        binding.llFeatureSwitch.setOnClickListener {
            openAppSwitch(it)
        }
        binding.llGroupQq.setOnClickListener {
            openCustomerService(it)
        }
        // The footer text is chosen by the natural-tab eligibility check.
        binding.tvCaseNumb.text = if (AppManager.isNaturalTabEligible())AppSettings.note else AppSettings.accent
        AppManager.appMode()
        // Runs after the AppManager path, so a cached user overrides whatever was shown above.
        restoreLoginState()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun resetDefaultUi() {
        binding.tvNickname.text = StringDecoder.decode("ypq+0ryH06iK0oy4")
        binding.tvNickname.setTextColor(Color.BLACK)
        binding.ivAvatar.setImageResource(R.mipmap.jqhrhr)
    }

    /**
     * A null payload changes nothing. The avatar image is taken from path and reloaded only when
     * path is non-empty, so an empty path keeps the current image. The nickname comes from host.
     */
    private fun updateUserInfo(payload: Document.Link?) {
        payload?.let {
            binding.tvNickname.visibility = View.VISIBLE
            if (!it.path.isNullOrEmpty()) {
                // The 100 dp target size is converted to pixels for this screen's density before
                // loading.
                ImageLoader.load(binding.ivAvatar, it.path, DensityUtils.dpToPx(100, requireContext()))
            }

            binding.tvNickname.text = it.host
            // This colour rule differs from the VIP rule in onMessageEvent(DeviceEvent), so
            // whichever of the two runs last sets the nickname colour.
            binding.tvNickname.setTextColor(
                if (AppManager.shouldShowAgreement()) ContextCompat.getColor(binding.tvNickname.context, R.color.theme_color_nature) else Color.BLACK
            )
        }
    }

    private fun showLoginDialog() {
        // A known user gets no dialog, so avatar and nickname taps do nothing once logged in.
        if (AppManager.hasUserInfo()) return
        DialogFactory.DialogBuilder(requireContext())
            .setDialog(LoginDialog(requireContext()))
            .show()
    }

    private fun restoreLoginState() {
        // This is the same preference key that the LoginEvent handler writes on login and removes
        // on logout.
        val cachedUser = SPUtils.getInstance().getString(StringDecoder.decode("eGJwZW59end+"))
        if (!TextUtils.isEmpty(cachedUser)) {
            // If parsing yields null, AppManager and the UI are left unchanged.
            val user = GsonUtils.fromJson(cachedUser, Document::class.java) ?: return
            Tag.infoTag(StringDecoder.decode("y7iS35C43Lab0ruF1qyM1ImhEdWIkMuwmtiNrhQ=") + user)
            AppManager.setUserInfo(user)
            updateUserInfo(user.payload)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceEvent) {
        event.userInfo?.let {
            // A vip of 0 shows the VIP card with black text; any other value hides the card and
            // uses the theme colour.
            if (it.vip == 0) {
                binding.ivVipCard.visibility = View.VISIBLE
                binding.tvNickname.setTextColor(Color.BLACK)
            } else {
                binding.ivVipCard.visibility = View.GONE
                binding.tvNickname.setTextColor(
                    ContextCompat.getColor(binding.tvNickname.context, R.color.theme_color_nature)
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // On login the UI is refreshed and the whole document is saved as JSON for
        // restoreLoginState on the next start.
        if (event.isLoggedIn) {
            updateUserInfo(event.document?.payload)
            val userJson = GsonUtils.toJson(event.document)
            Tag.infoTag(StringDecoder.decode("yY6o0pys06u10KiW1Iii1YuV17CY3pGrFQ==") + userJson)
            SPUtils.getInstance().put(StringDecoder.decode("eGJwZW59end+"), userJson)
        } else {
            // On logout the in-memory user, the cached JSON and the UI are all reset, so a later
            // restoreLoginState finds nothing to restore.
            AppManager.setUserInfo(null)
            SPUtils.getInstance().remove(StringDecoder.decode("eGJwZW59end+"))
            resetDefaultUi()
            ToastUtils.showShort(StringDecoder.decode("yIaH3rG00baL0KiW1Iii"))
        }
    }

    private fun onLoginClick(view: View) {
        showLoginDialog()
    }

    private fun onProfileClick(view: View) {
        showLoginDialog()
    }

    private fun openCustomerService(view: View) {
        CustomerServiceLauncher.open(requireActivity(), LinkType.QQ_CUSTOMER_SERVICES)
    }

    private fun openMemberPage(view: View) {
        MenuNavigator.openMenu(requireActivity())
    }

    private fun openAppSwitch(view: View) {
        startActivity(Intent(requireContext(), AppSwitchActivity::class.java))
    }
}
