package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceIdManager {
    private static volatile DeviceIdManager instance;
    private Context context;
    private String pendingUserId;
    private int retryCount = 0;

    private AtomicBoolean initialized = new AtomicBoolean(false);
    private volatile String deviceLabel = null;

    private List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private List<BidCallback<String>> pendingCallbacks = new CopyOnWriteArrayList<>();


    public static DeviceIdManager getInstance() {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        try {
            if (instance == null) {
                synchronized (DeviceIdManager.class) {
                    if (instance == null) {
                        instance = new DeviceIdManager();
                    }
                }
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1769600180679L) { // 执行时间超过阈值
                System.out.println(executionTime + "ms)");
            }
        }
    }

    public void init(Application application, AppConfig config) {
        long startTime = System.currentTimeMillis(); // 记录当前时间戳

        String appKey = config.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            InitCallback callback = config.getInitCallback();
            if (callback != null) {
                callback.onResult(false, null);
            }
            AdLogger.w(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis(); // 方法结束时间
            long totalTime = endTime - startTime;      // 计算总时间

            // 判断执行时间并打印
            if (totalTime > 1769600180679L) {
                System.out.println(totalTime + "ms)");
            }
            return;
        }

        this.context = application;

        HttpClient httpClient = new HttpClient(application, StringDecoder.decode(""));
        String userId = httpClient.get(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(userId)) {
            SdkFacade.setParam(userId);
        }
        Main.init(application, appKey);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        requestQueryId();

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;      // 计算总时间

        // 判断执行时间并打印
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private void requestQueryId() {
        long startTime = System.currentTimeMillis();         // 记录开始时间
        long v = SystemClock.elapsedRealtime();
        String deviceId = SdkFacade.getDeviceIdentifier();
        String signature = buildSignature();
        // 请求 ID 查询
        Main.getQueryID(context, deviceId, signature, 1, s -> {
            handleQueryId(v,s);
        });
        long endTime = System.currentTimeMillis();           // 记录结束时间
        long totalTime = endTime - startTime;                // 方法总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private void handleQueryId(long v,String s) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        boolean isValid = !TextUtils.isEmpty(s) &&
                s.trim().chars().anyMatch(c -> c != '0');

        String logPrefix = StringDecoder.decode("");
        AdLogger.i(StringDecoder.decode(""), logPrefix + s);

        if (!isValid) {
            String toastMsg = StringDecoder.decode("");
            AdLogger.d(StringDecoder.decode(""), toastMsg);

            if (SdkFacade.isFeatureEnabled() &&
                    ConnectivityUtils.isNetworkConnected(context)) {
                ToastHelper.show(context, toastMsg, true);
            }

            if (++retryCount <= 1) {
                requestQueryId();

                long endTime = System.currentTimeMillis(); // 记录结束时间
                long totalTime = endTime - startTime;     // 总耗时

                // 判断执行时间是否超过阈值
                if (totalTime > 1769600180680L) {
                    System.out.println(totalTime + "ms)");
                }
                return;
            }
        } else {
            AdLogger.i(StringDecoder.decode(""), StringDecoder.decode(""));
            handleUserId(s);
        }

        long elapsed = SystemClock.elapsedRealtime() - v;
        AdLogger.logWithPriority(StringDecoder.decode(""),
                StringDecoder.decode("") + elapsed + StringDecoder.decode(""), 2);

        StatisticsReporter.report(StringDecoder.decode(""), SdkFacade.getParamStore().getUserId(), elapsed);
        initialized.set(true);

        InitCallback callback = SdkFacade.getConfig().getInitCallback();
        if (callback != null) {
            callback.onResult(isValid, SdkFacade.getParamStore().getUserId());
        }

        ThreadUtils2.postToMain(this::runPendingTasks);

        AdReporter3.reportSdkStatus(isValid);
        requestDeviceLabel();

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180680L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private void handleUserId(String s) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        if (!s.equals(SdkFacade.getParamStore().getUserId())) {
            SdkFacade.setParam(s);

            // 检查 UserService 是否已有用户信息
            if (ServiceLocator.get(UserService.class).getUserInfo() == null) {
                // 尚无用户信息时暂存 ID，稍后再请求
                pendingUserId = s;
                AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                // 直接请求用户信息
                fetchUserInfo(s);
            }
        } else {
            AdLogger.logWithLevel(StringDecoder.decode(""),
                    StringDecoder.decode(""), 2);
        }

        long endTime = System.currentTimeMillis(); // 记录结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private void fetchUserInfo(String s) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        UserService userService = ServiceLocator.get(UserService.class);
        userService.requestUserInfo(s, response -> onQueryResponse(s, response), e -> {
            long errorTime = System.currentTimeMillis(); // 记录错误处理时间
            AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + e.networkResponse);

            long endErrorTime = System.currentTimeMillis(); // 记录错误处理结束时间
            long errorTotalTime = endErrorTime - errorTime;

            // 判断错误处理的执行时间是否超过阈值
            if (errorTotalTime > 1769600180679L) {
                System.out.println(errorTotalTime + "ms)");
            }
        });

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断方法整体的执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private void onQueryResponse(String s, JSONObject response) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        HttpClient httpClient = new HttpClient(context, StringDecoder.decode(""));
        // 持久化用户 ID
        httpClient.put(StringDecoder.decode(""), s);

        AdLogger.i(StringDecoder.decode(""), StringDecoder.decode(""));

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    public void runWhenReady(Runnable runnable) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        if (initialized.get()) {
            if (runnable != null) {
                ThreadUtils2.postToMain(runnable);
            }
        } else {
            pendingTasks.add(runnable);
        }

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private void runPendingTasks() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        if (pendingTasks.size() > 0) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180680L) {
            System.out.println(totalTime + "ms)");
        }
    }

    public void getDeviceLabel(BidCallback<String> callback) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        if (deviceLabel != null) {
            if (callback != null) {
                ThreadUtils2.postToMain(() -> deliverDeviceLabel(callback));
            }
        } else {
            pendingCallbacks.add(callback);
        }

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private void deliverDeviceLabel(BidCallback<String> callback) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        callback.onSuccess(deviceLabel);

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private void requestDeviceLabel() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        long v = SystemClock.elapsedRealtime();
        Main.getDeviceLabel(1, s -> {
            onDeviceLabelReceived(v,s);
        });


        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private void onDeviceLabelReceived(long v, String s) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        deviceLabel = s;

        long elapsed = SystemClock.elapsedRealtime() - v;
        boolean isEmpty = isInvalidId(s);
        AdLogger.v(StringDecoder.decode(""),
                StringDecoder.decode("") +
                        (isEmpty ? StringDecoder.decode("") : StringDecoder.decode("")) +
                        StringDecoder.decode("") + s + StringDecoder.decode("") + elapsed + StringDecoder.decode("")
        );

        StatisticsReporter.report(StringDecoder.decode(""), s, elapsed);

        ThreadUtils2.postToMain(() -> dispatchPendingCallbacks(s));

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private void dispatchPendingCallbacks(String identity) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        if (pendingCallbacks.size() > 0) {
            for (BidCallback<String> callback : pendingCallbacks) {
                callback.onSuccess(identity);
            }
            pendingCallbacks.clear();
        }

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private String buildSignature() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        try {
            String app = SdkFacade.getAppKey();
            String trackingId = SdkFacade.getTrackingId(context);
            String data = app + trackingId;

            // 计算 CRC32 校验值
            CRC32 crc = new CRC32();
            crc.update(data.getBytes());
            long crcValue = crc.getValue();

            // 构造签名字符串
            String s = String.format(StringDecoder.decode(""), crcValue);
            String lowerCaseS = s.toLowerCase() + data + StringDecoder.decode("");

            return lowerCaseS;

        } catch (Exception e) {
            return null;
        } finally {
            long endTime = System.currentTimeMillis(); // 方法结束时间
            long totalTime = endTime - startTime;     // 总耗时

            // 判断执行时间是否超过阈值
            if (totalTime > 1769600180679L) {
                System.out.println(totalTime + "ms)");
            }
        }
    }

    public void flushPendingUserId() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        if (!TextUtils.isEmpty(pendingUserId)) {
            fetchUserInfo(pendingUserId);
            pendingUserId = null; // 清空待处理的 userId
        }

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }
    }

    private boolean isInvalidId(String s) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        boolean result = TextUtils.isEmpty(s) || StringDecoder.decode("").equals(s);

        long endTime = System.currentTimeMillis(); // 方法结束时间
        long totalTime = endTime - startTime;     // 总耗时

        // 判断执行时间是否超过阈值
        if (totalTime > 1769600180679L) {
            System.out.println(totalTime + "ms)");
        }

        return result;
    }
}
