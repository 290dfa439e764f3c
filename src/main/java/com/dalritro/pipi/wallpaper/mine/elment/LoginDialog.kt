/*
 * Shows a centered login popup whose login button goes ahead only once the agreement checkbox is
 * ticked, either directly or through a confirmation popup. Click handlers live in the companion
 * object, take the dialog as a parameter, and reach the login flow through startLogin, which calls
 * the private doLogin. doLogin marks a full-screen ad as showing and asks SdkFacade.loadConfigBean
 * for a result. A document with version 0 is stored as the user, a LoginEvent is posted and both
 * optional callbacks are notified; any other result reports failure.
 */
package com.dalritro.pipi.wallpaper.mine.elment

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.noober.background.drawable.DrawableCreator
import com.yao.guang.base.beans.UserInfo
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.greenrobot.eventbus.EventBus
import unnamed.ConfigBean
import unnamed.Document
import unnamed.DensityUtils
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.FullScreenAdLifecycle
import unnamed.LoginCallback
import unnamed.LoginEvent
import unnamed.MenuNavigator
import unnamed.SdkFacade
import unnamed.StringDecoder

class LoginDialog(context: Context, commonCallBack: LoginCallback? = null): BaseCenterPopupView(context) {
    /**
     * Gets onSuccess(null) for a version-0 document and onFailed for a null document or any other
     * version; when null, no caller is told.
     */
    var commonCallBack:LoginCallback ?=commonCallBack
    var mContext = context
    /**
     * Called only on a successful login, before commonCallBack.onSuccess.
     */
    var loginSuccessCallBack:LoginSuccessCallBack ?=null

