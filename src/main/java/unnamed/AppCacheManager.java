package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppCacheManager {
    private static final String logTag = StringDecoder.decode("");
    private static final String altTag = StringDecoder.decode("");
    private static final String cacheKey = StringDecoder.decode("");

    private PersistThread persistThread;
    private final Map<String, CachedAppRecord> appRecords = new HashMap<>();
    private final MMKV kvStore = MmkvManager.getMmkv(StringDecoder.decode(""));

    public static class SingletonHolder {
        private static final AppCacheManager INSTANCE = new AppCacheManager();

        private SingletonHolder() {
        }

        public static AppCacheManager getInstance() {
            return INSTANCE;
        }
    }

    private AppCacheManager() {
        LevelRegistry.setLevel(StringDecoder.decode(""), 2);
        String storedData = kvStore.decodeString(cacheKey);
        if (!TextUtils.isEmpty(storedData)) {
            Map<String, CachedAppRecord> storedMap = GsonUtils.fromJson(
                    storedData, new TypeToken<Map<String, CachedAppRecord>>() {
                    }.getType());
            if (storedMap != null) {
                appRecords.putAll(storedMap);
            }
        }
    }

    public static class PersistThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public PersistThread(Runnable task) {
            super(StringDecoder.decode(""));
            this.task = task;
        }

        private void initHandler() {
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
        }

        private void postTaskDelayed(long millis) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, millis);
        }

        public static void startThread(PersistThread thread) {
            thread.initHandler();
        }

        public static void schedule(PersistThread thread, long millis) {
            thread.postTaskDelayed(millis);
        }
    }

    public void refreshCache() {
        if (!SdkFacade.getConfig().isEnabled()) {
            AdLogger.log(logTag, StringDecoder.decode(""));
            return;
        }
        if (appRecords.isEmpty()) {
            AdLogger.log(logTag, StringDecoder.decode("" +
                    ""));
            return;
        }
        schedulePrune();
    }

    private synchronized void pruneUninstalledApps() {
        if (appRecords.isEmpty()) {
            AdLogger.log(logTag, StringDecoder.decode(""));
            return;
        }
        AdLogger.log(logTag, StringDecoder.decode("" +
                ""));
        if (SdkFacade.isFeatureEnabled()) {
            AdLogger.log(logTag, StringDecoder.decode("") + appRecords);
        }
        Iterator<String> iterator = appRecords.keySet().iterator();
        List<String> packageNames = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            if (appRecords.get(packageName).isExpired()) {
                AdLogger.log(logTag, packageName + StringDecoder.decode("" +
                        ""));
                packageNames.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                AdLogger.log(logTag, packageName + StringDecoder.decode(""));
                String json = appRecords.get(packageName).getJson();
                if (json != null) {
                    AdPositionConfig config = GsonUtils.fromJson(json, AdPositionConfig.class);
                    config.setVisible(true);
                    AdStatsReporter.reportBean(config);
                }
                packageNames.add(packageName);
            } else {
                AdLogger.log(logTag, packageName + StringDecoder.decode(""));
            }
        }
        for (String packageName : packageNames) {
            appRecords.remove(packageName);
        }
        persistAsync();
        if (!appRecords.isEmpty()) {
            AdLogger.log(logTag, StringDecoder.decode(""));
            // check the remaining records again in one minute
            PersistThread.schedule(persistThread, 60000L);
        } else {
            AdLogger.log(logTag, StringDecoder.decode(""));
        }
    }

    private void persistAsync() {
        MainThreadExecutor.getInstance().execute(this::saveToStore);
    }

    private synchronized void saveToStore() {
        kvStore.encode(cacheKey, GsonUtils.toJson(appRecords));
    }

    public void addApp(AppInfo appInfo) {
        if (!SdkFacade.getConfig().isEnabled()) {
            AdLogger.log(logTag, StringDecoder.decode(""));
            return;
        }
        if (appInfo == null) {
            return;
        }
        cacheAppInfo(appInfo);
    }

    private synchronized void cacheAppInfo(AppInfo appInfo) {
        CachedAppRecord appRecord = new CachedAppRecord();
        String packageName = appInfo.getPackageName();
        if (AppUtils.isAppInstalled(packageName)) {
            AdLogger.log(logTag, packageName + StringDecoder.decode(""));
        } else {
            appRecord.setPackageName(packageName);
            appRecord.setInstallTime(appInfo.getInstallTime());
            appRecord.setJson(GsonUtils.toJson(appInfo.adConfig));
            appRecords.put(packageName, appRecord);
            schedulePrune();
        }
    }

    private void schedulePrune() {
        if (persistThread == null) {
            persistThread = new PersistThread(this::pruneUninstalledApps);
            PersistThread.startThread(persistThread);
        }
        if (!appRecords.isEmpty()) {
            AdLogger.log(logTag,
                    StringDecoder.decode(""));
            PersistThread.schedule(persistThread, 0L);
        }
    }

    public static AppCacheManager getInstance() {
        return SingletonHolder.getInstance();
    }
}
