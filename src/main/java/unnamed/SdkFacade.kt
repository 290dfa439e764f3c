package unnamed

import android.app.Activity
import android.content.Context

/**
 * 开屏前的准入：隐私协议已同意则直接成功，否则先展示隐私协议，同意后回调成功
 */
object SdkFacade {

    @JvmStatic
    fun requestPermissions(activity: Activity, callback: LoginCallback2) {
        if (!ConfigManager.instance.isDisabled()) {
            callback.onSuccess()
            return
        }
        ConfigManager.instance.showPrivacyPage(activity, callback)
    }

    /** Sign-in through the maker's SDK: a plain stand-in, it reports no user signed in and no document. */
    @JvmStatic
    fun loadConfigBean(context: Context, callback: ConfigBean) {
        callback.onUserInfo(null)
        callback.onResult(null)
    }
}
