package unnamed;

import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 当前用户的服务（通过 ServiceLocator 取得）
 */
public interface UserService {

    UserInfo getUserInfo();

    /**
     * Logged in means only that getUserInfo returns non-null; implementations may override it.
     */
    default boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    void setUserId(String userId);

    void setAliUserId(String aliUserId);

    void loadUserInfo(ResponseCallbacks.SuccessListener<UserInfo> successListener, ResponseCallbacks.ErrorListener errorListener);

    void requestUserInfo(String userId, ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener);
}