    /**
     * Returns the same dialog so calls can be chained; a second call replaces the earlier
     * callback.
     */
    fun withLoginSuccessCallBack(loginBack:LoginSuccessCallBack):LoginDialog{
        loginSuccessCallBack = loginBack
        return this
    }
    companion object{
        /**
         * Logs the tap, then flips the checkbox, so tapping the surrounding row also toggles
         * consent.
         */
        private fun onSwitchClick(dialog: LoginDialog, view: View) {
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("yqiO0oyh"), StringDecoder.decode("yLqL3rG90by+35+D"), StringDecoder.decode("yrOM0raP")))
            dialog.findViewById<CheckBox>(R.id.cbAgree).isChecked = !dialog.findViewById<CheckBox>(R.id.cbAgree).isChecked
        }

        private fun onAgreementClick(dialog: LoginDialog, view: View) {
            MenuNavigator.openAgreement(dialog.mContext)
        }

        private fun onAgreementTwoClick(dialog: LoginDialog, view: View) {
            MenuNavigator.openSecondAgreement(dialog.mContext)
        }

        /**
         * Consent gate: if the box is ticked, login starts and this dialog closes at once.
         * Otherwise a ConfirmAgreementDialog is shown, and the lambda passed to it starts login
         * and closes this dialog.
         */
        private fun onLoginClick(dialog: LoginDialog, view: View) {
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("yqiO0oyh"), StringDecoder.decode("yI+b046V06iK0oy4"), StringDecoder.decode("yrOM0raP")))
            if (dialog.findViewById<CheckBox>(R.id.cbAgree).isChecked) {
                startLogin(dialog)
                dialog.dismiss()
            } else {
                EventTracker2.track(
                    StringDecoder.decode("WlBZW0FVRFRD"),
                    EventTracker2.buildParams(
                        StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("yKG50bW70by+35+D17qn1pCO"), null, StringDecoder.decode("y6qo0rS9")))
                DialogFactory.DialogBuilder(dialog.mContext)
                    .withPopup(ConfirmAgreementDialog(dialog.mContext) {
                        startLogin(dialog)
                        dialog.dismiss()
                    })
                    .show()
            }
        }

        /**
         * 登录
         */
        private fun startLogin(dialog: LoginDialog) {
            // Gives the companion handlers a way to reach the private doLogin.
            dialog.doLogin()
        }

        private fun onCloseClick(dialog: LoginDialog, view: View) {
            dialog.dismiss()
        }
    }

    /**
     * 登录
     */
    private fun doLogin(){
        // The ad lifecycle is marked before the config request is made.
        FullScreenAdLifecycle.markAdShowing()
        // The anonymous ConfigBean holds this dialog, so mContext and both callbacks are read only
        // when results arrive, not when the request starts.
        SdkFacade.loadConfigBean(this.mContext,object :ConfigBean{
            override fun onUserInfo(info: UserInfo?) {
                // Only logs the user info and changes no state.
                Tag.infoTag(StringDecoder.decode("QV5SXl93VV1dVVBOWhU=")+info)
            }

            override fun onResult(document: Document?) {

                // A null document is reported to the caller as a failure.
                if (document == null) {
                    commonCallBack?.onFailed()
                    return
                }
                document.run {
                    // Version 0 is the only success path. For example, version 1 shows
                    // document.label in a short toast and calls onFailed.
                    if(document.version==0) {
                        Tag.infoTag(StringDecoder.decode("yI+b046V06iK0oy4172n1L6r3o2tEVhCUEVYWlJe3ourDQ==")+document)
                        // Success order: store the user, show a toast, post LoginEvent with true,
                        // call loginSuccessCallBack, log the event, then call
                        // commonCallBack.onSuccess(null).
                        AppManager.setUserInfo(document)
                        Toast.makeText(mContext,StringDecoder.decode("yqiO0oyh0rmh0ruy"),Toast.LENGTH_SHORT).show()
                        EventBus.getDefault().post(LoginEvent(document,true))
                        loginSuccessCallBack?.onLoginSuccess()
                        EventTracker2.track(
                            StringDecoder.decode("WlBZW0FVRFRD"),
                            EventTracker2.buildParams(StringDecoder.decode("yJK00IuMBR8B"),
                                StringDecoder.decode("yqiO0oyh"), StringDecoder.decode("yqiO0oyh0rmh0ruy"), StringDecoder.decode("xbaf0ruc3JaX0r68")))
                        commonCallBack?.onSuccess(null)
                    }else{
                        ToastUtils.showShort(document.label)
                        commonCallBack?.onFailed()
                    }
                }
            }
        })
    }


    override fun onCreate() {
        super.onCreate()
        // In natural status, the login button gets a 24dp rounded background in the nature theme
        // color; otherwise the layout's own background stays.
        if (AppManager.isNaturalStatusOn()){
            val vLogin = findViewById<View>(R.id.vLogin)
            vLogin.background = DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dpToPx(24, context))
                .setSolidColor(ColorUtils.getColor(R.color.theme_color_nature))
                .build()
        }


        // The open event is logged each time onCreate runs, before the listeners are wired.
        EventTracker2.track(
            StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.buildParams(StringDecoder.decode("yJK00IuMBR8B"), StringDecoder.decode("yqiO0oyh"), null, StringDecoder.decode("y6qo0rS9")))
        findViewById<RelativeLayout>(R.id.rlSwitch).setOnClickListener { onSwitchClick(this, it) }
        //登录
        findViewById<View>(R.id.vLogin).setOnClickListener { onLoginClick(this, it) }
        //关闭
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick(this, it) }
        //协议1
        findViewById<TextView>(R.id.tvAgreement).setOnClickListener { onAgreementClick(this, it) }
        //协议2
        findViewById<TextView>(R.id.tvAgreement2).setOnClickListener { onAgreementTwoClick(this, it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_login
    }

    /**
     * Matches getPopupWidth: screen width minus 48dp, which leaves 24dp on each side. For example,
     * a 1080px screen at density 3 gives 1080 − 144 = 936px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    fun interface LoginSuccessCallBack{
        fun onLoginSuccess()
    }

    /**
     * Adds no members of its own, so any OnLoginListener can be passed where a
     * LoginSuccessCallBack is expected.
     */
    fun interface OnLoginListener : LoginSuccessCallBack

    /**
     * Alias for withLoginSuccessCallBack; it replaces the same field and returns the dialog.
     */
    fun setOnLoginListener(loginBack: LoginSuccessCallBack): LoginDialog = withLoginSuccessCallBack(loginBack)
}
