package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class GdtSdkInitializer extends AdRequest2 {
    private String appId;
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    // Callbacks that arrived while the SDK start was still in progress
    private final Set<AdRequest2.AdInitCallback> pendingListeners = new HashSet<>();

    public static String getAppId(GdtSdkInitializer initializer) {
        return initializer.appId;
    }

    public static void dispatchResult(GdtSdkInitializer initializer, boolean success, String message, AdRequest2.AdInitCallback listener) {
        initializer.notifyListeners(success, message, listener);
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getSdkVersionCode() {
        return 30931;
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode("");
    }

    @Override
    public void startSdk(Context context, AdConfig4 config, AdRequest2.AdInitCallback listener) {
        String string = StringDecoder.decode("");
        if (this.initStarted.compareAndSet(false, true)) {
            this.appId = config.getConfiguredAppId();
            if (TextUtils.isEmpty(this.appId)) {
                List<String> stringList = config.getStringList(string);
                if (stringList != null && stringList.size() > 0) {
                    this.appId = stringList.get(0);
                }
            }
            if (TextUtils.isEmpty(this.appId)) {
                StringDecoder.decode("");
                AdLogger.logError(null, StringDecoder.decode(""));
                notifyListeners(false, StringDecoder.decode(""), listener);
                return;
            }
            Map<String, Boolean> convInfo = new HashMap<>();
            convInfo.put(StringDecoder.decode(""), false);
            GlobalSetting.setConvOptimizeInfo(convInfo);
            
            Map<String, Boolean> privacyInfo = new HashMap<>();
            privacyInfo.put(StringDecoder.decode(""), false);
            privacyInfo.put(StringDecoder.decode(""), false);
            if (SdkFacade.isServiceEnabled()) {
                privacyInfo.put(StringDecoder.decode(""), false);
                privacyInfo.put(StringDecoder.decode(""), false);
            }
            if (SdkFacade.isFeatureEnabled()) {
                AdLogger.logDebug(null, StringDecoder.decode("") + privacyInfo.toString());
            }
            GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            MultiProcessFlag.setMultiProcess(true);
            GDTAdSdk.initWithoutStart(context, this.appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    boolean isMainThread = false;
                    if (Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper())) {
                        isMainThread = true;
                    }
                    AdLogger.logDebug(null, GdtSdkInitializer.this.getLogTag() + StringDecoder.decode("") + getAppId(GdtSdkInitializer.this) + StringDecoder.decode("") + isMainThread);
                    Runnable task = () -> {
                        GdtSdkInitializer.this.markInitialized();
                        dispatchResult(GdtSdkInitializer.this, true, null, listener);
                    };
                    if (isMainThread) {
                        task.run();
                    } else {
                        ThreadUtils2.postToMain(task);
                    }
                }

                @Override
                public void onStartFailed(Exception e) {
                    boolean isMainThread = false;
                    if (Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper())) {
                        isMainThread = true;
                    }
                    String errorMessage = GdtSdkInitializer.this.getLogTag() + StringDecoder.decode("") + getAppId(GdtSdkInitializer.this) + StringDecoder.decode("") + isMainThread;
                    AdLogger.logError(null, errorMessage);
                    Runnable task = () -> dispatchResult(GdtSdkInitializer.this, false, errorMessage, listener);
                    if (isMainThread) {
                        task.run();
                    } else {
                        ThreadUtils2.postToMain(task);
                    }
                }
            });
            return;
        }
        if (listener != null) {
            if (isAlreadyInitialized()) {
                listener.onResult(true, null);
                AdLogger.logInfo(null, StringDecoder.decode(""));
            } else {
                synchronized (this.pendingListeners) {
                    this.pendingListeners.add(listener);
                }
                AdLogger.logInfo(null, StringDecoder.decode(""));
            }
        }
    }

    public String getAppIdDescription() {
        AdLogger.logDebug(null, getLogTag() + StringDecoder.decode("") + this.appId);
        return this.appId;
    }

    private void notifyListeners(boolean success, String message, AdRequest2.AdInitCallback listener) {
        if (SdkFacade.isFeatureEnabled()) {
            boolean isMainThread = false;
            if (Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper())) {
                isMainThread = true;
            }
            AdLogger.logDebug(null, getLogTag() + StringDecoder.decode("") + this.appId + StringDecoder.decode("") + isMainThread);
        }
        this.initStarted.set(false);
        if (listener != null) {
            listener.onResult(success, message);
        }
        synchronized (this.pendingListeners) {
            if (this.pendingListeners.size() > 0) {
                for (AdRequest2.AdInitCallback pendingListener : this.pendingListeners) {
                    pendingListener.onResult(success, message);
                }
                this.pendingListeners.clear();
            }
        }
    }

    @Override
    public boolean isFormatSupported(int formatId) {
        return formatId == 6 || formatId == 12;
    }

    @Override
    public void initialize(Context context, AdConfig4 config) {
        AdLogger.logInfo(null, StringDecoder.decode(""));
        startSdk(context, config, null);
    }

    @Override
    public void setPrivacyAgreed(boolean agreed) {
        GlobalSetting.setAgreePrivacyStrategy(agreed);
        AdLogger.logVerbose(null, getLogTag() + StringDecoder.decode("") + agreed);
    }

    @Override
    public boolean isAdTypeSupported(int adType) {
        return adType == 6;
    }

    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            permissions.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            permissions.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            permissions.add(StringDecoder.decode(""));
        }
        if (permissions.size() > 0) {
            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            activity.requestPermissions(permissionArray, 1024);
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        super.onActivityCreated(activity);
        if (Build.VERSION.SDK_INT >= 23) {
            requestMissingPermissions(activity);
        }
    }
}
