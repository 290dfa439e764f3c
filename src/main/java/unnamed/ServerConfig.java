package unnamed;

import java.util.List;

public class ServerConfig extends BaseResponse {
    public String sdkKey;
    public String apiHost;
    public String versionName;
    public Integer versionCode;
    public List<String> blockedPackages;
    public boolean needUpdate;
    public String updateUrl;
    public boolean appUnusable;
    public boolean needLogout;
    /**
     * 为 true 时，登出期间的访问回调会被延后处理
     */
    public boolean allowCache;
    public Long timeoutMillis;
    public String userToken;
    public String accountName;
    public String noticeTitle;
    public String remark;
    public String appId;
    public String name;
    public String appName;
    /** 服务器下发的用户行为信息，带用户 id */
    public ActionInfo actionInfo;

    public static class ActionInfo {
        public String userId;
    }
}
