package unnamed;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * 广告 SDK 运行中记下的参数：服务器给出的用户 id、应用 id、OAID、包类型与语言
 */
public class ParamStore {

    /**
     * volatile, so a value written on one thread is seen on others. Both fields may be null.
     */
    public volatile String userId;

    public volatile String oaid;

    /**
     * Same as getUserId.
     */
    public String getValue() {
        return userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAppId() {
        AppConfig config = AppConfig.getCurrent();
        // Empty, not null, when there is no current config.
        return config != null ? config.getAppId() : "";
    }

    /** 调试包或正式包 */
    public String getBuildType() {
        ApplicationInfo info = Utils.getApp().getApplicationInfo();
        // Follows the debuggable flag of the installed app, not the build's name.
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }
}
