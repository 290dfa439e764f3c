package unnamed;

import android.app.Activity;

import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionManager {

    private Activity currentActivity;
    private LoginCallback2 loginCallback;
    private List<AccessCallback> pendingCallbacks;
    private List<AccessCallback> deferredCallbacks;
    private ServerConfig serverConfig;

    private boolean appUnusable = false;
    private boolean noticeShown = false;

    private boolean loggedOut;
    private boolean queueEnabled;

    private static SessionManager instance;
    private static final String logTag = StringDecoder.decode("");

    /**
     * 私有构造方法，初始化会话管理器实例。
     * 从本地存储读取应用是否不可用、用户是否登出以及是否启用登录队列的状态，
     * 并初始化待处理回调和延迟回调列表。
     */
    private SessionManager() {
        // 从本地存储中获取应用是否不可用的状态
        appUnusable = new HttpClient(SdkFacade.getApplication(), StringDecoder.decode("")).getBoolean(StringDecoder.decode(""), false);
        HttpClient httpClient = new HttpClient(SdkFacade.getApplication(), StringDecoder.decode(""));
        // 从本地存储中获取用户是否已登出的状态
        loggedOut = httpClient.getBoolean(StringDecoder.decode(""), false);
        // 从本地存储中获取是否启用登录队列的状态
        queueEnabled = httpClient.getBoolean(StringDecoder.decode(""), false);
        // 初始化待处理的回调列表，同步集合以保证线程安全
        pendingCallbacks = Collections.synchronizedList(new ArrayList<AccessCallback>());
        // 初始化延迟的回调列表，同步集合以保证线程安全
        deferredCallbacks = Collections.synchronizedList(new ArrayList<AccessCallback>());
    }

    /**
     * 以给定结果调用所有待处理回调，然后清空列表。
     */
    private void dispatchPending(boolean result) {
        long startTime = System.currentTimeMillis();
        List<AccessCallback> callbacks;
        synchronized (pendingCallbacks) {
            callbacks = new ArrayList<AccessCallback>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (AccessCallback callback : callbacks) {
            callback.onResult(result);
        }
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180585L) {
            System.out.println(cur + "ms)");
        }
    }

    /**
     * 显示应用不可用的提示页面。
     */
    private void showAppUnusableNotice() {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(logTag, StringDecoder.decode(""));
        noticeShown = true;
        AppUnusableNoticeActivity.start(SdkFacade.getApplication());
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180585L) {
            System.out.println(cur + "ms)");
        }
    }

    /**
     * 更新并持久化应用是否不可用的状态，同时保存当前服务器配置中的两项字符串。
     */
    private void persistAppUnusable(boolean unusable) {
        long startTime = System.currentTimeMillis();
        appUnusable = unusable;
        HttpClient httpClient = new HttpClient(SdkFacade.getApplication(), StringDecoder.decode(""));
        httpClient.putBoolean(StringDecoder.decode(""), unusable);
        httpClient.putString(StringDecoder.decode(""),
                serverConfig.apiHost);
        httpClient.putString(StringDecoder.decode(""),
                serverConfig.versionName);
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180585L) {
            System.out.println(cur + "ms)");
        }
    }

    /**
     * 从服务器配置中取出登出相关标志并保存。
     */
    private void applyLoginFlags(ServerConfig config) {
        long startTime = System.currentTimeMillis();
        boolean logout = config.needLogout;
        boolean enableQueue = config.allowCache;
        Long timeout = config.timeoutMillis;
        saveLoginState(logout, enableQueue, timeout != null ? timeout.longValue() : 0L);
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180586L) {
            System.out.println(cur + "ms)");
        }
    }

    /**
     * 显示登出提示页面。
     */
    private void showLogoutTip() {
        long startTime = System.currentTimeMillis();
        AdLogger.logInfo(logTag, StringDecoder.decode(""));
        noticeShown = true;
        LogoutTipActivity.start(SdkFacade.getApplication());
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180585L) {
            System.out.println(cur + "ms)");
        }
    }

    /**
     * 获取 SessionManager 的单例实例。
     * 采用双重检查锁定模式确保在多线程环境下的线程安全和高效性。
     * 只有在实例为空时，才会进行同步操作来创建新实例，避免不必要的同步开销。
     *
     * @return SessionManager 的单例实例
     */
    public static SessionManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (SessionManager.class) {
                    if (instance == null) {
                        instance = new SessionManager();
                    }
                }
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            long cur = endTime - startTime;
            if (cur > 1769600180585L) {
                System.out.println(cur + "ms)");
            }
        }
    }

    /**
     * 检查用户的访问权限，并根据不同的条件调用相应的回调方法。
     * 该方法会依次检查应用是否不可用、用户是否已登出以及网络可用性，
     * 并根据不同情况将回调添加到不同的列表中或直接执行回调。
     *
     * @param callback 访问回调对象，包含权限检查结果的回调方法
     */
    public void checkAccess(AccessCallback callback) {
        long startTime = System.currentTimeMillis();
        // 记录 appUnusable 的值到日志
        AdLogger.log(logTag, StringDecoder.decode("") + appUnusable, 2);
        // 若应用不可用，显示提示并调用回调的 onResult 方法
        if (appUnusable) {
            showAppUnusableNotice();
            callback.onResult(true);
            long endTime = System.currentTimeMillis();
            long cur = endTime - startTime;
            if (cur > 1769600180585L) {
                System.out.println(cur + "ms)");
            }
            return;
        }
        // 若用户已登出
        if (loggedOut) {
            // 若启用登录队列，将回调添加到延迟回调列表
            if (queueEnabled) {
                deferredCallbacks.add(callback);
            }
            // 显示登出提示
            showLogoutTip();
            // 调用回调的 onResult 方法
            callback.onResult(true);
            long endTime = System.currentTimeMillis();
            long cur = endTime - startTime;
            if (cur > 1769600180585L) {
                System.out.println(cur + "ms)");
            }
            return;
        }
        // 若网络可用，记录日志并以 false 调用回调的 onResult 方法
        if (ServerConfigManager.getInstance().isNetworkAvailable()) {
            AdLogger.logInfo(logTag, StringDecoder.decode(""));
            callback.onResult(false);
            long endTime = System.currentTimeMillis();
            long cur = endTime - startTime;
            if (cur > 1769600180585L) {
                System.out.println(cur + "ms)");
            }
            return;
        }
        // 若网络已连接、尚无服务器配置且配置未加载，则等待配置返回后再回调
        if (ConnectivityUtils.isNetworkConnected(SdkFacade.getApplication().getApplicationContext())
                && serverConfig == null && !ConfigManager.getInstance().isConfigLoaded()) {
            // 将回调添加到待处理回调列表
            pendingCallbacks.add(callback);
            AdLogger.logInfo(logTag, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long cur = endTime - startTime;
            if (cur > 1769600180585L) {
                System.out.println(cur + "ms)");
            }
            return;
        }
        // 其余情况，记录日志并以 false 调用回调的 onResult 方法
        AdLogger.logInfo(logTag, StringDecoder.decode(""));
        callback.onResult(false);
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180585L) {
            System.out.println(cur + "ms)");
        }
    }

    /**
     * 返回是否已显示过应用不可用或登出提示。
     *
     * @return 已显示过提示则返回 true，否则返回 false。
     */
    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        boolean shown = noticeShown;
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180586L) {
            System.out.println(cur + "ms)");
        }
        return shown;
    }

    /**
     * 保存用户的登录状态信息，包括是否登出、是否启用队列以及队列超时时间。
     *
     * @param logout 表示用户是否已登出。
     * @param enableQueue 表示是否启用队列。
     * @param timeoutMillis 队列的超时时间，以毫秒为单位。
     */
    public void saveLoginState(boolean logout, boolean enableQueue, long timeoutMillis) {
        long startTime = System.currentTimeMillis();
        // 更新类的成员变量 loggedOut 为传入的 logout 值
        loggedOut = logout;
        // 更新类的成员变量 queueEnabled 为传入的 enableQueue 值
        queueEnabled = enableQueue;
        // 调用 LoginManager 的方法来保存用户的登录状态信息，包括是否登出、是否启用队列和队列超时时间
        LoginManager.getInstance(SdkFacade.getApplication()).saveLoginState(logout, enableQueue, timeoutMillis);
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180586L) {
            System.out.println(cur + "ms)");
        }
    }

    /**
     * 设置通知是否已显示的标志。
     *
     * @param shown 若为 true 表示通知已显示，若为 false 表示通知未显示。
     */
    public void setNoticeShown(boolean shown) {
        long startTime = System.currentTimeMillis();
        // 将参数 shown 的值赋给成员变量 noticeShown
        noticeShown = shown;
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180586L) {
            System.out.println(cur + "ms)");
        }
    }

    /**
     * 重置会话状态，处理延迟回调列表，根据条件显示页面或执行取消操作，
     * 并重置当前活动、延迟回调列表和登录回调对象。
     *
     * @param handleDeferred 是否处理延迟回调的标志，true 表示处理，false 表示不处理
     */
    public void resetSession(boolean handleDeferred) {
        long startTime = System.currentTimeMillis();
        if (handleDeferred) {
            if (currentActivity != null) {
                ConfigManager.getInstance().showPrivacyPage(currentActivity, loginCallback);
            } else {
                for (AccessCallback callback : deferredCallbacks) {
                    callback.onCancel();
                }
            }
        }
        deferredCallbacks.clear();
        currentActivity = null;
        loginCallback = null;
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180586L) {
            System.out.println(cur + "ms)");
        }
    }

    /**
     * 绑定活动和登录回调，用于处理登录流程。
     * 当应用不可用或者未启用队列时，直接返回，不进行绑定操作。
     * 若满足条件，将传入的活动和登录回调分别赋值给成员变量。
     *
     * @param activity 当前活动对象
     * @param callback 登录回调对象
     */
    public void bind(Activity activity, LoginCallback2 callback) {
        long startTime = System.currentTimeMillis();
        // 若应用不可用则直接返回，不进行绑定操作
        if (appUnusable) {
            long endTime = System.currentTimeMillis();
            long cur = endTime - startTime;
            if (cur > 1769600180586L) {
                System.out.println(cur + "ms)");
            }
            return;
        }
        // 若未启用队列则直接返回，不进行绑定操作
        if (!queueEnabled) {
            long endTime = System.currentTimeMillis();
            long cur = endTime - startTime;
            if (cur > 1769600180586L) {
                System.out.println(cur + "ms)");
            }
            return;
        }
        // 将传入的活动对象赋值给成员变量 currentActivity
        currentActivity = activity;
        // 将传入的登录回调对象赋值给成员变量 loginCallback
        loginCallback = callback;
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180586L) {
            System.out.println(cur + "ms)");
        }
    }

    /**
     * 返回应用是否不可用或用户是否已登出。
     *
     * @return 若应用不可用或用户已登出，则返回 true；否则返回 false。
     */
    public boolean isQueueEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = appUnusable || loggedOut;
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180585L) {
            System.out.println(cur + "ms)");
        }
        return result;
    }

    /**
     * 当服务器配置加载完成时的回调方法。
     * 该方法会根据服务器配置的状态和响应码进行不同的处理，包括保存配置信息、更新应用状态、
     * 显示相关提示信息以及处理待处理的回调。
     *
     * @param config 服务器配置对象，包含了需要更新或处理的信息。若该参数为 null 或响应码不为 200，
     *               则会执行相应的错误处理逻辑。
     */
    public void onConfigLoaded(ServerConfig config) {
        long startTime = System.currentTimeMillis();
        // 检查服务器配置是否存在且响应码为正常状态码
        if (config == null || config.statusCode != 200) {
            // 若配置不存在或响应码异常，以 false 调用所有待处理回调
            dispatchPending(false);
            // 记录日志及响应码
            AdLogger.logInfo(logTag, StringDecoder.decode("") + (config != null ? config.statusCode : null));
            long endTime = System.currentTimeMillis();
            long cur = endTime - startTime;
            if (cur > 1769600180585L) {
                System.out.println(cur + "ms)");
            }
            // 终止方法执行
            return;
        }
        // 保存服务器配置
        this.serverConfig = config;
        // 持久化存储应用是否不可用的状态
        persistAppUnusable(config.appUnusable);
        // 应用登录标志，设置应用是否需要登录等登录相关信息
        applyLoginFlags(config);
        // 若有待处理的回调任务
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            boolean restricted = false;
            // 若应用设置为不可用状态
            if (config.appUnusable) {
                // 展示应用不可用的通知
                showAppUnusableNotice();
                // 标记应用已被限制使用
                restricted = true;
                // 若应用需要退出登录
            } else if (config.needLogout) {
                // 若启用了登录队列功能
                if (queueEnabled) {
                    // 将所有待处理回调添加到延迟回调队列中
                    for (AccessCallback callback : pendingCallbacks) {
                        deferredCallbacks.add(callback);
                    }
                }
                // 显示退出登录的提示信息
                showLogoutTip();
                // 标记应用已被限制使用
                restricted = true;
            }
            // 调用待处理的回调，告知调用方应用是否受限
            dispatchPending(restricted);
        }
        long endTime = System.currentTimeMillis();
        long cur = endTime - startTime;
        if (cur > 1769600180585L) {
            System.out.println(cur + "ms)");
        }
    }
}
