// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataAPI (SensorsData analytics): accepts the calls, keeps the state the app sets, sends nothing anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private final JSONObject superProperties = new JSONObject();
    private final List<SAEventListener> listeners = new ArrayList<>();
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private String distinctId;

    /**
     * Does nothing here; the real SDK starts here and reads these options.
     */
    public static void startWithConfigOptions(Context context, SAConfigOptions options) {}

    public static SensorsDataAPI sharedInstance() { return INSTANCE; }

    public static SensorsDataAPI sharedInstance(Context context) { return INSTANCE; }

    public void enableLog(boolean enable) {}

    public void identify(String distinctId) {
        this.distinctId = distinctId;
        for (SAEventListener l : listeners) l.identify();
    }

    public String getDistinctId() { return distinctId; }

    public void registerSuperProperties(JSONObject properties) {
        if (properties == null) return;
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public JSONObject getSuperProperties() { return superProperties; }

    public void profileSetOnce(JSONObject properties) {}

    public void addEventListener(SAEventListener listener) { listeners.add(listener); }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) { trackEventCallBack = callBack; }

    public void trackInstallation(String eventName) {}

    public void trackFragmentAppViewScreen() {}

    public void track(String eventName, JSONObject properties) {
        if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(eventName, properties)) return;
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("properties", properties);
        } catch (JSONException ignored) {
        }
        // Listeners get only event and properties; the real SDK's event also carries fields such
        // as time.
        for (SAEventListener l : listeners) l.trackEvent(event);
    }

    /** Nothing is queued for sending, so there is nothing to flush. */
    public void flush() {}
}
