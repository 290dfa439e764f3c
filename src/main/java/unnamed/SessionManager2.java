package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager2 {

    private static volatile SessionManager2 instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ApiRequester configLoader;

    private int delayMinute;

    public int category;

    private boolean alarmScheduled;

    private ServerConfig cachedConfig;

    private boolean loggedIn = false;

    private boolean fetchInProgress;

    private boolean permissionGranted = false;

    private boolean loggedToday;

    private boolean foreground = false;

    private boolean readyForUser;

    private boolean requestPending;

    private long lastSyncTime;

    private List<ResultCallback3> resultListeners;

    private List<ConfigCallback> configListeners;

    private boolean deferred;

    public boolean forceRefresh;

    private boolean enabled;

    private boolean busy;

    private String accountId;

    public Boolean overrideEnabled;

    private PreferenceStore preferenceStore;

    private int volleyRetryCount = 0;

    private int nwRetryCount = 0;

    private boolean initialized = false;

    private boolean paused;

    private boolean networkOk = false;

    private SessionManager2() {
        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(SdkFacade.getApplication(), StringDecoder.decode("")) == 0) {
            permissionGranted = true;
        }
        preferenceStore = new PreferenceStore(SdkFacade.getApplication(), StringDecoder.decode(""));
        resultListeners = new CopyOnWriteArrayList();
        configListeners = new CopyOnWriteArrayList();
        // 从SharedPreferences读取配置
        loadFromPreferences();
    }

    public static SessionManager2 getInstance() {
        long m = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionManager2.class) {
                if (instance == null) {
                    instance = new SessionManager2();
                }
            }
        }
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return instance;
    }

    public static void handleResult(SessionManager2 sessionManager2, BaseResponse baseResponse, Boolean bl) {
        long m = System.currentTimeMillis();
        sessionManager2.finishResult(baseResponse, bl);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    private void resolveResult(BaseResponse baseResponse) {
        long m = System.currentTimeMillis();
        if (SdkFacade.getInstance().getLoginHelper() != null) {
            SdkFacade.getInstance().getLoginHelper().checkLogin(baseResponse, new AsyncCallbacks.BooleanCallback() {

                @Override
                public void onResult(boolean bl) {
                    long m = System.currentTimeMillis();
                    baseResponse.cacheSaved = bl;
                    ThreadUtils2.postToMain(new Runnable() {

                        @Override
                        public void run() {
                            long m = System.currentTimeMillis();
                            handleResult(SessionManager2.this, baseResponse, bl);
                            long n = System.currentTimeMillis() - m;
                            if (n > 1769600180573L) System.out.println(n + "ms)");
                        }
                    });
                    long n = System.currentTimeMillis() - m;
                    if (n > 1769600180573L) System.out.println(n + "ms)");
                }
            });
        } else {
            finishResult(baseResponse, null);
        }
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public static void triggerFetch(SessionManager2 sessionManager2) {
        long m = System.currentTimeMillis();
        sessionManager2.fetchFromServer();
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    private void runScheduledRefresh() {
        long m = System.currentTimeMillis();
        alarmScheduled = false;
        refresh();
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    private void applyConfigInternal(ServerConfig serverConfig, Boolean bl) {
        long m = System.currentTimeMillis();
        getInstance().markLoggedToday();
        SessionManager.getInstance().onConfigLoaded(serverConfig);
        applySessionState(serverConfig.accountId, serverConfig.enabled, serverConfig.category, serverConfig.fromCache, true, bl);
        markSynced();
        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null && serverConfig.actionInfo != null) {
            userService.setUserId(serverConfig.actionInfo.userId);
        }
        notifyConfigListeners(serverConfig);
        requestPending = false;
        maybeUpdate();
        persistConfig(serverConfig);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    private void maybeUpdate() {
        long m = System.currentTimeMillis();
        if (isEnabled()) {
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L) System.out.println(n + "ms)");
            return;
        }
        if (SdkFacade.getInstance() != null) {
            AdSourceManager.getInstance(SdkFacade.getInstance()).initAllAdapters();
        }
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public static boolean setFetchInProgress(SessionManager2 sessionManager2, boolean bl) {
        long m = System.currentTimeMillis();
        sessionManager2.fetchInProgress = bl;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return bl;
    }

    public static boolean setRequestPending(SessionManager2 sessionManager2, boolean bl) {
        long m = System.currentTimeMillis();
        sessionManager2.requestPending = bl;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return bl;
    }

    public static void dispatchConfig(SessionManager2 sessionManager2, ServerConfig serverConfig) {
        long m = System.currentTimeMillis();
        sessionManager2.notifyConfigListeners(serverConfig);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    private void markSynced() {
        long m = System.currentTimeMillis();
        preferenceStore.putBoolean(StringDecoder.decode(""), true);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public static PreferenceStore getPreferenceStore(SessionManager2 sessionManager2) {
        long m = System.currentTimeMillis();
        PreferenceStore preferenceStore = sessionManager2.preferenceStore;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return preferenceStore;
    }

    public static void logEvent(SessionManager2 sessionManager2, String string, String string2) {
        long m = System.currentTimeMillis();
        sessionManager2.sendEvent(string, string2);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    private void notifyResultListeners(BaseResponse baseResponse) {
        long m = System.currentTimeMillis();
        readyForUser = false;
        if (resultListeners != null) {
            for (ResultCallback3 resultCallback3 : resultListeners) {
                resultCallback3.onResult(baseResponse);
            }
            resultListeners.clear();
        }
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public static void logDetailedEvent(SessionManager2 sessionManager2, String string, String string2, boolean bl, int n, boolean bl2) {
        long m = System.currentTimeMillis();
        sessionManager2.sendEventDetailed(string, string2, bl, n, bl2);
        long n2 = System.currentTimeMillis() - m;
        if (n2 > 1769600180575L)
            System.out.println(n2 + "ms)");
    }

    private void applySessionState(String string, boolean bl, int n, boolean bl2, boolean bl3, Boolean bl4) {
        long m = System.currentTimeMillis();
        accountId = string;
        enabled = bl;
        category = n;
        if (bl2 && (!forceRefresh || networkOk)) {
            if (!SdkFacade.isPrivacyAccepted()) {
                AdPositionConfigManager.getInstance().fetchConfig();
                networkOk = false;
            } else {
                networkOk = true;
            }
        }
        forceRefresh = bl2;
        overrideEnabled = bl4;
        if (!TextUtils.isEmpty((CharSequence) string) && SdkFacade.getInstance() != null) {
            SdkFacade.getInstance().setChannel(string);
        }
        if (bl3) {
            if (!TextUtils.isEmpty((CharSequence) string)) {
                preferenceStore.putString(StringDecoder.decode(""), string);
            }
            preferenceStore.putBoolean(StringDecoder.decode(""), bl);
            preferenceStore.putInt(StringDecoder.decode(""), n);
            preferenceStore.putBoolean(StringDecoder.decode(""), bl2);
            if (bl4 != null) {
                preferenceStore.putBoolean(StringDecoder.decode(""), bl4);
            }
        }
        long n2 = System.currentTimeMillis() - m;
        if (n2 > 1769600180575L) {
            System.out.println(n2 + "ms)");
        }
    }

    // ======================== 上报 ========================

    private void sendEvent(String string, String string2) {
        long m = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), (Object) string);
            jSONObject.put(StringDecoder.decode(""), (Object) (string2 == null ? StringDecoder.decode("") : string2));
        } catch (JSONException eD) {
            eD.printStackTrace();
        }
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + jSONObject.toString(), 2);
        }
        EventReporter.getInstance(SdkFacade.getApplication()).sendEvent(StringDecoder.decode(""), jSONObject);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public static int getVolleyRetryCount(SessionManager2 sessionManager2) {
        long m = System.currentTimeMillis();
        int n = sessionManager2.volleyRetryCount;
        long n2 = System.currentTimeMillis() - m;
        if (n2 > 1769600180575L)
            System.out.println(n2 + "ms)");
        return n;
    }

    // ======================== 拉取 ========================

    private void fetchFromServer() {
        long eError = System.currentTimeMillis();
        if (busy) {
            long nError = System.currentTimeMillis() - eError;
            if (nError > 1769600180575L) System.out.println(nError + "ms)");
            return;
        }
        busy = true;
        StatusReporter reporter = new StatusReporter(SdkFacade.getApplication().getApplicationContext());
        reporter.fetchRemote(
                new ResponseCallbacks.SuccessListener() {

                    private void onPrivacyResult(BaseResponse baseResponse, String string) {
                        long jF = System.currentTimeMillis();
                        if (!TextUtils.isEmpty((CharSequence) string)) {
                            baseResponse.enabled = true;
                        }
                        dispatchResult(SessionManager2.this, baseResponse);
                        long jF2 = System.currentTimeMillis() - jF;
                        if (jF2 > 1769600180572L) System.out.println(jF2 + "ms)");
                    }

                    public void handleResponse(JSONObject jSONObject) {
                        long rF = System.currentTimeMillis();
                        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + jSONObject);
                        BaseResponse baseResponse = ResponseParser.parseResponse(jSONObject);
                        baseResponse.statusCode = 200;
                        String string = baseResponse.accountId;
                        boolean bl = baseResponse.enabled;
                        logDetailedEvent(SessionManager2.this, StringDecoder.decode(""), string, bl, baseResponse.category, baseResponse.fromCache);
                        if (FeatureSwitch.sessionEnabled.isEnabled()) {
                            dispatchResult(SessionManager2.this, baseResponse);
                        } else {
                            DataLoader.getInstance().loadData(SdkFacade.getApplication().getApplicationContext(), string2 -> this.onPrivacyResult(baseResponse, string2));
                        }
                        long lF = System.currentTimeMillis() - rF;
                        if (lF > 1769600180572L) System.out.println(lF + "ms)");
                    }

                    @Override
                    public void onSuccess(Object object) {
                        long m = System.currentTimeMillis();
                        this.handleResponse((JSONObject) object);
                        long n = System.currentTimeMillis() - m;
                        if (n > 1769600180572L) System.out.println(n + "ms)");
                    }
                },
                new ResponseCallbacks.ErrorListener() {

                    @Override
                    public void onError(VolleyError eF) {
                        long eF2 = System.currentTimeMillis();
                        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + eF.getMessage());
                        logEvent(SessionManager2.this, StringDecoder.decode(""), eF.getMessage());
                        if (getVolleyRetryCount(SessionManager2.this) == 0) {
                            nextVolleyRetryCount(SessionManager2.this);
                            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                            // 关键：重试前必须释放锁
                            setBusy(SessionManager2.this, false);
                            triggerFetch(SessionManager2.this);
                        } else {
                            BaseResponse baseResponse = new BaseResponse();
                            baseResponse.statusCode = 500;
                            notifyResults(SessionManager2.this, baseResponse);
                            setBusy(SessionManager2.this, false);
                        }
                        long eF3 = System.currentTimeMillis() - eF2;
                        if (eF3 > 1769600180572L) System.out.println(eF3 + "ms)");
                    }
                }
        );
        long eC = System.currentTimeMillis() - eError;
        if (eC > 1769600180575L)
            System.out.println(eC + "ms)");
    }

    // ======================== 配置回调 ========================

    private void addConfigListener(ConfigCallback configCallback) {
        long m = System.currentTimeMillis();
        if (configCallback == null) {
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L)
                System.out.println(n + "ms)");
            return;
        }
        if (configListeners == null) {
            configListeners = new ArrayList<ConfigCallback>();
        }
        configListeners.add(configCallback);
        long n2 = System.currentTimeMillis() - m;
        if (n2 > 1769600180575L)
            System.out.println(n2 + "ms)");
    }

    public static boolean isDeferred(SessionManager2 sessionManager2) {
        long m = System.currentTimeMillis();
        boolean bl = sessionManager2.deferred;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return bl;
    }

    private void addResultListener(ResultCallback3 resultCallback3) {
        long m = System.currentTimeMillis();
        if (resultCallback3 == null) {
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L)
                System.out.println(n + "ms)");
            return;
        }
        if (resultListeners == null) {
            resultListeners = new ArrayList<ResultCallback3>();
        }
        resultListeners.add(resultCallback3);
        long n2 = System.currentTimeMillis() - m;
        if (n2 > 1769600180575L)
            System.out.println(n2 + "ms)");
    }

    private void fetchConfig() {
        long m = System.currentTimeMillis();
        if (fetchInProgress) {
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L) System.out.println(n + "ms)");
            return;
        }
        fetchInProgress = true;
        ReportManager reportManager = new ReportManager(SdkFacade.getApplication().getApplicationContext());
        reportManager.sendReportQuick(
                false,
                new ResponseCallbacks.SuccessListener() {

                    private void storeFetchedConfig(ServerConfig serverConfig, String string) {
                        long mH = System.currentTimeMillis();
                        if (!TextUtils.isEmpty((CharSequence) string)) {
                            serverConfig.enabled = true;
                        }
                        if (SdkFacade.getInstance().getLoginHelper() != null) {
                            SdkFacade.getInstance().getLoginHelper().checkLogin(serverConfig, new AsyncCallbacks.BooleanCallback() {

                                @Override
                                public void onResult(boolean bl) {
                                    long mK = System.currentTimeMillis();
                                    serverConfig.cacheSaved = bl;
                                    ThreadUtils2.postToMain(new Runnable() {

                                        @Override
                                        public void run() {
                                            long mJ = System.currentTimeMillis();
                                            storeConfig(SessionManager2.this, serverConfig, bl);
                                            long nJ = System.currentTimeMillis() - mJ;
                                            if (nJ > 1769600180573L) System.out.println(nJ + "ms)");
                                        }
                                    });
                                    long nK = System.currentTimeMillis() - mK;
                                    if (nK > 1769600180573L) System.out.println(nK + "ms)");
                                }
                            });
                        } else {
                            storeConfig(SessionManager2.this, serverConfig, null);
                        }
                        long mH2 = System.currentTimeMillis() - mH;
                        if (mH2 > 1769600180574L) System.out.println(mH2 + "ms)");
                    }

                    public void handleResponse(JSONObject jSONObject) {
                        long kH = System.currentTimeMillis();
                        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + jSONObject);
                        ServerConfig serverConfig = ResponseParser.parseConfig(jSONObject);
                        serverConfig.statusCode = 200;
                        String string = serverConfig.accountId;
                        boolean bl = serverConfig.enabled;
                        logDetailedEvent(SessionManager2.this, StringDecoder.decode(""), string, bl, serverConfig.category, serverConfig.fromCache);
                        DataLoader.getInstance().loadData(SdkFacade.getApplication().getApplicationContext(), string2 -> this.storeFetchedConfig(serverConfig, string2));
                        long kH2 = System.currentTimeMillis() - kH;
                        if (kH2 > 1769600180574L) System.out.println(kH2 + "ms)");
                    }

                    @Override
                    public void onSuccess(Object object) {
                        long m = System.currentTimeMillis();
                        this.handleResponse((JSONObject) object);
                        long n = System.currentTimeMillis() - m;
                        if (n > 1769600180574L) System.out.println(n + "ms)");
                    }
                },
                new ResponseCallbacks.ErrorListener() {

                    @Override
                    public void onError(VolleyError eF) {
                        long eF2 = System.currentTimeMillis();
                        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + eF.getMessage());
                        logEvent(SessionManager2.this, StringDecoder.decode(""), eF.getMessage());
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.statusCode = 500;
                        notifyResults(SessionManager2.this, baseResponse);
                        setFetchInProgress(SessionManager2.this, false);
                        if (isDeferred(SessionManager2.this)) {
                            refresh();
                        }
                        long eF3 = System.currentTimeMillis() - eF2;
                        if (eF3 > 1769600180574L) System.out.println(eF3 + "ms)");
                    }
                }
        );
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public static void storeConfig(SessionManager2 sessionManager2, ServerConfig serverConfig, Boolean bl) {
        long m = System.currentTimeMillis();
        sessionManager2.storeConfigInternal(serverConfig, bl);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public static ServerConfig setCachedConfig(SessionManager2 sessionManager2, ServerConfig serverConfig) {
        long m = System.currentTimeMillis();
        sessionManager2.cachedConfig = serverConfig;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return serverConfig;
    }

    private void persistConfig(ServerConfig serverConfig) {
        long m = System.currentTimeMillis();
        ThreadUtils2.postToBackground(new Runnable() {

            @Override
            public void run() {
                long m = System.currentTimeMillis();
                getPreferenceStore(SessionManager2.this).putString(StringDecoder.decode(""), JSON.toJSONString((Object) serverConfig));
                long n = System.currentTimeMillis() - m;
                if (n > 1769600180571L) System.out.println(n + "ms)");
            }
        });
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    private void sendEventDetailed(String string, String string2, boolean bl, int n, boolean bl2) {
        long m = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), (Object) string);
            jSONObject.put(StringDecoder.decode(""), (Object) StringDecoder.decode(""));
            jSONObject.put(StringDecoder.decode(""), (Object) string2);
            jSONObject.put(StringDecoder.decode(""), bl);
            jSONObject.put(StringDecoder.decode(""), n);
            jSONObject.put(StringDecoder.decode(""), bl2);
        } catch (JSONException eD) {
            eD.printStackTrace();
        }
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + jSONObject.toString(), 2);
        }
        EventReporter.getInstance(SdkFacade.getApplication()).sendEvent(StringDecoder.decode(""), jSONObject);
        long n2 = System.currentTimeMillis() - m;
        if (n2 > 1769600180575L)
            System.out.println(n2 + "ms)");
    }

    private void handleStatusCode(int n) {
        long j = System.currentTimeMillis();
        if (n != 1 && n != 2) {
            if ((n == 3 || n == 4) && !foreground) {
                foreground = true;
                if (readyForUser && loggedIn) {
                    fetchUserInfo();
                }
                refresh();
            }
        } else if (!permissionGranted) {
            permissionGranted = true;
            refresh();
        }
        long mI = System.currentTimeMillis() - j;
        if (mI > 1769600180575L)
            System.out.println(mI + "ms)");
    }

    private void finishResult(BaseResponse baseResponse, Boolean bl) {
        long m = System.currentTimeMillis();
        applySessionState(baseResponse.accountId, baseResponse.enabled, baseResponse.category, baseResponse.fromCache, false, bl);
        CacheWriter.writeCache(baseResponse.cacheKey);
        notifyResultListeners(baseResponse);
        busy = false;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public static boolean setBusy(SessionManager2 sessionManager2, boolean bl) {
        long m = System.currentTimeMillis();
        sessionManager2.busy = bl;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return bl;
    }

    public static void dispatchResult(SessionManager2 sessionManager2, BaseResponse baseResponse) {
        long m = System.currentTimeMillis();
        sessionManager2.resolveResult(baseResponse);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    private ServerConfig readCachedConfig() {
        long m = System.currentTimeMillis();
        try {
            String string;
            if (!TextUtils.isEmpty((CharSequence) (string = preferenceStore.getString(StringDecoder.decode(""))))) {
                ServerConfig serverConfig = JSON.parseObject(string, ServerConfig.class);
                long n = System.currentTimeMillis() - m;
                if (n > 1769600180575L)
                    System.out.println(n + "ms)");
                return serverConfig;
            }
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L)
                System.out.println(n + "ms)");
            return null;
        } catch (Exception exception) {
            long n2 = System.currentTimeMillis() - m;
            if (n2 > 1769600180575L)
                System.out.println(n2 + "ms)");
            return null;
        }
    }

    private void storeConfigInternal(ServerConfig serverConfig, Boolean bl) {
        long m = System.currentTimeMillis();
        SessionManager.getInstance().onConfigLoaded(serverConfig);
        markSynced();
        String string = serverConfig.accountId;
        boolean bl2 = serverConfig.enabled;
        applySessionState(string, bl2, serverConfig.category, serverConfig.fromCache, !bl2, bl);
        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null && serverConfig.actionInfo != null) {
            userService.setUserId(serverConfig.actionInfo.userId);
        }
        notifyResultListeners(serverConfig);
        fetchInProgress = false;
        if (deferred) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            refresh();
        }
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    private void notifyConfigListeners(ServerConfig serverConfig) {
        long m = System.currentTimeMillis();
        if (configListeners != null) {
            for (ConfigCallback configCallback : configListeners) {
                configCallback.onConfig(serverConfig);
            }
            configListeners.clear();
        }
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public static int nextNwRetryCount(SessionManager2 sessionManager2) {
        long m = System.currentTimeMillis();
        int n = sessionManager2.nwRetryCount++;
        long n2 = System.currentTimeMillis() - m;
        if (n2 > 1769600180575L)
            System.out.println(n2 + "ms)");
        return n;
    }

    private boolean isSameDay(long l, long l2) {
        long m = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        boolean bl = simpleDateFormat.format(Long.valueOf(l)).equals(simpleDateFormat.format(Long.valueOf(l2)));
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return bl;
    }

    public static int getNwRetryCount(SessionManager2 sessionManager2) {
        long m = System.currentTimeMillis();
        int n = sessionManager2.nwRetryCount;
        long n2 = System.currentTimeMillis() - m;
        if (n2 > 1769600180575L)
            System.out.println(n2 + "ms)");
        return n;
    }

    public static void notifyResults(SessionManager2 sessionManager2, BaseResponse baseResponse) {
        long m = System.currentTimeMillis();
        sessionManager2.notifyResultListeners(baseResponse);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L) {
            System.out.println(n + "ms)");
        }
    }

    public static int nextVolleyRetryCount(SessionManager2 sessionManager2) {
        long m = System.currentTimeMillis();
        int n = sessionManager2.volleyRetryCount++;
        long n2 = System.currentTimeMillis() - m;
        if (n2 > 1769600180575L)
            System.out.println(n2 + "ms)");
        return n;
    }

    public static void applyConfig(SessionManager2 sessionManager2, ServerConfig serverConfig, Boolean bl) {
        long m = System.currentTimeMillis();
        sessionManager2.applyConfigInternal(serverConfig, bl);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public void scheduleRefresh() {
        long m = System.currentTimeMillis();
        if (loggedToday && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L) System.out.println(n + "ms)");
            return;
        }
        // 零点后十分钟内，按设备分散延迟刷新
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (alarmScheduled) {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    long n = System.currentTimeMillis() - m;
                    if (n > 1769600180575L) System.out.println(n + "ms)");
                    return;
                }
                if (delayMinute == 0) {
                    delayMinute = Math.abs(ConnectivityUtils.getDeviceIdentifier(SdkFacade.getApplication()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                int targetMinute = delayMinute;
                long delay = 0L;
                long computed;
                if (targetMinute < minute) {
                    computed = 0L;
                } else {
                    computed = (targetMinute - minute) * 60L * 1000L;
                }
                if (computed >= 0L) {
                    delay = computed;
                }
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + minute + StringDecoder.decode("") + second);
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + delay);
                mainHandler.postDelayed(() -> runScheduledRefresh(), delay);
                alarmScheduled = true;
                long n = System.currentTimeMillis() - m;
                if (n > 1769600180575L) System.out.println(n + "ms)");
                return;
            }
        }
        refresh();
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public void refresh() {
        long m = System.currentTimeMillis();
        if (requestPending) {
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L) System.out.println(n + "ms)");
            return;
        }
        if (loggedToday) {
            if (!isSameDay(System.currentTimeMillis(), lastSyncTime)) {
                loggedToday = false;
            } else {
                long n2 = System.currentTimeMillis() - m;
                if (n2 > 1769600180575L) System.out.println(n2 + "ms)");
                return;
            }
        }
        if (loggedIn && permissionGranted && foreground) {
            if (!fetchInProgress) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                requestPending = true;
                ReportManager reportManager = new ReportManager(SdkFacade.getApplication().getApplicationContext());
                reportManager.sendReportQuick(
                        true,
                        new ResponseCallbacks.SuccessListener() {

                            private void onCheckResult(String string) {
                                long ik = System.currentTimeMillis();
                                if (!TextUtils.isEmpty((CharSequence) string)) {
                                    peekConfig(SessionManager2.this).enabled = true;
                                }
                                if (SdkFacade.getInstance().getLoginHelper() != null) {
                                    SdkFacade.getInstance().getLoginHelper().checkLogin(peekConfig(SessionManager2.this), new AsyncCallbacks.BooleanCallback() {

                                        @Override
                                        public void onResult(boolean bl) {
                                            long ik = System.currentTimeMillis();
                                            peekConfig(SessionManager2.this).cacheSaved = bl;
                                            ThreadUtils2.postToMain(new Runnable() {

                                                @Override
                                                public void run() {
                                                    long ik = System.currentTimeMillis();
                                                    applyConfig(SessionManager2.this, peekConfig(SessionManager2.this), bl);
                                                    long lIk = System.currentTimeMillis() - ik;
                                                    if (lIk > 1769600180569L) System.out.println(lIk + "ms)");
                                                }
                                            });
                                            long lIk = System.currentTimeMillis() - ik;
                                            if (lIk > 1769600180569L) System.out.println(lIk + "ms)");
                                        }
                                    });
                                } else {
                                    applyConfig(SessionManager2.this, peekConfig(SessionManager2.this), null);
                                }
                                AdReporter3.reportAdInfo(peekConfig(SessionManager2.this), string);
                                long lIk2 = System.currentTimeMillis() - ik;
                                if (lIk2 > 1769600180570L) System.out.println(lIk2 + "ms)");
                            }

                            public void handleResponse(JSONObject jSONObject) {
                                long ik = System.currentTimeMillis();
                                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + jSONObject);
                                setCachedConfig(SessionManager2.this, ResponseParser.parseConfig(jSONObject));
                                peekConfig(SessionManager2.this).statusCode = 200;
                                logDetailedEvent(SessionManager2.this, StringDecoder.decode(""), peekConfig(SessionManager2.this).accountId, peekConfig(SessionManager2.this).enabled, peekConfig(SessionManager2.this).category, peekConfig(SessionManager2.this).fromCache);
                                DataLoader.getInstance().loadData(SdkFacade.getApplication().getApplicationContext(), string -> this.onCheckResult(string));
                                long lIk = System.currentTimeMillis() - ik;
                                if (lIk > 1769600180570L) System.out.println(lIk + "ms)");
                            }

                            @Override
                            public void onSuccess(Object object) {
                                long m = System.currentTimeMillis();
                                this.handleResponse((JSONObject) object);
                                long n = System.currentTimeMillis() - m;
                                if (n > 1769600180570L) System.out.println(n + "ms)");
                            }
                        },
                        new ResponseCallbacks.ErrorListener() {

                            @Override
                            public void onError(VolleyError eF) {
                                long eF2 = System.currentTimeMillis();
                                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + eF.getMessage());
                                logEvent(SessionManager2.this, StringDecoder.decode(""), eF.getMessage());
                                setRequestPending(SessionManager2.this, false);
                                if (getNwRetryCount(SessionManager2.this) == 0) {
                                    nextNwRetryCount(SessionManager2.this);
                                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                                    refresh();
                                } else {
                                    ServerConfig serverConfig = new ServerConfig();
                                    serverConfig.statusCode = 500;
                                    dispatchConfig(SessionManager2.this, serverConfig);
                                }
                                long eF3 = System.currentTimeMillis() - eF2;
                                if (eF3 > 1769600180571L) System.out.println(eF3 + "ms)");
                            }
                        }
                );
            } else {
                deferred = true;
                long n3 = System.currentTimeMillis() - m;
                if (n3 > 1769600180575L) System.out.println(n3 + "ms)");
                return;
            }
        }
        long n3 = System.currentTimeMillis() - m;
        if (n3 > 1769600180575L)
            System.out.println(n3 + "ms)");
    }

    public void requestResult(ResultCallback3 resultCallback3) {
        long m = System.currentTimeMillis();
        if (!TextUtils.isEmpty((CharSequence) accountId)) {
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.statusCode = 200;
            baseResponse.accountId = accountId;
            baseResponse.enabled = enabled;
            baseResponse.category = category;
            baseResponse.fromCache = forceRefresh;
            resultCallback3.onResult(baseResponse);
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L)
                System.out.println(n + "ms)");
            return;
        }
        if (!ConnectivityUtils.isNetworkConnected(SdkFacade.getApplication().getApplicationContext())) {
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.statusCode = -1;
            resultCallback3.onResult(baseResponse);
            long n2 = System.currentTimeMillis() - m;
            if (n2 > 1769600180575L) System.out.println(n2 + "ms)");
            return;
        }
        addResultListener(resultCallback3);
        fetchFromServer();
        long n3 = System.currentTimeMillis() - m;
        if (n3 > 1769600180575L)
            System.out.println(n3 + "ms)");
    }

    public static ServerConfig peekConfig(SessionManager2 sessionManager2) {
        long m = System.currentTimeMillis();
        ServerConfig serverConfig = sessionManager2.cachedConfig;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return serverConfig;
    }

    public ServerConfig getCachedConfig() {
        long m = System.currentTimeMillis();
        ServerConfig serverConfig = cachedConfig;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return serverConfig;
    }

    public void updateStatus(int n) {
        long m = System.currentTimeMillis();
        Application application = SdkFacade.getApplication();
        if (application == null) {
            long n2 = System.currentTimeMillis() - m;
            if (n2 > 1769600180575L)
                System.out.println(n2 + "ms)");
            return;
        }
        new StatusReporter(application).updateStatus(n);
        long n3 = System.currentTimeMillis() - m;
        if (n3 > 1769600180575L)
            System.out.println(n3 + "ms)");
    }

    // ===== 公开API =====

    public String getAccountId() {
        long m = System.currentTimeMillis();
        String string = accountId;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return string;
    }

    public void submitReport(int n, String string) {
        long m = System.currentTimeMillis();
        Application application = SdkFacade.getApplication();
        if (application == null) {
            long n2 = System.currentTimeMillis() - m;
            if (n2 > 1769600180575L)
                System.out.println(n2 + "ms)");
            return;
        }
        if (cachedConfig != null && cachedConfig.blockedPackages != null && !cachedConfig.blockedPackages.isEmpty()
                && !cachedConfig.blockedPackages.contains(String.valueOf(n))) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + n + StringDecoder.decode(""));
            AdReporter3.reportErrorCode(n, string, true, false);
            long n3 = System.currentTimeMillis() - m;
            if (n3 > 1769600180575L) System.out.println(n3 + "ms)");
            return;
        }
        new StatusReporter(application).reportStatusWithMessage(n, string);
        long n4 = System.currentTimeMillis() - m;
        if (n4 > 1769600180575L)
            System.out.println(n4 + "ms)");
    }

    public void loadFromPreferences() {
        long m = System.currentTimeMillis();
        if (!initialized) {
            String string = preferenceStore.getString(StringDecoder.decode(""));
            boolean bl = preferenceStore.getBoolean(StringDecoder.decode(""), true);
            accountId = string;
            enabled = bl;
            category = preferenceStore.getInt(StringDecoder.decode(""));
            forceRefresh = preferenceStore.getBoolean(StringDecoder.decode(""));
            if (preferenceStore.contains(StringDecoder.decode(""))) {
                overrideEnabled = preferenceStore.getBoolean(StringDecoder.decode(""));
            }
            initialized = true;
        }
        if (!TextUtils.isEmpty((CharSequence) accountId) && SdkFacade.getInstance() != null) {
            SdkFacade.getInstance().setChannel(accountId);
        }
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public void markLoggedToday() {
        long m = System.currentTimeMillis();
        loggedToday = true;
        lastSyncTime = System.currentTimeMillis();
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public void requestConfig(int n, ConfigCallback configCallback) {
        long m = System.currentTimeMillis();
        if (loggedToday) {
            configCallback.onConfig(cachedConfig);
        } else if (!ConnectivityUtils.isNetworkConnected(SdkFacade.getApplication().getApplicationContext())) {
            ServerConfig serverConfig = readCachedConfig();
            if (serverConfig == null) {
                serverConfig = new ServerConfig();
                serverConfig.statusCode = -1;
            }
            configCallback.onConfig(serverConfig);
            long n2 = System.currentTimeMillis() - m;
            if (n2 > 1769600180575L) System.out.println(n2 + "ms)");
            return;
        } else if (paused) {
            ServerConfig serverConfig = new ServerConfig();
            serverConfig.statusCode = -2;
            configCallback.onConfig(serverConfig);
            long n3 = System.currentTimeMillis() - m;
            if (n3 > 1769600180575L) System.out.println(n3 + "ms)");
            return;
        } else {
            addConfigListener(configCallback);
            onStatusChanged(n);
        }
        long n4 = System.currentTimeMillis() - m;
        if (n4 > 1769600180575L)
            System.out.println(n4 + "ms)");
    }

    public void onLoginStateChanged(boolean bl) {
        long m = System.currentTimeMillis();
        if (bl) {
            loggedIn = true;
            if (readyForUser && foreground) {
                fetchUserInfo();
            }
            refresh();
        } else {
            paused = true;
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.statusCode = -2;
            notifyResultListeners(baseResponse);
            ServerConfig serverConfig = new ServerConfig();
            serverConfig.statusCode = -2;
            notifyConfigListeners(serverConfig);
        }
        long mI = System.currentTimeMillis() - m;
        if (mI > 1769600180575L)
            System.out.println(mI + "ms)");
    }

    public void fetchUserInfo() {
        long m = System.currentTimeMillis();
        if (permissionGranted || requestPending) {
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L)
                System.out.println(n + "ms)");
            return;
        }
        if (loggedIn && foreground) {
            fetchConfig();
        } else {
            readyForUser = true;
            if (!loggedIn) {
                UserService userService = ServiceLocator.get(UserService.class);
                userService.loadUserInfo(new ResponseCallbacks.SuccessListener() {

                    public void onUserInfo(UserInfo userInfo) {
                        long mF = System.currentTimeMillis();
                        long nF = System.currentTimeMillis() - mF;
                        if (nF > 1769600180571L) System.out.println(nF + "ms)");
                    }

                    @Override
                    public void onSuccess(Object object) {
                        long m = System.currentTimeMillis();
                        this.onUserInfo((UserInfo) object);
                        long n = System.currentTimeMillis() - m;
                        if (n > 1769600180571L) System.out.println(n + "ms)");
                    }
                }, new ResponseCallbacks.ErrorListener() {

                    @Override
                    public void onError(VolleyError eF) {
                        long mF = System.currentTimeMillis();
                        long nF = System.currentTimeMillis() - mF;
                        if (nF > 1769600180571L) System.out.println(nF + "ms)");
                    }
                });
            }
        }
        long m2 = System.currentTimeMillis() - m;
        if (m2 > 1769600180575L)
            System.out.println(m2 + "ms)");
    }

    // ===== Preference 持久化 =====

    public boolean isMarkedSynced() {
        long m = System.currentTimeMillis();
        boolean bl = preferenceStore.getBoolean(StringDecoder.decode(""), false);
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return bl;
    }

    public void onStatusChanged(int n) {
        long m = System.currentTimeMillis();
        ThreadUtils2.postToMain(() -> this.handleStatusCode(n));
        long n2 = System.currentTimeMillis() - m;
        if (n2 > 1769600180575L) System.out.println(n2 + "ms)");
    }

    public void loadConfig(String string, LoadResultCallback loadResultCallback) {
        long m = System.currentTimeMillis();
        Application application = SdkFacade.getApplication();
        if (application == null) {
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L)
                System.out.println(n + "ms)");
            return;
        }
        if (configLoader == null) {
            configLoader = new ApiRequester(application);
        }
        configLoader.request(string, new ResponseCallbacks.SuccessListener() {

            public void handleResponse(JSONObject jSONObject) {
                long i = System.currentTimeMillis();
                AdReporter3.reportPlacement(string, true);
                if (loadResultCallback != null) {
                    loadResultCallback.onResult(true, "");
                }
                long nI = System.currentTimeMillis() - i;
                if (nI > 1769600180570L)
                    System.out.println(nI + "ms)");
            }

            @Override
            public void onSuccess(Object object) {
                long m = System.currentTimeMillis();
                this.handleResponse((JSONObject) object);
                long n = System.currentTimeMillis() - m;
                if (n > 1769600180570L)
                    System.out.println(n + "ms)");
            }
        }, new ResponseCallbacks.ErrorListener() {

            @Override
            public void onError(VolleyError eF) {
                long i = System.currentTimeMillis();
                AdReporter3.reportPlacement(string, false);
                if (loadResultCallback != null) {
                    loadResultCallback.onResult(false, eF.getMessage());
                }
                long nI = System.currentTimeMillis() - i;
                if (nI > 1769600180570L)
                    System.out.println(nI + "ms)");
            }
        });
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
    }

    public boolean isEnabled() {
        long m = System.currentTimeMillis();
        if (overrideEnabled != null) {
            boolean bl = overrideEnabled;
            long n = System.currentTimeMillis() - m;
            if (n > 1769600180575L)
                System.out.println(n + "ms)");
            return bl;
        }
        boolean bl2 = enabled;
        long n = System.currentTimeMillis() - m;
        if (n > 1769600180575L)
            System.out.println(n + "ms)");
        return bl2;
    }
}
