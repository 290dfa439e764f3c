/*
 * Settings screen that wires its rows to actions: an about page, an agreement page, cache
 * cleaning, logout and a checkbox whose unchecking needs confirmation. initData sets cachePath and
 * then reads its size, so the size and clean routines depend on that path being set first; both do
 * their file work inside executeCached blocks and post label and toast changes back through
 * runOnUiThread. Cleaning and logout each confirm through a GeneralDialog and act only in
 * rightClick. Logout hides its own button and posts a LoginEvent with isLogin false on the default
 * EventBus, and whether that button shows at start depends on AppManager.hasUserInfo.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.expand.executeCached
import com.dalritro.pipi.wallpaper.base.utils.GeneralDialog
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import kotlinx.android.synthetic.main.layout_settings_activity.*
import org.greenrobot.eventbus.EventBus
import unnamed.DialogFactory
import unnamed.LoginEvent
import unnamed.MenuNavigator
import unnamed.StringDecoder

class SettingsActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.layout_settings_activity

    override fun initEvent() {
        super.initEvent()
        rlSettingAbout.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, AboutAct::class.java))
        }
        rlSettingClean.setOnClickListener {
            DialogFactory.DialogBuilder(this@SettingsActivity)
                .setDialog(GeneralDialog(this@SettingsActivity)
                    .setTitle(StringDecoder.decode("y76l0JWO"))
                    .setContent(StringDecoder.decode("y6ma0qGS05Cf0p+3142y1qSy1o2k1ICpCg=="))
                    .setListener(object : GeneralDialog.ClickListener {
                        override fun rightClick() {
                            executeCached {
                                // isClear reflects only the directory delete; the outcome of
                                // clearDownloadCache is not checked, so the toast choice rests on
                                // the first step alone.
                                val isClear = FileUtils.deleteAllInDir(cachePath)
                                DownloadHelper.clearDownloadCache()
                                runOnUiThread {
                                    if (isClear) {
                                        ToastUtils.showShort(StringDecoder.decode("y4mw0KGy0Z+90bm9"))
                                        // After a successful clean the size label is recomputed
                                        // from disk, not set directly.
                                        setCacheFileSize()
                                    } else {
                                        ToastUtils.showShort(StringDecoder.decode("y4mw0KGy0ZWA34WI"))
                                    }
                                }
                            }
                        }

                        override fun leftClick() {
                        }

                    })).show()
        }
        tvSettingQuit.setOnClickListener {
            DialogFactory.DialogBuilder(this@SettingsActivity)
                .setDialog(GeneralDialog(this@SettingsActivity)
                    .setTitle(StringDecoder.decode("y76l0JWO"))
                    .setContent(StringDecoder.decode("ypCb0p+u3bGx0raX1qyM1ImhDg=="))
                    .setListener(object : GeneralDialog.ClickListener {
                        override fun rightClick() {
                            // The quit button is hidden at once, without waiting for anything that
                            // handles the posted event.
                            tvSettingQuit.visibility = View.GONE
                            EventBus.getDefault().post(LoginEvent(isLogin = false))
                        }

                        override fun leftClick() {
                        }

                    })).show()
        }

        rlSettingPolicy.setOnClickListener {
            MenuNavigator.openSecondAgreement(this@SettingsActivity)
        }
        // Checking the box takes effect at once with no dialog; only the unchecking path goes
        // through confirmation.
        cbSettingSpecial.setOnClickListener {
            // unchecking only takes effect once the dialog's left button is pressed
            if (!cbSettingSpecial.isChecked) {
                // The click has already turned the box off; it is turned back on so it stays
                // checked unless leftClick runs.
                cbSettingSpecial.isChecked = true
                DialogFactory.DialogBuilder(this@SettingsActivity)
                    .setDialog(GeneralDialog(this@SettingsActivity)
                        .setMode(GeneralDialog.Mode.LEFT.name)
                        .setTitle(StringDecoder.decode("ypCb35+Q0r6h0JWX"))
                        .setContent(StringDecoder.decode("yLSG3qaZ0aG/0oGr16KX14eh1q281KWB0Y+b0rSW1Luny7+d37yk0be00p+U"))
                        .setListener(object : GeneralDialog.ClickListener {
                            override fun rightClick() {
                                // The right button keeps the box checked.
                                cbSettingSpecial.isChecked = true
                            }

                            override fun leftClick() {
                                cbSettingSpecial.isChecked = false
                            }

                        })).show()
            }

        }
    }

    override fun initView() {
        super.initView()
        tvTitle.text = StringDecoder.decode("xZ+L0Iya")
    }

    /**
     * Cache directory path, filled in initData before the first size read.
     */
    var cachePath = ""
    override fun initData() {
        super.initData()
        cachePath = WallPaperModuleHelper.getCacheRootPath(this)
        setCacheFileSize()
        // The quit row shows only when AppManager reports stored user info.
        if (AppManager.hasUserInfo()) {
            tvSettingQuit.visibility = View.VISIBLE
        } else {
            tvSettingQuit.visibility = View.GONE
        }
    }

    private fun setCacheFileSize() {
        executeCached {
            // FileUtils.getSize gives the size as a formatted string, which is shown as is.
            val size = FileUtils.getSize(cachePath)
            runOnUiThread {
                tvCleanAbleSize.text = size
            }
        }
    }
}
