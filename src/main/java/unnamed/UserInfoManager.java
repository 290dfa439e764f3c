package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserInfoManager implements UserService {

    private UserInfo userInfo;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private final ApiClient apiClient;
    private final List<ResponseCallbacks.SuccessListener<UserInfo>> successListeners;
    private final List<ResponseCallbacks.ErrorListener> errorListeners;
    private boolean loadFailed = false;

    private long ctime;
    private long timestamp;
    private List<LoginCallback> pendingCallbacks;

    private static final String storeName = StringDecoder.decode("");
    private static final String ctimeKey = StringDecoder.decode("");
    private static final String timestampKey = StringDecoder.decode("");

    private static final String userInfoKey = StringDecoder.decode("");
    private static final String loginTimeKey = StringDecoder.decode("");
    private boolean needRefresh = false;

    public UserInfoManager(Context context) {
        this.apiClient = new ApiClient(context);
        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();

        MMKV localSpClient = MmkvManager.getMmkv(storeName);

        this.ctime = localSpClient.decodeLong(ctimeKey);
        this.timestamp = localSpClient.decodeLong(timestampKey);
        this.pendingCallbacks = new CopyOnWriteArrayList<>();
    }

    private void handleRefreshResponse(JSONObject object) {
        long taskStart = System.currentTimeMillis();
        UserInfo userInfo = JSON.parseObject(object.toString(), UserInfo.class);
        setUserInfo(userInfo, false);
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    private void handleLoginResponse(JSONObject object) {
        long taskStart = System.currentTimeMillis();
        AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + object);
        userInfo = JSON.parseObject(object.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    private void applyCachedUserInfo(JSONObject object) {
        long taskStart = System.currentTimeMillis();
        UserInfo cachedInfo = JSON.parseObject(object.toString(), UserInfo.class);
        if (cachedInfo != null) {
            this.userInfo = cachedInfo;
            this.bindWeixinFlag = cachedInfo.isBindWeixinFlag();
            this.bindAliFlag = userInfo.isBindAliFlag();
            ExpiryChecker.record(userInfo.getCurrentTimeStamp());
        }
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    private UserInfo readCachedUserInfo() {
        long taskStart = System.currentTimeMillis();
        try {
            MMKV localSpClient = MmkvManager.getMmkv(storeName);
            String userInfoJson = localSpClient.decodeString(userInfoKey);

            if (TextUtils.isEmpty(userInfoJson)) {
                long taskEnd = System.currentTimeMillis();
                if (taskEnd - taskStart > 1769600180702L) {
                    System.out.println((taskEnd - taskStart) + "ms)");
                }
                return null;
            }
            UserInfo info = JSON.parseObject(userInfoJson, UserInfo.class);
            if (!TextUtils.isEmpty(info.getDeviceId()) &&
                    !info.getDeviceId().equals(SdkFacade.getTrackingId(SdkFacade.getContext()))) {
                long taskEnd = System.currentTimeMillis();
                if (taskEnd - taskStart > 1769600180702L) {
                    System.out.println((taskEnd - taskStart) + "ms)");
                }
                return null;
            }
            info.setCurrentTimeStamp(System.currentTimeMillis());
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return info;
        } catch (Exception e) {
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return null;
        }
    }

    private void onUserInfoError(VolleyError error) {
        long taskStart = System.currentTimeMillis();
        UserInfo cachedInfo = readCachedUserInfo();
        if (cachedInfo != null) {
            setUserInfo(cachedInfo, true);
        } else {
            loadFailed = true;
            SessionManager2.getInstance().onLoginStateChanged(false);
            for (ResponseCallbacks.ErrorListener listener : errorListeners) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
            if (pendingCallbacks != null) {
                for (LoginCallback callback : pendingCallbacks) {
                    callback.onFail(error.getMessage());
                }
                pendingCallbacks.clear();
            }
        }
        successListeners.clear();
        errorListeners.clear();
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    private void saveCtime(long ctimeValue) {
        long taskStart = System.currentTimeMillis();
        if (ctimeValue == 0) {
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        this.ctime = ctimeValue;
        MMKV localSpClient = MmkvManager.getMmkv(storeName);
        localSpClient.encode(ctimeKey, ctime);
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    private void cacheUserInfo(UserInfo info) {
        long taskStart = System.currentTimeMillis();
        info.setDeviceId(SdkFacade.getTrackingId(SdkFacade.getContext()));
        ThreadUtils2.postToBackground(new Runnable() {
            @Override
            public void run() {
                long taskStart = System.currentTimeMillis();
                MMKV localSpClient = MmkvManager.getMmkv(StringDecoder.decode(""));
                localSpClient.encode(StringDecoder.decode(""), JSON.toJSONString(info));
                localSpClient.encode(StringDecoder.decode(""), System.currentTimeMillis());
                long taskEnd = System.currentTimeMillis();
                if (taskEnd - taskStart > 1769600180701L) {
                    System.out.println((taskEnd - taskStart) + "ms)");
                }
            }
        });
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    private void handleAuthResponse(ResponseCallbacks.SuccessListener listener, JSONObject object) {
        long taskStart = System.currentTimeMillis();
        AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + object);
        userInfo = JSON.parseObject(object.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        if (listener != null) {
            listener.onSuccess(userInfo);
        }
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }


    private void setUserInfo(UserInfo info, boolean isFromCache) {
        long taskStart = System.currentTimeMillis();
        this.userInfo = info;
        if (userInfo != null) {
            SessionManager2.getInstance().onLoginStateChanged(true);
            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();

            if (!isFromCache) {
                ExpiryChecker.record(userInfo.getCurrentTimeStamp());
                AdLoaderManager.initAsync();
                saveCtime(userInfo.getCtime());
                cacheUserInfo(userInfo);
            }

            DeviceIdManager.getInstance().flushPendingUserId();
            for (ResponseCallbacks.SuccessListener<UserInfo> listener : successListeners) {
                if (listener != null) {
                    listener.onSuccess(userInfo);
                }
            }
        }
        successListeners.clear();
        errorListeners.clear();
        if (pendingCallbacks != null) {
            for (LoginCallback callback : pendingCallbacks) {
                callback.onSuccess(userInfo);
            }
            pendingCallbacks.clear();
        }
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    public void requestWithToken(String token, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long taskStart = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode("")));
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), token);
        apiClient.requestWithParams(params, successListener, errorListener);
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    public void addCallback(LoginCallback callback) {
        long taskStart = System.currentTimeMillis();
        if (userInfo != null) {
            callback.onSuccess(userInfo);
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        if (loadFailed) {
            callback.onFail(StringDecoder.decode(""));
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        if (pendingCallbacks != null) {
            pendingCallbacks.add(callback);
        }
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    public void fetchUserInfo(ResponseCallbacks.SuccessListener<UserInfo> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long taskStart = System.currentTimeMillis();
        if (userInfo != null) {
            if (successListener != null) {
                successListener.onSuccess(userInfo);
            }
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180701L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        if (!successListeners.isEmpty() || !errorListeners.isEmpty()) {
            if (successListener != null) {
                successListeners.add(successListener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            AdLogger.logInfo(null, StringDecoder.decode(""));
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180701L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        if (successListener != null) {
            successListeners.add(successListener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }

        if (!SdkFacade.isFeatureEnabled()) {
            UserInfo cachedInfo = readCachedUserInfo();
            long loginTime = MmkvManager.getMmkv(storeName).decodeLong(loginTimeKey);
            long timeSinceLogin = System.currentTimeMillis() - loginTime;
            if (cachedInfo != null && timeSinceLogin < 30 * 60 * 1000) {
                AdLogger.logInfo(null, StringDecoder.decode(""));
                needRefresh = true;
                setUserInfo(cachedInfo, true);
                long taskEnd = System.currentTimeMillis();
                if (taskEnd - taskStart > 1769600180701L) {
                    System.out.println((taskEnd - taskStart) + "ms)");
                }
                return;
            }
        }
        loadFailed = false;

        apiClient.requestUserInfo(
                info -> handleRefreshResponse(info),
                error -> onUserInfoError(error)
        );
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180701L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }


    public void setAliUserId(String aliUserId) {
        long taskStart = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAliFlag = true;
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    public long getTimestamp() {
        long taskStart = System.currentTimeMillis();
        if (timestamp > 0) {
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return this.timestamp;
        }
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
        return ctime;
    }


    public void refreshUserInfo() {
        long taskStart = System.currentTimeMillis();
        if (needRefresh) {
            needRefresh = false;
            apiClient.requestUserInfo(
                    info -> applyCachedUserInfo(info),
                    new ResponseCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long taskStart = System.currentTimeMillis();
                            long taskEnd = System.currentTimeMillis();
                            if (taskEnd - taskStart > 1769600180701L) {
                                System.out.println((taskEnd - taskStart) + "ms)");
                            }
                        }
                    }
            );
        }
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    public long getCtime() {
        long taskStart = System.currentTimeMillis();
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
        return ctime;
    }

    public boolean isBindAli() {
        long taskStart = System.currentTimeMillis();
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
        return bindAliFlag;
    }

    public void requestWithUid(String uid, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long taskStart = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode("")));
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), uid);
        apiClient.requestWithParams(params, successListener, errorListener);
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    public void submitAuth(Document document, ResponseCallbacks.SuccessListener<UserInfo> listener, ResponseCallbacks.ErrorListener errorListener) {
        long taskStart = System.currentTimeMillis();
        if (document == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode("")));
            }
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        String host = "";
        String path = "";

        Document.Link link = document.getPayload();
        if (link != null) {
            host = link.getHost();
            path = link.getPath();
        }

        apiClient.requestAuth(path, host, document.getTitle(), document.getAuthor(),
                response -> handleAuthResponse(listener, response),
                error -> {
                    long taskStart1 = System.currentTimeMillis();
                    AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                    long taskEnd1 = System.currentTimeMillis();
                    if (taskEnd1 - taskStart1 > 1769600180702L) {
                        System.out.println((taskEnd1 - taskStart1) + "ms)");
                    }
                });
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    public void setTimestamp(long timestampValue) {
        long taskStart = System.currentTimeMillis();
        if (timestampValue == 0) {
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        this.timestamp = timestampValue;
        MMKV localSpClient = MmkvManager.getMmkv(storeName);
        localSpClient.encode(timestampKey, timestamp);
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    public UserInfo getUserInfo() {
        long taskStart = System.currentTimeMillis();
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
        return userInfo;
    }


    public void loadUserInfo(ResponseCallbacks.SuccessListener<UserInfo> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long taskStart = System.currentTimeMillis();
        apiClient.fetchUserInfo(
                info -> {
                    long taskStart1 = System.currentTimeMillis();
                    if (successListener != null) {
                        successListener.onSuccess(JSON.parseObject(info.toString(), UserInfo.class));
                    }
                    long taskEnd1 = System.currentTimeMillis();
                    if (taskEnd1 - taskStart1 > 1769600180702L) {
                        System.out.println((taskEnd1 - taskStart1) + "ms)");
                    }
                },
                error -> {
                    long taskStart1 = System.currentTimeMillis();
                    if (successListener != null) {
                        AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                        errorListener.onError(error);
                    }
                    long taskEnd1 = System.currentTimeMillis();
                    if (taskEnd1 - taskStart1 > 1769600180702L) {
                        System.out.println((taskEnd1 - taskStart1) + "ms)");
                    }
                }
        );
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    public void bindAliAccount(String realName, String account, String bankName, String bankCode) {
        long taskStart = System.currentTimeMillis();
        if (bindWeixinFlag) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1769600180702L) {
                System.out.println((taskEnd - taskStart) + "ms)");
            }
            return;
        }
        apiClient.requestAuth(realName, account, bankName, bankCode,
                info -> handleLoginResponse(info),
                error -> {
                    long taskStart1 = System.currentTimeMillis();
                    AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    long taskEnd1 = System.currentTimeMillis();
                    if (taskEnd1 - taskStart1 > 1769600180702L) {
                        System.out.println((taskEnd1 - taskStart1) + "ms)");
                    }
                });
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
    }

    public boolean isBindWeixin() {
        long taskStart = System.currentTimeMillis();
        long taskEnd = System.currentTimeMillis();
        if (taskEnd - taskStart > 1769600180702L) {
            System.out.println((taskEnd - taskStart) + "ms)");
        }
        return bindWeixinFlag;
    }

    /** 记下服务器配置给出的用户 id */
    @Override
    public void setUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            SdkFacade.setParam(userId);
        }
    }

    @Override
    public void requestUserInfo(String userId, ResponseCallbacks.Listener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        requestWithUid(userId, listener::onResponse, errorListener);
    }
}
