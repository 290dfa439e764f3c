/*
 * Shows the user's profile screen with four rows (avatar, name, age and gender), each an included
 * layout whose title and info TextViews are filled with decoded strings. AppManager's cached user
 * info fills the name and avatar. HomePresenter reports age and gender through the
 * UserInfoCallback methods, which also store the age options and the gender code that the picker
 * dialogs start from. A LoginEvent on the EventBus refreshes the name and avatar after a login
 * made from the name row's dialog, and the bus subscription lasts from initData to onDestroy.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import kotlinx.android.synthetic.main.layout_user_info_activity.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DialogFactory
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.LoginEvent
import unnamed.OnAgeSelectedListener
import unnamed.OnGenderSelectedListener
import unnamed.StringDecoder
import unnamed.UserInfoCallback
import unnamed.containsText

class UserInfoActivity : BaseActivity(), UserInfoCallback {
    /**
     * Gender code given to GenderDialog as its starting choice: 0 until set, then 1 or 2 from
     * onUserInfoChanged or a dialog pick.
     */
    private var gender: Int = 0
    /**
     * Age choices for AgeDialog; stays null until onUserInfoChanged runs, and the age row won't
     * open its dialog while it is null.
     */
    private var ageDescList: ArrayList<String>? = null
    override fun getLayoutId(): Int = R.layout.layout_user_info_activity
    private val presenter = HomePresenter()

    /**
     * Fills the row titles and hides the avatar row's rulerId image. With cached user info, the
     * name row shows the stored host value, the avatar loads from the stored path, and the row
     * turns unclickable so it can't reopen login. Without it, the row shows a decoded prompt,
     * stays clickable and the avatar gets the placeholder.
     */
    private fun initUserInfoView() {
        tvTitle.text = StringDecoder.decode("yqWd0bmD0I6Q0bCC")
        userInfoAvatarInclude.findViewById<ImageView>(R.id.rulerId).visibility = View.GONE
        userInfoAvatarInclude.findViewById<TextView>(R.id.title).text = StringDecoder.decode("yJWB0rK7")
        userInfoAgeInclude.findViewById<TextView>(R.id.title).text = StringDecoder.decode("yIiB3o+w")
        userInfoGenderInclude.findViewById<TextView>(R.id.title).text = StringDecoder.decode("yJK00IuM07i50a2B")
        userInfoNameInclude.findViewById<TextView>(R.id.title).text = StringDecoder.decode("y6mA0JaE")
        if (AppManager.instance.hasUserInfo()) {
            userInfoNameInclude.isClickable = false
            userInfoNameInclude.findViewById<TextView>(R.id.info).text =
                AppManager.instance.peekUserInfo()?.payload?.host
            ImageLoader.with(this)
                .load(AppManager.instance.peekUserInfo()?.payload?.path)
                .into(userInfoAvatarInclude.findViewById<ImageView>(R.id.userInfoAvatar))
        } else {
            userInfoNameInclude.findViewById<TextView>(R.id.info).text = StringDecoder.decode("y62f0KiP0Yyk")
            userInfoNameInclude.isClickable = true
            ImageLoader.with(this)
                .placeholder(R.mipmap.ic_head_w44)
                .into(userInfoAvatarInclude.findViewById<ImageView>(R.id.userInfoAvatar))
        }
    }


    /**
     * Runs on the main thread because it touches views; only a logged-in event changes anything,
     * and it re-reads the cached user info just as initUserInfoView's signed-in branch does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.isLoggedIn()) {
            userInfoNameInclude.findViewById<TextView>(R.id.info).text =
                AppManager.instance.peekUserInfo()?.payload?.host
            ImageLoader.with(this)
                .load(AppManager.instance.peekUserInfo()?.payload?.path)
                .into(userInfoAvatarInclude.findViewById<ImageView>(R.id.userInfoAvatar))
            userInfoNameInclude.isClickable = false
        }
    }

    override fun requestUserInfo() {
        presenter.loadUserProfile()
    }

    override fun initListener() {
        super.initListener()
        // Logs a tracking event, then opens GenderDialog seeded with the current gender code.
        userInfoGenderInclude.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildEvent(StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("yqWd0bmD0Imc0o6u"),
                    StringDecoder.decode("yJK00IuM07i50a2B"),
                    StringDecoder.decode("yrOM0raP")))

            DialogFactory.Builder(this@UserInfoActivity).dialog(
                GenderDialog(this@UserInfoActivity, gender, object : OnGenderSelectedListener {
                    override fun onSelected(desc: String?) {
                        // A null pick leaves both the code and the row text as they were.
                        if (desc == null) {
                            return
                        }
                        // Only these two decoded texts map to codes, 2 and 1; any other text still
                        // shows in the row but keeps the previous code.
                        if (desc == StringDecoder.decode("yJSG0KWr07i50a2B")) {
                            gender = 2
                        } else if (desc == StringDecoder.decode("yqWC0KWr07i50a2B")) {
                            gender = 1
                        }
                        userInfoGenderInclude.findViewById<TextView>(R.id.info).text = desc
                    }
                })
            ).show()
        }
        userInfoAgeInclude.setOnClickListener {
            // Without age options the click shows a toast and asks the presenter for the profile
            // instead; once onUserInfoChanged stores the list, the next click opens the dialog.
            if (ageDescList == null) {
                Toast.makeText(applicationContext,
                    StringDecoder.decode("yoyk0Iqo3aWo356C"),
                    Toast.LENGTH_SHORT).show()
                requestUserInfo()
                return@setOnClickListener
            }
            EventTracker.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker.buildEvent(StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("yqWd0bmD0Imc0o6u"),
                StringDecoder.decode("yIiB3o+w"),
                StringDecoder.decode("yrOM0raP")))
            DialogFactory.Builder(this@UserInfoActivity)
                .dialog(AgeDialog(this@UserInfoActivity, ageDescList!!, object : OnAgeSelectedListener {
                    override fun onSelected(desc: String?) {
                        // Only the row text changes; no age value is stored in the activity.
                        if (desc != null) {
                            userInfoAgeInclude.findViewById<TextView>(R.id.info).text = desc
                        }
                    }
                }))
                .show()

        }
        userInfoNameInclude.setOnClickListener {
            DialogFactory.Builder(this@UserInfoActivity).dialog(LoginDialog(this@UserInfoActivity))
                .show()
        }
        // Runs after the listeners are set because setOnClickListener makes a view clickable, so
        // the clickable flag set in initUserInfoView is the one that stays.
        initUserInfoView()

    }

    override fun onUserInfoChanged(bean: UserInfoBean) {
        userInfoGenderInclude.findViewById<TextView>(R.id.info).text = bean.sexDesc
        userInfoAgeInclude.findViewById<TextView>(R.id.info).text = bean.ageDesc
        ageDescList = bean.ageDescList
        // When sexDesc contains the text the dialog maps to 2, the code becomes 2; any other
        // description, including one matching neither text, gives 1.
        gender = if (!bean.sexDesc.containsText(StringDecoder.decode("yJSG0KWr07i50a2B"))) {
            1
        } else {
            2
        }
    }

    /**
     * Puts the same decoded text in both the gender and age rows.
     */
    override fun showUnknownInfo(gender: Int) {
        userInfoGenderInclude.findViewById<TextView>(R.id.info).text = StringDecoder.decode("y62f35+K04yf")
        userInfoAgeInclude.findViewById<TextView>(R.id.info).text = StringDecoder.decode("y62f35+K04yf")
    }

    override fun initData() {
        super.initData()
        // Paired with the unregister in onDestroy so LoginEvent stops reaching this activity once
        // it is destroyed.
        EventBus.getDefault().register(this)
        // Presenter results come back through onUserInfoChanged and showUnknownInfo on this
        // activity.
        presenter.assignUserInfoListener(this)
        EventTracker.trackEvent(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker.buildEvent(
            StringDecoder.decode("yJK00IuMBR8B"),
            StringDecoder.decode("yqWd0bmD0Imc0o6u"),
            pageViewFlag = StringDecoder.decode("y6qo0rS9")))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
