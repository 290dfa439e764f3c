// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack (SensorsData analytics): sees each tracked event.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
