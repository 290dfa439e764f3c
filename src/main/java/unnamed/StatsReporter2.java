package unnamed;

import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter2 {
    private static final String TAG;
    private SimpleDateFormat dateFormat;
    private Map<String, Object> extraParams;
    private final JsonStore jsonStore;
    private List<PendingEvent> pendingEvents;
    private final SessionStore sessionStore;
    private String deviceId = null;


    public class PendingEvent {
        public String category;
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, String category, JSONObject payload) {
            this.eventName = eventName;
            this.category = category;
            this.payload = payload;
        }
    }


    public static class InstanceHolder {
        private static final StatsReporter2 INSTANCE = new StatsReporter2();

        private InstanceHolder() {
        }

        public static StatsReporter2 getInstance() {
            return INSTANCE;
        }
    }

    public interface EventNames {
        public static final String EVENT_PRIMARY = StringDecoder.decode("");
        public static final String EVENT_SECONDARY = StringDecoder.decode("");
        public static final String EVENT_TERTIARY = StringDecoder.decode("");
    }


    private StatsReporter2() {
        if (!ConfigManager.getInstance().isDisabled()) {
            deviceId = ConnectivityUtils.loadSettingString(SdkFacade.getContext());
            extraParams = collectDeviceInfo();
        }
        this.jsonStore = new JsonStore();
        this.sessionStore = new SessionStore();
    }

    // Events arriving while reporting is disabled are kept here until initialize() flushes them.
    private void queueEvent(String eventType, String eventName, JSONObject data) {
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList();
        }
        List<PendingEvent> list = this.pendingEvents;
        synchronized (list) {
            this.pendingEvents.add(new PendingEvent(eventType, eventName, data));
        }
    }

    private boolean isSameDay(long time) {
        String sessionId = this.sessionStore.getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            return true;
        }
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }
        return sessionId.equals(this.dateFormat.format(Long.valueOf(time)));
    }


    private Map<String, Object> collectDeviceInfo() {
        HashMap params = new HashMap();
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            AppConfig2 config2 = (AppConfig2) ServiceLocator.get(AppConfig2.class);
            params.put(StringDecoder.decode(""), config2.getChannel());
            params.put(StringDecoder.decode(""), config2.getSDKVersionCode());
            params.put(StringDecoder.decode(""), config2.getSDKVersionCode());
        } catch (Exception ignored) {
        }
        String osVersionKey = StringDecoder.decode("");
        String osVersion = Build.VERSION.RELEASE;
        if (osVersion == null) {
            osVersion = StringDecoder.decode("");
        }
        params.put(osVersionKey, osVersion);
        params.put(StringDecoder.decode(""), DeviceUtils2.getManufacturer());
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            params.put(StringDecoder.decode(""), model.trim());
        } else {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        try {
            params.put(StringDecoder.decode(""), SdkFacade.getContext().getPackageManager().getPackageInfo(SdkFacade.getContext().getPackageName(), 0).versionName);
        } catch (Exception e) {
            AdLogger.w(TAG, StringDecoder.decode(""));
            AdLogger.e(TAG, (Throwable) e);
        }
        DisplayMetrics displayMetrics = SdkFacade.getContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) SdkFacade.getContext().getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            params.put(StringDecoder.decode(""), DeviceUtils2.getOrientation(rotation, width, height));
            params.put(StringDecoder.decode(""), DeviceUtils2.getScreenScale(rotation, width, height));
        } catch (Exception ignored) {
            params.put(StringDecoder.decode(""), Integer.valueOf(width));
            params.put(StringDecoder.decode(""), Integer.valueOf(height));
        }
        if (!TextUtils.isEmpty(this.deviceId)) {
            params.put(StringDecoder.decode(""), this.deviceId);
        }
        return Collections.unmodifiableMap(params);
    }

    private void sendEvent(String eventType, String eventName, JSONObject data) {
        dispatchEvent(eventType, eventName, data, null, null);
    }

    private void dispatchEvent(String eventType, String eventName, JSONObject data, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        if (ConfigManager.getInstance().isDisabled()) {
            queueEvent(eventType, eventName, data);
            return;
        }
        try {
            if (StringDecoder.decode("").equals(eventType)) {
                JSONObject eventData = new JSONObject(this.extraParams);
                synchronized (this.jsonStore) {
                    DeviceUtils2.mergeInto(this.jsonStore.get(), eventData);
                }
                DeviceUtils2.mergeInto(data, eventData);
                String deviceId2 = DeviceInfoProvider.getDeviceId(SdkFacade.getContext());
                eventData.put(StringDecoder.decode(""), deviceId2.equals(StringDecoder.decode("")));
                eventData.put(StringDecoder.decode(""), deviceId2);
                eventData.put(StringDecoder.decode(""), isSameDay(System.currentTimeMillis()));
                if (eventData.has(StringDecoder.decode("")) && this.extraParams.containsKey(StringDecoder.decode(""))) {
                    eventData.put(StringDecoder.decode(""), this.extraParams.get(StringDecoder.decode("")));
                }
                if (SdkFacade.isFeatureEnabled()) {
                    JSONObject logData = new JSONObject();
                    logData.put(eventName, eventData);
                    AdLogger.d(StringDecoder.decode(""), JsonUtils.formatJson(logData.toString()));
                }
                EventReporter.getInstance(SdkFacade.getContext()).sendEvent(eventName, eventData);
            } else {
                JSONObject requestData = new JSONObject();
                DeviceUtils2.mergeInto(data, requestData);
                if (StringDecoder.decode("").equals(eventType)) {
                    ReportSender.getInstance().send(requestData, successListener, errorListener);
                } else if (StringDecoder.decode("").equals(eventType)) {
                    ReportSender.getInstance().sendRetry(requestData, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static StatsReporter2 getInstance() {
        return InstanceHolder.getInstance();
    }

    static {
        TAG = StringDecoder.decode("");
    }

    public void trackEvent(String eventName, JSONObject data) {
        sendEvent(EventNames.EVENT_PRIMARY, eventName, data);
    }

    public void saveProfile(JSONObject profile) {
        if (profile != null) {
            synchronized (this.jsonStore) {
                JSONObject stored = this.jsonStore.get();
                DeviceUtils2.mergeFrom(profile, stored);
                this.jsonStore.set(stored);
            }
        }
    }

    public void clearStore() {
        synchronized (this.jsonStore) {
            this.jsonStore.set(new JSONObject());
        }
    }

    public void removeParam(String key) {
        synchronized (this.jsonStore) {
            JSONObject stored = this.jsonStore.get();
            stored.remove(key);
            this.jsonStore.set(stored);
        }
    }

    public JSONObject getStoredParams() {
        JSONObject stored;
        synchronized (this.jsonStore) {
            stored = this.jsonStore.get();
        }
        return stored;
    }

    public void initialize(boolean disabled) {
        if (!disabled) {
            this.deviceId = ConnectivityUtils.loadSettingString(SdkFacade.getContext());
            this.extraParams = collectDeviceInfo();
            List<PendingEvent> list = this.pendingEvents;
            if (list != null) {
                synchronized (list) {
                    for (PendingEvent pendingEvent : this.pendingEvents) {
                        sendEvent(pendingEvent.eventName, pendingEvent.category, pendingEvent.payload);
                    }
                    this.pendingEvents.clear();
                }
            }
        }
    }

    public void trackSimple(JSONObject data) {
        sendEvent(EventNames.EVENT_SECONDARY, null, data);
    }

    public void sendWithCallback(JSONObject data, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        dispatchEvent(EventNames.EVENT_TERTIARY, null, data, successListener, errorListener);
    }

    public void trackWithName(String eventName) {
        sendEvent(EventNames.EVENT_PRIMARY, eventName, new JSONObject());
    }
}
