package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTAdSdkAdapter extends AdRequest2 {

    private final Set<AdInitCallback> listeners = new HashSet<>();
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static void notifyResult(TTAdSdkAdapter pAdSdkAdapter, boolean b, String s, AdInitCallback callback) {
        long bb = System.currentTimeMillis();
        pAdSdkAdapter.notifyListeners(b, s, callback);
        long aa = System.currentTimeMillis() - bb; if (aa > 1769600179480L) System.out.println(aa + "ms)");
    }

    @Override
    public boolean isSdkAvailable() {
        long xx = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - xx; if (bb > 1769600179480L) System.out.println(bb + "ms)");
        return true;
    }

    @Override
    public String getSdkName() {
        long bb = System.currentTimeMillis();
        String binary = StringDecoder.decode("");
        long dd = System.currentTimeMillis() - bb; if (dd > 1769600179480L) System.out.println(dd + "ms)");
        return binary;
    }

    @Override
    public void initSdk(Context context, AdConfig4 config, AdInitCallback callback) {
        long aa = System.currentTimeMillis();
        // Prevent concurrent initialization
        if (!initStarted.compareAndSet(false, true)) {
            if (callback != null) {
                if (isAlreadyInitialized()) {
                    callback.onResult(true, null);
                    AdLogger.info(null,StringDecoder.decode(""));
                } else {
                    synchronized (listeners) {
                        listeners.add(callback);
                    }
                    AdLogger.info(null,StringDecoder.decode(""));
                }
            }
            long bb = System.currentTimeMillis() - aa; if (bb > 1769600179480L) System.out.println(bb + "ms)");
            return;
        }

        AdLogger.info(null,StringDecoder.decode(""));
        String platformName = StringDecoder.decode("");
        String appId = config.getAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = config.getAdSlotIds(platformName);
            if (ids != null && ids.size() > 0) appId = ids.get(0);
        }
        if (TextUtils.isEmpty(appId)) {
            String error = StringDecoder.decode("");
            AdLogger.error(null,error);
            notifyListeners(false, error, callback);
            long dd = System.currentTimeMillis() - aa; if (dd > 1769600179480L) System.out.println(dd + "ms)");
            return;
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        builder.customController(new CustomAdController(context));

        TTAdSdk.init(context, builder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long bb = System.currentTimeMillis();
                markInitialized();
                AdLogger.info(null,StringDecoder.decode(""));
                notifyResult(TTAdSdkAdapter.this, true, null, callback);
                long tt = System.currentTimeMillis() - bb; if (tt > 1769600179479L) System.out.println(tt + "ms)");
            }

            @Override
            public void fail(int code, String msg) {
                long aa = System.currentTimeMillis();
                String errMsg = String.format(Locale.CHINA, StringDecoder.decode(""), code, msg);
                AdLogger.error(null,errMsg);
                notifyResult(TTAdSdkAdapter.this, false, errMsg, callback);
                long bb = System.currentTimeMillis() - aa; if (bb > 1769600179479L) System.out.println(bb + "ms)");
            }
        });
        long dd = System.currentTimeMillis() - aa; if (dd > 1769600179480L) System.out.println(dd + "ms)");
    }

    private void notifyListeners(boolean success, String message, AdInitCallback callback) {
        long aa = System.currentTimeMillis();
        initStarted.set(false);
        if (callback != null) callback.onResult(success, message);
        synchronized (listeners) {
            if (listeners.size() > 0) {
                for (AdInitCallback cb : listeners) cb.onResult(success, message);
                listeners.clear();
            }
        }
        long dd = System.currentTimeMillis() - aa; if (dd > 1769600179480L) System.out.println(dd + "ms)");
    }

    @Override
    public boolean isSupportedAdType(int adType) {
        long bb = System.currentTimeMillis();
        boolean cc = (adType == 2
                || adType == 4
                || adType == 6
                || adType == 8
                || adType == 12);
        long aa = System.currentTimeMillis() - bb; if (aa > 1769600179480L) System.out.println(aa + "ms)");
        return cc;
    }

    @Override
    public boolean isSupportedSplashType(int splashType) {
        long dd = System.currentTimeMillis();
        boolean tt = (splashType == 2
                || splashType == 5);
        long yy = System.currentTimeMillis() - dd; if (yy > 1769600179480L) System.out.println(yy + "ms)");
        return tt;
    }

    @Override
    public void prepare(Context context, AdConfig4 config) {
        long ss = System.currentTimeMillis();
        AdLogger.info(null,StringDecoder.decode(""));
        initSdk(context, config, null);
        long aa = System.currentTimeMillis() - ss; if (aa > 1769600179480L) System.out.println(aa + "ms)");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long bb = System.currentTimeMillis();
        super.onActivityResumed(activity);
        if (permissionPending && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        permissionPending = false;
        long aa = System.currentTimeMillis() - bb; if (aa > 1769600179480L) System.out.println(aa + "ms)");
    }

    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long qq = System.currentTimeMillis();
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) permissions.add(StringDecoder.decode(""));
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) permissions.add(StringDecoder.decode(""));
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) permissions.add(StringDecoder.decode(""));
        if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) permissions.add(StringDecoder.decode(""));
        if (permissions.size() > 0) {
            String[] keys = new String[permissions.size()];
            permissions.toArray(keys);
            activity.requestPermissions(keys, 1025);
        }
        long bb = System.currentTimeMillis() - qq; if (bb > 1769600179480L) System.out.println(bb + "ms)");
    }

    @Override
    public void updateConfig(boolean coppa) {
        long cc = System.currentTimeMillis();
        String json = buildConfigJson(coppa);
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(json).build());
        AdLogger.debug(null,getSdkName() + StringDecoder.decode("") + coppa);
        long aa = System.currentTimeMillis() - cc; if (aa > 1769600179480L) System.out.println(aa + "ms)");
    }

    private String buildConfigJson(boolean coppa) {
        long bb = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject platformConfig = new JSONObject();
            platformConfig.put(StringDecoder.decode(""), StringDecoder.decode(""));
            platformConfig.put(StringDecoder.decode(""), StringDecoder.decode(coppa?"":""));
            jsonArray.put(platformConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String res = jsonArray.toString();
        long xx = System.currentTimeMillis() - bb; if (xx > 1769600179480L) System.out.println(xx + "ms)");
        return res;
    }

    public final static class CustomAdController extends TTCustomController {
        private Context appContext;

        private CustomAdController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            long xx = System.currentTimeMillis();
            long yy = System.currentTimeMillis() - xx; if (yy > 1769600179480L) System.out.println(yy + "ms)");
            return false;
        }

        @Override
        public String getDevOaid() {
            long yy = System.currentTimeMillis();
            String res = SdkFacade.getParamStore().getOaid();
            long uu = System.currentTimeMillis() - yy; if (uu > 1769600179480L) System.out.println(uu + "ms)");
            return res;
        }

        @Override
        public String getDevImei() {
            long uu = System.currentTimeMillis();
            String res = ConnectivityUtils.getImei(this.appContext);
            long qq = System.currentTimeMillis() - uu; if (qq > 1769600179480L) System.out.println(qq + "ms)");
            return res;
        }

        @Override
        public String getAndroidId() {
            long qq = System.currentTimeMillis();
            String res = SdkFacade.getTrackingId(SdkFacade.getAppContext());
            long ww = System.currentTimeMillis() - qq; if (ww > 1769600179480L) System.out.println(ww + "ms)");
            return res;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long ww = System.currentTimeMillis();
            long ee = System.currentTimeMillis() - ww; if (ee > 1769600179480L) System.out.println(ee + "ms)");
            return false;
        }

        @Override
        public boolean isCanUseAndroidId() {
            long ee = System.currentTimeMillis();
            long rr = System.currentTimeMillis() - ee; if (rr > 1769600179480L) System.out.println(rr + "ms)");
            return false;
        }

        @Override
        public boolean isCanUseLocation() {
            long rr = System.currentTimeMillis();
            long tt = System.currentTimeMillis() - rr; if (tt > 1769600179480L) System.out.println(tt + "ms)");
            return false;
        }
    }
}
